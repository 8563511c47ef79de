/*
 * Holds the network layer's shared settings: timeouts, server and page addresses, response codes,
 * and header and key names. Its helpers store a cookie string under url and domain keys and merge
 * cookie headers into one deduplicated string.
 */
package cn.solvoLix.lib_base.http

import cn.solvoLix.lib_base.utils.SharePreferenceUtils

object HttpConstant {

    /**
     * 超时时间 s
     */
    const val DEFAULT_TIMEOUT = 120L

    /**
     * 服务器地址
     */
    //正式服务器地址
    const val BASE_URL = "https://api.service.example/"

    //基础debug地址
    const val BASE_DEBUG_URL = "https://api.service.example/"

    /**
     * 书籍数据的 AES 密钥与向量: system properties "app.aesKey" and "app.aesIv" (like "app.baseUrl")
     */
    val AES_KEY: String get() = System.getProperty("app.aesKey", "YOUR_AES_KEY")
    /**
     * Read from the system properties on every access, falling back to the built-in default when
     * the property is unset.
     */
    val AES_IV: String get() = System.getProperty("app.aesIv", "YOUR_AES_IV")

    /**
     * token 鉴权
     */
    const val HTTP_AUTH_INVALID = -1001
    const val HTTP_NOT_VIP = 1010
    /**
     * BaseResponse.isSuccess compares the response code against this value.
     */
    const val HTTP_SUCCESS = 0

    /**
     * userId
     */
    const val LOGIN_USER_ID = "login_userId"

    /**
     * 登录时间
     */
    const val LOGIN_TIME = "login_time"


    /**
     * 请求头
     *
     */
    const val COOKIE_NAME = "Cookie"
    const val CONTENT_TYPE = "Content-Type"
    const val TOKEN_KEY = "token"
    const val AUTHORIZATION = "authorization"
    const val SET_COOKIE_KEY = "set-cookie"

    /**
     * 接口api
     */
    const val SAVE_USER_LOGIN_KEY = "user/login"
    const val SAVE_USER_REGISTER_KEY = "user/register"
    /**
     * 30 days in milliseconds. 30*3600*24 = 2,592,000 as Int; times 1000L gives 2,592,000,000,
     * which exceeds Int's maximum and so must be Long.
     */
    const val USER_AVA = 30 * 3600 * 24 * 1000L

    /**
     * 隐私政策链接
     */
    const val PRIVACY_POLICY_LINK = "https://www.service.example/setting/privacy"
    /**
     * 用户协议链接
     */
    const val USER_AGREEMENT_LINK = "https://www.service.example/setting/protocol"

    /**
     * 讨论区链接
     */
    const val BOOK_FORUM_LINK = "https://bbs.service.example/"


    /**
     * 成长攻略链接
     */
    const val ENLIGHTENMENT_Link = "https://www.service.example/help/learning"


    /**
     * 保存cookie
     *
     * @param cookies
     */
    fun saveCookie(url: String?, domain: String?, cookies: String) {
        // Without a url nothing is stored; without a domain only the url entry is written.
        url ?: return
        var spUrl by SharePreferenceUtils<String>(url, cookies)
        spUrl = cookies
        domain ?: return
        var spDomain by SharePreferenceUtils<String>(domain, cookies)
        spDomain = cookies
    }


    /**
     * 把cookie进行分割拼接（去重）
     *
     * @param cookies
     * @return 以";"拼接的cookie
     */
    fun encodeCookie(cookies: List<String>): String {
        val sb = StringBuilder()
        val set: MutableSet<String> = HashSet()
        // Each entry is split on ';' and the parts are gathered in a HashSet. Duplicates collapse,
        // but order is not kept and parts are not trimmed: ["a=1;b=2", "b=2"] gives a=1 and b=2 in
        // any order.
        cookies.map { it.split(";".toRegex()).dropLastWhile { str -> str.isEmpty() }.toTypedArray() }
            .forEach { arr -> arr.filterNot { set.contains(it) }.forEach { s -> set.add(s) } }
        set.forEach { sb.append(it).append(";") }
        val last = sb.lastIndexOf(";")
        // Drops the trailing separator, so an empty list yields an empty string and a non-empty
        // result never ends with ';'.
        if (last >= 0 && sb.length - 1 == last) {
            sb.deleteCharAt(last)
        }
        return sb.toString()
    }
}
