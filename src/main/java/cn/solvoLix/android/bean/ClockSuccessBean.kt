/*
 * Carries a clock-in post's text, date, book ids and streak days.
 */
package cn.solvoLix.android.bean

data class ClockSuccessBean(
    val userId: String,
    val content: String,
    val date: String,
    val bookIds: String,
    val id: String,
    val createTime: String,
    val days: String

)
