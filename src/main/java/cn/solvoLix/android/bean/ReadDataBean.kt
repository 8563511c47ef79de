/*
 * Holds reading statistics; every field defaults to empty text or zero, so none is required.
 */
package cn.solvoLix.android.bean

data class ReadDataBean(
    val bookIds: String = "",
    val joinDays: Int = 0,
    val month: String = "",
    val readBooks: String = "",
    /**
     * 已读天数
     */
    val readDays: String = "",
    val today: String = "",
    /**
     * 本周学习时间
     */
    val week: String = ""
)
