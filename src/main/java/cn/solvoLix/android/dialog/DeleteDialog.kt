/*
 * Asks the user to confirm a delete through the delete-hint layout. Builder gathers a title,
 * content, button labels, a cancel code and a listener, and build copies them into a fresh dialog.
 * init writes them into the views once, applies the cancel rule and connects OK and cancel to the
 * listener. Both buttons only forward to the listener, passing this dialog, and neither closes it
 * here.
 */
package cn.solvoLix.android.dialog

import android.annotation.SuppressLint
import android.content.Context
import cn.solvoLix.android.R
import cn.solvoLix.android.databinding.DialogDeleteHintBinding
import cn.solvoLix.lib_base.base.BaseDialog

class DeleteDialog(context: Context) : BaseDialog<DialogDeleteHintBinding>(context) {
    private var mTitle: String? = null
    private var mContent: String? = null
    private var mBtnOkText: String? = null
    private var mBtnCancelText: String? = null


    /**
     * The value 1 makes the dialog non-cancelable by back press or outside touch. Null and every
     * other value leave cancellation on.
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
         * Copies each field, nulls included, at build time. Editing the Builder afterwards does
         * not affect a dialog already built.
         */
        fun build(context: Context): DeleteDialog {
            val dialog = DeleteDialog(context)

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
        // Null or empty labels leave the layout's own button text. Title and content are assigned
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
        fun onCancel(dialog: DeleteDialog)
        fun onOk(dialog: DeleteDialog)
    }

    /**
     * The click lambdas read mListener at tap time, so calling this after init still takes effect.
     * It overrides the Builder's listener.
     */
    fun setOnClickListener(listener: OnClickListener) {
        mListener = listener
    }

    override fun onStart() {
        super.onStart()
        // The float pixel size from getDimension is truncated by toInt before the width is set.
        initSetWidth(context.resources.getDimension(R.dimen.margin_300dp).toInt())
    }
}
