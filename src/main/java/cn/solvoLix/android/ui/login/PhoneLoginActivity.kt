/*
 * Runs the phone-number login screen. The user ticks the agreement icon, requests an SMS code,
 * which starts a 120-second countdown on the get-code button, and then submits the phone number
 * and code through the view model. When the token arrives, the token observer saves it with a
 * timestamp and requests the user profile. The user-profile observer then opens HomeReadActivity
 * whether that request succeeds or fails. The loading dialog opens when the token request starts
 * and closes when the token request fails or the profile request returns a result.
 */
package cn.solvoLix.android.ui.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.os.Message
import android.view.View
import android.view.inputmethod.InputMethodManager
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.TokenBean
import cn.solvoLix.android.bean.UserBean
import cn.solvoLix.android.databinding.ActivityPhoneLoginBinding
import cn.solvoLix.android.ui.HomeReadActivity
import cn.solvoLix.android.ui.WebActivity
import cn.solvoLix.android.utils.PhoneUtils
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import cn.solvoLix.lib_base.utils.ToastUtil
import cn.solvoLix.lib_base.utils.WeakHandler
import cn.solvoLix.lib_base.utils.isTabletDevice
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhoneLoginActivity : BaseActivity<ActivityPhoneLoginBinding>(), WeakHandler.IHandler {

    private val weakHandler: WeakHandler = WeakHandler(this)

    private val userLoginViewModel by viewModel<UserLoginViewModel>()
    /**
     * Starts false, so login is refused until the agreement icon is tapped; each tap flips it.
     */
    private var isAgree = false
    /**
     * Created in init and cancelled in onDestroy, so the click handler and onDestroy reach it
     * through safe calls.
     */
    private var mTimeCount: TimeCount? = null

    override fun getLayoutID(): Int {
        return R.layout.activity_phone_login
    }

    override fun handleMsg(msg: Message?) {

    }

    override fun init() {
        mBind.titleBar.tvTitle.text = "手机号登录"
        // On tablets the content column is narrowed to half the screen width, for example 1600 px
        // becomes 800 px.
        if (isTabletDevice(this)) {
            val displayMetrics = resources.displayMetrics
            val deviceWidth = displayMetrics.widthPixels
            val lp = mBind.layoutContent.layoutParams
            lp.width = deviceWidth / 2
            mBind.layoutContent.layoutParams = lp
        }
        // The countdown runs 120 × 1000 = 120000 ms and ticks once per second.
        mTimeCount = TimeCount(120 * 1000L, 1000);

    }

    override fun initClick() {
        super.initClick()
        mBind.titleBar.ivBack.setOnClickListener { finish() }
        mBind.rootView.setOnClickListener { hideKeyboard(mBind.rootView) }
        mBind.ivAgree.setOnClickListener {
            isAgree = !isAgree
            mBind.ivAgree.setImageResource(if (isAgree) R.drawable.ic_pri_selected else R.drawable.ic_pri_unselected)
        }
        mBind.btnLogin.setOnClickListener {
            if (isAgree) {
                // Login checks only that both fields are non-empty; unlike the get-code button, it
                // does not check the phone number's format.
                if (mBind.etPhone.text.toString().isEmpty() || mBind.etCode.text.toString()!!.isEmpty()) {
                    ToastUtil.showMsg("请先输入手机号和验证码！")
                    return@setOnClickListener
                } else {
                    userLoginViewModel.getPhoneLoginInfo(
                        mBind.etPhone.text.toString(),
                        mBind.etCode.text.toString()
                    )
                }
            } else {
                ToastUtil.showMsg("请先同意用户协议和隐私政策！")
            }
        }

        mBind.btnGetCode.setOnClickListener {
            if (!PhoneUtils.isPhoneNumber(mBind.etPhone.text.toString())) {
                ToastUtil.showMsg("请输入正确的手机号！")
                return@setOnClickListener
            }
            userLoginViewModel.getLoginCodeInfo(mBind.etPhone.text.toString())
            // The countdown starts as soon as the request is issued, without waiting for the
            // server's answer, so the button stays locked for the full countdown even if the code
            // is never sent.
            mTimeCount?.start()
        }

        mBind.tvProtocol.setOnClickListener {
            // Both the protocol link and the privacy link open WebActivity with the same title and
            // differ only in the URL.
            gotoPage(WebActivity::class.java, "绘本阅读器", "https://www.app-site.example/setting/protocol")
        }
        mBind.tvPrivacy.setOnClickListener {
            gotoPage(WebActivity::class.java, "绘本阅读器", "https://www.app-site.example/setting/privacy")
        }
    }

    override fun observe() {
        userLoginViewModel.tokenBeanData.observe(this, object :
            BaseStateObserver<TokenBean>(null) {
            // Shows the server's message when one is given, otherwise a generic login-failure
            // text.
            override fun getRespDataFai(it: Int?, msg: String?) {
                super.getRespDataFai(it, msg)
                dismissLoadingDialog()
                ToastUtil.showMsg(msg ?: "登录失败，请稍后再试！")
            }

            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
                ToastUtil.showMsg("登录失败，请稍后再试！")
            }

            // The dialog shown here stays open through the chained profile request and is closed
            // by the failure handlers above or by the profile observer.
            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }

            // Saves the token and the login time, then chains the profile request; the loading
            // dialog is left open on purpose.
            override fun getRespDataSuccess(it: TokenBean) {
                SharePreferenceUtils("token", "").setValue(it.token)
                SharePreferenceUtils("login_time", -1L).setValue(System.currentTimeMillis())
                userLoginViewModel.getUserInfo()
            }
        })
        // Every outcome of the profile request sends the same event, opens the home screen and
        // finishes this activity; only success stores the user id.
        userLoginViewModel.userBeanData.observe(this, object: BaseStateObserver<UserBean>(null) {
            override fun getRespDataStart() {
                super.getRespDataStart()
            }
            override fun getRespDataSuccess(it: UserBean) {
                super.getRespDataSuccess(it)
                dismissLoadingDialog()
                SharePreferenceUtils("login_userId", "").setValue(it.id)
                userLoginViewModel.postEvent("phoneLogin", "login")
                startActivity(Intent(this@PhoneLoginActivity, HomeReadActivity::class.java))
                finish()
            }

            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
                userLoginViewModel.postEvent("phoneLogin", "login")
                startActivity(Intent(this@PhoneLoginActivity, HomeReadActivity::class.java))
                finish()
            }

            override fun getRespDataFai(it: Int?, msg: String?) {
                super.getRespDataFai(it, msg)
                dismissLoadingDialog()
                userLoginViewModel.postEvent("phoneLogin", "login")
                startActivity(Intent(this@PhoneLoginActivity, HomeReadActivity::class.java))
                finish()
            }

        })
    }

    /**
     * Any exception from the input-method service is printed and swallowed, so tapping the
     * background never crashes the screen.
     */
    private fun hideKeyboard(v: View) {
        try {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                v.windowToken,
                0
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    inner class CodeCountdownTask : Runnable {
        override fun run() {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops further ticks from touching the binding after the activity is
        // gone.
        mTimeCount?.cancel()
    }

    /**
     * While the timer runs, onTick keeps the get-code button disabled and shows the seconds left;
     * onFinish re-enables it and restores its label.
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            mBind.btnGetCode.isClickable = false
            mBind.btnGetCode.isEnabled = false
            // Integer division drops the remainder, so 45300 ms left shows as 45s.
            mBind.btnGetCode.text = "重新发送 " + millisUntilFinished / 1000 + "s"
        }

        override fun onFinish() {
            mBind.btnGetCode.isClickable = true
            mBind.btnGetCode.isEnabled = true
            mBind.btnGetCode.text = "获取验证码"
        }

    }

}
