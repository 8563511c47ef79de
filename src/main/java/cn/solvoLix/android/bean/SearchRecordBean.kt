package cn.solvoLix.android.bean

/**
 *  搜索记录数据结构
 */
data class SearchRecordBean(
    val content: String,  // 搜索内容
    val createTime: Long  // 搜索时间戳
)
