/*
 * Immutable plan record holding every field, the day total included, as a String.
 */
package cn.solvoLix.android.bean.plan

data class PlanInfo(
	val albumIds: String,
	val createTime: String,
	val finishTime: String,
	val id: String,
	val name: String,
	val totalDay: String,
	val type: String,
	val userId: String
)
