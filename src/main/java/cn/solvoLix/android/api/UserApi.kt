/*
 * Declares Retrofit suspend endpoints for the user account. They cover the service/wechat and
 * qun/getLast lookups, SMS code sending and phone login, QR login by check id and binding, and
 * WeChat code login. They also cover fetching and saving profile data, mode and limit-time
 * settings, and account deletion. All four login calls return TokenBean.
 */
package cn.solvoLix.android.api

import cn.solvoLix.android.bean.QrCodeBean
import cn.solvoLix.android.bean.QunLastBean
import cn.solvoLix.android.bean.ServiceWechatBean
import cn.solvoLix.android.bean.TokenBean
import cn.solvoLix.android.bean.UserBean
import cn.solvoLix.android.bean.WXLoginBean
import cn.solvoLix.lib_base.http.BaseResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * login/qrLogin and user/qrLoginBind both send the check id under the query key check. Phone login
 * posts phone and code as form fields, while getPhoneCodeLoginInfo posts only phone to sms/send.
 */
interface UserApi {
    /**
     * user/info is a form POST carrying deviceInfo rather than a GET. setUserMode posts its
     * argument under the key val. An empty string argument is still sent as an empty field.
     */
    @GET("service/wechat")
    suspend fun getServiceWechat(): BaseResponse<ServiceWechatBean>?

    @FormUrlEncoded
    @POST("sms/send")
    suspend fun getPhoneCodeLoginInfo(@Field("phone") phoneNum:String): BaseResponse<QrCodeBean>?
    @FormUrlEncoded
    @POST("login/phone")
    suspend fun getPhoneLoginInfo(@Field("phone") phoneNum:String,@Field("code") code:String): BaseResponse<TokenBean>?
    @GET("login/mkMiniQr")
    suspend fun getWXLoginImg(): BaseResponse<WXLoginBean>?

    @GET("login/qrLogin")
    suspend fun getLoginInfo(@Query("check") checkId:String): BaseResponse<TokenBean>?

    @FormUrlEncoded
    @POST("login/wechat")
    suspend fun getWechatLoginInfo(@Field("code") code:String): BaseResponse<TokenBean>?

    @GET("user/qrLoginBind")
    suspend fun bindLoginCheckId(@Query("check") checkId:String): BaseResponse<String>?

    @FormUrlEncoded
    @POST("user/info")
    suspend fun getUserInfo(@Field("deviceInfo") deviceInfo:String): BaseResponse<UserBean>?

    //获取微信群的二维码
    @GET("qun/getLast")
    suspend fun getQunLast(): BaseResponse<QunLastBean>?

    @FormUrlEncoded
    @POST("user/store")
    suspend fun saveUserInfo(@Field("nickname") nickname:String,@Field("phone") phone:String): BaseResponse<Any>?


    @FormUrlEncoded
    @POST("user/setMode")
    suspend fun setUserMode(@Field("val") valString: String): BaseResponse<Any>?

    @GET("user/delete")
    suspend fun deleteUser(): BaseResponse<Any>?

    @FormUrlEncoded
    @POST("user/setLimitTime")
    suspend fun setLimitTime(@Field("limitTime") limitTime: String): BaseResponse<Any>?
}
