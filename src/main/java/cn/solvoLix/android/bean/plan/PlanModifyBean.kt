/*
 * Same fields and types as PlanInfo, declared as a separate immutable class.
 */
package cn.solvoLix.android.bean.plan

data class PlanModifyBean(
	val albumIds: String,
	val createTime: String,
	val finishTime: String,
	val id: String,
	val name: String,
	val totalDay: String,
	val type: String,
	val userId: String
)
