/*
 * Immutable value for a created custom plan; same fields as the album plan except album ids.
 */
package cn.solvoLix.android.bean.plan

data class CreateCustomPlanBean(
    val createTime: String,
    val id: Int,
    val name: String,
    val totalDay: Int,
    val type: Int,
    val userId: String
)
