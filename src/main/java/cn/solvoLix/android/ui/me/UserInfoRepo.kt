/*
 * Exposes login, user-profile and account-setting requests as suspend methods, each wrapping one
 * UserApi call in a lambda and passing it to dealResp inherited from BaseRepo, along with a
 * caller-owned RespStateData typed to that call's result. The only state is the injected api, so
 * the methods can be called in any order.
 */
package cn.solvoLix.android.ui.me

import cn.solvoLix.android.api.UserApi
import cn.solvoLix.android.bean.ServiceWechatBean
import cn.solvoLix.android.bean.TokenBean
import cn.solvoLix.android.bean.UserBean
import cn.solvoLix.android.bean.WXLoginBean
import cn.solvoLix.lib_base.base.BaseRepo
import cn.solvoLix.lib_base.http.RespStateData

/**
 * The api is supplied by the caller, and this repository holds only that reference.
 */
class UserInfoRepo(private val api: UserApi) : BaseRepo() {

    /*获取登录二维码*/
    suspend fun getWXLoginImg(data: RespStateData<WXLoginBean>) = dealResp(
        { api.getWXLoginImg() }, data
    )

    /*绑定checkId*/
    suspend fun bindLoginCheckId(checkId: String, data: RespStateData<String>) = dealResp(
        { api.bindLoginCheckId(checkId) }, data
    )

    /*获取登录信息*/
    suspend fun getLoginInfo(checkId: String, data: RespStateData<TokenBean>) = dealResp(
        { api.getLoginInfo(checkId) }, data
    )

    /**
     * Phone login fills the same TokenBean holder type as the check-id login above.
     */
    suspend fun getPhoneLoginInfo(phone: String, code: String, data: RespStateData<TokenBean>) =
        dealResp(
            { api.getPhoneLoginInfo(phone, code) }, data
        )

    /*获取服务号联系方式*/
    suspend fun getServiceWechatInfo(data: RespStateData<ServiceWechatBean>) = dealResp(
        { api.getServiceWechat() }, data
    )

    /*获取用户信息*/
    suspend fun getUserInfo(deviceInfo: String, data: RespStateData<UserBean>) = dealResp(
        { api.getUserInfo(deviceInfo) }, data
    )

    // 更新用户信息
    suspend fun saveUserInfo(
        nickname: String, avatar: String, phone: String, data: RespStateData<Any>
    ) = dealResp(
        { api.saveUserInfo(nickname, phone) }, data
    )

    /**
     * Takes no user identifier, so which account is affected is not chosen here.
     */
    suspend fun deleteUser(data: RespStateData<Any>) = dealResp(
        { api.deleteUser() }, data
    )

    /**
     * valString reaches the api unchanged, with no parsing or checks here.
     */
    suspend fun setUserMode(valString: String, data: RespStateData<Any>) = dealResp({
        api.setUserMode(valString)
    }, data)

    /**
     * limitTime is passed as a String unchanged, so any format rules lie outside this method.
     */
    suspend fun setLimitTime(limitTime: String, data: RespStateData<Any>) = dealResp({
        api.setLimitTime(limitTime)
    }, data)
}
