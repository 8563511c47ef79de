/*
 * Ten-string record like Homework but with showDate instead of bookType and pageIds; status
 * nullable.
 */
package cn.solvoLix.android.bean.classes

data class Homework2(
    val bookIds: String,
    val classesId: String,
    val showDate: String,
    val createTime: String,
    val finishNum: String,
    val finishType: String,
    val id: String,
    val status: String?,
    val title: String,
    val userId: String
)
