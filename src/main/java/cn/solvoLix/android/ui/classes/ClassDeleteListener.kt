package cn.solvoLix.android.ui.classes

import cn.solvoLix.android.dialog.DeleteDialog

/**
 * Confirming leaves the current class; ClassesFragment reloads the class info when the exit
 * succeeds.
 */
class ClassDeleteListener(private val fragment: ClassesFragment) : DeleteDialog.OnClickListener {
    override fun onCancel(dialog: DeleteDialog) {
        dialog.dismiss()
    }

    override fun onOk(dialog: DeleteDialog) {
        // With no class loaded the id falls back to an empty string, and the request is still
        // sent.
        fragment.classesViewModel.editClasses(fragment.classesMainBean?.classes?.id ?: "")
        dialog.dismiss()
    }
}
