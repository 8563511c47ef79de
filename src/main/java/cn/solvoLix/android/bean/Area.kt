/*
 * Holds a region record whose position and size fields are all strings.
 */
package cn.solvoLix.android.bean

data class Area(
    val id: String,
    val userId: String,
    val bookId: String,
    val pageId: String,
    val left: String,
    val top: String,
    val width: String,
    val height: String,
    val audio: String?,
    val isLong: String,
    val createTime: String,
    var sentence: List<Sentence>?,
    val score: Int
)
