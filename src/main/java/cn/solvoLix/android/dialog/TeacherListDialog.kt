/*
 * Declares a dialog over the teacher-list layout whose init and observe hooks are empty, so it
 * adds no behavior beyond that layout and BaseDialog.
 */
package cn.solvoLix.android.dialog

import android.content.Context

import cn.solvoLix.android.R
import cn.solvoLix.android.databinding.DialogTeacherListBinding
import cn.solvoLix.lib_base.base.BaseDialog

class TeacherListDialog(context:Context):BaseDialog<DialogTeacherListBinding>(context) {
    override fun getLayoutID(): Int = R.layout.dialog_teacher_list

    override fun init() {
    }

    override fun observe() {
    }
}
