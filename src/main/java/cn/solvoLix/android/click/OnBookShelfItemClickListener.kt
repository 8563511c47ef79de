/*
 * Callbacks for a bookshelf item: a tap, plus delete, set-top and restore actions that each carry
 * an Int type.
 */
package cn.solvoLix.android.click

interface OnBookShelfItemClickListener<T> {
    fun onItemClick(data: T, pos: Int)
    fun onTitleDelete(type: Int, data: T, pos: Int)
    fun onTitleSetTop(type: Int, data: T, pos: Int)
    fun onTitleRestore(type: Int, data: T, pos: Int)
}
