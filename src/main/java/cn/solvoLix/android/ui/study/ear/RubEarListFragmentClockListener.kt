/*
 * Passes the clock dialog's choices to RubEarListFragment: cancel only dismisses the dialog, and a
 * selection stores the minutes and restarts the countdown without dismissing the dialog.
 */
package cn.solvoLix.android.ui.study.ear

import cn.solvoLix.android.dialog.EarClockDialog

class RubEarListFragmentClockListener(private val fragment: RubEarListFragment) :
    EarClockDialog.OnClickListener {
    override fun onCancel(dialog: EarClockDialog) {
        dialog.dismiss()
    }

    override fun onSelect(dialog: EarClockDialog, clockNum: Int) {
        fragment.studyPlanViewModel.myEarPlayTimeData.setValue(clockNum)
        fragment.startCheckEarPlayTime()
    }
}
