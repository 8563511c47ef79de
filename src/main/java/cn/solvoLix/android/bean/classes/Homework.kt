/*
 * Immutable record of eleven string fields; only status is nullable, so readers must handle null.
 */
package cn.solvoLix.android.bean.classes

data class Homework(
    val bookType: String,
    val pageIds: String,
    val bookIds: String,
    val classesId: String,
    val createTime: String,
    val finishNum: String,
    val finishType: String,
    val id: String,
    val status: String?,
    val title: String,
    val userId: String
)
