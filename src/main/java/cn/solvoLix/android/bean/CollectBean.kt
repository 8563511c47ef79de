/*
 * One page of collected items, with its paging numbers and overall total.
 */
package cn.solvoLix.android.bean

data class CollectBean(
    val list: List<CollectInfo>,
    val page: Int,
    val pageSize: Int,
    val total: Int
)
