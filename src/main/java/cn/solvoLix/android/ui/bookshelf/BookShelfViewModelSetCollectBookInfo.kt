/*
 * Passes a non-null bookId with setFavBookData to bookShelfRepo.setCollectBookInfo, and skips the
 * call when the id is null.
 */
package cn.solvoLix.android.ui.bookshelf

internal suspend fun BookShelfViewModel.setCollectBookInfo(bookId: String?) {
    bookId?.let { bookShelfRepo.setCollectBookInfo(it, setFavBookData) }
}
