/*
 * Declares a dialog bound to the to-read detail list layout. Its init and observe are empty, so
 * only the layout and BaseDialog behavior apply.
 */
package cn.solvoLix.android.dialog

import android.content.Context

import cn.solvoLix.android.R
import cn.solvoLix.android.databinding.DialogToReadDetazilListBinding
import cn.solvoLix.lib_base.base.BaseDialog

class ToReadDetailDialog(context:Context):BaseDialog<DialogToReadDetazilListBinding>(context)  {
    override fun getLayoutID(): Int = R.layout.dialog_to_read_detazil_list

    override fun init() {
    }

    override fun observe() {
    }
}
