/*
 * Shows the user's current class as three tabs (homework, clock-in, members) in a view pager that
 * cannot be swiped, or an empty layout when the user has no class. init builds the child pages,
 * subscribes to bus events and asks the view model for the main class info and share info. observe
 * then fills the header from each result, picks the manage or quit label and forwards the loaded
 * bean to the tabs with postEvent("changeClass"). Edits, default-class changes and bus events from
 * other screens all end in getMainClassInfo, so one refresh path rebuilds the header. The login
 * user id comes from shared preferences; when it is empty, it is fetched and stored by the user
 * observer.
 */
package cn.solvoLix.android.ui.classes

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.ShareBean
import cn.solvoLix.android.bean.UserBean
import cn.solvoLix.android.bean.classes.ClassesMainBean
import cn.solvoLix.android.databinding.FragmentClassesBinding
import cn.solvoLix.android.dialog.ClassesListDialog
import cn.solvoLix.android.dialog.DeleteDialog
import cn.solvoLix.android.ui.MainViewPagerAdapter
import cn.solvoLix.android.ui.classes.main.ClassesClockFragment
import cn.solvoLix.android.ui.classes.main.ClassesHwFragment
import cn.solvoLix.android.ui.classes.main.ClassesMemberFragment
import cn.solvoLix.android.ui.login.UserLoginViewModel
import cn.solvoLix.android.utils.MiscUtils
import cn.solvoLix.android.utils.WxShareUtils
import cn.solvoLix.lib_base.base.BaseFragment
import cn.solvoLix.lib_base.event.EventBus
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import cn.solvoLix.lib_base.utils.ToastUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.collections.toList

class ClassesFragment : BaseFragment<FragmentClassesBinding>() {
    /**
     * Holds the class-picker dialog most recently built by changeClassMethodListener. It is
     * dismissed when new class info arrives and in onDestroy.
     */
    private var changeClassesBuild: ClassesListDialog? = null
    /**
     * Assigned in init. Its order fixes the pager indices that the tab clicks use: homework is 0,
     * clock is 1 and member is 2.
     */
    private lateinit var fragmentList: Array<Fragment>

    internal val classesViewModel by viewModel<ClassesViewModel>()
    private val userLoginViewModel by viewModel<UserLoginViewModel>()
    /**
     * Chooses the highlighted header in setTitleState: "homework", "clock", and any other value
     * counts as the member tab.
     */
    private var type = "homework"
    /**
     * An empty value means the user id is not known yet. The manage logic then compares the
     * teacher id with myClasses.userId instead.
     */
    private var loginUserId = ""
    private var screenShortUtils: MiscUtils? = null
    /**
     * Set only when a result has a non-empty class list and a current class. Failed or empty
     * results keep the previous value.
     */
    internal var classesMainBean: ClassesMainBean? = null
    /**
     * Filled by the share-info observer and used as the shareId in the invite path.
     */
    private var shareBean: ShareBean? = null

    /**
     * Every branch sets all three label colours and all three underline views, so exactly one tab
     * looks selected whatever the previous state was.
     */
    private fun setTitleState() {
        if (type == "homework") {
            mBind.tvTabHomework.setTextColor(ContextCompat.getColor(mBind.tvTabHomework.context, R.color.purple_300))
            mBind.tvTabClock.setTextColor(ContextCompat.getColor(mBind.tvTabClock.context, R.color.black))
            mBind.tvTabMember.setTextColor(ContextCompat.getColor(mBind.tvTabMember.context, R.color.black))
            mBind.viewTabClock.visibility = View.INVISIBLE
            mBind.viewTabMember.visibility = View.INVISIBLE
            mBind.viewTabHomework.visibility = View.VISIBLE
        } else if (type == "clock") {
            mBind.tvTabHomework.setTextColor(ContextCompat.getColor(mBind.tvTabHomework.context, R.color.black))
            mBind.tvTabClock.setTextColor(ContextCompat.getColor(mBind.tvTabClock.context, R.color.purple_300))
            mBind.tvTabMember.setTextColor(ContextCompat.getColor(mBind.tvTabMember.context, R.color.black))
            mBind.viewTabHomework.visibility = View.INVISIBLE
            mBind.viewTabMember.visibility = View.INVISIBLE
            mBind.viewTabClock.visibility = View.VISIBLE
        } else {
            mBind.tvTabHomework.setTextColor(ContextCompat.getColor(mBind.tvTabHomework.context, R.color.black))
            mBind.tvTabClock.setTextColor(ContextCompat.getColor(mBind.tvTabClock.context, R.color.black))
            mBind.tvTabMember.setTextColor(ContextCompat.getColor(mBind.tvTabMember.context, R.color.purple_300))
            mBind.viewTabHomework.visibility = View.INVISIBLE
            mBind.viewTabClock.visibility = View.INVISIBLE
            mBind.viewTabMember.visibility = View.VISIBLE
        }
    }

    /**
     * Each registration uses this fragment as owner. All handlers except "change_tab" reload the
     * class info whatever payload they carry.
     */
    private fun subscribeEvent() {
        EventBus.with<Int>("change_tab").register(this) {
            // Only the value 3 triggers a reload; other tab values are ignored.
            if (it == 3) {
                classesViewModel.getMainClassInfo()
            }
        }
        EventBus.with<String>("transfer_classes").register(this) {
            classesViewModel.getMainClassInfo()
        }
        EventBus.with<String>("create_classes").register(this) {
            classesViewModel.getMainClassInfo()
        }
        EventBus.with<String>("join_classes").register(this) {
            classesViewModel.getMainClassInfo()
        }
        EventBus.with<String>("del_class_user").register(this) {
            classesViewModel.getMainClassInfo()
        }
        EventBus.with<String>("lock_classes").register(this) {
            classesViewModel.getMainClassInfo()
        }
        EventBus.with<String>("del_classes").register(this) {
            classesViewModel.getMainClassInfo()
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_classes
    }

    override fun init() {
        // The stored id is read before any request so the manage checks can use it as soon as
        // class info arrives.
        loginUserId = SharePreferenceUtils("login_userId", "").getValue() as String
        screenShortUtils = MiscUtils()
        subscribeEvent()

        // Reuses a child fragment found under the tag, otherwise creates a new one.
        val hwFragment = childFragmentManager.findFragmentByTag("classes_hw") ?: ClassesHwFragment()
        val clockFragment = childFragmentManager.findFragmentByTag("classes_clock") ?: ClassesClockFragment()
        val memberFragment = childFragmentManager.findFragmentByTag("classes_member") ?: ClassesMemberFragment()
        fragmentList = arrayOf(hwFragment, clockFragment, memberFragment)

        // With swiping off, pages change only through the header clicks, and those clicks also
        // update type and the header.
        mBind.vpClasses.setPagingEnabled(false)
        mBind.vpClasses.addOnPageChangeListener(ClassesPageChangeListener())
        // With three pages the limit is 2, so all pages stay created and can receive the view
        // model's tab events.
        mBind.vpClasses.offscreenPageLimit = fragmentList.size - 1
        mBind.vpClasses.adapter = MainViewPagerAdapter(fragmentList.toList(), childFragmentManager)
        mBind.vpClasses.setCurrentItem(0, false)
        setTitleState()
        // Both layouts stay hidden until the first class-info result picks one through
        // setMainView.
        mBind.layoutClassesContent.visibility = View.GONE
        mBind.layoutClassesEmpty.visibility = View.GONE
        // The user is fetched only when no id is stored. The success observer then saves the id.
        if (loginUserId.isEmpty()) {
            userLoginViewModel.getUserInfo()
        }
        classesViewModel.getMainClassInfo()
        classesViewModel.getShareInfo()
        // Tells the tabs that index 0 is active, which matches setCurrentItem(0) above.
        classesViewModel.postEvent("classesHomeWorkTab", 0)
    }

    override fun initClick() {
        super.initClick()
        mBind.tvInvite.setOnClickListener {
            // The same text serves as both title and description of the share. It is the inviter's
            // real name (or nothing) followed by the invite phrase and the class name.
            val content = (classesMainBean?.myClasses?.realName ?: "") + "邀请你加入" + classesMainBean?.classes?.name
            // The mini-program path carries shareId, classesId and the inviter name as query
            // parameters, joined by plain string concatenation.
            WxShareUtils.shareMiniPro(requireActivity(), "YOUR_WX_APP_ID", "YOUR_MINI_PROGRAM_ID", "pages/createClasses/joinClasses?shareId=" + shareBean?.id + "&classesId=" + classesMainBean?.classes?.id + "&invite=" + (classesMainBean?.myClasses?.realName
                ?: ""), content, content)
        }
        mBind.tvJoinClasses.setOnClickListener {
            startActivity(Intent(context, JoinClassesActivity::class.java))
        }
        mBind.tvCreateClasses.setOnClickListener {
            startActivity(Intent(context, CreateClassesActivity::class.java))
        }
        mBind.ivChangeClasses.setOnClickListener(changeClassMethodListener)
        mBind.layoutClassesName.setOnClickListener(changeClassMethodListener)
        // The clipboard gets the label text exactly as shown, including the prefix that
        // getRespDataSuccess puts before the code. An empty label only shows the toast.
        mBind.tvCopyCode.setOnClickListener {
            val content: String?
            if (!mBind.tvClassesCode.text.isNullOrEmpty()) {
                val clipBoard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("simple text", mBind.tvClassesCode.text)
                clipBoard.setPrimaryClip(clip)
                content = "复制成功!"
            } else {
                content = "无可用班级口令!"
            }
            ToastUtil.showMsg(content)
        }
        // Each tab click updates type, repaints the headers, switches the page without animation
        // and posts that tab's event with its page index.
        mBind.layoutTabHomework.setOnClickListener {
            type = "homework"
            setTitleState()
            mBind.vpClasses.setCurrentItem(0, false)
            classesViewModel.postEvent("classesHomeWorkTab", 0)
        }
        mBind.layoutTabClock.setOnClickListener {
            type = "clock"
            setTitleState()
            mBind.vpClasses.setCurrentItem(1, false)
            classesViewModel.postEvent("classesClockTab", 1)
        }
        mBind.layoutTabMember.setOnClickListener {
            type = "member"
            setTitleState()
            mBind.vpClasses.setCurrentItem(2, false)
            classesViewModel.postEvent("classesMemberTab", 2)
        }
        // Picks the teacher test by whether the login id is known. For example, teacherId "7" and
        // loginUserId "7" opens ClassesManagerActivity; any other id shows the quit confirmation.
        // Each branch passes its own delete listener.
        mBind.tvClassesManage.setOnClickListener {
            if (loginUserId.isEmpty()) {
                if (classesMainBean?.classes?.teacherId == classesMainBean?.myClasses?.userId) {
                    startActivity(Intent(context, ClassesManagerActivity::class.java))
                    return@setOnClickListener
                }
                DeleteDialog.Builder().setTitle("提示").setContent("确定要退出该班级吗？").setOnCheckedChangeListener(ClassManagerDeleteListener(this)).build(requireContext()).show()
                return@setOnClickListener
            }
            if (classesMainBean?.classes?.teacherId == loginUserId) {
                startActivity(Intent(context, ClassesManagerActivity::class.java))
                return@setOnClickListener
            }
            DeleteDialog.Builder().setTitle("提示").setContent("确定要退出该班级吗？").setOnCheckedChangeListener(ClassDeleteListener(this)).build(requireContext()).show()
        }
    }

    override fun observe() {
        // Each observer below is tied to this fragment's lifecycle.
        userLoginViewModel.userBeanData.observe(this, object : BaseStateObserver<UserBean>(null) {

            override fun getRespDataFai() {
                super.getRespDataFai()
            }

            override fun getRespDataFai(it: Int?, msg: String?) {
                super.getRespDataFai(it, msg)
                // A failed user fetch only closes the loading dialog, and loginUserId stays empty.
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
            }

            override fun getRespDataSuccess(it: UserBean) {
                super.getRespDataSuccess(it)
                // The id is saved and then read back, so the field always holds what is in
                // preferences.
                SharePreferenceUtils("login_userId", "").setValue(it.id)
                loginUserId = SharePreferenceUtils("login_userId", "").getValue() as String
            }
        })
        classesViewModel.classMainBeanData.observe(this, object : BaseStateObserver<ClassesMainBean>(null) {

            override fun getRespDataFai() {
                // A failure shows the empty layout but keeps the last classesMainBean.
                super.getRespDataFai()
                if (isShowLoadingDialog()) {
                    dismissLoadingDialog()
                }
                setMainView(false)
            }

            override fun getRespDataFai(it: Int?, msg: String?) {
                super.getRespDataFai(it, msg)
                if (isShowLoadingDialog()) {
                    dismissLoadingDialog()
                }
                setMainView(false)
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
            }

            override fun getRespDataSuccess(it: ClassesMainBean) {
                super.getRespDataSuccess(it)
                if (isShowLoadingDialog()) {
                    dismissLoadingDialog()
                }
                // A picker still open would show the old class list, so it is closed once fresh
                // data arrives.
                if (changeClassesBuild != null && changeClassesBuild?.isShowing == true) {
                    changeClassesBuild?.dismiss()
                }
                // A missing list or a missing current class both count as "no class". Either one
                // shows the empty layout without replacing classesMainBean.
                if (it.allClasses.isNullOrEmpty() || it.classes == null) {
                    setMainView(false)
                } else {
                    classesMainBean = it
                    setMainView(true)
                    // For example, name "A" and count 30 display "A(30人)".
                    mBind.tvClassesName.text = it.classes.name + "(" + it.count + "人)"
                    mBind.tvClassesCode.text = "班级口令：" + it.classes.code
                    // For example, clockInNum 12 and count 30 give the clock tab the label
                    // "打卡(12/30)".
                    mBind.tvTabClock.text = "打卡" + "(${it.clockInNum}/${it.count})"

                    Log.d(TAG, "loginUserId==$loginUserId,userId==${it.myClasses?.userId}")
                    // Uses the same teacher test as the click on mBind.tvClassesManage, so the label always
                    // matches the action that click takes.
                    if (loginUserId.isEmpty()) {
                        if (classesMainBean?.classes?.teacherId != it.myClasses?.userId) {
                            mBind.tvClassesManage.visibility = View.VISIBLE
                            mBind.tvClassesManage.text = "退出班级"
                        } else {
                            mBind.tvClassesManage.visibility = View.VISIBLE
                            mBind.tvClassesManage.text = "班级管理 >"
                        }
                    } else {
                        if (classesMainBean?.classes?.teacherId != loginUserId) {
                            mBind.tvClassesManage.visibility = View.VISIBLE
                            mBind.tvClassesManage.text = "退出班级"
                        } else {
                            mBind.tvClassesManage.visibility = View.VISIBLE
                            mBind.tvClassesManage.text = "班级管理 >"
                        }
                    }
                    // Passes the new bean to the child tabs so they can reload for this class.
                    classesViewModel.postEvent("changeClass", it)
                }
            }
        })
        // Edit results show the loading dialog on start. Success reloads the class info, and the
        // class observer then closes the dialog.
        classesViewModel.editClassesDataBeanData.observe(this, object : BaseStateObserver<Any>(null) {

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

            override fun getRespDataSuccess(it: Any) {
                super.getRespDataSuccess(it)
                classesViewModel.getMainClassInfo()
            }
        })
        // Works like the edit observer: a successful default-class change triggers a reload that
        // refreshes the header and tabs.
        classesViewModel.setDefaultClassesBeanData.observe(this, object : BaseStateObserver<Any>(null) {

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

            override fun getRespDataSuccess(it: Any) {
                super.getRespDataSuccess(it)
                classesViewModel.getMainClassInfo()
            }
        })
        // Only success stores the bean. Failures leave shareBean as it was, null if it never
        // loaded.
        classesViewModel.shareBeanData.observe(this, object : BaseStateObserver<ShareBean>(null) {

            override fun getRespDataFai() {
                super.getRespDataFai()
            }

            override fun getRespDataFai(it: Int?, msg: String?) {
                super.getRespDataFai(it, msg)
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
            }

            override fun getRespDataSuccess(it: ShareBean) {
                super.getRespDataSuccess(it)
                shareBean = it
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any open picker so it is not left showing after the fragment is destroyed.
        if (changeClassesBuild != null && changeClassesBuild?.isShowing == true) {
            changeClassesBuild?.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * true shows the class content and false shows the empty layout. Exactly one of the two is
     * visible after each call.
     */
    fun setMainView(state: Boolean) {
        if (state) {
            mBind.layoutClassesEmpty.visibility = View.GONE
            mBind.layoutClassesContent.visibility = View.VISIBLE
        } else {
            mBind.layoutClassesContent.visibility = View.GONE
            mBind.layoutClassesEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * Builds a new dialog on every click from the current classesMainBean, which is null before
     * the first successful load. The reference is kept so the class observer and onDestroy can
     * dismiss it.
     */
    private val changeClassMethodListener = View.OnClickListener {
        changeClassesBuild = ClassesListDialog.Builder().setData(classesMainBean).setOnCheckedChangeListener(ClassesCheckedChangeListener(this)).build(requireContext())
        changeClassesBuild?.show()
    }
}
