/*
 * Holds one search result entry as a data class whose generated equals, hashCode and copy cover
 * every constructor field.
 */
package cn.solvoLix.android.bean

/**
 * Only book may be null; deleteTime, level and source accept values of any type.
 */
data class SearchBookList(
    val book: String?,
    val cover: String,
    val createTime: String,
    val deleteTime: Any,
    val description: String,
    val getStatus: String,
    val groupName: String,
    val id: String,
    val isFree: String,
    val lan: String,
    val level: Any,
    val resourceIds: String,
    val seriesId: String,
    val sort: String,
    val source: Any,
    val status: String,
    val title: String,
    val total: String,
    val userAlbumId: String,
    val userId: String,
    val bookId: String
)
