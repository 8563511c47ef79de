/*
 * Keeps one shared loading dialog for the whole app. showLoadingDialog builds it from the given
 * context on first use and shows it, dismissLoadingDialog hides it and drops the reference, and
 * loadingDialogIsShow reports whether it is on screen. Because the dialog is built only once,
 * later contexts and isCancel values are ignored until the reference is cleared.
 */
package cn.solvoLix.lib_base.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import app.resources.LayoutIds
import app.resources.StyleIds

object LoadingViewUtil {
    private var dialog: AlertDialog? = null
    fun dismissLoadingDialog() {
        // Dismissing a showing dialog and always clearing the reference keeps one shared dialog
        // that is never reused once dismissed.
        if (dialog != null && dialog!!.isShowing) {
            dialog?.dismiss()
        }
        dialog = null
    }

    fun loadingDialogIsShow(): Boolean {
        return dialog != null && dialog!!.isShowing
    }

    fun showLoadingDialog(context: Context, isCancel: Boolean) {
        try {
            if (context is Activity) {
                // A finishing activity gets no dialog, and nothing is created.
                if (context.isFinishing) {
                    return
                }
            }
            if (dialog == null) {
                val builder = AlertDialog.Builder(context, StyleIds.LoadingDialog)
                builder.setView(
                    LayoutInflater.from(context).inflate(LayoutIds.common_loading_dialog, null)
                )
                builder.setCancelable(isCancel)
                // Cancelling also clears the reference, so the next show builds a fresh dialog.
                builder.setOnCancelListener { dialog = null }
                dialog = builder.create()
                // With no window, the dialog stays stored but unshown, and the next call shows it.
                if (dialog?.window == null) {
                    return
                }
                dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
            }
            if (dialog != null && !dialog!!.isShowing) {
                dialog?.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
