/*
 * Lists the students who have finished the homework and opens HomeworkDetailActivity for the
 * tapped one. init subscribes to EventBus before building the adapter. Each hw_finish event stores
 * the bean and, when its finished list is non-empty, refills homeworkFinishList in place and
 * redraws. The stored homework id and the latest hw_isTeacher flag are read at click time, and an
 * hw_detail index of 1 scrolls back to the top.
 */
package cn.solvoLix.android.ui.classes.homework

import android.content.Intent

import androidx.recyclerview.widget.GridLayoutManager

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.classes.Finished
import cn.solvoLix.android.bean.classes.HomeworkFinishBean
import cn.solvoLix.android.click.OnMulClickListener
import cn.solvoLix.android.databinding.FragmentHwFinishListBinding
import cn.solvoLix.android.ui.classes.adapter.HwFinishAdapter
import cn.solvoLix.android.widget.MySpaceItemDecoration
import cn.solvoLix.lib_base.base.BaseFragment
import cn.solvoLix.lib_base.event.EventBus

import java.util.ArrayList

class HwFinishListFragment : BaseFragment<FragmentHwFinishListBinding>() {
    private val homeworkFinishList: MutableList<Finished> = ArrayList()
    private var hwBookListBean: HomeworkFinishBean? = null
    private lateinit var hwFinishAdapter: HwFinishAdapter
    private var isTeacher: Boolean? = null
    override fun getLayoutID(): Int {
        return R.layout.fragment_hw_finish_list
    }

    override fun init() {
        subscribeEvent()
        hwFinishAdapter = HwFinishAdapter(homeworkFinishList)
        mBind.finishList.layoutManager = GridLayoutManager(requireContext(), 1, GridLayoutManager.VERTICAL, false)
        mBind.finishList.addItemDecoration(MySpaceItemDecoration(0, 5, 0, 0, true))
        mBind.finishList.adapter = hwFinishAdapter
        hwFinishAdapter.setItemClickListener(object : OnMulClickListener<Finished> {
            override fun onItemClick(data: Finished, pos: Int, type: Int) {
                val bundle = Intent()
                // Both extras come from the last events received: id is null before any hw_finish
                // event, and isTeacher falls back to an empty string instead of a Boolean before
                // any hw_isTeacher event.
                bundle.putExtra("id", hwBookListBean?.homework?.id)
                bundle.putExtra("userId", data.userId)
                bundle.putExtra("isTeacher", isTeacher ?: "")
                bundle.setClass(requireActivity(), HomeworkDetailActivity::class.java)
                startActivity(bundle)
            }
        })
    }

    private fun subscribeEvent() {
        // 1 is this list's tab index on the homework detail screen
        EventBus.with<Int>("hw_detail").register(this) { index: Int ->
            if (index == 1) {
                mBind.finishList.scrollToPosition(0)
            }

        }
        EventBus.with<Boolean>("hw_isTeacher").register(this) { teacher: Boolean ->
            isTeacher = teacher
        }
        EventBus.with<HomeworkFinishBean>("hw_finish").register(this) { bean: HomeworkFinishBean ->
            hwBookListBean = bean
            // An empty finished list keeps the old rows on screen, while hwBookListBean is still
            // swapped for the new bean.
            if (bean.finished.isNotEmpty()) {
                homeworkFinishList.clear()
                homeworkFinishList.addAll(bean.finished)
                hwFinishAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun observe() {

    }

    /**
     * Only delegates to the base class.
     */
    override fun reLoadData() {
        super.reLoadData()
    }
}
