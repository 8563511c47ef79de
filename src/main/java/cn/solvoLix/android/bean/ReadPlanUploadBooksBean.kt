/*
 * Pairs a day with book ids, both held as strings.
 */
package cn.solvoLix.android.bean

data class ReadPlanUploadBooksBean(
        val day: String,
        val bookIds: String
)
