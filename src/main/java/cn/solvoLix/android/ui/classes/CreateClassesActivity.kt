/*
 * Lets a teacher enter a nickname and a class name, checks that both are filled, and submits them
 * through ClassesViewModel.createClasses. Both fields can be prefilled from intent extras. On
 * success the activity broadcasts "create_classes" and closes.
 */
package cn.solvoLix.android.ui.classes

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.classes.CreateClassesBean
import cn.solvoLix.android.databinding.ActivityCreateClassesBinding
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.ToastUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateClassesActivity : BaseActivity<ActivityCreateClassesBinding>() {
    private var classId: String? = null
    private var teacherName: String? = null
    private var className: String? = null
    private val classesViewModel by viewModel<ClassesViewModel>()


    override fun getLayoutID(): Int {
        return R.layout.activity_create_classes
    }

    override fun init() {
        mBind.layoutTitle.tvTitle.text = "创建班级"
        // All three extras are optional. classId stays null when it is absent and is then sent as
        // an empty string at submit time.
        classId = intent.getStringExtra("classId")
        teacherName = intent.getStringExtra("teacherName")
        className = intent.getStringExtra("className")
        teacherName?.let {
            mBind.teacherNickEdit.setText(it)
        }
        className?.let {
            mBind.classesTitleEdit.setText(it)
        }
    }

    override fun initClick() {
        super.initClick()
        mBind.layoutTitle.ivBack.setOnClickListener {
            finish()
        }
        mBind.btnUpload.setOnClickListener {
            val nick = mBind.teacherNickEdit.text.toString()
            val name = mBind.classesTitleEdit.text.toString()
            // The checks use isEmpty, so text made only of spaces passes. When both fields are
            // empty, only the nickname message appears, because that check returns first.
            if (nick.isEmpty()) {
                ToastUtil.showMsg("您的昵称不能为空")
                return@setOnClickListener
            }
            if (name.isEmpty()) {
                ToastUtil.showMsg("班级名称不能为空")
                return@setOnClickListener
            }
            // The class name goes into the name slot and the nickname into the realName slot of
            // createClasses.
            classesViewModel.createClasses(classId ?: "", name, nick)
        }
    }

    override fun observe() {
        // The loading dialog is shown on start, and every failure and success callback dismisses
        // it.
        classesViewModel.createClassesBeanData.observe(this, object : BaseStateObserver<CreateClassesBean>(null) {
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

            override fun getRespDataSuccess(it: CreateClassesBean) {
                super.getRespDataSuccess(it)
                dismissLoadingDialog()
                // The event is posted before finish, so screens listening on "create_classes" can
                // refresh once this activity closes.
                classesViewModel.postEvent("create_classes")
                finish()

            }
        })
    }
}
