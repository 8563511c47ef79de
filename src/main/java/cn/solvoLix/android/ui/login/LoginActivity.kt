/*
 * Runs the login screen: it shows a phone or tablet layout and allows WeChat login only after the
 * agreement checkbox for that layout is ticked. On tablets it also fetches a QR image, then keeps
 * re-checking QR login status every two seconds through the weak handler until a token arrives. A
 * token from either path is saved with a "login_time" timestamp, and then user info is requested.
 * Both the success and failure paths of user info open HomeReadActivity and finish this screen.
 * onDestroy clears any scheduled re-check.
 */
package cn.solvoLix.android.ui.login

import android.content.Intent
import android.util.Log
import android.view.View
import cn.solvoLix.android.MyApp
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.TokenBean
import cn.solvoLix.android.bean.UserBean
import cn.solvoLix.android.bean.WXLoginBean
import cn.solvoLix.android.bean.event.WxLoginEvent
import cn.solvoLix.android.databinding.ActivityLoginBinding
import cn.solvoLix.android.ui.HomeReadActivity
import cn.solvoLix.android.ui.WebActivity
import cn.solvoLix.android.wxapi.WXEntryActivity
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.event.EventBus
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import cn.solvoLix.lib_base.utils.ToastUtil
import cn.solvoLix.lib_base.utils.WeakReferenceHandler
import cn.solvoLix.lib_base.utils.isTabletDevice
import com.bumptech.glide.Glide
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    /**
     * isAgree gates the phone layout's button and isPadAgree gates the tablet's, so each layout
     * keeps its own checkbox state; both start false, so the user must tap once before WeChat
     * login is allowed.
     */
    private var isAgree = false
    private var isPadAgree = false
    private val userLoginViewModel by viewModel<UserLoginViewModel>()
    /**
     * Lazy, so the handler is created only on first use, which is a failed QR status check on a
     * tablet or onDestroy.
     */
    private val weakHandler by lazy {WeakReferenceHandler(this)}

    override fun getLayoutID(): Int = R.layout.activity_login

    override fun init() {
        subscribeEvent()
        // Only the tablet branch calls getLoginImg, so the QR image and its status polling run
        // only on tablets.
        if (isTabletDevice(this)) {
            mBind.layoutPhone.visibility = View.GONE
            mBind.layoutPad.visibility = View.VISIBLE
            userLoginViewModel.getLoginImg()
        } else {
            mBind.layoutPad.visibility = View.GONE
            mBind.layoutPhone.visibility = View.VISIBLE
        }
    }

    override fun initClick() {
        super.initClick()
        mBind.ivAgree.setOnClickListener {
            isAgree = !isAgree
            mBind.ivAgree.setImageResource(if (isAgree) R.drawable.ic_pri_selected else R.drawable.ic_pri_unselected)
        }
        mBind.ivPadAgree.setOnClickListener {
            isPadAgree = !isPadAgree
            mBind.ivPadAgree.setImageResource(if (isPadAgree) R.drawable.ic_pri_selected else R.drawable.ic_pri_unselected)
        }
        mBind.btnWxLogin.setOnClickListener {
            if (isAgree) {
                // When MyApp.sApi is null the click does nothing at all, and no message is shown.
                MyApp.sApi?.let {
                    WXEntryActivity.loginWeixin(this, it)
                }
            } else {
                ToastUtil.showMsg("请先同意用户协议和隐私政策！")
            }
        }
        mBind.btnPadWxLogin.setOnClickListener {
            if (isPadAgree) {
                MyApp.sApi?.let {
                    WXEntryActivity.loginWeixin(this, it)
                }
            } else {
                ToastUtil.showMsg("请先同意用户协议和隐私政策！")
            }
        }
        mBind.tvPhoneLogin.setOnClickListener {
            startActivity(Intent(this,PhoneLoginActivity::class.java))
        }
        mBind.tvPadPhoneLogin.setOnClickListener {
            startActivity(Intent(this,PhoneLoginActivity::class.java))
        }
        mBind.tvProtocol.setOnClickListener {
            gotoPage(WebActivity::class.java,"绘本阅读器","https://www.picture-app.example/setting/protocol")
        }
        mBind.tvPadProtocol.setOnClickListener {
            gotoPage(WebActivity::class.java,"绘本阅读器","https://www.picture-app.example/setting/protocol")
        }
        mBind.tvPrivacy.setOnClickListener {
            gotoPage(WebActivity::class.java,"绘本阅读器","https://www.picture-app.example/setting/privacy")
        }
        mBind.tvPadPrivacy.setOnClickListener {
            gotoPage(WebActivity::class.java,"绘本阅读器","https://www.picture-app.example/setting/privacy")
        }
    }

    override fun observe() {
        // On success the QR image loads into ivQrCode and its check value starts the status
        // request; the loading dialog opened at start closes here on both success and failure.
        userLoginViewModel.wxLoginBeanData.observe(this, object : BaseStateObserver<WXLoginBean>(null) {
            override fun getRespDataSuccess(it: WXLoginBean) {
                dismissLoadingDialog()
                Glide.with(this@LoginActivity).load(it.qr).into(mBind.ivQrCode)
                userLoginViewModel.getLoginInfo(it.check)
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }

            override fun getRespDataFai() {
                dismissLoadingDialog()
            }

        })
        // Success leaves the loading dialog open on purpose; the userBeanData observer closes it
        // once user info returns. The token and the current time in milliseconds are saved before
        // getUserInfo, so that request runs after the token is stored.
        userLoginViewModel.tokenBeanData.observe(this, object : BaseStateObserver<TokenBean>(null) {
            override fun getRespDataSuccess(it: TokenBean) {
                SharePreferenceUtils("token", "").setValue(it.token)
                SharePreferenceUtils("login_time", -1L).setValue(System.currentTimeMillis())
                userLoginViewModel.getUserInfo()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }

            override fun getRespDataFai() {
                dismissLoadingDialog()
            }

        })
        // getRespDataStart only calls super and shows no dialog, because the token stage already
        // opened one. Only success stores "login_userId", but both failure overloads still go to
        // HomeReadActivity and finish.
        userLoginViewModel.userBeanData.observe(this, object : BaseStateObserver<UserBean>(null) {
            override fun getRespDataStart() {
                super.getRespDataStart()
            }

            override fun getRespDataSuccess(it: UserBean) {
                super.getRespDataSuccess(it)
                dismissLoadingDialog()
                SharePreferenceUtils("login_userId", "").setValue(it.id)
                startActivity(
                    Intent(
                        this@LoginActivity, HomeReadActivity::class.java
                    )
                )
                finish()
            }

            override fun getRespDataFai(it: Int?, msg: String?) {
                super.getRespDataFai(it, msg)
                dismissLoadingDialog()
                startActivity(
                    Intent(
                        this@LoginActivity, HomeReadActivity::class.java
                    )
                )
                finish()
            }

            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
                startActivity(
                    Intent(
                        this@LoginActivity, HomeReadActivity::class.java
                    )
                )
                finish()
            }

        })
        // No loading dialog is shown here, so the repeated polling does not flash a dialog every
        // two seconds. Success stores the token the same way as tokenBeanData.
        userLoginViewModel.qrTokenBeanData.observe(this, object : BaseStateObserver<TokenBean>(null) {
            override fun getRespDataSuccess(it: TokenBean) {
                SharePreferenceUtils("token", "").setValue(it.token)
                SharePreferenceUtils("login_time", -1L).setValue(System.currentTimeMillis())
                userLoginViewModel.getUserInfo()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                Log.d(TAG,"tokenBeanData getRespDataStart")
            }

            override fun getRespSuccess() {
                super.getRespSuccess()
                Log.d(TAG,"tokenBeanData getRespSuccess")
            }

            override fun getRespDataFai(it: Int?, msg: String?) {
                super.getRespDataFai(it, msg)
                // On tablets, poll the QR login status again after a delay
                if (isTabletDevice(this@LoginActivity)) {
                    weakHandler.postDelayed({
                        userLoginViewModel.wxLoginBeanData.value?.data?.check?.let {
                            userLoginViewModel.getLoginInfo(it)
                        }
                    },2000)
                }
            }

            // Does not call super, unlike the two-argument overload, but schedules the same single
            // delayed retry on tablets.
            override fun getRespDataFai() {
                Log.d(TAG,"tokenBeanData getRespDataFai")
                if (isTabletDevice(this@LoginActivity)) {
                    weakHandler.postDelayed({
                        userLoginViewModel.wxLoginBeanData.value?.data?.check?.let {
                            userLoginViewModel.getLoginInfo(it)
                        }
                    },2000)
                }
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback, so no scheduled status check runs after the
        // activity is gone.
        weakHandler.removeCallbacksAndMessages(null)
    }

    private fun subscribeEvent() {
        // The "wxLogin" event carries the WeChat authorization code, which is passed straight to
        // getWechatLoginInfo; any "phoneLogin" event closes this screen.
        EventBus.with<WxLoginEvent>("wxLogin").register(this) {
            val code = it.code
            userLoginViewModel.getWechatLoginInfo(code)
        }
        EventBus.with<String>("phoneLogin").register(this) {
            finish()
        }
    }
}
