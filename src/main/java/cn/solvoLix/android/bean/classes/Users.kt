/*
 * Immutable user-to-class record where only inviteId and realName accept null.
 */
package cn.solvoLix.android.bean.classes

data class Users(
    val id: String,
    val inviteId: String?,
    val classesId: String,
    val userId: String,
    val realName: String?,
    val default: String,
    val createTime: String,
)
