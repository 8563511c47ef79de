/*
 * Plan with an optional book list; albumId may be null, currentDay and isFinish are Ints, while
 * totalDay stays a String.
 */
package cn.solvoLix.android.bean.plan

data class PlanMainBean(
	val albumId: String?,
	val books: List<PlanMainBookDetail>?,
	val createTime: String,
	val currentDay: Int,
	val id: String,
	val isFinish: Int,
	val name: String,
	val totalDay: String,
	val type: String,
	val userId: String
)
