/*
 * Immutable record whose last three fields are nullable, default to empty strings when omitted,
 * and still accept an explicit null.
 */
package cn.solvoLix.android.bean

data class HearListBean(
    val audio: String,
    val bookId: String,
    val chinese: String,
    val createTime: String,
    val english: String,
    val id: String,
    val pic: String,
    val source: String? = "",
    val status: String? = "",
    val userId: String? = ""
)
