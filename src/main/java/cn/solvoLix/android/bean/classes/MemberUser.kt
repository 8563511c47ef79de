/*
 * Class member with Int book and day counts; realName and clockInTime may be null, and inviteId is
 * typed Any.
 */
package cn.solvoLix.android.bean.classes

data class MemberUser(
    val books: Int,
    val classesId: String,
    val createTime: String,
    val days: Int,
    val default: String,
    val id: String,
    val realName: String?,
    val userId: String,
    val clockInTime: String?,
    val inviteId: Any
)
