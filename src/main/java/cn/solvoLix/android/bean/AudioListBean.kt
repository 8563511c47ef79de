/*
 * Immutable audio entry whose score is an Int and whose cover may be null.
 */
package cn.solvoLix.android.bean

data class AudioListBean(
    val bookId: String,
    val cover: String?,
    val createTime: String,
    val id: String,
    val score: Int,
    val title: String,
)
