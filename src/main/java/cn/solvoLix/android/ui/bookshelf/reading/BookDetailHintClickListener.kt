/*
 * Handles both buttons of a hint dialog on the reading screen: each one dismisses the dialog and
 * finishes the activity, and OK first opens the page at Constants.buyVipUrl when code is 1010.
 */
package cn.solvoLix.android.ui.bookshelf.reading

import cn.solvoLix.android.dialog.HintDialog
import cn.solvoLix.android.ui.WebActivity
import cn.solvoLix.lib_base.Constants

class BookDetailHintClickListener(private val code: Int?, private val activity: BookReadingActivity) :
    HintDialog.OnClickListener {

    override fun onCancel(dialog: HintDialog) {
        dialog.dismiss()
        activity.finish()

    }

    override fun onOk(dialog: HintDialog) {
        // A null code or any other value skips the web page and only closes.
        if(code == 1010){
            activity.gotoPage(WebActivity::class.java,"购买会员",Constants.buyVipUrl)
        }
        dialog.dismiss()
        activity.finish()
    }
}
