/*
 * Removes a favourited book through the view model's repo, passing its deleteBookData; a null
 * bookId skips the call.
 */
package cn.solvoLix.android.ui.bookshelf

internal class DeleteFavAction(
    private val bookId: String?,
    private val model: BookShelfViewModel,
) {
    suspend operator fun invoke() {
        bookId?.let { model.bookShelfRepo.deleteFav(it, model.deleteBookData) }
    }
}
