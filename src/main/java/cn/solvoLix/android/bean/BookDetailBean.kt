/*
 * Pairs a data string with a record id, and equality compares both fields.
 */
package cn.solvoLix.android.bean

data class BookDetailBean(
    val data: String,
    val recordId: String
)
