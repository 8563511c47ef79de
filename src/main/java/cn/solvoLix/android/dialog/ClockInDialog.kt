/*
 * Shows a dialog for entering a reading note before clocking in. The clock button trims the text.
 * If the result is empty it shows a toast and stops; otherwise it passes the trimmed note and the
 * dialog to onOk. A code of exactly 1 stops the dialog from being closed with the back button or
 * by tapping outside it. The Builder copies the listener and the code into the dialog when build
 * runs.
 */
package cn.solvoLix.android.dialog

import android.annotation.SuppressLint
import android.content.Context
import cn.solvoLix.android.R
import cn.solvoLix.android.databinding.DialogClockInBinding
import cn.solvoLix.lib_base.base.BaseDialog
import cn.solvoLix.lib_base.utils.ToastUtil

class ClockInDialog(context: Context) : BaseDialog<DialogClockInBinding>(context) {

    private var mListener: OnClickListener? = null
    private var mCode: Int? = null


    private fun initClick() {
        mBind.clockButton.setOnClickListener {
            // Whitespace-only input counts as empty: three spaces, for example, trim to an empty
            // string and trigger the toast.
            if (mBind.contentEdit.text.toString().trim().isEmpty()) {
                ToastUtil.showMsg("阅读笔记不能为空")
                return@setOnClickListener
            }

            // The text is trimmed a second time here, so the listener never gets leading or
            // trailing whitespace. The dialog stays open unless the listener closes it.
            mListener?.onOk(this, mBind.contentEdit.text.toString().trim())
        }
    }


    override fun getLayoutID(): Int {
        return R.layout.dialog_clock_in
    }

    override fun observe() {
    }

    @SuppressLint("SetTextI18n")
    override fun init() {
        // Only a code of exactly 1 locks the dialog. A null code or any other value keeps the
        // default cancel behaviour.
        mCode?.let {
            if (it == 1) {
                this.setCancelable(false) //禁止返回按钮隐藏Dialog
                this.setCanceledOnTouchOutside(false) //禁止点击外部隐藏Dialog
            }
        }
        initClick()
    }


    /**
     * The width uses the 300dp dimension resource, truncated to whole pixels by toInt.
     */
    override fun onStart() {
        super.onStart()
        (context.resources.getDimension(R.dimen.margin_300dp).toInt()).let { initSetWidth(it) }
    }


    interface OnClickListener {
        fun onOk(dialog: ClockInDialog, msg: String)
        fun onCancel(dialog: ClockInDialog)
    }

    fun setOnClickListener(listener: OnClickListener) {
        mListener = listener
    }

    /**
     * The setter returns the Builder so calls can be chained before build.
     */
    class Builder {
        private var mOnClickListener: OnClickListener? = null
        private var mCode: Int? = null

        /**
         * 构建dialog
         * @param context Context
         * @return ClockInDialog
         */
        fun build(context: Context): ClockInDialog {
            val dialog = ClockInDialog(context)
            dialog.mListener = mOnClickListener
            dialog.mCode = mCode
            return dialog
        }


        fun setOnCheckedChangeListener(onClickListener: OnClickListener): Builder {
            this@Builder.mOnClickListener = onClickListener
            return this@Builder
        }

    }
}
