/*
 * Pairs one Album with a non-null list of Book4 entries.
 */
package cn.solvoLix.android.bean.classes

data class HomeworkBookListBean(
    val album: Album,
    val bookList: List<Book4>
)
