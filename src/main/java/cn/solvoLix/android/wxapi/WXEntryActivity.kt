/*
 * Receives the results the WeChat SDK sends back to the app and turns them into events on the
 * login view model; companion helpers create the SDK handle and start a login. loginWeixin sends a
 * SendAuth request through an IWXAPI. WeChat then opens this activity, and onCreate or onNewIntent
 * passes the intent to handleIntent with the activity as handler, which calls onReq or onResp.
 * MyApp.sApi must already hold a handle, or the intent is never handled.
 */
package cn.solvoLix.android.wxapi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import cn.solvoLix.android.MyApp
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.event.WxLoginEvent
import cn.solvoLix.android.ui.login.UserLoginViewModel
import cn.solvoLix.lib_base.base.SingleActivity
import cn.solvoLix.lib_base.utils.ToastUtil

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @description 微信回调逻辑页面。必须在包名下的wxapi中
 */
class WXEntryActivity : SingleActivity(), IWXAPIEventHandler {
    /**
     * Serves only as an event channel: each outcome below is posted through postEvent.
     */
    private val userLoginViewModel: UserLoginViewModel by viewModel()
    private var api: IWXAPI? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wx_result)
        //实例化api
        api = MyApp.sApi
        // With a null sApi nothing is dispatched, so the activity stays open showing wx_result.
        api?.handleIntent(intent, this)
    }

    public override fun onDestroy() {
        super.onDestroy()
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent, so that handleIntent and later getIntent calls work on the newest
        // intent rather than the first one.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onReq(resp: BaseReq) {
        // Requests started by WeChat are not processed; the activity just closes.
        finish()
    }

    override fun onResp(resp: BaseResp) {
        val code = resp.errCode
        Log.d("wxCode", "code==$code")
        when (code) {
            BaseResp.ErrCode.ERR_OK -> {
                // Success with a type other than these two posts nothing.
                when (resp.type) {
                    ConstantsAPI.COMMAND_SENDAUTH -> {
                        //code=0时，拿到code
                        val codeWx = (resp as SendAuth.Resp).code
                        userLoginViewModel.postEvent("wxLogin", WxLoginEvent(codeWx))
                    }
                    ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                        ToastUtil.showMsg("分享成功!")
                        // "share_book" is posted on success, on cancel and on any other error, so
                        // subscribers cannot tell these outcomes apart.
                        userLoginViewModel.postEvent("share_book", "book")
                    }
                }
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                userLoginViewModel.postEvent("share_book", "book")
                // Turns off the transition animation for the finish() below.
                overridePendingTransition(0, 0)
            }
            else -> {
                userLoginViewModel.postEvent("share_book", "book")
                overridePendingTransition(0, 0)
            }
        }
        // Runs for every response, so each callback closes the activity.
        finish()
    }

    companion object {
        /**
         * 初始化微信API
         */
        fun initWeiXin(context: Context?, weixin_app_id: String): IWXAPI {
            //实例化api
            val api = WXAPIFactory.createWXAPI(context, weixin_app_id, true)
            //将应用的appId注册到微信
            api.registerApp(weixin_app_id)
            return api
        }

        /**
         * 微信登录
         */
        fun loginWeixin(context: Context, api: IWXAPI?) {
            //判断api是否为空
            if (api == null) {
                Toast.makeText(context.applicationContext,
                        "微信SDK初始化失败！", Toast.LENGTH_SHORT).show()
                return
            }
            if (!api.isWXAppInstalled) {
                Toast.makeText(context.applicationContext,
                        "您还未安装微信客户端！", Toast.LENGTH_SHORT).show()
                return
            }
            //发起微信登录请求
            val req = SendAuth.Req()
            // The state value is sent with the request, but onResp never checks it.
            req.scope = "snsapi_userinfo"
            req.state = "app_wechat"
            api.sendReq(req)
        }
    }
}
