/*
 * Immutable record of eleven fields; generated equals, hashCode and copy cover every field.
 */
package cn.solvoLix.android.bean

data class ShareBean(
    val createTime: String,
    val getVipDays: Int,
    val id: String,
    val ids: String,
    val isShow: Boolean,
    val needUsers: Int,
    val qrCode: String,
    val type: String,
    val userId: String,
    val users: Int,
    val vipDays: Int
)
