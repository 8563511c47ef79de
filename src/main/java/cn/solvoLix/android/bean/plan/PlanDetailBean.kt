/*
 * Combines the current day, a nullable plan, the creating user and nullable per-day book lists.
 */
package cn.solvoLix.android.bean.plan

data class PlanDetailBean(
    val currentDay: String,
    val plan: PlanInfo?,
    val createUser: CreateUserBean,
    val planBook: List<PlanBookList>?
)
