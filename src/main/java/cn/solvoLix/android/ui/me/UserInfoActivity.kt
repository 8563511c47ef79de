/*
 * Screen for editing the profile. init sets the title and loads the user through
 * UserInfoViewModel, whose data the layout binding reads. Save hides the keyboard, takes the two
 * edit texts together with a value from the loaded user, and calls saveUserInfo. A successful save
 * shows a toast and posts a save_userInfo event. Save does nothing until the user record has
 * loaded.
 */
package cn.solvoLix.android.ui.me

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import cn.solvoLix.android.R
import cn.solvoLix.android.databinding.ActivityMineBinding
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.ToastUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserInfoActivity : BaseActivity<ActivityMineBinding>() {

    private val userInfoViewModel: UserInfoViewModel by viewModel()

    override fun getLayoutID(): Int = R.layout.activity_mine

    /**
     * Hides the soft keyboard only when some view holds focus, using that view's window token;
     * with no focused view it does nothing.
     */
    fun hideKeyboard() {
        val view: View? = this.currentFocus
        if (view != null) {
            val imm = getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
    override fun init() {
        mBind.layoutTitle.tvTitle.text = "个人资料"
        //请求个人信息
        userInfoViewModel.getUserInfo()


    }

    override fun initClick() {
        super.initClick()
        mBind.layoutTitle.ivBack.setOnClickListener {
            finish()
        }
        //保存
        mBind.btnSave.setOnClickListener {
            hideKeyboard()
            // Stops silently if no user response with data has arrived yet, so tapping save before
            // loading finishes sends no request.
            val userInfo = userInfoViewModel.userBeanData.value?.data?: return@setOnClickListener
            // The value passed as userId is the avatar field of the loaded user, or empty when it has none.
            val userId = userInfo.avatar?: ""
            val userName = mBind.nicknameEdit.text.toString()
            // The text of phoneEdit is passed as the phone argument.
            val wechatId = mBind.phoneEdit.text.toString()
            userInfoViewModel.saveUserInfo(nickname = userName, avatar = userId, phone = wechatId)
        }
    }

    override fun initVariable() {
        mBind.setViewModel(userInfoViewModel)
    }

    override fun observe() {
        //保存用户信息的回调
        userInfoViewModel.saveUserBeanData.observe(this,object:BaseStateObserver<Any>(null){
            override fun getRespDataFai() {
                super.getRespDataFai()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
            }

            override fun getRespDataSuccess(it: Any) {
                super.getRespDataSuccess(it)
                ToastUtil.showMsg("保存成功")
                // Posts save_userInfo with the payload save after the toast; this activity stays
                // open afterwards.
                userInfoViewModel.postEvent("save_userInfo","save")
            }
        })
    }
}
