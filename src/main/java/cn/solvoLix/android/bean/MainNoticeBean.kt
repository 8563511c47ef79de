/*
 * Holds one notice record; title is the only field that may be null.
 */
package cn.solvoLix.android.bean

data class MainNoticeBean(
    val createTime: String,
    val endTime: String,
    val id: String,
    val page: String,
    val title: String?
)
