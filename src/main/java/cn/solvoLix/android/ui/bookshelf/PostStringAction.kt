/*
 * Posts the given string on the EventBus channel keyed by source, typed as String.
 */
package cn.solvoLix.android.ui.bookshelf

import cn.solvoLix.lib_base.event.EventBus

internal class PostStringAction(
    private val source: String,
    private val value: String,
) {
    suspend operator fun invoke() {
        EventBus.with<String>(source).post(value)
    }
}
