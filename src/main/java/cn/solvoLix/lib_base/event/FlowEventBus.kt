package cn.solvoLix.lib_base.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

object FlowEventBus {

    private val bus: ConcurrentHashMap<String, MutableSharedFlow<out Any>> = ConcurrentHashMap()

    private fun <T> with(key: String): MutableSharedFlow<T> {

        if (!bus.containsKey(key)) {
            // All keys share this replay-free flow setup with a single buffer slot. Events posted before anyone
            // collects are dropped.
            bus[key] = MutableSharedFlow<Any>(extraBufferCapacity = 1)
        }
        return bus[key] as MutableSharedFlow<T>
    }

    fun <T> getFlow(action: String): SharedFlow<T> {
        return with(action)
    }

    suspend fun <T : Any> post(action: String, data: T) {
        with<T>(action).emit(data)
    }

    /**
     * 生命周期至少处于CREATED时订阅，生命周期结束后取消订阅
     */
    suspend fun <T> subscribe(
        lifecycle: Lifecycle,
        action: String,
        block: T.() -> Unit
    ) {
        // This suspends until the lifecycle is destroyed, and collection runs only while the state
        // is at least CREATED.
        lifecycle.repeatOnLifecycle(
            Lifecycle.State.CREATED
        ) {
            with<T>(action).collect {
                block.invoke(it)
            }
        }
    }

    @Deprecated("需要注意取消，避免内存泄漏")
    suspend fun <T> subscribe(
        action: String,
        block: T.() -> Unit
    ) {
        with<T>(action).collect {
            block.invoke(it)
        }
    }

    fun <T : Any> tryPost(action: String, data: T): Boolean {
        // With a single buffer slot, this can return false while a collector is still busy with
        // earlier events.
        return with<T>(action).tryEmit(data)
    }
}
