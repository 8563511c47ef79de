/*
 * Holds eighteen immutable, non-null values, most of them strings, with data-class equality and
 * copy.
 */
package cn.solvoLix.android.bean

/**
 * shareId and source are typed Any, so they accept any non-null value of any shape.
 */
data class TokenBean(
    val activeTime: String,
    val agentDepth: String,
    val agentId: String,
    val avatar: String,
    val birthday: String,
    val city: String,
    val createTime: String,
    val id: String,
    val isLogin: String,
    val isPay: String,
    val nickname: String,
    val openid: String,
    val phone: String,
    val shareId: Any,
    val source: Any,
    val token: String,
    val unionid: String,
    val vipExpire: String,
)
