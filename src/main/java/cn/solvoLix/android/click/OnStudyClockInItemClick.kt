/*
 * Callbacks for a study clock-in item. Follow, unfollow and list switching take a String type,
 * page jumps take an Int type, and the rest take only the item and position.
 */
package cn.solvoLix.android.click

interface OnStudyClockInItemClick<T> {
    fun onItemClick(data: T, pos: Int)

    // 关注
    fun onFollow(type: String, data: T, pos: Int)
    // 取消关注
    fun onUnFollow(type: String, data: T, pos: Int)
    // 切换读书列表
    fun onChangeClockInList(type: String, data: T, pos: Int)
    //切换日历
    fun onClockInCalendar(data: T, pos: Int)

    // 跳转页面
    fun onJumpPage(type: Int, data: T, pos: Int)
    // 跳转 用户打卡列表
    fun onJumpUserClockList(data:T,pos:Int)
    // 打卡
    fun onClockIn(data: T, pos: Int)
}
