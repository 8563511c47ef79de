/*
 * Immutable book with non-null cover, id and title; equality compares all three.
 */
package cn.solvoLix.android.bean

data class Book(
    val cover: String,
    val id: String,
    val title: String
)
