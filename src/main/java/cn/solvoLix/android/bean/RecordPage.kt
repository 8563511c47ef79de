/*
 * Holds one book page's texts, times, image, recording and areas.
 */
package cn.solvoLix.android.bean

data class RecordPage(
    val bookId: String,
    val chinese: String,
    val createTime: String,
    val endTime: String?,
    val english: String?,
    val id: String,
    val image: String,
    val page: String,
    val process: String,
    val showEnglish: String,
    val startTime: String,
    val recording: RecordingInfo?,
    var area: List<Area>?
) {
    /**
     * Body property, so equals, hashCode, copy and toString ignore it.
     */
    var type: Int = 0
}
