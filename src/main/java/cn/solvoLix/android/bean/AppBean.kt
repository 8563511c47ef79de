/*
 * Read-only record in which versionCode is an Int and every other field is a String.
 */
package cn.solvoLix.android.bean

data class AppBean(
    val content: String,
    val createTime: String,
    val id: String,
    val type: String,
    val url: String,
    val version: String,
    val versionCode: Int
)
