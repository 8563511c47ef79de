/*
 * Holds one clock-in list entry with the poster's profile, post, streak and books.
 */
package cn.solvoLix.android.bean

data class ClockInListBean(
    val avatar: String,
    val birthday: String,
    val bookIds: String,
    val date: String,
    val books: List<Book>?,//书籍列表
    val content: String,
    val createTime: String,
    val id: String,
    val days: String,//连续打卡天数
    var isFollow: Boolean,//是否关注
    val booksNum: String,//已读书籍
    val nickname: String,//昵称
    val userId: String
) {
    var readDataBean: ReadDataBean? = null

    /**
     * Defaults to 3. As a body property, like readDataBean, it is left out of equals, copy and
     * toString.
     */
    var type: Int = 3

    constructor() : this("", "", "", "", null, "", "", "", "", false, "", "", "")
}
