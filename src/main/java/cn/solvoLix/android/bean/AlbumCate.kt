/*
 * Immutable album category record; of its fields, only lan may be null.
 */
package cn.solvoLix.android.bean

data class AlbumCate(
    val id: String,
    val lan: String?,
    val name: String,
    val createTime: String
)
