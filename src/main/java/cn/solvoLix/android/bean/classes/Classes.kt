/*
 * Holds one class record; every field, including bookNum and isLock, is a String.
 */
package cn.solvoLix.android.bean.classes

data class Classes(
    val code: String,
    val createTime: String,
    val id: String,
    val name: String,
    val isLock: String,
    val bookNum: String,
    val teacherId: String
)
