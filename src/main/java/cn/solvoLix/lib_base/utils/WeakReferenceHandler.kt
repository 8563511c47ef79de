/*
 * Receives messages on the main looper while holding its activity only through a weak reference,
 * and looks at a message only while that activity has not been collected.
 */
package cn.solvoLix.lib_base.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

class WeakReferenceHandler(obj: Activity) : Handler(Looper.getMainLooper()) {
    private val mRef: WeakReference<Activity> = WeakReference<Activity>(obj)

    override fun handleMessage(msg: Message) {
        if (mRef.get() != null) {
            when (msg.what) {
                else -> {}
            }
        }
    }
}
