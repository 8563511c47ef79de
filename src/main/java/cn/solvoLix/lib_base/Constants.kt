package cn.solvoLix.lib_base

import cn.solvoLix.lib_base.http.HttpConstant

/**
 * Web pages the app opens in WebActivity.
 */
object Constants {
    /** Resource forum; the same page as HttpConstant.BOOK_FORUM_LINK. */
    val bbsUrl: String = HttpConstant.BOOK_FORUM_LINK

    /** Membership purchase page. */
    val buyVipUrl: String = HttpConstant.BASE_URL + "h5/vip"

    /** Membership page opened from the notice bar of the given page. */
    fun getNoticeVipUrl(page: String): String = "$buyVipUrl?page=$page"
}
