/*
 * Holds one book summary whose score, counts and read status may be null.
 */
package cn.solvoLix.android.bean.classes

data class Book(
    val cover: String,
    val id: String,
    val score: Int?,
    val pageNum: Int?,
    val recordingNum: Int?,
    val readNum: String?,
    val readStatus: Int?,
    val title: String
)
