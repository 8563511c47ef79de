/*
 * Immutable holder for one album record, with equality, copy and toString generated from its
 * nineteen properties.
 */
package cn.solvoLix.android.bean

/**
 * Flags and counts are kept as strings; deleteTime, level and source are typed Any and need a cast
 * before use.
 */
data class AlbumBean(
    val cover: String,
    val createTime: String,
    val deleteTime: Any,
    val description: String,
    val getStatus: String,
    val groupName: String,
    val id: String,
    val isFree: String,
    val isShare: String,
    val lan: String,
    val level: Any,
    val resourceIds: String,
    val seriesId: String,
    val sort: String,
    val source: Any,
    val status: String,
    val title: String,
    val total: String,
    val userId: String
)
