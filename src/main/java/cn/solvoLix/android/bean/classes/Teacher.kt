/*
 * Holds the same six string fields as NoFinished; only realName may be null.
 */
package cn.solvoLix.android.bean.classes

data class Teacher(
    val classesId: String,
    val createTime: String,
    val default: String,
    val id: String,
    val realName: String?,
    val userId: String
)
