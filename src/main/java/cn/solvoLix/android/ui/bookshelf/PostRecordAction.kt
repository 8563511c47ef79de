/*
 * Posts the fixed string "record" on the EventBus channel named by source.
 */
package cn.solvoLix.android.ui.bookshelf

import cn.solvoLix.lib_base.event.EventBus

internal class PostRecordAction(private val source: String) {
    suspend operator fun invoke() {
        EventBus.with<String>(source).post("record")
    }
}
