/*
 * Shows the management screen for one class: header details, a one-column member list, and actions
 * to remove a member, edit, transfer, lock or unlock, and delete the class. Each action except
 * unlock first asks for confirmation in a CommonDialog, then calls a ClassesViewModel method. The
 * result arrives on a matching LiveData in observe(), which shows and hides the loading dialog,
 * toasts server messages, and posts an EventBus event on success. This screen also listens for
 * "lock_classes" and "del_class_user", so a successful lock, unlock or removal reloads
 * getMainClassInfo(), and the new ClassesMainBean repaints the screen. Delete and transfer close
 * the activity on success.
 */
package cn.solvoLix.android.ui.classes

import android.content.Intent

import androidx.recyclerview.widget.GridLayoutManager

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.classes.ClassesMainBean
import cn.solvoLix.android.bean.classes.Users
import cn.solvoLix.android.click.OnMulClickListener
import cn.solvoLix.android.databinding.ActivityClassesInfoBinding
import cn.solvoLix.android.dialog.CommonDialog
import cn.solvoLix.android.dialog.TransferClassDialog
import cn.solvoLix.android.ui.classes.adapter.MyClassUsersAdapter
import cn.solvoLix.android.widget.MySpaceItemDecoration
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.event.EventBus
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import cn.solvoLix.lib_base.utils.ToastUtil

import org.koin.androidx.viewmodel.ext.android.viewModel

class ClassesManagerActivity : BaseActivity<ActivityClassesInfoBinding?>() {
    /**
     * Resolved lazily through Koin, so the first access in init() creates or reuses the ViewModel
     * bound to this activity.
     */
    private val classesViewModel: ClassesViewModel by viewModel()
    private lateinit var classMemberAdapter: MyClassUsersAdapter
    /**
     * The adapter and the transfer dialog are both given this same list instance, so clearing and
     * refilling it in place updates what both of them show.
     */
    private val classMemberList = mutableListOf<Users>()
    /**
     * Starts empty and is filled from preferences in init(). After each load it falls back to
     * myClasses.userId when the stored value is empty.
     */
    private var loginUserId = ""
    /**
     * Holds the last valid load result, and every action reads the class id from it. It stays null
     * until the first successful load, so an action run earlier sends "" as the id.
     */
    var classesMainBean: ClassesMainBean? = null

    //订阅事件
    private fun subscribeEvent() {
        // Each of these three subscriptions reloads the class info. They are registered with this
        // activity as owner, so the bus can tie them to its lifecycle.
        EventBus.with<String>("create_classes").register(
            this,
        ) {
            classesViewModel.getMainClassInfo()
        }
        EventBus.with<String>("del_class_user").register(
            this,
        ) {
            classesViewModel.getMainClassInfo()
        }
        EventBus.with<String>("lock_classes").register(this) {
            classesViewModel.getMainClassInfo()
        }
    }

    override fun getLayoutID(): Int = R.layout.activity_classes_info

    /**
     * Reads the login id, wires up events, the adapter and the list, then starts the first load.
     * The adapter must exist before the list is attached and before any load result comes in,
     * because the success handler uses it.
     */
    override fun init() {

        // A missing preference value becomes "", so loginUserId is never null.
        this.loginUserId = SharePreferenceUtils("login_userId", "").value ?: ""
        subscribeEvent()

        // Passes the user id to the adapter so it can tell the signed-in user's own row apart from
        // the others.
        classMemberAdapter = MyClassUsersAdapter(classMemberList).apply {
            setMyUserId(loginUserId)
        }

        // A GridLayoutManager with span count 1 lays the members out as a single vertical column.
        mBind?.rvClassesMember?.layoutManager = GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false)
        mBind?.rvClassesMember?.addItemDecoration(MySpaceItemDecoration(0, 5, 0, 0, true))
        mBind?.rvClassesMember?.adapter = classMemberAdapter
        // A click on any row asks to confirm removing that student. The type argument is ignored,
        // so every click type leads to the same dialog.
        classMemberAdapter.setItemClickListener(object : OnMulClickListener<Users> {
            override fun onItemClick(data: Users, pos: Int, type: Int) {
                CommonDialog.Builder()
                    .setTitle("提示")
                    .setContent("确定要踢出该学生吗?")
                    .setOnCheckedChangeListener(object : CommonDialog.OnClickListener {
                        override fun onCancel(commonDialog: CommonDialog) {
                            commonDialog.dismiss()
                        }

                        // Removes the clicked member from the current class. The list changes only
                        // later, after delClassMemberBeanData succeeds and the "del_class_user"
                        // event triggers a reload.
                        override fun onOk(commonDialog: CommonDialog) {
                            classesViewModel.delClassMember(
                                classesMainBean?.classes?.id ?: "",
                                data.userId
                            )
                            commonDialog.dismiss()

                        }
                    }).build(this@ClassesManagerActivity).show()
            }
        })
        // Starts the first load. The result is handled by the classMainBeanData observer
        // registered in observe().
        classesViewModel.getMainClassInfo()
    }


    override fun initClick() {
        super.initClick()
        mBind?.layoutTitle?.ivBack?.setOnClickListener { finish() }

        // Opens CreateClassesActivity with the current id, name and teacher name. Null id and name
        // extras are passed as they are, and only the teacher name falls back to "".
        mBind?.tvClassesModify?.setOnClickListener {
            val intent = Intent()
            intent.putExtra("classId", classesMainBean?.classes?.id)
            intent.putExtra("teacherName", classesMainBean?.teacher?.realName ?: "")
            intent.putExtra("className", classesMainBean?.classes?.name)
            intent.setClass(this, CreateClassesActivity::class.java)
            startActivity(intent)
        }
        //转让
        mBind?.tvClassesTransfer?.setOnClickListener {
            // Shows the member list for choosing the new owner, then asks a second time for
            // confirmation. Both dialogs close together on OK, and the request's outcome is
            // handled in the transferClassesBeanData observer.
            TransferClassDialog.Builder()
                .setData(classMemberList)
                .setOnCheckedChangeListener(object : TransferClassDialog.OnClickListener {
                    override fun transferClasses(
                        data: Users,
                        pos: Int,
                        tranDialog: TransferClassDialog
                    ) {
                        CommonDialog.Builder()
                            .setTitle("提示")
                            .setContent("确定要把班级转让给 ${data.realName ?: ""} 吗?")
                            .setOnCheckedChangeListener(object : CommonDialog.OnClickListener {
                                override fun onCancel(commonDialog: CommonDialog) {
                                    commonDialog.dismiss()
                                }

                                override fun onOk(commonDialog: CommonDialog) {
                                    val classId = classesMainBean?.classes?.id ?: ""
                                    classesViewModel.setChangeTeacher(classId, data.userId)
                                    commonDialog.dismiss()
                                    tranDialog.dismiss()
                                }
                            }).build(this@ClassesManagerActivity).show()
                    }
                })
                .build(this@ClassesManagerActivity).show()

        }

        //锁定
        mBind?.tvClassesLock?.setOnClickListener {
            // isLock is a string flag. Only "0" leads to the confirm-then-lock path, and any other
            // value, including null before the first load, goes straight to unlock without a
            // dialog.
            val status = classesMainBean?.classes?.isLock
            if (status == "0") {
                CommonDialog.Builder()
                    .setTitle("提示")
                    .setContent("班级锁定后不能加入成员，确定要锁定班级吗?")
                    .setOnCheckedChangeListener(object : CommonDialog.OnClickListener {
                        override fun onCancel(commonDialog: CommonDialog) {
                            commonDialog.dismiss()
                        }

                        override fun onOk(commonDialog: CommonDialog) {
                            val classId = classesMainBean?.classes?.id ?: ""
                            classesViewModel.setClassesLock(classId)
                            commonDialog.dismiss()
                        }
                    }).build(this@ClassesManagerActivity).show()
            } else {
                // Unlocks with no confirmation step. Success posts "lock_classes", which reloads
                // the screen and flips the button label back.
                val classId = classesMainBean?.classes?.id ?: ""
                classesViewModel.setClassesUnlock(classId)
            }
        }
        //解散
        mBind?.ivClassesDel?.setOnClickListener {
            // Deleting the class is confirmed first, and the delClassBeanData observer closes the
            // screen on success.
            CommonDialog.Builder()
                .setTitle("提示")
                .setContent("班级删除后不可恢复，确定要删除吗?")
                .setOnCheckedChangeListener(object : CommonDialog.OnClickListener {
                    override fun onCancel(commonDialog: CommonDialog) {
                        commonDialog.dismiss()
                    }

                    override fun onOk(commonDialog: CommonDialog) {
                        val classId = classesMainBean?.classes?.id ?: ""
                        classesViewModel.delClasses(classId)
                        commonDialog.dismiss()
                    }
                }).build(this@ClassesManagerActivity).show()
        }

    }

    /**
     * Every action LiveData gets the same observer shape: show the loading dialog on start, hide
     * it on either failure callback, toast the message if there is one, and do the action-specific
     * work on success.
     */
    override fun observe() {
        classesViewModel.delClassBeanData.observe(this, object : BaseStateObserver<Any>(null) {
            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
            }

            override fun getRespDataFai(it: Int?, msg: String?) {
                super.getRespDataFai(it, msg)
                dismissLoadingDialog()
                msg?.let { ToastUtil.showMsg(it) }
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }

            // Posts "del_classes" for other screens before finish(), so they can refresh even
            // though this one is going away.
            override fun getRespDataSuccess(it: Any) {
                super.getRespDataSuccess(it)
                dismissLoadingDialog()
                classesViewModel.postEvent("del_classes")
                finish()

            }
        })

        classesViewModel.classesLockBeanData.observe(
            this,
            object : BaseStateObserver<Any>(null) {
                override fun getRespDataFai() {
                    super.getRespDataFai()
                    dismissLoadingDialog()
                }

                override fun getRespDataFai(it: Int?, msg: String?) {
                    super.getRespDataFai(it, msg)
                    dismissLoadingDialog()
                    msg?.let { ToastUtil.showMsg(it) }
                }

                override fun getRespDataStart() {
                    super.getRespDataStart()
                    showLoadingDialog()
                }

                override fun getRespDataSuccess(it: Any) {
                    super.getRespDataSuccess(it)
                    dismissLoadingDialog()
                    // This screen's own "lock_classes" subscription receives this event and
                    // reloads, which updates the lock label.
                    classesViewModel.postEvent("lock_classes")

                }
            })

        classesViewModel.classesUnlockBeanData.observe(
            this,
            object : BaseStateObserver<Any>(null) {
                override fun getRespDataFai() {
                    super.getRespDataFai()
                    dismissLoadingDialog()
                }

                override fun getRespDataFai(it: Int?, msg: String?) {
                    super.getRespDataFai(it, msg)
                    dismissLoadingDialog()
                    msg?.let { ToastUtil.showMsg(it) }
                }

                override fun getRespDataStart() {
                    super.getRespDataStart()
                    showLoadingDialog()
                }

                override fun getRespDataSuccess(it: Any) {
                    super.getRespDataSuccess(it)
                    dismissLoadingDialog()

                    // Posts the lock event on purpose, because the same reload path repaints both
                    // the locked and the unlocked state.
                    classesViewModel.postEvent("lock_classes")

                }
            })
        classesViewModel.delClassMemberBeanData.observe(
            this,
            object : BaseStateObserver<Any>(null) {
                override fun getRespDataFai() {
                    super.getRespDataFai()
                    dismissLoadingDialog()
                }

                override fun getRespDataFai(it: Int?, msg: String?) {
                    super.getRespDataFai(it, msg)
                    dismissLoadingDialog()
                    msg?.let { ToastUtil.showMsg(it) }
                }

                override fun getRespDataStart() {
                    super.getRespDataStart()
                    showLoadingDialog()
                }

                override fun getRespDataSuccess(it: Any) {
                    super.getRespDataSuccess(it)
                    dismissLoadingDialog()
                    // The reload triggered by this event refills classMemberList, so the removed
                    // member disappears from the list.
                    classesViewModel.postEvent("del_class_user")


                }
            })
        classesViewModel.transferClassesBeanData.observe(
            this,
            object : BaseStateObserver<Any>(null) {
                override fun getRespDataFai() {
                    super.getRespDataFai()
                    dismissLoadingDialog()
                }

                override fun getRespDataFai(it: Int?, msg: String?) {
                    super.getRespDataFai(it, msg)
                    dismissLoadingDialog()
                    msg?.let { ToastUtil.showMsg(it) }
                }

                override fun getRespDataStart() {
                    super.getRespDataStart()
                    showLoadingDialog()
                }

                override fun getRespDataSuccess(it: Any) {
                    super.getRespDataSuccess(it)
                    dismissLoadingDialog()
                    // Other screens get "transfer_classes", and this activity closes.
                    classesViewModel.postEvent("transfer_classes")
                    finish()
                }
            })


        // Only this observer writes classesMainBean and repaints the header and the list. Unlike
        // the action observers, it shows no toast on failure.
        classesViewModel.classMainBeanData.observe(
            this,
            object : BaseStateObserver<ClassesMainBean>(null) {
                override fun getRespDataFai() {
                    super.getRespDataFai()
                    dismissLoadingDialog()
                }

                override fun getRespDataFai(it: Int?, msg: String?) {
                    super.getRespDataFai(it, msg)
                    dismissLoadingDialog()
                }

                override fun getRespDataStart() {
                    super.getRespDataStart()
                    showLoadingDialog()
                }

                override fun getRespDataSuccess(it: ClassesMainBean) {
                    super.getRespDataSuccess(it)
                    dismissLoadingDialog()
                    // A result with no allClasses, an empty allClasses, or no classes is ignored
                    // completely, so the earlier classesMainBean and the on-screen data stay as
                    // they were.
                    if (null == it.allClasses || it.allClasses
                            .isEmpty() || null == it.classes
                    ) {
                        return
                    }
                    classesMainBean = it
                    // Reads the login id again on each load. If the preference is empty, it falls
                    // back to the user id from myClasses.
                    loginUserId = SharePreferenceUtils("login_userId", "").value ?: ""
                    if (loginUserId.isEmpty()) {
                        loginUserId = classesMainBean?.myClasses?.userId ?: ""
                    }
                    // Clears and refills the shared list in place rather than replacing it,
                    // because the adapter and the transfer dialog hold this same list instance.
                    if (classMemberList.isNotEmpty()) {
                        classMemberList.clear()
                    }
                    classMemberList.addAll(it.users)
                    classMemberAdapter.setMyUserId(loginUserId)
                    // A full refresh, because the whole list was replaced.
                    classMemberAdapter.notifyDataSetChanged()
                    mBind?.tvClassesNameTitle?.text = it.classes.name
                    mBind?.tvTeacherName?.text = "老师：" + (it.teacher.realName ?: "")
                    mBind?.tvClassesCode?.text = "班级口令：" + it.classes.code
                    // The count shown comes from the server's count field, not from users.size, so
                    // the two can differ.
                    mBind?.tvUsersCount?.text = "班级成员(" + it.count + "人)"
                    val tvLockClasses = mBind?.tvClassesLock
                    // Only "1" counts as locked and shows the unlock label. Every other value
                    // shows the lock label.
                    if (it.classes.isLock == "1") {
                        tvLockClasses?.text = "[解锁]"
                    } else {
                        tvLockClasses?.text = "[锁定]"
                    }
                }
            })
    }

}
