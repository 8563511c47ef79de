/*
 * Wraps one non-null string, today, with value-based equality and copy.
 */
package cn.solvoLix.android.bean.clock

data class TodayReadBean(
    val today: String
)
