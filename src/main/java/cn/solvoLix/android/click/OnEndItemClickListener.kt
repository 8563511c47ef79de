/*
 * A single callback that passes the tapped item and its position in the list.
 */
package cn.solvoLix.android.click

interface OnEndItemClickListener<T> {
    fun onItemClick(data: T, pos: Int)
}
