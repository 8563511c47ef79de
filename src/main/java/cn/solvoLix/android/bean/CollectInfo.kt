package cn.solvoLix.android.bean

/**
 * Read count and book total are strings; parse them before any arithmetic.
 */
data class CollectInfo(
    val cover: String,//封面
    val createTime:String,//创建时间
    val id: String,
    val mDate: String,//更新时间
    val read: String,//阅读量
    val title: String,
    val total: String, //书籍数量
)
