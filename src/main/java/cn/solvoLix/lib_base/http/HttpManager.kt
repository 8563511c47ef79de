/*
 * Builds Retrofit service proxies on one shared OkHttp client, created on first use and then
 * cached. The client has a header interceptor, a logging interceptor and 120-second timeouts.
 */
package cn.solvoLix.lib_base.http

import android.util.Log
import cn.solvoLix.lib_base.http.interceptor.HeaderInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object HttpManager {

    const val TAG = "HttpManager"

    /**
     * 服务器基础地址
     */
    private fun getBaseUrl(): String {
        // The system property "app.baseUrl" points the app at another server (the local stand-in).
        return System.getProperty("app.baseUrl", HttpConstant.BASE_URL)
    }

    /**
     * 日志拦截器
     */
    var httpInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor { message ->
        Log.d(TAG, message)
    }
    private fun getHttpLoggingInterceptor(): HttpLoggingInterceptor {
        // Level NONE makes the interceptor log nothing. This runs whenever a client is built, so
        // it overrides any level set on httpInterceptor beforehand.
        httpInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
        return httpInterceptor
    }

    /**
     * 获取OkHttp客户端实例
     */
    private var okHttpClient: OkHttpClient? = null
    private fun getOkhttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(getHttpLoggingInterceptor())
            .connectTimeout(HttpConstant.DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(HttpConstant.DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(HttpConstant.DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build().apply { okHttpClient = this }
    }

    /**
     * 获取ApiManager实例
     */
    fun <T> getServiceApi(apiService: Class<T>): T {
        // A new Retrofit instance is built on every call; only the OkHttpClient is reused.
        // Retrofit rejects a base URL that does not end in '/', so an app.baseUrl override must
        // end with one.
        return Retrofit.Builder()
            .client(okHttpClient ?: getOkhttpClient())
            .baseUrl(getBaseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(apiService)
    }
}
