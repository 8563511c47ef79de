/*
 * Holds one record in read-only fields; level and sort are typed Any, and only resourceShare may
 * be null.
 */
package cn.solvoLix.android.bean

data class AlbumData(
    val cover: String,
    val createTime: String,
    val getStatus: String,
    val id: String,
    val level: Any,
    val qrCode: String,
    val resourceIds: String,
    val seriesId: String,
    val resourceShare: String?,
    val sort: Any,
    val status: String,
    val title: String,
    val total: String,
    val userId: String
)
