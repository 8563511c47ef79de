/*
 * Keeps one event channel per string key in a shared map, created on first lookup by with. Each
 * channel wraps a SharedFlow with no replay or buffer, so post suspends until current collectors
 * take the event, and events with no collector are lost. register also observes the owner's
 * lifecycle, so a channel left without collectors is dropped on destroy.
 */
package cn.solvoLix.lib_base.event

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * 自定义事件总线，小而轻
 */
object EventBus {
    private const val TAG = "BUS"

    // 存储所有总线
    @Suppress("UNCHECKED_CAST")
    private val busMap = mutableMapOf<String, EventBus<*>>()

    @Synchronized
    fun <T> with(key: String): EventBus<T> {
        // Later calls with the same key return the first instance, cast to whatever T is asked
        // for.
        return busMap.getOrPut(key) { EventBus<T>(key) } as EventBus<T>
    }

    class EventBus<T> constructor(private val key: String) : LifecycleObserver {
        
        private val _events = MutableSharedFlow<T>()
        val events: SharedFlow<T> = _events.asSharedFlow()

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            if (_events.subscriptionCount.value <= 0) {
                // The channel is removed only when no collector remains, so the next with(key)
                // builds a fresh one.
                busMap.remove(key)
            }
        }

        suspend fun post(event: T) {
            _events.emit(event)
        }

        /**
         * 推荐使用，Lifecycle生命周期安全的订阅方式，运行在协程的主线程环境
         */
        fun register(
            lifecycleOwner: LifecycleOwner,
            action: (event: T) -> Unit
        ) {
            lifecycleOwner.lifecycle.addObserver(this)
            lifecycleOwner.lifecycleScope.launch {
                events.collect {
                    // A throwing action is logged instead of ending the collect loop for later
                    // events.
                    try {
                        action.invoke(it)
                    } catch (e: Exception) {
                        Log.e(TAG, String.format("KEY:%s---ERROR:%s", key, e.toString()))
                    }
                }
            }
        }
    }
}
