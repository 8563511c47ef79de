/*
 * Shows a confirm dialog on the delete-hint layout. Builder collects a title, content, button
 * labels, a cancel code and a listener, and build copies them into a new dialog. init then writes
 * them into the bound views once, applies the cancel rule and wires both buttons to the listener.
 * Clicks only forward to the listener with this dialog, and nothing here dismisses it.
 */
package cn.solvoLix.android.dialog

import android.annotation.SuppressLint
import android.content.Context
import cn.solvoLix.android.R
import cn.solvoLix.android.databinding.DialogDeleteHintBinding
import cn.solvoLix.lib_base.base.BaseDialog

class CommonDialog(context: Context) : BaseDialog<DialogDeleteHintBinding>(context) {
    private var mTitle: String? = null
    private var mContent: String? = null
    private var mBtnOkText: String? = null
    private var mBtnCancelText: String? = null


    /**
     * Only 1 has an effect: the dialog then ignores back presses and outside touches. Null or any
     * other value keeps the defaults.
     */
    private var mCode: Int? = null

    private var mListener: OnClickListener? = null

    class Builder {
        private var mOnClickListener: OnClickListener? = null
        private var mCode: Int? = null
        private var mTitle: String? = null
        private var mContent: String? = null
        private var mBtnOkText: String? = null
        private var mBtnCancelText: String? = null


        fun setOutCancelState(code: Int?): Builder {
            mCode = code
            return this
        }

        fun setTitle(title: String?): Builder {
            mTitle = title
            return this
        }

        fun setContent(content: String?): Builder {
            mContent = content
            return this
        }

        fun setBtnOkText(btnOkText: String?): Builder {
            mBtnOkText = btnOkText
            return this
        }

        fun setBtnCancelText(btnCancelText: String?): Builder {
            mBtnCancelText = btnCancelText
            return this
        }

        fun setOnCheckedChangeListener(onClickListener: OnClickListener): Builder {
            mOnClickListener = onClickListener
            return this
        }

        /**
         * Copies every stored value, nulls included, onto the new dialog. Later Builder changes do
         * not reach a dialog already built.
         */
        fun build(context: Context): CommonDialog {
            val dialog = CommonDialog(context)

            dialog.mListener = mOnClickListener
            dialog.mCode = mCode
            dialog.mTitle = mTitle
            dialog.mContent = mContent

            dialog.mBtnOkText = mBtnOkText
            dialog.mBtnCancelText = mBtnCancelText
            return dialog
        }
    }

    @SuppressLint("SetTextI18n")
    override fun init() {
        mBind.titleText.text = mTitle
        mBind.hintText.text = mContent
        // A null or empty label keeps the layout's default button text. Title and content are set
        // even when null.
        if (!mBtnOkText.isNullOrEmpty()) mBind.okButton.text = mBtnOkText
        if (!mBtnCancelText.isNullOrEmpty()) mBind.cancelButton.text = mBtnCancelText
        if (mCode == 1) {
            isCancelable = false
            setCanceledOnTouchOutside(false)
        }

        initClick()
    }

    override fun observe() {
    }

    override fun getLayoutID(): Int = R.layout.dialog_delete_hint

    private fun initClick() {
        mBind.okButton.setOnClickListener {
            mListener?.onOk(this)
        }
        mBind.cancelButton.setOnClickListener {
            mListener?.onCancel(this)
        }
    }


    interface OnClickListener {
        fun onCancel(dialog: CommonDialog)
        fun onOk(dialog: CommonDialog)
    }

    /**
     * The click lambdas read mListener when tapped, so this can run before or after init. It
     * replaces any listener from the Builder.
     */
    fun setOnClickListener(listener: OnClickListener) {
        mListener = listener
    }

    override fun onStart() {
        super.onStart()
        // getDimension returns pixels as a float, and toInt truncates it (787.5 becomes 787).
        initSetWidth(context.resources.getDimension(R.dimen.margin_300dp).toInt())
    }
}
