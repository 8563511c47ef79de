/*
 * Shows a fixed-width permission prompt whose text comes entirely from its layout. init only wires
 * the confirm and cancel buttons to the listener, which also has to dismiss the dialog. Builder
 * supplies just that listener, and onStart sizes the window to the 300dp dimension.
 */
package cn.solvoLix.android.dialog

import android.annotation.SuppressLint
import android.content.Context
import cn.solvoLix.android.R
import cn.solvoLix.android.databinding.DialogPermissionBinding
import cn.solvoLix.lib_base.base.BaseDialog

/**
 * 权限提示
 */
class PermissionDialog(context: Context) : BaseDialog<DialogPermissionBinding>(context) {
    private var mListener: OnClickListener? = null
    private var mVersion: String? = null

    private var mContent: String? = null //提示内容


    /**
     * The handlers read mListener only when tapped, so a listener set after init through
     * setOnClickListener is still used. With no listener set, taps do nothing.
     */
    private fun initClick() {
        mBind.okButton.setOnClickListener {
            mListener?.onOk(this)
        }

        mBind.cancelButton.setOnClickListener {
            mListener?.onCancel(this)
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.dialog_permission
    }

    @SuppressLint("SetTextI18n")
    override fun init() {
        initClick()
    }

    override fun observe() {
    }

    override fun onStart() {
        super.onStart()

        // The 300dp dimension is converted to pixels by getDimension and truncated, e.g. 900 at
        // density 3.
        initSetWidth((context.resources.getDimension(R.dimen.margin_300dp)).toInt())
    }

    interface OnClickListener {
        fun onOk(dialog: PermissionDialog)
        fun onCancel(dialog: PermissionDialog)
    }


    class Builder {
        private var mOnClickListener: OnClickListener? = null

        fun setOnCheckedChangeListener(onClickListener: OnClickListener): Builder {
            mOnClickListener = onClickListener
            return this
        }

        fun build(context: Context): PermissionDialog {
            val dialog = PermissionDialog(context)
            dialog.mListener = mOnClickListener
            return dialog
        }
    }

    fun setOnClickListener(listener: OnClickListener) {
        mListener = listener
    }
}
