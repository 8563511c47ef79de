/*
 * Groups bookId, id and userId into one value, and each of them may be null.
 */
package cn.solvoLix.android.bean

data class WordSaveBean(
    val bookId: String?,
    val id: String?,
    val userId: String?
)
