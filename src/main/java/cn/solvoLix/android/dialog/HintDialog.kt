/*
 * Shows a fixed-width message with confirm and cancel buttons; its title, message, button texts
 * and cancel behaviour come from Builder. build copies the builder's values into the dialog
 * fields, and init then copies them into the views and wires the buttons. onStart sets the width.
 * Buttons only report to the listener, so closing the dialog is left to the listener.
 */
package cn.solvoLix.android.dialog

import android.annotation.SuppressLint
import android.content.Context
import cn.solvoLix.android.R
import cn.solvoLix.android.databinding.DialogHintBinding
import cn.solvoLix.lib_base.base.BaseDialog

/**
 * 信息提示
 */
class HintDialog(context: Context) : BaseDialog<DialogHintBinding>(context) {
    private var mListener: OnClickListener? = null

    private var mTitle: String? = null //提示标题

    private var mContent: String? = null //提示内容

    private var mBtnOkText: String? = null //确定文案

    private var mBtnCancelText: String? = null //取消按钮文案

    /**
     * Only 1 changes behaviour; 0 or null keeps the dialog's existing cancel settings.
     */
    private var mCode: Int? = null //当为0时，点击外部可消失,为1时，点击外部不可消失

    private fun initClick() {
        mBind.okButton.setOnClickListener {
            mListener?.onOk(this)
        }

        mBind.cancelButton.setOnClickListener {
            mListener?.onCancel(this)
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.dialog_hint
    }

    @SuppressLint("SetTextI18n")
    override fun init() {
        // A null title or content clears the text view, while a null or empty button text keeps
        // the label defined in the layout.
        mBind.titleText.text = mTitle
        mBind.hintText.text = mContent
        if (!mBtnOkText.isNullOrEmpty())
            mBind.okButton.text = mBtnOkText
        if (!mBtnCancelText.isNullOrEmpty())
            mBind.cancelButton.text = mBtnCancelText


        // Turns off cancelling by both the back key and outside touches, so the user can leave
        // only through the buttons, which in turn rely on the listener to dismiss.
        if (mCode == 1) {//不可点击外部取消
            this@HintDialog.setCancelable(false)//点击返回取消
            this@HintDialog.setCanceledOnTouchOutside(false)//点击外部取消
        }

        initClick()
    }

    override fun observe() {
    }

    override fun onStart() {
        super.onStart()

        // getDimension returns pixels for the current density and toInt truncates, e.g. 300dp at
        // density 2.75 gives 825.
        initSetWidth((context.resources.getDimension(R.dimen.margin_300dp)).toInt())
    }

    interface OnClickListener {
        fun onOk(dialog: HintDialog)
        fun onCancel(dialog: HintDialog)
    }


    class Builder {
        private var mOnClickListener: OnClickListener? = null
        private var mTitle: String? = null //提示标题
        private var mContent: String? = null //提示内容
        private var mBtnOkText: String? = null //确定文案
        private var mBtnCancelText: String? = null //取消按钮文案
        private var mCode: Int? = null //当为0时，点击外部可消失,为1时，点击外部不可消失

        fun setOnCheckedChangeListener(onClickListener: OnClickListener): Builder {
            mOnClickListener = onClickListener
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

        fun setOutCancelState(code: Int?): Builder {
            mCode = code
            return this
        }

        /**
         * Copies every setting into the new dialog at this moment, so builder changes made
         * afterwards never reach a dialog already built.
         */
        fun build(context: Context): HintDialog {
            val dialog = HintDialog(context)
            dialog.mListener = mOnClickListener
            dialog.mCode = mCode
            dialog.mTitle = mTitle
            dialog.mContent = mContent
            dialog.mBtnOkText = mBtnOkText
            dialog.mBtnCancelText = mBtnCancelText
            return dialog
        }
    }

    fun setOnClickListener(listener: OnClickListener) {
        mListener = listener
    }
}
