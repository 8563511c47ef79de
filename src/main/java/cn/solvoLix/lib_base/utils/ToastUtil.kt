package cn.solvoLix.lib_base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast

/**
 * Shows short toasts with the application context given to init.
 */
@SuppressLint("StaticFieldLeak")
object ToastUtil {
    private var context: Context? = null

    fun init(context: Context) {
        // Keeps only the application context, so no screen is held; before init, showMsg does
        // nothing.
        this.context = context.applicationContext
    }

    fun showMsg(msg: String) {
        context?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
    }
}
