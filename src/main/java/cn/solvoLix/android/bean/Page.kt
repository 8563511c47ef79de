/*
 * Holds one book page's text, audio timing, image, recording and areas; audioFile, image and area
 * can be reassigned.
 */
package cn.solvoLix.android.bean

data class Page(
    var audioFile: String?,// 音频文件
    val audioTime: Double,// 音频时长
    val bookId: String,
    val chinese: String?,// 中文
    val createTime: String,
    val endTime: Double,// 结束时间
    val english: String?,// 英语翻译
    val extra: String,// 额外
    val id: String,
    var image: String?,// 图片
    val page: String,// 页码
    val showEnglish: String,
    val startTime: Double,// 开始时间
    val recording: Recording?,
    var area: List<Area>?
){
    /**
     * These sit outside the constructor, so equals, hashCode and copy ignore them.
     */
    var isSelect = false
    var type: Int = 0
    var selectPageNum = 0
}
