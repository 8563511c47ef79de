/*
 * Defines the Retrofit calls for app start-up and login: version check, user profile, notices, the
 * share reward and a QR-code login flow. Each suspend function returns the BaseResponse wrapper
 * around its typed payload.
 */
package cn.solvoLix.android.api

import cn.solvoLix.android.bean.AppBean
import cn.solvoLix.android.bean.MainNoticeBean
import cn.solvoLix.android.bean.ShareVipBean
import cn.solvoLix.android.bean.TokenBean
import cn.solvoLix.android.bean.UserBean
import cn.solvoLix.android.bean.WXLoginBean
import cn.solvoLix.lib_base.http.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HomeApi {
    @GET("appVersion")
    suspend fun getAppVersion(@Query("type") type: String): BaseResponse<AppBean>

    /**
     * deviceInfo travels as a form field, so the call needs FormUrlEncoded even though it only
     * fetches data.
     */
    @POST("user/info")
    @FormUrlEncoded
    suspend fun getUserInfo(@Field("deviceInfo") deviceInfo: String): BaseResponse<UserBean>

    @GET("notice/index")
    suspend fun getNoticeInfo(): BaseResponse<MainNoticeBean>

    @GET("share/get7daysVip")
    suspend fun getShareVip(): BaseResponse<ShareVipBean>

    @GET("login/qrLogin")
    suspend fun getLoginInfo(@Query("checkId") checkId: String): BaseResponse<TokenBean>

    @GET("login/mkMiniQr")
    suspend fun getWXLoginImg(): BaseResponse<WXLoginBean>

    /**
     * Returns a plain String payload rather than a bean.
     */
    @GET("user/qrLoginBind")
    suspend fun bindLoginCheckId(@Query("checkId") checkId: String): BaseResponse<String>
}
