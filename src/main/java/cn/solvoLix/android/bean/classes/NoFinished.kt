/*
 * Immutable record of six string fields; only realName may be null.
 */
package cn.solvoLix.android.bean.classes

data class NoFinished(
    val classesId: String,
    val createTime: String,
    val default: String,
    val id: String,
    val realName: String?,
    val userId: String
)
