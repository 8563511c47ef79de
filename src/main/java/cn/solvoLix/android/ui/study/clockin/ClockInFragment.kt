/*
 * Shows a paged, single-column list of clock-in entries filtered by the "type" argument. conPage
 * tracks the page being requested. Setup and loadData request page 1, and the adapter's load-more
 * callback requests the next page. Page 1 responses replace the list and later ones append to it.
 * A failed response steps conPage back so the same page is asked for again.
 */
package cn.solvoLix.android.ui.study.clockin

import androidx.recyclerview.widget.GridLayoutManager
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.ClockInBean
import cn.solvoLix.android.bean.ClockInListBean
import cn.solvoLix.android.databinding.FragmentClockinBinding
import cn.solvoLix.android.ui.study.StudyPlanViewModel
import cn.solvoLix.android.ui.study.adapter.ClockInListAdapterMore
import cn.solvoLix.android.widget.MySpaceItemDecoration
import cn.solvoLix.lib_base.base.BaseFragment
import cn.solvoLix.lib_base.http.BaseStateObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class ClockInFragment : BaseFragment<FragmentClockinBinding>() {
    private val studyPlanViewModel: StudyPlanViewModel by viewModel()
    private val clockInList: MutableList<ClockInListBean> = mutableListOf()
    private lateinit var clockInListAdapter: ClockInListAdapterMore
    /**
     * Read from the fragment arguments in init, defaulting to ""; every request sends it with the
     * page number.
     */
    private var type: String = ""

    override fun getLayoutID(): Int {
        return R.layout.fragment_clockin
    }

    override fun init() {
        //初始化
        arguments?.let {
            type = it.getString("type", "")
        }
        clockInListAdapter = ClockInListAdapterMore(requireContext(), clockInList)

        val layoutManager = GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false)

        mBind.recyclerView.layoutManager = layoutManager
        mBind.recyclerView.addItemDecoration(
            MySpaceItemDecoration(
                0,
                10,
                0,
                0,
                true,
                true
            )
        )

        mBind.recyclerView.adapter = clockInListAdapter
        // Advances the page before requesting it; the failure handler undoes the step.
        clockInListAdapter.setOnLoadMoreListener {
            conPage++
            studyPlanViewModel.getClockInList(type, conPage)
        }

        studyPlanViewModel.getClockInList(type, conPage)
    }

    private var conPage = 1
    override fun loadData() {
        super.loadData()
        // A reload always restarts at page 1, and the success handler then clears the old entries.
        conPage = 1
        studyPlanViewModel.getClockInList(type, conPage)

    }

    override fun observe() {
        studyPlanViewModel.apply {
            clockListDataBeanData.observe(
                this@ClockInFragment,
                object : BaseStateObserver<ClockInBean>(null) {
                    override fun getRespDataSuccess(it: ClockInBean) {
                        super.getRespDataSuccess(it)
                        dismissLoadingDialog()
                        // An empty result on page 1 hides the load-more control entirely; on a
                        // later page it means the end was reached.
                        if (it.list == null || it.list.isEmpty()) {
                            if (it.page == 1) {
                                clockInListAdapter.showLoadMore = false
                            } else {
                                clockInListAdapter.setNoMore(true)
                            }
                        } else {
                            // Checks conPage rather than it.page, so any response that arrives
                            // while conPage is 1 replaces the list.
                            if (conPage == 1){
                                clockInList.clear()
                            }
                            clockInList.addAll(it.list)
                            clockInListAdapter.notifyDataSetChanged()
                        }
                    }

                    override fun getRespDataFai() {
                        super.getRespDataFai()
                        dismissLoadingDialog()
                        // Rolls back the optimistic increment so the next load-more requests the
                        // failed page again; page 1 is never decremented.
                        if (conPage > 1) {
                            conPage--
                        }
                    }

                    override fun getRespDataStart() {
                        super.getRespDataStart()
                        // The loading dialog appears only for the first page; load-more requests
                        // show none.
                        if (conPage == 1)
                            showLoadingDialog()
                    }
                }
            )
        }
    }

}
