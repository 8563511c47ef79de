/*
 * One page of homework entries, where the list itself may be null.
 */
package cn.solvoLix.android.bean.classes

data class HomeworkListBean(
    val list: List<HomeworkList>?,
    val page: String,
    val pageSize: Int,
    val total: Int
)
