/*
 * Immutable record of string fields plus an Int id; only audio may be null.
 */
package cn.solvoLix.android.bean.classes

data class TeacherCorrectBean(
    val audio: String?,
    val comment: String,
    val createTime: String,
    val homeworkId: String,
    val id: Int,
    val star: String,
    val teacherId: String,
    val userId: String
)
