/*
 * Posts the fixed string "study" on the EventBus channel named `source`.
 */
package cn.solvoLix.android.ui.study

import cn.solvoLix.lib_base.event.EventBus

suspend fun postEvent(source: String) {
    val eventBus = EventBus.with<Any>(source);
    eventBus.post("study")
}
