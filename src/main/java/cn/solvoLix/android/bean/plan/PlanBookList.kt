/*
 * Ties one plan day to its book ids string and a nullable list of book details.
 */
package cn.solvoLix.android.bean.plan

data class PlanBookList(
    val id: String,
    val day: String,
    val bookIds: String,
    val books: List<PlanBookDetail>?
)
