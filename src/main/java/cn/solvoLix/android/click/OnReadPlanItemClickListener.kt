/*
 * Reading-plan callbacks: a tap passes the item and position, while add and delete take no
 * arguments.
 */
package cn.solvoLix.android.click

interface OnReadPlanItemClickListener<T> {
    fun onItemClick(data: T, pos: Int)
    fun onItemAdd()
    fun onItemDel()
}
