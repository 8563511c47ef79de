/*
 * Wraps UserApi login and user calls in suspend methods. Each passes the api call, unexecuted as a
 * lambda, to the inherited dealResp along with a RespStateData holder supplied by the caller.
 * Nothing is returned, so callers can get an outcome only through that holder. The class keeps no
 * state besides the api, and this code sets no required order of calls.
 */
package cn.solvoLix.android.ui.login

import cn.solvoLix.android.api.UserApi
import cn.solvoLix.android.bean.QrCodeBean
import cn.solvoLix.android.bean.QunLastBean
import cn.solvoLix.android.bean.TokenBean
import cn.solvoLix.android.bean.UserBean
import cn.solvoLix.android.bean.WXLoginBean
import cn.solvoLix.lib_base.base.BaseRepo
import cn.solvoLix.lib_base.http.RespStateData

/**
 * The constructor supplies the api, and every method here delegates to it.
 */
class LoginRepo(private val api: UserApi) : BaseRepo() {

    /**
     * Returning dealResp from a Unit function compiles only if dealResp yields Unit, so the holder
     * is the only way to get a result.
     */
    suspend fun bindLoginCheckId(checkId: String, data: RespStateData<String>) {
        return dealResp({
            api.bindLoginCheckId(checkId)
        }, data)
    }

    suspend fun getLoginInfo(checkId: String, data: RespStateData<TokenBean>) {
        return dealResp({
            api.getLoginInfo(checkId)
        }, data)
    }

    /**
     * This method calls getPhoneCodeLoginInfo and types the holder as QrCodeBean.
     */
    suspend fun getPhoneCodeInfo(phone: String, data: RespStateData<QrCodeBean>) {
        return dealResp({
            api.getPhoneCodeLoginInfo(phone)
        }, data)
    }

    suspend fun getPhoneLoginInfo(phone: String, code: String, data: RespStateData<TokenBean>) {
        return dealResp({
            api.getPhoneLoginInfo(phone, code)
        }, data)
    }

    suspend fun getQunLast(data: RespStateData<QunLastBean>) {
        return dealResp({
            api.getQunLast()
        }, data)
    }

    suspend fun getUserInfo(deviceInfo: String, data: RespStateData<UserBean>) {
        return dealResp({
            api.getUserInfo(deviceInfo)
        }, data)
    }

    suspend fun getWXLoginImg(data: RespStateData<WXLoginBean>) {
        return dealResp({
            api.getWXLoginImg()
        }, data)
    }

    suspend fun getWechatLoginInfo(code: String, data: RespStateData<TokenBean>) {
        return dealResp({
            api.getWechatLoginInfo(code)
        }, data)
    }


}
