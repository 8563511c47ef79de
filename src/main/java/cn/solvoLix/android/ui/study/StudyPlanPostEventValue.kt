/*
 * Posts the given integer on the EventBus channel named `source`.
 */
package cn.solvoLix.android.ui.study

import cn.solvoLix.lib_base.event.EventBus

suspend fun postEvent(source: String, value: Int) {
    val eventBus = EventBus.with<Any>(source);
    eventBus.post(value);
}
