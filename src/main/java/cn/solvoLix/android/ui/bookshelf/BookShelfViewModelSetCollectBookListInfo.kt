/*
 * Passes a non-null albumId with setFavBookData to bookShelfRepo.setCollectListInfo, and skips the
 * call when the id is null.
 */
package cn.solvoLix.android.ui.bookshelf

internal suspend fun BookShelfViewModel.setCollectBookListInfo(albumId: String?) {
    albumId?.let { bookShelfRepo.setCollectListInfo(it, setFavBookData) }
}
