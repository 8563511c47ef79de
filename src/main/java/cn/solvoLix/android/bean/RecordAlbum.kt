/*
 * Holds one album record as an immutable data class, so instances compare, hash and copy by all
 * twenty field values.
 */
package cn.solvoLix.android.bean

/**
 * Values such as total, sort and isFree are typed String, while deleteTime, level and source are
 * Any and must be type-checked before use.
 */
data class RecordAlbum(
    val cateId: String,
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
