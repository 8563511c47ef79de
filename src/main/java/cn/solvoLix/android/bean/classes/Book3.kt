/*
 * Holds a book's id with an optional cover and title.
 */
package cn.solvoLix.android.bean.classes

data class Book3(
    val cover: String?,
    val id: String,
    val title: String?
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var pageId = ""
}
