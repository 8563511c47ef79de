/*
 * Posts the given Int on the EventBus channel keyed by source.
 */
package cn.solvoLix.android.ui.bookshelf

import cn.solvoLix.lib_base.event.EventBus

internal class PostValueAction(
    private val source: String,
    private val value: Int,
) {
    suspend operator fun invoke() {
        EventBus.with<Int>(source).post(value)
    }
}
