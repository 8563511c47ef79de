/*
 * Wraps two HomeApi calls: each suspend method passes its request as a lambda, with the caller's
 * RespStateData holder, to the inherited dealResp and returns nothing itself.
 */
package cn.solvoLix.android.ui.setting

import cn.solvoLix.android.api.HomeApi
import cn.solvoLix.android.bean.AppBean
import cn.solvoLix.android.bean.ShareVipBean
import cn.solvoLix.lib_base.base.BaseRepo
import cn.solvoLix.lib_base.http.RespStateData

class SettingRepo(private val api: HomeApi) : BaseRepo(){
    suspend fun getAppVersion(type: String, data: RespStateData<AppBean>) {
        dealResp( { api.getAppVersion(type) }, data)
    }

    suspend fun getShareVip(data: RespStateData<ShareVipBean>) {
        dealResp({ api.getShareVip() },data)
    }
}
