/*
 * Recent entry whose recordId and audio may be null; total is a String.
 */
package cn.solvoLix.android.bean

data class AudioRecentBean( // 图书信息
    val recordId: String?,
    val audio: String?,
    val cover: String,
    val id: String, val title: String,
    val total: String,
)
