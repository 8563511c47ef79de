/*
 * Holds a class's code, id and teacher with nullable names; name becomes an empty string when the
 * constructor omits it.
 */
package cn.solvoLix.android.bean.classes

data class ClassesInfoBean(
    val code: String,
    val createTime: String,
    val id: String,
    val name: String? = "",
    val realName: String?,
    val teacherId: String
)
