package cn.solvoLix.lib_base.utils

import android.os.Handler
import android.os.Looper

/**
 * One-shot countdown on the main thread (the sleep timer of background listening).
 */
class Timer {
    private val handler = Handler(Looper.getMainLooper())
    private var running = false
    private var task: Runnable? = null

    /** Calls onFinish after millis, replacing a countdown that is still running. */
    fun start(millis: Long, onFinish: () -> Unit) {
        // Cancels any pending countdown first, so only the latest onFinish can fire.
        stop()
        running = true
        task = Runnable {
            // Cleared before onFinish, so getRunState is already false inside it.
            running = false
            onFinish()
        }.also { handler.postDelayed(it, millis) }
    }

    fun stop() {
        task?.let { handler.removeCallbacks(it) }
        task = null
        running = false
    }

    fun getRunState(): Boolean = running
}
