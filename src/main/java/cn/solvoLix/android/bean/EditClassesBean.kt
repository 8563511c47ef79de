/*
 * Immutable holder of six non-null strings with generated equals and copy.
 */
package cn.solvoLix.android.bean

data class EditClassesBean(
    val code: String,
    val createTime: String,
    val id: String,
    val name: String,
    val realName: String,
    val teacherId: String
)
