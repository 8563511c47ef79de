/*
 * Immutable string record where only realName may hold null.
 */
package cn.solvoLix.android.bean.classes

data class Finished(
    val classesId: String,
    val createTime: String,
    val default: String,
    val id: String,
    val realName: String?,
    val userId: String
)
