/*
 * Holds one book's id, cover and title with optional score, page, recording and read counts;
 * readNum is a String, unlike the other counts.
 */
package cn.solvoLix.android.bean.classes

data class Book2(
    val cover: String,
    val id: String,
    val score: Int?,
    val pageNum: Int?,
    val recordingNum: Int?,
    val readNum: String?,
    val readStatus: Int?,
    val title: String
)
