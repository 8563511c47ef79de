/*
 * Lets the user switch the bookshelf mode between two values. On start it fetches user info and
 * binds the view model to the layout. Each of the two buttons sends its mode string to the server.
 * A successful set triggers a fresh user-info fetch, and the userBeanData observer turns the
 * returned bookshelfMode into readModeData.
 */
package cn.solvoLix.android.ui.setting

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.UserBean
import cn.solvoLix.android.databinding.ActivityReadModeBinding
import cn.solvoLix.android.ui.me.UserInfoViewModel
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.http.BaseStateObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReadModeActivity : BaseActivity<ActivityReadModeBinding>() {

    private val userInfoViewModel: UserInfoViewModel by viewModel()

    override fun getLayoutID(): Int = R.layout.activity_read_mode

    override fun init() {
        mBind.layoutTitle.tvTitle.text = "书架模式"

        // The result is handled by the userBeanData observer in observe, which fills readModeData.
        userInfoViewModel.getUserInfo()
    }

    override fun initClick() {
        super.initClick()

        mBind.layoutTitle.ivBack.setOnClickListener { finish() }
        // tvChallengeMode sends "2" and tvReadMode sends "1"; readModeData is updated only after
        // the follow-up getUserInfo, not from these strings directly.
        mBind.tvChallengeMode.setOnClickListener {
            userInfoViewModel.setUserMode("2")
        }
        mBind.tvReadMode.setOnClickListener {
            userInfoViewModel.setUserMode("1")
        }
    }

    override fun initVariable() {
        super.initVariable()
        // Gives the layout's binding expressions access to the view model, including readModeData.
        mBind.viewModel = userInfoViewModel
    }

    override fun observe() {
        userInfoViewModel.userBeanData.observe(this,object :
            BaseStateObserver<UserBean>(null) {
            override fun getRespDataFai() {
                super.getRespDataFai()
            }

            override fun getRespDataFai(code: Int?, errorMsg: String?) {
                super.getRespDataFai(code, errorMsg)
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
            }

            override fun getRespDataSuccess(it: UserBean) {
                super.getRespDataSuccess(it)
                try {
                    // A null or empty bookshelfMode leaves readModeData untouched; "2" becomes 2;
                    // a non-numeric value such as "abc" throws NumberFormatException, which the
                    // catch turns into -1.
                    if (it.bookshelfMode?.isNotEmpty() == true) {
                        userInfoViewModel.readModeData.value =
                            it.bookshelfMode!!.toInt()
                    }
                }catch (e : Exception){
                    e.printStackTrace()
                    userInfoViewModel.readModeData.value=-1
                }


            }
        })

        // The loading dialog opens on start and is closed by both failure overloads and by
        // success, so it does not stay up after any outcome.
        userInfoViewModel.setUserModeData.observe(this,object :
            BaseStateObserver<Any>(null) {
            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
            }

            override fun getRespDataFai(code: Int?, errorMsg: String?) {
                super.getRespDataFai(code, errorMsg)
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }

            override fun getRespDataSuccess(it: Any) {
                super.getRespDataSuccess(it)
                dismissLoadingDialog()
                // Refetching lets the userBeanData observer update readModeData with the mode now
                // stored on the server.
                userInfoViewModel.getUserInfo()

            }
        })

    }
}
