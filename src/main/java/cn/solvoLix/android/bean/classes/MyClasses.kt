/*
 * Immutable data record of string fields; only inviteId and realName accept null.
 */
package cn.solvoLix.android.bean.classes

data class MyClasses(
    val id: String,
    val inviteId: String?,
    val classesId: String,
    val userId: String,
    val default: String,
    val realName: String?,
    val createTime: String
)
