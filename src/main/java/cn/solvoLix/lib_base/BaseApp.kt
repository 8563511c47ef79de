package cn.solvoLix.lib_base

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import cn.solvoLix.lib_base.utils.getScreenSize

/**
 * Application base of the lib_base module: keeps the application context and the screen size
 * for code that has no context of its own.
 */
open class BaseApp : Application() {

    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        lateinit var context: Context

        @JvmStatic
        var instance: BaseApp? = null

        /** Screen diagonal in inches; 0 until getAppScreenSize has run. */
        @JvmStatic
        var screenSize: Float = 0f
    }

    override fun onCreate() {
        super.onCreate()
        // This is set before getAppScreenSize, which reads it. Reading context before onCreate
        // throws, since it is lateinit.
        context = applicationContext
        instance = this
        getAppScreenSize()
    }

    fun getAppScreenSize() {
        screenSize = getScreenSize(context)
    }
}
