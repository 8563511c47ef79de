/*
 * Ties userId to homeworkId with an Int status; no field is nullable.
 */
package cn.solvoLix.android.bean.classes

data class HomeworkStatus(
    val id: String,
    val homeworkId: String,
    val corrected: String,
    val status: Int,
    val createTime: String,
    val userId: String
)
