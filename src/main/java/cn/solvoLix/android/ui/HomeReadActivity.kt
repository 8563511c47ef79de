/*
 * Hosts the app's main five-tab screen and checks for and installs app updates. initTab builds a
 * ViewPager whose page order must match the bottom navigation items and the tab indices used by
 * subscribeEvent. init reads the "update_app" preference to decide whether to ask the view model
 * for the latest version. observe shows the update dialog when the server version is newer.
 * startUpdate downloads the update while the dialog shows progress, and a non-null installUriData
 * value leads through the unknown-sources permission check to openAPK.
 */
package cn.solvoLix.android.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.viewpager.widget.ViewPager
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.AppBean
import cn.solvoLix.android.databinding.ActivityHomeReadBinding
import cn.solvoLix.android.dialog.UpdateAppDialog
import cn.solvoLix.android.interface_.UpdateCallBackInterface
import cn.solvoLix.android.ui.bookshelf.ChineseBookShelfFragment
import cn.solvoLix.android.ui.bookshelf.EnglishBookShelfFragment
import cn.solvoLix.android.ui.classes.ClassesFragment
import cn.solvoLix.android.ui.login.LoginActivity
import cn.solvoLix.android.ui.me.MineFragment
import cn.solvoLix.android.ui.study.StudyPlanFragment
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.event.EventBus
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.AppInfoUtils
import cn.solvoLix.lib_base.utils.PermissionUtils
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import cn.solvoLix.lib_base.utils.ToastUtil
import cn.solvoLix.lib_base.utils.WeakHandler
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import ui.drawable.ImageSpec as BottomNavigationItem
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeReadActivity : BaseActivity<ActivityHomeReadBinding>(), WeakHandler.IHandler {

    // 获取当前的ViewModel的Koin扩展属性
    private val homeReadViewModel by viewModel<HomeReadViewModel>()
    /**
     * Holds the "update_app" flag, which defaults to true. It is set to false once a version
     * response arrives and set back to true in onDestroy, so the next creation of this screen
     * checks again.
     */
    private var sharePreferenceUtils: SharePreferenceUtils<Boolean>? = null

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always falls outside the 1000 ms window.
     */
    private var firstTime = 0L

    private val weakHandler = WeakHandler(this)

    // 底部导航栏
    private val bottomNavigationItems = ArrayList<BottomNavigationItem>()
    private lateinit var fragmentList: Array<Fragment>

    /**
     * The update dialog currently shown, if any. The download callbacks update it only while it is
     * still showing.
     */
    private var build: UpdateAppDialog? = null

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * activity reaches STARTED. On return from settings, it reads installUriData again instead of
     * keeping the Uri that started the request.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private val appInstallResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            //判断是否开启安装未知来源权限
            if (packageManager.canRequestPackageInstalls()) {
                homeReadViewModel.installUriData.value?.let { homeReadViewModel.openAPK(it) }
            } else {
                ToastUtil.showMsg("请开启应用安装权限后，才可安装最新应用!")
            }
        }

    /**
     * On Android O and later, if the app may not install packages yet, it opens the
     * unknown-sources settings screen and leaves the install to appInstallResult. Otherwise, or on
     * older versions, it opens the APK straight away.
     */
    private fun getInstallPermission(fileUri: Uri) {
        // 申请权限打开apk
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!packageManager.canRequestPackageInstalls()) {
                    //跳转设置开启界面
                    val intent = Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                    appInstallResult.launch(intent)
                    return
                }
            }
            homeReadViewModel.openAPK(fileUri)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception in the permission check still falls through to opening the APK.
            homeReadViewModel.openAPK(fileUri)
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_home_read
    }

    /**
     * Tabs and event subscriptions are set up before any network request, so tab events and the
     * update flow find the pager ready.
     */
    override fun init() {
        initTab()
        subscribeEvent()
        sharePreferenceUtils = SharePreferenceUtils<Boolean>("update_app", true)
        // The name isLogin is kept, but the value is the "update_app" flag. A null stored value
        // counts as false and skips the version request.
        val isLogin: Boolean = sharePreferenceUtils!!.value ?: false
        weakHandler.removeCallbacksAndMessages(null)
        if (isLogin) {
            // Only this branch can lead to the appBeanData success that shows the update dialog.
            homeReadViewModel.getAppVersion()
        }
        homeReadViewModel.getUserInfo()
    }

    override fun observe() {
        // Clears the update flag on every successful response, even when no update is needed.
        homeReadViewModel.appBeanData.observe(this, object : BaseStateObserver<AppBean>(null) {
            override fun getRespDataSuccess(appBean: AppBean) {
                super.getRespDataSuccess(appBean)
                sharePreferenceUtils?.value = false
                val version = appBean.versionCode
                val versionCode = AppInfoUtils.getVersionCode(this@HomeReadActivity)
                // For example, a server versionCode of 12 against an installed 11 shows the
                // dialog, while 11 against 11 returns here.
                if (version <= versionCode) {
                    return
                }
                // Old download files are removed before a new update is offered.
                homeReadViewModel.deleteTargetParentFile()
                showDialogView(appBean)
            }
        })

        // 获取安装权限的Uri
        homeReadViewModel.installUriData.observe(this) {
            if (it != null) {
                getInstallPermission(it)
            }
        }
    }

    override fun handleMsg(msg: Message?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * If a dialog is already showing, this call only dismisses it and returns without building a
     * new one.
     */
    private fun showDialogView(appBean: AppBean) {
        if (build?.isShowing == true) {
            build?.dismiss()
            return
        }
        build = UpdateAppDialog.Builder()
            .setVersion(appBean.version)
            .setContent(appBean.content)
            .setOnCheckedChangeListener(object : UpdateAppDialog.OnClickListener {
                override fun onCancel() {
                    build?.dismiss()
                }

                override fun onOk() {
                    startUpdate(appBean)
                }
            }).build(this@HomeReadActivity)
        // Dismisses the dialog on back-key release. Returning false leaves the event unconsumed,
        // so the dialog's own handling still runs.
        build?.setOnKeyListener { _: DialogInterface?, key: Int, event: KeyEvent ->
            if (event.action == KeyEvent.ACTION_UP && key == KeyEvent.KEYCODE_BACK) {
                if (build?.isShowing == true) {
                    build?.dismiss()
                }
            }
            false
        }
        build?.show()
    }

    /**
     * Switches the showing dialog into its progress layout before the download starts. Every
     * callback below touches the dialog only while it is still showing.
     */
    private fun startUpdate(appBean: AppBean) {
        //修改UI为进度条
        if (build?.isShowing == true) {
            build?.setProgressState(-1, 0)
        }
        homeReadViewModel.download(appBean.url,
            object : UpdateCallBackInterface<String> {
                override fun onFileSize(fileSize: Long) {
                    if (build?.isShowing == true) {

                    }
                }

                override fun onProgress(
                    data: String,
                    pos: Long?,
                    fileSize: Long?
                ) {
                    //更新进度条
                    if (build?.isShowing == true && pos != null && fileSize != null) {
                        build?.setProgressState(pos, fileSize)
                    }
                }

                override fun updateFail() {
                    //提示下载失败
                    if (build?.isShowing == true) {
                        build?.setProgressState(-2, 0)
                    }
                }

                // A successful download only closes the dialog here. Installing is left to the
                // installUriData observer.
                override fun updateSuccess() {
                    if (build?.isShowing == true) {
                        build?.dismiss()
                    }
                }

            }
        )
    }

    /**
     * Clears old pages and navigation items first, so calling this again does not stack
     * duplicates.
     */
    private fun initTab() {
        mBind.viewPager.removeAllViews()
        mBind.viewPager.removeAllViewsInLayout()
        mBind.bottomNavigation.removeAllItems()
        // Each fragment is reused when the fragment manager already holds one under its tag, for
        // example after recreation. A new instance is made only when the lookup finds nothing.
        val englishFragment =
            (supportFragmentManager.findFragmentByTag("english_bookshelf")
                ?: EnglishBookShelfFragment())
        val chineseFragment =
            (supportFragmentManager.findFragmentByTag("chinese_bookshelf")
                ?: ChineseBookShelfFragment())
        val study = supportFragmentManager.findFragmentByTag("study") ?: StudyPlanFragment()
        val classes = supportFragmentManager.findFragmentByTag("classes") ?: ClassesFragment()
        val me = supportFragmentManager.findFragmentByTag("mine") ?: MineFragment()

        // This order (English, Chinese, study, classes, mine) defines tab indices 0 to 4. The
        // navigation items below and the indices in subscribeEvent must follow the same order.
        fragmentList =
            arrayOf(englishFragment, chineseFragment, study, classes, me)
        bottomNavigationItems.clear()
        val roundImgBookShelf = BottomNavigationItem(
            "英文书架",
            R.mipmap.bookmark,
            R.mipmap.bookmark_s,
            R.color.white
        )
        val chineseBookShelf = BottomNavigationItem(
            "中文书架",
            R.mipmap.bookmark,
            R.mipmap.bookmark_s,
            R.color.white
        )
        val roundUser = BottomNavigationItem(
            "学习打卡",
            R.mipmap.study,
            R.mipmap.study_s,
            R.color.white
        )
        val infoUser = BottomNavigationItem(
            "班级",
            R.mipmap.classes,
            R.mipmap.classes_s,
            R.color.white
        )
        val meItem = BottomNavigationItem(
            "我的",
            R.mipmap.me,
            R.mipmap.me_s,
            R.color.white
        )
        bottomNavigationItems.add(roundImgBookShelf)
        bottomNavigationItems.add(chineseBookShelf)
        bottomNavigationItems.add(roundUser)
        bottomNavigationItems.add(infoUser)
        bottomNavigationItems.add(meItem)
        mBind.bottomNavigation.addItems(bottomNavigationItems.toList())
        mBind.bottomNavigation.titleState = AHBottomNavigation.TitleState.ALWAYS_SHOW
        mBind.bottomNavigation.setSelectedBackgroundVisible(false)
        mBind.bottomNavigation.isForceTint = false
        mBind.bottomNavigation.isTranslucentNavigationEnabled = false
        mBind.bottomNavigation.isColored = false
        mBind.bottomNavigation.defaultBackgroundColor = resources.getColor(R.color.white)
        mBind.bottomNavigation.accentColor = resources.getColor(R.color.purple_300)
        mBind.bottomNavigation.inactiveColor = resources.getColor(R.color.black_800)
        // Jumps to the page without animation and returns true so the navigation bar marks the tab
        // as selected.
        mBind.bottomNavigation.setOnTabSelectedListener { position, _ ->
            mBind.viewPager.setCurrentItem(position, false)
            true
        }
        // Swiping is turned off, so page changes come only from the navigation bar or code.
        mBind.viewPager.setPagingEnabled(false)
        mBind.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Keeps the navigation bar in step with the page and tells the view model which tab
            // index is now current.
            override fun onPageSelected(position: Int) {
                mBind.bottomNavigation.currentItem = position
                homeReadViewModel.postEvent("change_tab", position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // With 5 items the limit is 4, so every page stays alive instead of being destroyed when
        // it goes off screen.
        mBind.viewPager.offscreenPageLimit = bottomNavigationItems.size - 1
        val adapter =
            MainViewPagerAdapter(
                fragmentList.toList(),
                supportFragmentManager
            )
        mBind.viewPager.adapter = adapter
    }

    /**
     * Each channel name maps to a fixed tab index that follows the fragmentList order in initTab.
     * The payloads are not read.
     */
    private fun subscribeEvent() {
        EventBus.with<String>("english").register(this) {
            Log.d("subscribeEvent", "english")
            mBind.bottomNavigation.currentItem = 0
        }
        EventBus.with<String>("chinese").register(this) {
            Log.d("subscribeEvent", "chinese")
            mBind.bottomNavigation.currentItem = 1
        }
        EventBus.with<String>("study").register(this) {
            Log.d("subscribeEvent", "study")
            mBind.bottomNavigation.currentItem = 2
        }
        EventBus.with<String>("classes").register(this) {
            Log.d("subscribeEvent", "classes")
            mBind.bottomNavigation.currentItem = 3
        }
        EventBus.with<String>("mine").register(this) {
            Log.d("subscribeEvent", "me")
            mBind.bottomNavigation.currentItem = 4
        }
        // Clears the stored login time, token and user id, then replaces this screen with the
        // login screen.
        EventBus.with<String>("logout").register(this) {
            SharePreferenceUtils.clearPreference("login_time")
            SharePreferenceUtils.clearPreference("token")
            SharePreferenceUtils.clearPreference("login_userId")
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }

        EventBus.with<Int>("change_direction_main").register(this) {
            Log.d(TAG, "change_direction_main")
   setScreenDir()
        }
    }


    /**
     * A second back press within 1000 ms of the toast closes the screen. For example, a press at
     * 5000 ms followed by one at 5600 ms gives a 600 ms gap and finishes, while a second press at
     * 6200 ms shows the toast again and resets the timer.
     */
    override fun backFinish() {
        super.backFinish()
        if (System.currentTimeMillis() - firstTime < 1000) {
            finish()
        } else {
            Toast.makeText(this, "请再按一次退出程序", Toast.LENGTH_SHORT).show()
            firstTime = System.currentTimeMillis()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result on to PermissionUtils, which handles requests made through it.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    /**
     * Every back key press goes through the double-press check instead of closing the screen
     * directly. Other keys keep their default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backFinish()
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any open update dialog so it does not outlive the activity window, and sets the
        // flag back so the next screen checks for updates.
        build?.dismiss()
        sharePreferenceUtils?.value = true
        weakHandler.removeCallbacksAndMessages(null)
    }
}
