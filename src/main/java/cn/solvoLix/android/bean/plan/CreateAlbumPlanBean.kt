/*
 * Immutable value for a created album plan, carrying its album ids as one string.
 */
package cn.solvoLix.android.bean.plan

data class CreateAlbumPlanBean(
    val albumIds: String,
    val createTime: String,
    val id: Int,
    val name: String,
    val totalDay: Int,
    val type: Int,
    val userId: String
)
