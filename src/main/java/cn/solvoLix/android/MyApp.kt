/*
 * Sets up the app when the process starts. It records itself as the shared instance, starts toasts
 * and Koin with the modules collected during construction, and starts the WeChat SDK only when a
 * stored flag is present. installReceiver links registration and unRegister, so unRegister does
 * nothing unless registration ran first.
 */
package cn.solvoLix.android

import android.content.Intent
import android.content.IntentFilter
import cn.solvoLix.android.service.InstallReceiver
import cn.solvoLix.android.wxapi.WXEntryActivity
import cn.solvoLix.lib_base.BaseApp
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import cn.solvoLix.lib_base.utils.ToastUtil
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlin.jvm.JvmStatic
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.core.module.Module

class MyApp : BaseApp() {

    /**
     * Filled in init, which runs before onCreate, so initKoin already sees every module when it
     * starts Koin.
     */
    private val modules = mutableListOf<Module>()
    private var installReceiver: InstallReceiver? = null

    init {
        modules.add(homeReadModule)
    }

    companion object {
        /**
         * Set in onCreate, so it is null before the Application has been created.
         */
        var instance: MyApp? = null
        var sApi: IWXAPI? = null
    }

    private fun initKoin() {
        startKoin {
            androidLogger(Level.NONE)
            androidContext(this@MyApp)
            modules(this@MyApp.modules)
        }
    }

    private fun initReister() {
        installReceiver = InstallReceiver()
        val intentFilter = IntentFilter()
        // Package broadcasts carry a package: URI, so without this data scheme the filter would
        // match none of them.
        intentFilter.addDataScheme("package")
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
        intentFilter.addAction(Intent.ACTION_PACKAGE_CHANGED)
        intentFilter.addAction(Intent.ACTION_PACKAGE_INSTALL)
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED)
        registerReceiver(installReceiver, intentFilter)
    }

    fun initWeiXinSdk() {
        /**
         * 微信SDK
         */
        val weixinAppId = "WECHAT_APP_ID_PLACEHOLDER"
        sApi = WXEntryActivity.initWeiXin(this, weixinAppId)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        ToastUtil.init(this)
        initKoin()
        // The delegate is built with the key "first_use" and an empty default, and the SDK starts
        // only when the value read is non-empty.
        val isNotFirstStart: String by SharePreferenceUtils("first_use", "")
        if (isNotFirstStart.isNotEmpty()) {
            initWeiXinSdk()
        }
    }

    fun unRegister() {
        installReceiver?.let {
            unregisterReceiver(it)
        }
    }

}
