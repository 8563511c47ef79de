/*
 * Bundles one HomeworkInfo with its Book3 list and HwPage list.
 */
package cn.solvoLix.android.bean.classes

data class HomeworkDetailBean(
    val homework: HomeworkInfo,
    val books: List<Book3>,
    val pages: List<HwPage>
)
