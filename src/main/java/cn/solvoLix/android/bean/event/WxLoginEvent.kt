/*
 * Immutable event carrying one non-null code; events with equal codes are equal.
 */
package cn.solvoLix.android.bean.event

data class WxLoginEvent(val code: String)
