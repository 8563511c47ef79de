/*
 * A single tap callback that carries an extra Int type alongside the item and its position.
 */
package cn.solvoLix.android.click

interface OnMulClickListener<T> {
    fun onItemClick(data: T, pos: Int,type:Int)
}
