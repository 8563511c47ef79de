/*
 * Holds upload values; id is an Int, and only msg and sentenceId may be null.
 */
package cn.solvoLix.android.bean

data class UploadAudioBean(
    val bookId: String,
    val createTime: String,
    val file: String,
    val id: Int,
    val pageId: String,
    val score: String,
    val userId: String,
    val msg: String?,
    val sentenceId: String?
)
