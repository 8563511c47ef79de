/*
 * Same six string fields as Setting, held as a separate data-class type.
 */
package cn.solvoLix.android.bean

data class SettingData(
    val createTime: String,
    val id: String,
    val limitNum: String,
    val orientation: String,
    val orientationName: String,
    val userId: String
)
