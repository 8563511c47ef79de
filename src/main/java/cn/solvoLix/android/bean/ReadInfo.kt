/*
 * Pairs a list of string ids with one integer position value.
 */
package cn.solvoLix.android.bean

data class ReadInfo(val id: List<String>, val pos: Int)
