/*
 * Callbacks for a class item. Tap and clock-in get the item and position; jump and follow also get
 * a String type.
 */
package cn.solvoLix.android.click

interface OnClassesItemClick<T> {
    fun onItemClick(data: T, pos: Int)
    fun onClockIn(data: T, pos: Int)
    fun onJumpPage(type: String, data: T, pos: Int)
    fun onFollow(type: String, data: T, pos: Int)
}
