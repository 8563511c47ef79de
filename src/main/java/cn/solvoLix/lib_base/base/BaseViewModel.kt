package cn.solvoLix.lib_base.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.solvoLix.lib_base.event.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Top-level function with an empty body; calling it has no effect.
 */
fun onError(e: Exception) {

}

open class BaseViewModel : ViewModel() {

    /**
     * Runs the block in viewModelScope, so it is cancelled when the ViewModel is cleared; an
     * exception from the block goes to onError instead of crashing the app.
     */
    fun coroutineLaunch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch {
        try {
            block()
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * Posts the value on the EventBus channel named by source.
     */
    fun <T> postEvent(source: String, value: T) = coroutineLaunch {
        EventBus.with<T>(source).post(value)
    }
}
