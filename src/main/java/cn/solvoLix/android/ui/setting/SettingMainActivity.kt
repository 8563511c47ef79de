/*
 * Runs the settings screen. On init it loads stored preferences into two switches, subscribes to a
 * screen-direction event and asks SettingViewModel for the local app version. The click handlers
 * write switch changes back to preferences and open sub-pages or web pages. Deleting the account
 * goes through a confirmation dialog, then UserInfoViewModel.deleteUser. Its result reaches the
 * observer set up in observe(), which shows a loading dialog while the request runs, then posts a
 * logout event and closes the screen.
 */
package cn.solvoLix.android.ui.setting

import android.content.Intent
import android.util.Log
import cn.solvoLix.android.R
import cn.solvoLix.android.databinding.ActivitySettingMainBinding
import cn.solvoLix.android.dialog.DeleteDialog
import cn.solvoLix.android.ui.WebActivity
import cn.solvoLix.android.ui.me.UserInfoViewModel
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.event.EventBus
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import cn.solvoLix.lib_base.utils.ToastUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingMainActivity : BaseActivity<ActivitySettingMainBinding>() {

    private val settingViewModel by viewModel<SettingViewModel>()

    private val userInfoViewModel by viewModel<UserInfoViewModel>()

    private fun subscribeEvent() {
        // The handler is registered against this activity. On each "change_direction_settings"
        // event it ignores the Int payload and calls setScreenDir to apply the orientation again.
        EventBus.with<Int>("change_direction_settings").register(this) {
            Log.d((TAG), "change_direction_settings")
            setScreenDir()
        }
    }

    override fun getLayoutID(): Int = R.layout.activity_setting_main

    override fun init() {
        mBind.layoutTitle.tvTitle.text = "设置"
        subscribeEvent()
        // If no token is stored, the show-cn switch keeps its layout default, because its key can
        // only be built from a stored token.
        val token = SharePreferenceUtils("token", "").getValue() as String
        if (token.isNotEmpty()) {
            // Per-account setting, keyed by the login token
            val showCNBook = SharePreferenceUtils(token + "show_cn_ralrario", true).getValue() as Boolean
            mBind.switchShowCn.isChecked = showCNBook
        }

        // This flag is stored under a fixed key that has no token prefix, so it is shared by every
        // account and defaults to false.
        val showReadingAction = SharePreferenceUtils("show_reading_action", false).getValue() as Boolean
        mBind.switchReadingAction.isChecked = showReadingAction
        
        settingViewModel.getAppLocalVersion()
    }

    override fun observe() {
        // Both the success and the failure callbacks dismiss the loading dialog, post the logout
        // event and finish the activity, so a delete attempt always ends the session on this
        // screen.
        userInfoViewModel.noResultData.observe(this, object : BaseStateObserver<Any>(null) {
            override fun getRespDataSuccess(it: Any) {
                super.getRespDataSuccess(it)
                dismissLoadingDialog()
                ToastUtil.showMsg("账号注销成功")
                userInfoViewModel.postEvent("logout", "")
                finish()
            }

            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
                userInfoViewModel.postEvent("logout", "")
                finish()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }
        })
    }

    override fun initVariable() {
        mBind.setViewModel(settingViewModel)
    }

    override fun initClick() {
        super.initClick()
        // The token is read once, when the listeners are attached, so each toggle writes under the
        // same token-prefixed key that init() read from.
        val token = SharePreferenceUtils("token", "").getValue() as String
        mBind.switchShowCn.setOnCheckedChangeListener { _, isChecked ->
            SharePreferenceUtils(token + "show_cn_ralrario", true).setValue(isChecked)
            // Besides saving the value, the toggle posts it through settingViewModel under the
            // same key, so anything listening for that event gets the new value directly.
            settingViewModel.postEvent("show_cn_ralrario", isChecked)
        }
        mBind.switchReadingAction.setOnCheckedChangeListener { _, isChecked ->
            SharePreferenceUtils("show_reading_action", false).setValue(isChecked)
        }
        mBind.tvScreen.setOnClickListener {
            startActivity(Intent(this@SettingMainActivity, ScreenActivity::class.java))
        }
        mBind.tvReadMode.setOnClickListener {
            startActivity(Intent(this@SettingMainActivity, ReadModeActivity::class.java))
        }
        mBind.tvPrivacy.setOnClickListener {
            gotoPage(WebActivity::class.java, title = "绘本阅读器", url = "https://www.storyview.example/setting/privacy")
        }

        mBind.tvProtocol.setOnClickListener {
            gotoPage(WebActivity::class.java, title = "绘本阅读器", url = "https://www.storyview.example/setting/protocol")
        }

        mBind.tvDeleteAccount.setOnClickListener {
            // The dialog reports the user's choice through this listener. Cancel only closes it,
            // and only OK starts the delete request.
            DeleteDialog.Builder()
                .setTitle("风险提示")
                .setContent("删除账号后，所有数据都会被删除，且不会恢复，确定删除吗？")
                .setOnCheckedChangeListener(object : DeleteDialog.OnClickListener {
                    override fun onCancel(dialog: DeleteDialog) {
                        dialog.dismiss()
                    }

                    // Logout follows the result observed in observe(), success or not, so the
                    // request is sent while the token is still stored.
                    override fun onOk(dialog: DeleteDialog) {
                        dialog.dismiss()
                        userInfoViewModel.deleteUser()
                    }

                }).build(this@SettingMainActivity).show()
        }
        mBind.layoutTitle.ivBack.setOnClickListener {
            finish()
        }
    }
}
