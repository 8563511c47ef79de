/*
 * Removes a favourited book list through the view model's repo, passing its deleteBookData; a null
 * albumId skips the call.
 */
package cn.solvoLix.android.ui.bookshelf

internal class DeleteBookListFavAction(
    private val albumId: String?,
    private val model: BookShelfViewModel,
) {
    suspend operator fun invoke() {
        albumId?.let { model.bookShelfRepo.deleteListFav(it, model.deleteBookData) }
    }
}
