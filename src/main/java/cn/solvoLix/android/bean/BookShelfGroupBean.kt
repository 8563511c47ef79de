/*
 * Groups series, categories and a total for one user, and only series may be null.
 */
package cn.solvoLix.android.bean

data class BookShelfGroupBean(
    val series: List<Sery>?,
    val user: User,
    val albumCate: List<AlbumCate>,
    val total: Int
)
