/*
 * Immutable user record; phone, source, unionid and vipExpire are non-null Any, accepting any
 * type.
 */
package cn.solvoLix.android.bean

data class ShareUser(
    val avatar: String,
    val createTime: String,
    val id: String,
    val isLogin: String,
    val isPay: String,
    val nickname: String,
    val openid: String,
    val phone: Any,
    val source: Any,
    val unionid: Any,
    val vipExpire: Any
)
