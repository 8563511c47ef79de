/*
 * A tap callback that also reports the item's selection state as isSelect.
 */
package cn.solvoLix.android.click

interface OnSelectClickListener<T> {
    fun onItemClick(data: T, pos: Int, isSelect: Boolean)
}
