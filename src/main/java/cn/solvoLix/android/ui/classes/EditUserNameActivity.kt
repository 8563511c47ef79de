/*
 * Shows the current real name from the intent for editing and rejects an empty entry. It then
 * sends the new name with the class id to ClassesViewModel.editStudentName, and on success it
 * broadcasts "change_student_name" and closes.
 */
package cn.solvoLix.android.ui.classes

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.ChangeStudentNameBean
import cn.solvoLix.android.databinding.ActivityEditUsernameBinding
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.ToastUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * description 编辑用户姓名
 */
class EditUserNameActivity : BaseActivity<ActivityEditUsernameBinding>() {
    private val classesViewModel by viewModel<ClassesViewModel>()

    /**
     * These fields default to empty strings, and orEmpty turns any missing extra into one, so none
     * of them is ever null.
     */
    private var classId: String = ""
    private var userId: String = ""
    private var realName: String = ""
    override fun getLayoutID(): Int {
        return R.layout.activity_edit_username
    }

    override fun init() {
        mBind.layoutTitle.tvTitle.text = "修改姓名"
        // The key here is "classesId", unlike the "classId" key that CreateClassesActivity reads,
        // so callers must use this spelling.
        classId = intent.getStringExtra("classesId").orEmpty()
        userId = intent.getStringExtra("userId").orEmpty()
        realName = intent.getStringExtra("realName").orEmpty()

        mBind.etTeacherNick.setText(realName)

    }

    override fun initClick() {
        super.initClick()
        mBind.layoutTitle.ivBack.setOnClickListener {
            finish()
        }

        mBind.btnUpload.setOnClickListener {
            val name = mBind.etTeacherNick.text.toString()
            // Only a zero-length name is rejected; a name made only of spaces is sent as it is.
            if (name.isEmpty()) {
                ToastUtil.showMsg("修改的姓名不能为空")
                return@setOnClickListener
            }
            classesViewModel.editStudentName(classId,name)
        }
    }

    override fun observe() {
        // The loading dialog is shown on start and dismissed on both failure callbacks and on
        // success. A failure that comes with a message also shows that message as a toast.
        classesViewModel.changeStudentNameDataBeanData.observe(this,object : BaseStateObserver<ChangeStudentNameBean>(null){
            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
            }

            override fun getRespDataFai(it: Int?, msg: String?) {
                super.getRespDataFai(it, msg)
                dismissLoadingDialog()
                msg?.let {
                    ToastUtil.showMsg(it)
                }
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }

            override fun getRespDataSuccess(it: ChangeStudentNameBean) {
                super.getRespDataSuccess(it)
                dismissLoadingDialog()
                classesViewModel.postEvent("change_student_name")
                finish()
            }
        })
    }
}
