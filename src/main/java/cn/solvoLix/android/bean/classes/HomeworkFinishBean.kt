/*
 * Groups a homework's finished and unfinished entry lists with counts, books and a ClassesUser2.
 */
package cn.solvoLix.android.bean.classes

data class HomeworkFinishBean(
    val bookNum: Int,
    val books: List<Book2>,
    val finishNum: Int,
    val finished: List<Finished>,
    val homework: Homework2,
    val classesUser: ClassesUser2,
    val noFinished: List<NoFinished>,
    val total: Int
)
