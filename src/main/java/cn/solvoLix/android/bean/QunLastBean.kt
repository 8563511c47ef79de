/*
 * Holds a named record with id, creation time and qrCode, all required.
 */
package cn.solvoLix.android.bean

data class QunLastBean(
    val createTime: String,
    val id: String,
    val name: String,
    val qrCode: String
)
