/*
 * An item tap callback, plus a title-delete action that also carries an Int type code.
 */
package cn.solvoLix.android.click

interface OnItemClickListener<T> {
    fun onItemClick(data: T, pos: Int)
    fun onTitleDelete(type: Int, data: T, pos: Int)
}
