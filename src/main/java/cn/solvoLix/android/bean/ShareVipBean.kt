/*
 * Repeats every ShareBean field and adds longVipUsers and longVipEndTime; the two classes share no
 * type.
 */
package cn.solvoLix.android.bean

data class ShareVipBean(
    val createTime: String,
    val getVipDays: Int,
    val id: String,
    val ids: String,
    val isShow: Boolean,
    val needUsers: Int,
    val qrCode: String,
    val type: String,
    val userId: String,
    val longVipUsers: String,
    val longVipEndTime: String,
    val users: Int,
    val vipDays: Int
)
