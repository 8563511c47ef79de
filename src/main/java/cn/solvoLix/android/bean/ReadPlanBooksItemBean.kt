/*
 * Holds day's name, number and id with book ids; readBooks may be null.
 */
package cn.solvoLix.android.bean

import cn.solvoLix.android.bean.classes.Book3

data class ReadPlanBooksItemBean(
        val dayName: String,
        val dayNum: String,
        val dayId: String,
        val bookIds: String,
        val type: Int,
        val readBooks: Book3?
)
