/*
 * Immutable value holding page text, an id and an image string.
 */
package cn.solvoLix.android.bean.classes

data class HwPage(
    val page: String,
    val id: String,
    val image: String
)
