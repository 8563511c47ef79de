/*
 * Shows and updates the user's reading time limit. On start it fetches user info and fills the
 * input with limitTime. The upload button sends the entered text through setLimitTime, with a
 * loading dialog while the request runs. The screen closes once the server accepts the value.
 */
package cn.solvoLix.android.ui.setting

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.UserBean
import cn.solvoLix.android.databinding.ActivityReadTimeBinding
import cn.solvoLix.android.ui.me.UserInfoViewModel
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.ToastUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReadTimeActivity : BaseActivity<ActivityReadTimeBinding>() {

    private val userInfoViewModel: UserInfoViewModel by viewModel()

    override fun getLayoutID(): Int = R.layout.activity_read_time

    override fun init() {
        mBind.layoutTitle.tvTitle.text = "阅读时长"

        userInfoViewModel.getUserInfo()
    }

    override fun initClick() {
        super.initClick()

        mBind.layoutTitle.ivBack.setOnClickListener { finish() }

        mBind.btnUpload.setOnClickListener {
            val readTime = mBind.etReadTime.text.toString()
            // The check runs on the untrimmed text, so input made only of spaces passes it and is
            // sent as an empty string after trim.
            if(readTime.isEmpty()){
                ToastUtil.showMsg("请填写阅读时间!")
                return@setOnClickListener
            }
            // Trimming strips surrounding whitespace, so " 30 " is sent as "30".
            userInfoViewModel.setLimitTime(readTime.trim())
        }
    }

    override fun initVariable() {
        super.initVariable()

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
                // A null limitTime leaves the field as it is, whether empty or already typed into.
                it.limitTime?.let { limitTime ->
                    mBind.etReadTime.setText(limitTime)
                }
            }
        })

        // Start shows the loading dialog, and every outcome dismisses it; user info is not
        // refetched because success closes the screen.
        userInfoViewModel.setReadTimeData.observe(this,object :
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
                // The dialog is dismissed just before, so finishing does not leave it open over
                // the closed activity.
                finish()
            }
        })
    }
}
