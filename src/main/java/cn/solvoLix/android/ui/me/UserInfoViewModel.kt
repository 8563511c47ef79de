/*
 * Serves user-account operations to the UI: QR-code and phone login, check-id binding, profile
 * fetch and save, reading settings and account deletion. Each public method launches a coroutine
 * that calls the repository and passes it the state holder to fill, and screens observe those
 * holders for results.
 */
package cn.solvoLix.android.ui.me

import androidx.lifecycle.MutableLiveData

import cn.solvoLix.android.bean.ServiceWechatBean
import cn.solvoLix.android.bean.TokenBean
import cn.solvoLix.android.bean.UserBean
import cn.solvoLix.android.bean.WXLoginBean
import cn.solvoLix.lib_base.base.BaseViewModel
import cn.solvoLix.lib_base.event.EventBus
import cn.solvoLix.lib_base.http.RespStateData
import cn.solvoLix.lib_base.utils.DeviceInfoUtils

class UserInfoViewModel(private val wxLoginRepo: UserInfoRepo) : BaseViewModel() {
    var wxLoginBeanData = RespStateData<WXLoginBean>()
    var bindData = RespStateData<String>()
    var tokenBeanData = RespStateData<TokenBean>()
    var serviceWechatData = RespStateData<ServiceWechatBean>()
    var userBeanData = RespStateData<UserBean>()
    /**
     * Kept apart from userBeanData so the book-store screen and the profile screen observe
     * separate results from the same repository call.
     */
    var userBeanBookData = RespStateData<UserBean>()
    var saveUserBeanData = RespStateData<Any>()
    var setUserModeData = RespStateData<Any>()
    var setReadTimeData = RespStateData<Any>()
    var noResultData = RespStateData<Any>()
    /**
     * Starts at -1, and nothing in this class assigns it afterwards.
     */
    var readModeData = MutableLiveData(-1)

    /**
     * 绑定验证码和登录信息
     */
    fun bindCheckId(checkId: String) = coroutineLaunch {
        wxLoginRepo.bindLoginCheckId(checkId, bindData)
    }

    /**
     * 删除用户
     */
    fun deleteUser() = coroutineLaunch {
        wxLoginRepo.deleteUser(noResultData)
    }

    /**
     * 获取书城端用户信息
     */
    fun getBookUserInfo() = coroutineLaunch {
        // Sends the current device description along with the request, as getUserInfo does.
        wxLoginRepo.getUserInfo(DeviceInfoUtils.deviceJson(), userBeanBookData)
    }

    /**
     * 获取登录二维码
     */
    fun getLoginImg() = coroutineLaunch {
        wxLoginRepo.getWXLoginImg(wxLoginBeanData)
    }

    /**
     * 获取登录信息
     */
    fun getLoginInfo(checkId:String) = coroutineLaunch {
        // QR-code login and phone login both write into tokenBeanData, so one observer handles
        // either way of logging in.
        wxLoginRepo.getLoginInfo(checkId,tokenBeanData)
    }

    /**
     * 获取手机号登录
     */
    fun getPhoneLoginInfo(phoneNum:String,code:String) = coroutineLaunch {
        wxLoginRepo.getPhoneLoginInfo(phoneNum, code,tokenBeanData)
    }

    /**
     * 获取客服微信号
     */
    fun getServiceWechatInfo() = coroutineLaunch {
        wxLoginRepo.getServiceWechatInfo(serviceWechatData)
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo() = coroutineLaunch {
        wxLoginRepo.getUserInfo(DeviceInfoUtils.deviceJson(), userBeanData)
    }

    /**
     * 发送event
     */
    fun postEvent(source: String, value: String) = coroutineLaunch {
        // Posts value on the EventBus channel keyed by source, from inside a launched coroutine
        // rather than on the calling thread directly.
        EventBus.with<String>(source).post(value)
    }
    /**
     * 保存用户信息
     */
    fun saveUserInfo(nickname:String,avatar:String,phone:String) = coroutineLaunch {
        wxLoginRepo.saveUserInfo(nickname,avatar,phone,saveUserBeanData)
    }
    /**
     * 设置阅读限制时长
     */
    fun setLimitTime(valString:String) = coroutineLaunch {
        wxLoginRepo.setLimitTime(valString,setReadTimeData)
    }
    /**
     * 设置用户模式
     */
    fun setUserMode(valString:String) = coroutineLaunch {
        // Fills setUserModeData, which is separate from setReadTimeData, so observers can tell the
        // two settings results apart.
        wxLoginRepo.setUserMode(valString,setUserModeData)
    }
}
