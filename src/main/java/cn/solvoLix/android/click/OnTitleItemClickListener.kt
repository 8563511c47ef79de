/*
 * A single tap callback that receives the item and its position.
 */
package cn.solvoLix.android.click

interface OnTitleItemClickListener<T> {
    fun onItemClick(data: T, pos: Int)
}
