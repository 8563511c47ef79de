/*
 * Three non-null strings, bookIds, content and userId, compared by value.
 */
package cn.solvoLix.android.bean.clock

data class NewClockSuccessBean(
    val bookIds: String, val content: String, val userId: String
)
