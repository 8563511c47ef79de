/*
 * Immutable holder of five string fields, with data-class equality and copy.
 */
package cn.solvoLix.android.bean

data class ServiceWechatBean(
    val createTime: String,
    val default: String,
    val id: String,
    val qr: String,
    val wechat: String
)
