/*
 * Immutable album record; every field is non-null except the album list.
 */
package cn.solvoLix.android.bean

data class Sery(
    //专辑标题
    val title: String,
    val album: List<Album>?,
    //专辑封面
    val cover: String,
    val createTime: String,
    //小说简介
    val description: Any,
    val id: String,
    //微信二维码
    val qrCode: String,
    val status: String,
    //专辑总章节数
    val total: String,
    val userId: String
)
