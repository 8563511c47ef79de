/*
 * Suspending repository calls for app version, notices and user info. Each one hands its HomeApi
 * call as a lambda, together with the caller's RespStateData holder, to BaseRepo.dealResp, so
 * callers must run them inside a coroutine.
 */
package cn.solvoLix.android.ui

import cn.solvoLix.android.api.HomeApi
import cn.solvoLix.android.bean.AppBean
import cn.solvoLix.android.bean.MainNoticeBean
import cn.solvoLix.android.bean.UserBean
import cn.solvoLix.lib_base.base.BaseRepo
import cn.solvoLix.lib_base.http.RespStateData

/**
 *
 * @desc   仓库
 */
class HomeReadRepo(private val api: HomeApi) : BaseRepo() {

    /**
     * @param type String
     * @param data RespStateData<AppBean>
     */
    suspend fun getAppVersion(type: String, data: RespStateData<AppBean>) =
        dealResp({
            // The type string is passed to the API unchanged.
            api.getAppVersion(type)
        }, data)


    suspend fun getNoticeInfo(data: RespStateData<MainNoticeBean>) =
        dealResp({
            api.getNoticeInfo()
        }, data)



    suspend fun getUserInfo(deviceInfo: String, data: RespStateData<UserBean>) =
        dealResp({
            // The deviceInfo string is forwarded as the only argument to the API.
            api.getUserInfo(deviceInfo)
        }, data)

}
