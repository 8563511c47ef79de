/*
 * Groups an album with its book entries, sharing user and favourite flag.
 */
package cn.solvoLix.android.bean

data class BookListBean(
    val album: AlbumData,
    val list: List<BookData>,
    val shareUser: ShareUser,
    val isFav: Boolean
)
