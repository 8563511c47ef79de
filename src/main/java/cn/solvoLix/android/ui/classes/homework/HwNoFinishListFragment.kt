/*
 * Lists the students who have not yet finished the homework, using the same flow as the finished
 * list but fed from the hw_no_finish channel and the bean's noFinished entries. Subscriptions are
 * set up before the adapter is created, and each event replaces the rows in place. A tap opens
 * HomeworkDetailActivity with the homework id, the student's userId and the teacher flag. An
 * hw_detail index of 2 resets the scroll position to the top.
 */
package cn.solvoLix.android.ui.classes.homework

import android.content.Intent

import androidx.recyclerview.widget.GridLayoutManager

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.classes.HomeworkFinishBean
import cn.solvoLix.android.bean.classes.NoFinished
import cn.solvoLix.android.click.OnMulClickListener
import cn.solvoLix.android.databinding.FragmentHwNoFinishListBinding
import cn.solvoLix.android.ui.classes.adapter.HwNoFinishAdapter
import cn.solvoLix.android.widget.MySpaceItemDecoration
import cn.solvoLix.lib_base.base.BaseFragment
import cn.solvoLix.lib_base.event.EventBus

import java.util.ArrayList

class HwNoFinishListFragment : BaseFragment<FragmentHwNoFinishListBinding>() {
    /**
     * Holds NoFinished entries and is shared with the adapter, so updates clear and refill it
     * rather than replacing it.
     */
    private val homeworkFinishList: MutableList<NoFinished> = ArrayList()
    private var hwBookListBean: HomeworkFinishBean? = null
    private lateinit var hwNoFinishAdapter: HwNoFinishAdapter
    private var isTeacher: Boolean? = null
    override fun getLayoutID(): Int {
        return R.layout.fragment_hw_no_finish_list
    }

    override fun init() {
        subscribeEvent()
        hwNoFinishAdapter = HwNoFinishAdapter(homeworkFinishList)
        mBind.noFinishList.layoutManager = GridLayoutManager(requireContext(), 1, GridLayoutManager.VERTICAL, false)
        mBind.noFinishList.addItemDecoration(MySpaceItemDecoration(0, 5, 0, 0, true))
        mBind.noFinishList.adapter = hwNoFinishAdapter
        hwNoFinishAdapter.setItemClickListener(object : OnMulClickListener<NoFinished> {
            override fun onItemClick(data: NoFinished, pos: Int, type: Int) {

                val bundle = Intent()
                bundle.putExtra("id", hwBookListBean?.homework?.id)
                bundle.putExtra("userId", data.userId)
                // Before any hw_isTeacher event the flag is null and an empty string is sent in
                // its place, so the extra is not always a Boolean.
                bundle.putExtra("isTeacher", isTeacher ?: "")
                bundle.setClass(requireActivity(), HomeworkDetailActivity::class.java)
                startActivity(bundle)
            }
        })
    }

    private fun subscribeEvent() {
        // 2 is this list's tab index on the homework detail screen
        EventBus.with<Int>("hw_detail").register(this) { index: Int ->
            if (index == 2) {
                mBind.noFinishList.scrollToPosition(0)
            }

        }
        EventBus.with<Boolean>("hw_isTeacher").register(this) { teacher: Boolean ->
            isTeacher = teacher
        }
        EventBus.with<HomeworkFinishBean>("hw_no_finish").register(this) { bean: HomeworkFinishBean ->
            hwBookListBean = bean
            // An empty noFinished list skips the refresh, leaving any previous rows shown.
            if (bean.noFinished.isNotEmpty()) {
                homeworkFinishList.clear()
                homeworkFinishList.addAll(bean.noFinished)
                hwNoFinishAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun observe() {

    }

    override fun reLoadData() {
        super.reLoadData()
    }
}
