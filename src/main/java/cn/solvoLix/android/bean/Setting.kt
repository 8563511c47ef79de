/*
 * Immutable record of six strings; fields match SettingData, but the types never compare equal.
 */
package cn.solvoLix.android.bean

data class Setting(
    val createTime: String,
    val id: String,
    val limitNum: String,
    val orientation: String,
    val orientationName: String,
    val userId: String
)
