/*
 * Wraps one page of audio entries with page, size and total counts.
 */
package cn.solvoLix.android.bean

data class MyAudioBean(
    val list: List<AudioListBean>,
    val page: Int,
    val pageSize: Int,
    val total: Int
)
