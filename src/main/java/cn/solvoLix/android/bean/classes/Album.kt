/*
 * Holds one album record as an immutable value, keeping numeric-looking fields such as sort and
 * total as strings.
 */
package cn.solvoLix.android.bean.classes

/**
 * deleteTime, level and source are typed Any, so they accept any non-null value.
 */
data class Album(
    val cateId: String,
    val cover: String,
    val createTime: String,
    val deleteTime: Any,
    val description: String,
    val getStatus: String,
    val groupName: String,
    val id: String,
    val isFree: String,
    val isShare: String,
    val lan: String,
    val level: Any,
    val resourceIds: String,
    val seriesId: String,
    val sort: String,
    val source: Any,
    val status: String,
    val title: String,
    val total: String,
    val userId: String
)
