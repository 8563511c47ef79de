/*
 * Same fields as ClassesUser, except that realName here must be non-null.
 */
package cn.solvoLix.android.bean.classes

data class ClassesUser2(
    val classesId: String,
    val createTime: String,
    val default: String,
    val id: String,
    val inviteId: Any,
    val realName: String,
    val userId: String
)
