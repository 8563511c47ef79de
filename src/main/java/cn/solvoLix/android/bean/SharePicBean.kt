/*
 * Immutable pair of a type and a URL string, compared by value.
 */
package cn.solvoLix.android.bean

data class SharePicBean(
    val type: String,
    val url: String
)
