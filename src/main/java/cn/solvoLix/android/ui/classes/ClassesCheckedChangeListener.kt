package cn.solvoLix.android.ui.classes

import android.content.Intent
import cn.solvoLix.android.bean.classes.AllClasse
import cn.solvoLix.android.dialog.ClassesListDialog

/**
 * Create and join close the picker and open their screens; a chosen class becomes the default
 * class, and the picker stays open until ClassesFragment's reload closes it.
 */
class ClassesCheckedChangeListener(private val fragment: ClassesFragment) : ClassesListDialog.OnClickListener {
    override fun onCreateClasses(dialog: ClassesListDialog) {
        // The picker is closed first, so coming back from the new screen finds no picker left
        // open.
        dialog.dismiss()
        fragment.startActivity(Intent(fragment.context, CreateClassesActivity::class.java))
    }

    override fun onJoinClasses(dialog: ClassesListDialog) {
        dialog.dismiss()
        fragment.startActivity(Intent(fragment.context, JoinClassesActivity::class.java))
    }

    override fun onChangeClasses(data: AllClasse, pos: Int, dialog: ClassesListDialog) {
        // The dialog is not dismissed here; ClassesFragment closes it once the default class has
        // reloaded.
        fragment.classesViewModel.setDefaultClassesInfo(data.id)
    }
}
