/*
 * Describes one book entry as plain values, plus two mutable fields that sit outside its value
 * equality.
 */
package cn.solvoLix.android.bean

data class BookData(
    val albumId: String,
    val audio: String,
    val cover: String,
    val createTime: String,
    val id: String,
    val index: String,
    val pageNum: String,
    val pageType: String,
    val read: String,
    val isLock: String,
    val recordingScore: String,
    val resourceId: String,
    val status: Any,
    val title: String,
    val selected: Boolean,
    val version: String,
    val zip: Any
) {
    /**
     * Properties declared in the body, like this one and the next, are left out of equals,
     * hashCode, copy and toString.
     */
    var isSelect: Boolean = false
    var bookUploadProgress: Long = -1
}
