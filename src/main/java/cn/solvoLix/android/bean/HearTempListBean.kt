/*
 * Holds strings and up to four nullable HearListBean references; unlike HearListBean, english may
 * be null here.
 */
package cn.solvoLix.android.bean

data class HearTempListBean(
    val audio: String,
    val bookId: String,
    val chinese: String,
    val createTime: String,
    val english: String?,
    val id: String,
    val pic: String,
    val source: String,
    val status: String,
    val selectItemOne:HearListBean?,
    val selectItemTwo:HearListBean?,
    val selectItemThree:HearListBean?,
    val selectItemFour:HearListBean?
){
    /**
     * Declared in the body, so type starts at 0 and is left out of equals, hashCode, copy and
     * toString.
     */
    var type = 0
}
