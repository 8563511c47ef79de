/*
 * Immutable record of five string fields; title and groupName may be null.
 */
package cn.solvoLix.android.bean.classes

data class SearchHwBookListBean(
    val cover: String,
    val id: String,
    val title: String?,
    val groupName: String?,
    val total: String
)
