/*
 * One page of clock-in entries with today's summary; the list may be null.
 */
package cn.solvoLix.android.bean

data class ClockInBean(
        val list: List<ClockInListBean>?,
        val today: TodayBean,
        val page: Int,
        val pageSize: Int,
        val total: Int
)
