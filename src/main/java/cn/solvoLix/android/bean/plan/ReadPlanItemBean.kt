/*
 * Holds one reading-plan entry. isFinish is an Int flag, not a Boolean, and sort is the only
 * mutable field.
 */
package cn.solvoLix.android.bean.plan

data class ReadPlanItemBean(
    val albumId: String,
    val createTime: String,
    val currentDay: Int, //第几天
    val id: String,
    val isFinish: Int, //是否完成
    val name: String,
    val totalDay: String,
    val type: String,
    val userId: String,
    var sort:Int,
    val contents: PlanMainBookDetail?
)
