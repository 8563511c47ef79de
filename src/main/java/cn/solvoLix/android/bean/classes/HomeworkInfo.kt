/*
 * Holds one homework record; every field is a non-null String, finishNum and createTime included.
 */
package cn.solvoLix.android.bean.classes

data class HomeworkInfo(
    val bookIds: String,
    val bookType: String,
    val classesId: String,
    val createTime: String,
    val finishNum: String,
    val finishType: String,
    val id: String,
    val userId: String,
    val title: String,
    val pageIds: String,
    val showDate: String
)
