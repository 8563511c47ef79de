package cn.solvoLix.lib_base.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

object AppInfoUtils {

    /**
     * Reads this app's own version code from PackageManager and returns 0 if the package lookup
     * fails with NameNotFoundException.
     */
    fun getVersionCode(context: Context):Int{
        var code = 0
        val pm: PackageManager = context.packageManager
        try {
            val pi: PackageInfo = pm.getPackageInfo(context.packageName, 0)
            code = pi.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return code
    }
}
