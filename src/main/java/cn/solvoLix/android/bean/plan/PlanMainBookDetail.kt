/*
 * One book entry in a plan's book list, carrying its own Int finish flag.
 */
package cn.solvoLix.android.bean.plan

data class PlanMainBookDetail(
	val cover: String,
	val id: String,
	val isFinish: Int,
	val title: String
)
