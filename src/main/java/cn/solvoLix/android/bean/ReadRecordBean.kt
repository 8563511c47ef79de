/*
 * Wraps a RecordData list with its page number and size.
 */
package cn.solvoLix.android.bean

data class ReadRecordBean(
    val list: List<RecordData>,
    val page: Int,
    val pageSize: Int
)
