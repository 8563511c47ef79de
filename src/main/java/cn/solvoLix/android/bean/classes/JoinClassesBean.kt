/*
 * Record of a user joining classes; id is an Int, the rest strings.
 */
package cn.solvoLix.android.bean.classes

data class JoinClassesBean(
    val classesId: String,
    val createTime: String,
    val id: Int,
    val userId: String
)
