/*
 * Pairs a check string with a qr string as one immutable value.
 */
package cn.solvoLix.android.bean

data class WXLoginBean(
    val check: String,
    val qr: String
)
