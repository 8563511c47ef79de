/*
 * Holds a user's id and nickname, used as the plan detail's creator.
 */
package cn.solvoLix.android.bean.plan

data class CreateUserBean(
    val id: String,
    val nickname: String
)
