/*
 * Shows one homework of a class in a pager whose pages get their data from events, not from
 * arguments. init reads the class, the homework and the role from the intent. It then builds one
 * page or three and holds back the finish-state request until the pager has laid out. observe
 * turns the reply into tab counts and events. Tab clicks go through selectTab, which moves the
 * pager, recolours the labels and posts the chosen index.
 */
package cn.solvoLix.android.ui.classes.homework

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.classes.HomeworkFinishBean
import cn.solvoLix.android.databinding.ActivityHomeworkFinishStateBinding
import cn.solvoLix.android.ui.MainViewPagerAdapter
import cn.solvoLix.android.ui.classes.ClassesViewModel
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.http.BaseStateObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One homework of a class: a student sees its books only (HomeworkListFragment); the teacher also
 * gets the finished and not-finished members as tabs 1 and 2. The pages are fed through EventBus
 * from the homework/users reply.
 */
class HomeworkFinishStateActivity : BaseActivity<ActivityHomeworkFinishStateBinding>() {
    /**
     * Owns homeWorkFinishStateBeanData, which observe watches, and posts every event this screen
     * sends to its pages.
     */
    private val classesViewModel by viewModel<ClassesViewModel>()
    /**
     * Set in init to one page for a student or three for a teacher. Its size also sets the pager's
     * off-screen limit.
     */
    private lateinit var fragmentList: Array<Fragment>
    private var classesId: String = ""
    private var homeworkId: String = ""
    /**
     * Decides the page count, whether the finish tabs show, and whether the hw_finish and
     * hw_no_finish events are posted.
     */
    private var isTeacher: Boolean = false

    override fun getLayoutID(): Int {
        return R.layout.activity_homework_finish_state
    }

    override fun init() {
        classesId = intent.getStringExtra("classesId") ?: ""
        homeworkId = intent.getStringExtra("homeworkId") ?: ""
        isTeacher = intent.getBooleanExtra("isTeacher", false)
        mBind.layoutTitle.tvTitle.text = intent.getStringExtra("homeworkTitle") ?: ""

        fragmentList = if (isTeacher) {
            arrayOf(HomeworkListFragment(), HwFinishListFragment(), HwNoFinishListFragment())
        } else {
            arrayOf(HomeworkListFragment())
        }
        // A student has only page 0, so the labels for pages 1 and 2 are hidden and cannot be
        // tapped.
        if (!isTeacher) {
            mBind.tvHwFinish.visibility = View.GONE
            mBind.tvHwNoFinish.visibility = View.GONE
        }
        mBind.vpHomework.setPagingEnabled(false)
        // Every page stays alive, so each one is registered for the events posted below.
        mBind.vpHomework.offscreenPageLimit = fragmentList.size - 1
        mBind.vpHomework.adapter = MainViewPagerAdapter(fragmentList.toList(), supportFragmentManager)
        mBind.vpHomework.setCurrentItem(0, false)
        // Highlights the first label to match the page just selected.
        setTextColor(0)

        // The pager makes its pages in its first layout; the reply's events reach only the pages
        // already there, so the request waits for that layout.
        mBind.vpHomework.post { classesViewModel.getHomeworkFinishState(classesId, homeworkId) }
    }

    override fun initClick() {
        super.initClick()
        mBind.layoutTitle.ivBack.setOnClickListener { finish() }
        mBind.tvHwList.setOnClickListener { selectTab(0) }
        mBind.tvHwFinish.setOnClickListener { selectTab(1) }
        mBind.tvHwNoFinish.setOnClickListener { selectTab(2) }
    }

    private fun selectTab(pos: Int) {
        mBind.vpHomework.setCurrentItem(pos, false)
        setTextColor(pos)
        // Pages get the tab index as hw_detail. The highlight is set here, not in a page-change
        // listener.
        classesViewModel.postEvent("hw_detail", pos)
    }

    /**
     * The label whose index equals pos becomes purple_300 and the other two become black. For
     * example, pos 1 colours only tvHwFinish.
     */
    private fun setTextColor(pos: Int) {
        mBind.tvHwList.setTextColor(ContextCompat.getColor(this, if (pos == 0) R.color.purple_300 else R.color.black))
        mBind.tvHwFinish.setTextColor(ContextCompat.getColor(this, if (pos == 1) R.color.purple_300 else R.color.black))
        mBind.tvHwNoFinish.setTextColor(ContextCompat.getColor(this, if (pos == 2) R.color.purple_300 else R.color.black))
    }

    override fun observe() {
        classesViewModel.homeWorkFinishStateBeanData.observe(this, object : BaseStateObserver<HomeworkFinishBean>(null) {
            // Both failure overloads only close the loading dialog. No event is posted, so the
            // pages keep whatever they already show.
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

            override fun getRespDataSuccess(it: HomeworkFinishBean) {
                super.getRespDataSuccess(it)
                dismissLoadingDialog()
                // The finished count comes from finishNum and the unfinished count from the length
                // of noFinished. For example, finishNum 12 with 3 entries gives 已完成(12) and
                // 未完成(3).
                mBind.tvHwFinish.text = "已完成(${it.finishNum})"
                mBind.tvHwNoFinish.text = "未完成(${it.noFinished.size})"
                classesViewModel.postEvent("hw_isTeacher", isTeacher)
                classesViewModel.postEvent("hw_list", it)
                // Only a teacher has pages 1 and 2, so only then are their events sent.
                if (isTeacher) {
                    classesViewModel.postEvent("hw_finish", it)
                    classesViewModel.postEvent("hw_no_finish", it)
                }
            }
        })
    }
}
