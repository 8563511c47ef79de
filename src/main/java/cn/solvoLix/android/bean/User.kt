/*
 * Holds one user record as read-only values; nearly all fields are strings, setting nests a
 * SettingData, and shareId and source are typed Any.
 */
package cn.solvoLix.android.bean

/**
 * As a data class, equals and hashCode compare all nineteen fields, so records differing only in
 * activeTime are unequal.
 */
data class User(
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
    val setting: SettingData,
    val shareId: Any,
    val source: Any,
    val unionid: String,
    val vipExpire: String,
    val bookshelfMode: String
)
