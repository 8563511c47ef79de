/*
 * Identifies one book in a plan by its id, title and cover string.
 */
package cn.solvoLix.android.bean.plan

data class PlanBookDetail(
    val cover: String,
    val id: String,
    val title: String
)
