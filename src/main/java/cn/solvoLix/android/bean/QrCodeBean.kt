/*
 * Carries a status code, message and mobile number, all non-null.
 */
package cn.solvoLix.android.bean

data class QrCodeBean(
    val mobile: String,
    val msg: String,
    val status: Int
)
