/*
 * Bookshelf entry with parent, group and optional album data.
 */
package cn.solvoLix.android.bean

data class BookShelfItemBean(
    val parentId: String,
    val parentTitle: String,
    val type: Int,
    val sort: String,
    val groupName: String,
    val content: Album?,
) {
    /**
     * These body properties are left out of equals, hashCode and copy.
     */
    var showTitle: Boolean = false
    var endType: Int = -1

}
