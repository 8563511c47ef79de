/*
 * Wraps a list of AudioRecentBean entries; the list itself may be null.
 */
package cn.solvoLix.android.bean

data class AudioBookListBean(
    val list: List<AudioRecentBean>?
)
