/*
 * Receives package install and replace broadcasts and ends the app's own process when the affected
 * package is this app.
 */
package cn.solvoLix.android.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import cn.solvoLix.lib_base.BaseApp

class InstallReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action
        if (action.isNullOrEmpty()) {
            return
        }
        when (action) {
            Intent.ACTION_PACKAGE_ADDED,
            Intent.ACTION_PACKAGE_REPLACED,
            Intent.ACTION_PACKAGE_INSTALL,
            -> {
                // The package name comes from the data URI's scheme-specific part, falling back to
                // the intent's package when that is null or empty. A name that does not match is
                // only logged.
                var packageName = intent?.data?.schemeSpecificPart
                if (packageName.isNullOrEmpty()) {
                    packageName = intent?.`package`
                }
                Log.d("InstallReceiver", " app add ${packageName}")
                // 自身被安装或替换时结束当前进程
                if (packageName.equals(BaseApp.context.packageName)) {
                    android.os.Process.killProcess(android.os.Process.myPid())
                }
            }
        }
    }
}
