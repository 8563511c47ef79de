/*
 * Holds six immutable string values, with data-class equality, hashing and copy.
 */
package cn.solvoLix.android.bean

data class TodayBean(
    val id: String,
    val userId: String,
    val content: String,
    val bookIds: String,
    val days: String,
    val createTime: String,
)
