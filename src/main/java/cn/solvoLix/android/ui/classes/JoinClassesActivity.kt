/*
 * Lets a student join a class: the join button checks the typed name and class code and hands them
 * to the shared view model. The observer registered in observe then reacts to the request's
 * states. A loading dialog is shown when the request starts and dismissed on success or on either
 * failure path. Success also posts the join_classes event before the screen closes.
 */
package cn.solvoLix.android.ui.classes

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.classes.JoinClassesBean
import cn.solvoLix.android.databinding.ActivityJoinClassesBinding
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.ToastUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class JoinClassesActivity : BaseActivity<ActivityJoinClassesBinding>() {

    private val classesViewModel by viewModel<ClassesViewModel>()

    override fun getLayoutID(): Int {
        return R.layout.activity_join_classes
    }

    override fun init() {
        mBind.layoutTitle.tvTitle.text = "加入班级"
    }

    override fun initClick() {
        super.initClick()
        mBind.layoutTitle.ivBack.setOnClickListener {
            finish()
        }

        mBind.btnJoin.setOnClickListener {
            val part = mBind.etClassesCode.text.toString()
            val stuName = mBind.etStudentName.text.toString()

            // The name is checked before the code, so when both are empty only the name message is
            // shown and no request is sent.
            if (stuName.isEmpty()) {
                ToastUtil.showMsg("学生姓名不能为空")
                return@setOnClickListener
            }
            if (part.isEmpty()) {
                ToastUtil.showMsg("班级口令不能为空")
                return@setOnClickListener
            }
            classesViewModel.joinClasses(part, stuName)
        }
    }

    override fun observe() {
        classesViewModel.apply {
            joinClassesBeanData.observe(this@JoinClassesActivity,
                object : BaseStateObserver<JoinClassesBean>(null) {
                    override fun getRespDataStart() {
                        super.getRespDataStart()
                        showLoadingDialog()
                    }

                    override fun getRespDataSuccess(data: JoinClassesBean ) {
                        super.getRespDataSuccess(data)
                        dismissLoadingDialog()
                        // The event string must match whatever listens for join_classes; the
                        // screen then closes without using the returned bean.
                        classesViewModel.postEvent("join_classes")
                        finish()
                    }

                    override fun getRespDataFai() {
                        super.getRespDataFai()
                        dismissLoadingDialog()
                    }

                    // Unlike the no-argument failure, this overload also toasts the server
                    // message, and only when msg is not null.
                    override fun getRespDataFai(code: Int?, msg: String?) {
                        super.getRespDataFai(code, msg)
                        dismissLoadingDialog()
                        msg?.let { ToastUtil.showMsg(it) }
                    }
                })
        }
    }
}
