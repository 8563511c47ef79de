/*
 * OkHttp interceptor that copies each outgoing request and adds headers before passing it down the
 * chain: a multipart Content-Type, an authorization header from the stored token, and a Cookie
 * header stored under the request's host.
 */
package cn.solvoLix.lib_base.http.interceptor

import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()
            .addHeader("Content-Type", "multipart/form-data")
        //加token
        val token = SharePreferenceUtils<String?>("token", "").getValue() as String
        // An empty stored token means no authorization header is sent at all.
        if (token.length > 0) {
            builder.addHeader("authorization", token)
        }

        //加cookie
        val host = originalRequest.url.host
        val url = originalRequest.url.toString()
        if (host.length > 0 && url.contains("")) {
            // The preference key is the bare host name, so each host has its own stored cookie
            // string.
            val spDomain: String by SharePreferenceUtils<String>(host, "")
            var cookie: String = spDomain
            if (cookie.isEmpty()) {
                cookie = ""
            }
            if (cookie.length > 0) {
                builder.addHeader("Cookie", cookie)
            }
        }
        return chain.proceed(builder.build())
    }
}
