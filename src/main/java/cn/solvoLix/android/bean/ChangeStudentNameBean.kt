/*
 * Record tying a user id to a classes id, with creation time.
 */
package cn.solvoLix.android.bean

data class ChangeStudentNameBean(
    val classesId: String,
    val createTime: String,
    val id: Int,
    val userId: String
)
