/*
 * Holds a book's id, optional cover and title, and two constructor flags.
 */
package cn.solvoLix.android.bean.classes

data class Book4(
    val checked: Boolean,
    val cover: String?,
    val id: String,
    val selected: Boolean,
    val title: String?
) {
    /**
     * Mutable and outside the constructor, so it starts false whatever selected holds, and
     * equality ignores it.
     */
    var isSelect: Boolean=false
}
