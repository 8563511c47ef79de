/*
 * Groups twenty-two immutable values, and data-class equality, hashCode and copy cover all of
 * them.
 */
package cn.solvoLix.android.bean

/**
 * The four Any properties accept any non-null value, while pageNum, index and createTime stay
 * strings, not numbers.
 */
data class RecordBook(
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
    val resourceId: Any,
    val source: String,
    val splitAudio: String,
    val status: String,
    val title: String,
    val userId: String,
    val textMode: String,
    val version: String,
    val listeningTest: String,
    val zip: Any
)
