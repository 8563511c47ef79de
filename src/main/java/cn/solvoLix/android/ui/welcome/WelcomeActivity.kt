/*
 * Welcome screen shown at app start. It either shows a one-time agreement panel or sends the user
 * straight on to the home or login screen. init marks an update flag and reads the "first_use"
 * preference: if it is non-empty the activity forwards at once, otherwise the agreement layout is
 * shown. Agreeing saves that preference, while browsing does not. Both paths initialise the WeiXin
 * SDK and then call startJumpHome, which expires stale logins and picks the next screen by whether
 * a token remains.
 */
package cn.solvoLix.android.ui.welcome

import android.content.Intent
import android.os.Build
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import cn.solvoLix.android.MyApp
import cn.solvoLix.android.R
import cn.solvoLix.android.databinding.ActivityWelcomeBinding
import cn.solvoLix.android.ui.HomeReadActivity
import cn.solvoLix.android.ui.WebActivity
import cn.solvoLix.android.ui.login.LoginActivity
import cn.solvoLix.android.utils.SpanUtils
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import cn.solvoLix.lib_base.utils.WeakHandler

@Suppress("UNCHECKED_CAST")
class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>(), WeakHandler.IHandler {
    override fun beforeView() {
        super.beforeView()
        // On API 28+ content is drawn into the display cutout area. Older versions instead drop
        // the title bar and go fullscreen; requestFeature is only accepted before the content view
        // is set.
        if (Build.VERSION.SDK_INT >= 28) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }else {
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        // Lays content out behind the status and navigation bars and hides the navigation bar.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }
    /**
     * handleMsg does nothing, so this handler only matters for clearing queued messages in
     * onDestroy.
     */
    private val weakHandler = WeakHandler(this)


    override fun getLayoutID(): Int = R.layout.activity_welcome

    override fun init() {
        try {
            // Runs on every launch; a preference failure is only logged and the welcome flow still
            // continues.
            SharePreferenceUtils("update_app", true).value = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        startWelcomeView()
    }

    override fun initClick() {
        super.initClick()
        mBind.tvProtocol.setOnClickListener {
            gotoPage(
                WebActivity::class.java, "绘本阅读器", "https://www.storyapp.example/setting/protocol"
            )
        }
        mBind.tvPrivacy.setOnClickListener {
            gotoPage(
                WebActivity::class.java, "绘本阅读器", "https://www.storyapp.example/setting/privacy"
            )
        }
        mBind.btnAgree.setOnClickListener {
            // Any non-empty value makes startWelcomeView skip the agreement panel on later
            // launches.
            SharePreferenceUtils("first_use", "").value = "use"
            MyApp.instance?.initWeiXinSdk()
            startJumpHome()
        }
        // Continues without saving "first_use", so the agreement panel appears again on the next
        // launch.
        mBind.tvBrowse.setOnClickListener {
            MyApp.instance?.initWeiXinSdk()
            startJumpHome()
        }
        mBind.tvExit.setOnClickListener {
            finish()
        }
        // If building the styled hint throws, the plain hint view is shown instead.
        try {
            setData()
        } catch (e: Exception) {
            e.printStackTrace()
            setCommonHint()
        }
    }

    override fun handleMsg(msg: Message?) {

    }

    override fun observe() {

    }


    private fun startWelcomeView() {
        //首次使用标记是否存在 存在->应用内  不存在->欢迎页面
        val isFirst =
            SharePreferenceUtils<String>("first_use", "").value
        // Empty string is the default, meaning the user has never tapped agree.
        if ((isFirst as String).isNotEmpty()) {
            //存在进入应用内
            startJumpHome()
        } else {
            //不存在显示欢迎页面
            mBind.layoutWelcome.visibility = View.VISIBLE
        }
    }


    /**
     * The three lists are parallel, so entry i of each describes text segment i; all must hold
     * five entries. The click callback receives the segment index, and segments 1 and 3 are the
     * two bracketed document titles.
     */
    private fun setData() {
        val listData = ArrayList<String>()
        val colorList = ArrayList<Int>()
        val sizeList = ArrayList<Float>()
        listData.add("       你可阅读")
        listData.add("《服务协议》")
        listData.add("和")
        listData.add("《隐私政策》")
        listData.add("了解详细信息，如果你同意，请点击下面按钮开始接受我们的服务。")
        colorList.add(resources.getColor(R.color.black_AF))
        colorList.add(resources.getColor(R.color.purple_300))
        colorList.add(resources.getColor(R.color.black_AF))
        colorList.add(resources.getColor(R.color.purple_300))
        colorList.add(resources.getColor(R.color.black_AF))
        val textSize = 13f
        sizeList.add(textSize)
        sizeList.add(textSize)
        sizeList.add(textSize)
        sizeList.add(textSize)
        sizeList.add(textSize)
        SpanUtils().highlightTextWithSize(
            this,
            mBind.tvHintContent,
            listData,
            colorList,
            sizeList
        ) {index: Int ->
            when (index) {
                1 -> {
                    gotoPage(
                        WebActivity::class.java,
                        "绘本阅读器",
                        "https://www.storyapp.example/setting/protocol"
                    )
                }
                3 -> {
                    gotoPage(
                        WebActivity::class.java,
                        "绘本阅读器",
                        "https://www.storyapp.example/setting/privacy"
                    )
                }
            }
        }
    }

    /**
     * Back closes the activity directly instead of using the default back handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending messages or callbacks so none run after the activity is gone.
        weakHandler.removeCallbacksAndMessages(null)
    }

    private fun setCommonHint() {
        mBind.tvHintContent.visibility = View.GONE
        mBind.tvCommonHint.visibility = View.VISIBLE
    }

    /**
     * 启动应用内
     */
    private fun startJumpHome() {
        // -1 is the default when no login time has been stored; the token and user id are then
        // cleared too.
        val loginTime: Long =
            SharePreferenceUtils<Long>("login_time", -1L).value as Long
        if (loginTime != -1L) {
            val l = System.currentTimeMillis() - loginTime
            // 2592000000 ms is 30 days (30 × 86,400,000). For example, a login time 31 days ago
            // gives l ≈ 2,678,400,000, which clears the stored session.
            if (l >= 2592000000L) {
                SharePreferenceUtils.clearPreference("login_time")
                SharePreferenceUtils.clearPreference("token")
                SharePreferenceUtils.clearPreference("login_userId")
            }
        } else {
            SharePreferenceUtils.clearPreference("login_time")
            SharePreferenceUtils.clearPreference("token")
            SharePreferenceUtils.clearPreference("login_userId")
        }
        // Read after the clearing above, so an expired or missing session falls through to
        // LoginActivity.
        val string: String = SharePreferenceUtils<String>("token", "").value as String
        if (string.isNotEmpty()) {
            startActivity(Intent(this@WelcomeActivity, HomeReadActivity::class.java))
        } else {
            startActivity(Intent(this@WelcomeActivity, LoginActivity::class.java))
        }
        // Finishes the activity so that back from the next screen does not return here.
        finish()
    }



}
