/*
 * Holds one album record as an immutable value, keeping counts, percentages and flags as text.
 */
package cn.solvoLix.android.bean

/**
 * As a data class, equality, hashing and copy use every property; all are non-null, and level is
 * typed Any, so callers must check its runtime type.
 */
data class Album(
        //封面
        val cover: String,
        //创建日期
        val createTime: String,
        val deleteTime: String,
        //描述
        val description: String,
        val getStatus: String,
        //分组名
        val groupName: String,
        val id: String,
        val isFree: String,
        //语言
        val lan: String,
        val level: Any,
        //阅读百分比
        val readPercent: String,
        val resourceIds: String,
        //系列id
        val seriesId: String,
        val shareUser: String,
        val sort: String,
        //来源
        val source: String,
        //状态
        val status: String,
        //标题
        val title: String,
        //总计
        val total: String,
        //专辑id
        val userAlbumId: String,
        //用户id
        val userId: String,
        val isLock: String
)
