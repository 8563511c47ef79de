/*
 * Starts the login and user-info requests: each public method launches a coroutine via
 * coroutineLaunch and passes its arguments plus one RespStateData field to the matching LoginRepo
 * call. No method returns a value, so callers read outcomes from these fields.
 */
package cn.solvoLix.android.ui.login

import cn.solvoLix.android.bean.QrCodeBean
import cn.solvoLix.android.bean.QunLastBean
import cn.solvoLix.android.bean.TokenBean
import cn.solvoLix.android.bean.UserBean
import cn.solvoLix.android.bean.WXLoginBean
import cn.solvoLix.lib_base.base.BaseViewModel
import cn.solvoLix.lib_base.http.RespStateData
import cn.solvoLix.lib_base.utils.DeviceInfoUtils

class UserLoginViewModel(private val loginRepo: LoginRepo) : BaseViewModel() {

    var wxLoginBeanData: RespStateData<WXLoginBean> = RespStateData()

    fun getLoginImg() {
        coroutineLaunch {
            loginRepo.getWXLoginImg(wxLoginBeanData)
        }
    }

    var bindData: RespStateData<String> = RespStateData()

    /**
     * The ViewModel does not enforce any order between binding a checkId and calling getLoginInfo
     * with it.
     */
    fun bindCheckId(checkId: String) {
        coroutineLaunch {
            loginRepo.bindLoginCheckId(checkId, bindData)
        }
    }

    /**
     * Shared by getWechatLoginInfo and getPhoneLoginInfo, so observers cannot tell which login
     * path produced a token.
     */
    var tokenBeanData: RespStateData<TokenBean> = RespStateData()

    fun getWechatLoginInfo(code: String) {
        coroutineLaunch {
            loginRepo.getWechatLoginInfo(code, tokenBeanData)
        }
    }

    /**
     * Kept apart from tokenBeanData, so checkId logins reach a different observer than WeChat or
     * phone logins.
     */
    var qrTokenBeanData: RespStateData<TokenBean> = RespStateData()
    fun getLoginInfo(checkId: String) {
        coroutineLaunch {
            loginRepo.getLoginInfo(checkId, qrTokenBeanData)
        }
    }

    var userBeanData: RespStateData<UserBean> = RespStateData()
    fun getUserInfo() {
        coroutineLaunch {
            // Device JSON is built anew at each call, not cached.
            loginRepo.getUserInfo(DeviceInfoUtils.deviceJson(), userBeanData)
        }
    }

    var qrCodeBeanData: RespStateData<QrCodeBean> = RespStateData()
    fun getLoginCodeInfo(phone: String) {
        coroutineLaunch {
            loginRepo.getPhoneCodeInfo(phone, qrCodeBeanData)
        }
    }

    fun getPhoneLoginInfo(phoneNum: String, code: String) {
        coroutineLaunch {
            loginRepo.getPhoneLoginInfo(phoneNum, code, tokenBeanData)
        }
    }

    var qunBeanData:RespStateData<QunLastBean> = RespStateData()

    fun getQunLast() {
        coroutineLaunch {
            loginRepo.getQunLast(qunBeanData)
        }
    }

}
