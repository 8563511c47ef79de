package cn.solvoLix.lib_base.utils

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

/**
 * Main-thread Handler that hands its messages to an IHandler held weakly, so a pending message
 * does not keep a finished screen alive.
 */
class WeakHandler(handler: IHandler) : Handler(Looper.getMainLooper()) {
    private val handlerRef = WeakReference(handler)

    interface IHandler {
        fun handleMsg(msg: Message?)
    }

    override fun handleMessage(msg: Message) {
        // The message is dropped silently once the receiver has been collected.
        handlerRef.get()?.handleMsg(msg)
    }
}
