/*
 * Holds one book record as a data class, so equality, hashing, copy and toString all come from its
 * constructor fields.
 */
package cn.solvoLix.android.bean

/**
 * All fields are non-null Strings except audioTaskId, audioTxt and zip, typed Any, and textMode,
 * the only var, which may be null.
 */
data class BookBean(
    val albumId: String,
    val audio: String,
    val audioTaskId: Any,
    val audioTxt: Any,
    val cover: String,
    val createTime: String,
    val id: String,
    val index: String,
    val orientation: String,
    val pageNum: String,
    val pdf: String,
    val pdf2image: String,
    val resourceId: String,
    val source: String,
    val splitAudio: String,
    val status: String,
    val title: String,
    val userId: String,
    val version: String,
    var textMode: String?,
    val listeningTest: String,
    val zip: Any
)
