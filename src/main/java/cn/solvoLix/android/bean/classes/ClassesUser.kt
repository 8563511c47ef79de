/*
 * Ties a userId to a classesId; only realName may be null here.
 */
package cn.solvoLix.android.bean.classes

data class ClassesUser(
    val classesId: String,
    val createTime: String,
    val default: String,
    val id: String,
    val inviteId: Any,
    val realName: String?,
    val userId: String
)
