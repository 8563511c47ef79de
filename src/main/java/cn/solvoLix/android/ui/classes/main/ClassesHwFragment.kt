/*
 * Shows a class's homework in a paged, single-column RecyclerView for both students and the
 * publisher. init reads the stored login user id, registers EventBus listeners, builds the adapter
 * and requests the main class info. When that info arrives it is stored and reLoadData fetches
 * page 1. The homework observer then rebuilds or extends classesHwAllInList, putting a header row
 * first when the logged-in user is the class teacher, and refreshes the adapter. currentPage and
 * currentPos are shared state: load-more moves the page forward, and class-change or homework
 * events reload only while the first tab is active.
 */
package cn.solvoLix.android.ui.classes.main

import android.content.Intent
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.classes.AllClasse
import cn.solvoLix.android.bean.classes.ClassesMainBean
import cn.solvoLix.android.bean.classes.HomeworkList
import cn.solvoLix.android.bean.classes.HomeworkListBean
import cn.solvoLix.android.click.OnClassesItemClick
import cn.solvoLix.android.databinding.FragmentClassesHwBinding
import cn.solvoLix.android.ui.classes.ClassesViewModel
import cn.solvoLix.android.ui.classes.adapter.ClassHwAdapter
import cn.solvoLix.android.ui.classes.homework.CreateHomeWorkActivity
import cn.solvoLix.android.ui.classes.homework.HomeworkFinishStateActivity
import cn.solvoLix.android.widget.MySpaceSpeItemDecoration
import cn.solvoLix.lib_base.base.BaseFragment
import cn.solvoLix.lib_base.event.EventBus
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import cn.solvoLix.lib_base.utils.ToastUtil

import com.google.gson.Gson

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *fileName ClassesHwFragment
 *description   班级作业列表fragment，学生发布者共用
 */
class ClassesHwFragment : BaseFragment<FragmentClassesHwBinding>() {
    private val classesViewModel by viewModel<ClassesViewModel>()
    /**
     * Set by a successful getMainClassInfo and by the "changeClass" event. It is null before
     * either arrives, so every teacherId comparison yields false until then.
     */
    private var classesMainBean: ClassesMainBean? = null
    private lateinit var classesHwAdapter: ClassHwAdapter
    /**
     * This is the list instance handed to ClassHwAdapter in initView. It is only cleared and
     * appended to, never reassigned, and each change is followed by notifyDataSetChanged.
     */
    private val classesHwAllInList = arrayListOf<HomeworkList>()
    /**
     * Starts at 1 and is reset to 1 by reLoadData. It goes up by one per load-more and comes back
     * down when a later page's request fails without an error code.
     */
    private var currentPage: Int = 1
    /**
     * Read from the "login_userId" preference, which defaults to "". The class-change and success
     * paths fall back to myClasses.userId when it is empty.
     */
    private var loginUserId: String = ""
    /**
     * Holds the last index received on "classesHomeWorkTab". Every reload trigger in
     * subscribeEvent checks that it is 0.
     */
    private var currentPos = 0//第一个

    private fun initView() {
        // classesHwAdapter is lateinit, so initView must run before any observer callback touches
        // it. init calls it before requesting data.
        classesHwAdapter = ClassHwAdapter(requireContext(), classesHwAllInList)
        classesHwAdapter.setPage(currentPage)
        //RecyclerView
        val gridLayoutManager = GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false)
        mBind.recyclerView.layoutManager = gridLayoutManager
        mBind.recyclerView.addItemDecoration(
            MySpaceSpeItemDecoration(0, 5, 0, 0, true)
        )
        mBind.recyclerView.adapter = classesHwAdapter
        classesHwAdapter.setOnLoadMoreListener {
            //加载更多
            toLoadMoreData()
        }
        classesHwAdapter.setItemClickListener(object : OnClassesItemClick<HomeworkList> {
            override fun onClockIn(data: HomeworkList, pos: Int) {
            }

            override fun onItemClick(data: HomeworkList, pos: Int) {
                // isTeacher is true only when the class teacherId equals loginUserId. A null
                // classesMainBean gives a null teacherId, so it is false.
                val userId = classesMainBean?.classes?.teacherId
                val isTeacher = userId == loginUserId

                val intent=Intent()
                intent.putExtra("classesId",classesMainBean?.classes?.id)
                intent.putExtra("homeworkId",data.id)
                intent.putExtra("homeworkTitle",data.title)
                intent.putExtra("isTeacher",isTeacher)
                intent.setClass(requireActivity(), HomeworkFinishStateActivity::class.java)
                startActivity(intent)
            }

            override fun onFollow(type: String, data: HomeworkList, pos: Int) {

            }

            override fun onJumpPage(type: String, data: HomeworkList, pos: Int) {
                // The owner is taken from myClasses.userId here, not from loginUserId.
                val userId = classesMainBean?.myClasses?.userId

                val classList = classesMainBean?.allClasses

                val dataList = arrayListOf<AllClasse>()
                // Null entries are skipped and only classes taught by that user are kept. For
                // example, with three classes of which two match, a JSON array of two is passed to
                // CreateHomeWorkActivity.
                classList?.forEach {
                    if (it != null) {
                        if (it.teacherId == userId) {
                            dataList.add(it)
                        }
                    }
                }
                val intent=Intent()
                intent.putExtra("classesId",classesMainBean?.classes?.id)
                intent.putExtra("classMainInfo",Gson().toJson(dataList))
                intent.setClass(requireActivity(), CreateHomeWorkActivity::class.java)
                startActivity(intent)
            }
        })

    }

    /**
     * true shows the list and hides the empty text; false does the reverse.
     */
    private fun setEmptyView(state: Boolean) {
        if (!state) {
            mBind.emptyTextView.visibility = View.VISIBLE
            mBind.recyclerView.visibility = View.GONE
        } else {
            mBind.emptyTextView.visibility = View.GONE
            mBind.recyclerView.visibility = View.VISIBLE
        }

    }

    private fun setHeaderData() {
        Log.d(TAG, "setHeaderData==")
        // A HomeworkList with type 0 marks the header row. Every caller clears the list first, so
        // the header always lands at index 0.
        val headerDth = HomeworkList()
        headerDth.type = 0
        classesHwAllInList.add(headerDth)
    }

    /**
     * Pushes the owner flag, current page and count into the adapter. It runs before each full
     * refresh so those values match the rows being shown.
     */
    private fun setMyClassInfo() {
        val userId = classesMainBean?.classes?.teacherId
        classesHwAdapter.setIsMyClass(userId == loginUserId)
        classesHwAdapter.setPage(currentPage)
        classesHwAdapter.setCount(classesMainBean?.count)
    }


    private fun subscribeEvent() {
        EventBus.with<Int>("classesHomeWorkTab")
            .register(this) {
                currentPos = it
                // Switching to the first tab always refetches page 1.
                if (currentPos == 0) {//第一个横切卡
                    reLoadData()
                }
            }
        EventBus.with<ClassesMainBean>("changeClass")
            .register(this) {
                Log.d(TAG, "EventBus==changeClass")
                classesMainBean = it
                val classesList = classesMainBean?.allClasses
                // A missing or empty allClasses, or a null current class, shows the empty view and
                // skips the reload, so the old rows stay in the adapter behind it.
                if (classesList == null || classesList.isEmpty() || classesMainBean!!.classes == null) {
                    setEmptyView(false)
                } else {
                    setEmptyView(true)
                    // The preference is read again on every class change, so a later login is
                    // picked up.
                    loginUserId = SharePreferenceUtils("login_userId", "").value as String
                    if(loginUserId.isEmpty()){
                        loginUserId=classesMainBean?.myClasses?.userId?:""
                    }
                    if (currentPos == 0) {//第一个横切卡
                        reLoadData()
                    }
                }
            }
        EventBus.with<String>("create_homework")
            .register(this) {
                if (currentPos == 0) {//第一个横切卡
                    reLoadData()
                }
            }
        EventBus.with<Int>("homework")
            .register(this) {
                if (currentPos == 0) {//第一个横切卡
                    reLoadData()
                }
            }
        EventBus.with<String>("del_homework")
            .register(this) {
                if (currentPos == 0) {//第一个横切卡
                    reLoadData()
                }
            }
    }

    /**
     * 加载更多数据
     */
    private fun toLoadMoreData() {
        // currentPage is advanced before the request and is rolled back on failure, so a
        // failed load-more asks for the same page on the next attempt.
        currentPage++
        classesViewModel.getHomeWorkList(currentPage)
    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_classes_hw
    }

    /**
     * The listeners and view are set up before the request, so a response never reaches an
     * uninitialised adapter.
     */
    override fun init() {
        loginUserId =
            SharePreferenceUtils("login_userId", "").value as String
        subscribeEvent()
        initView()
        classesViewModel.getMainClassInfo()
    }

    override fun observe() {
        classesViewModel.classMainBeanData.observe(this, object :
            BaseStateObserver<ClassesMainBean>(null) {
            override fun getRespDataFai() {
                super.getRespDataFai()
            }

            override fun getRespDataFai(it: Int?, msg: String?) {
                super.getRespDataFai(it, msg)
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
            }

            // This path reloads whatever tab is active, and it never calls setEmptyView.
            override fun getRespDataSuccess(it: ClassesMainBean) {
                super.getRespDataSuccess(it)
                classesMainBean = it
                loginUserId = SharePreferenceUtils("login_userId", "").value as String
                if(loginUserId.isEmpty()){
                    loginUserId=classesMainBean?.myClasses?.userId?:""
                }
                reLoadData()
            }
        })

        classesViewModel.homeworkListDataBeanData.observe(this, object :
            BaseStateObserver<HomeworkListBean>(null) {
            // When the first page fails, the list is rebuilt with only the header (teachers) or
            // left empty (others). A failed later page just rolls currentPage back.
            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
                if (currentPage == 1) {
                    classesHwAllInList.clear()
                    val userId = classesMainBean?.classes?.teacherId
                    if (userId == loginUserId) {
                        setHeaderData()
                    }
                    setMyClassInfo()
                    classesHwAdapter.notifyDataSetChanged()
                } else {
                    currentPage--
                }
            }

            // This overload only closes the dialog and shows msg when it is present. It does not
            // touch currentPage or the list.
            override fun getRespDataFai(it: Int?, msg: String?) {
                super.getRespDataFai(it, msg)
                dismissLoadingDialog()
                msg?.let {
                    ToastUtil.showMsg(it)
                }
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                // A blocking dialog appears only for page 1, because load-more requests start from
                // the adapter's own load-more callback.
                if (currentPage == 1) {
                    showLoadingDialog()
                }
            }

            override fun getRespDataSuccess(it: HomeworkListBean) {
                super.getRespDataSuccess(it)
                dismissLoadingDialog()
                val homeworkList = it.list
                if (homeworkList.isNullOrEmpty()) {
                    // page arrives as a String and is compared with "1". An empty page 1 leaves
                    // just the header for the teacher. An empty later page, say "3", keeps the
                    // existing rows and sets noMore.
                    if (it.page == "1") {
                        classesHwAllInList.clear()
                        val userId = classesMainBean?.classes?.teacherId
                        if (userId == loginUserId) {
                            setHeaderData()
                        }
                    }
                    setMyClassInfo()
                    classesHwAdapter.setNoMore(true)
                    classesHwAdapter.notifyDataSetChanged()
                    return
                }
                // For a teacher, a non-empty page 1 with N rows becomes N+1 items because of the
                // header. Later pages are appended after the rows already loaded.
                if (it.page == "1") {
                    classesHwAllInList.clear()
                    val userId = classesMainBean?.classes?.teacherId
                    if (userId == loginUserId) {
                        setHeaderData()
                    }
                }
                setMyClassInfo()
                classesHwAllInList.addAll(homeworkList)
                classesHwAdapter.notifyDataSetChanged()
            }
        })

    }

    override fun reLoadData() {
        // The noMore flag is cleared along with the page, so load-more works again after an
        // earlier page came back empty.
        currentPage = 1
        classesHwAdapter.setNoMore(false)
        classesViewModel.getHomeWorkList(currentPage)
    }

}
