/*
 * Holds one user record as an immutable data class, compared and copied by value across all of its
 * fields.
 */
package cn.solvoLix.android.bean

/**
 * Only orderNum, bookshelfMode and limitTime accept null; birthday, city and shareId take values
 * of any non-null type.
 */
data class UserBean(
    val activeTime: String,
    val aesId: String,
    val agentDepth: String,
    val agentId: String,
    val avatar: String,
    val birthday: Any,
    val city: Any,
    val createTime: String,
    val id: String,
    val isLogin: String,
    val isPay: String,
    val nickname: String,
    val openid: String,
    val phone: String,
    val setting: Setting,
    val shareId: Any,
    val source: String,
    val token: String,
    val orderNum: Int?,
    val unionid: String,
    val vipExpire: String,
    val bookshelfMode: String?,
    val limitTime: String?,

)
