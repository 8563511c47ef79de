/*
 * Two per-item callbacks, each given the item and its adapter position.
 */
package cn.solvoLix.android.click

interface OnClassMulClickListener<T> {
    fun onItemClick(data: T, pos: Int) //跳转阅读
    fun onChangeClick(data: T, pos: Int) //切换
}
