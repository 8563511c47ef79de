/*
 * Shows a paged list of clock-in records for a class, with a header row at index 0 that holds
 * reading data. init registers event-bus listeners, adds the header to clockAllInList and then
 * builds the adapter over that list. observe() watches two ViewModel streams: read-data replies
 * rewrite the header, and list replies replace or extend the rows after it. reLoadData goes back
 * to page 1 and requests both streams. Most event-bus messages call it only while currentPos is 1,
 * and the adapter's load-more callback requests the next page.
 */
package cn.solvoLix.android.ui.classes.main

import android.content.Intent

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.ClockInBean
import cn.solvoLix.android.bean.ClockInListBean
import cn.solvoLix.android.bean.ReadDataBean
import cn.solvoLix.android.bean.classes.ClassesMainBean
import cn.solvoLix.android.click.OnStudyClockInItemClick
import cn.solvoLix.android.databinding.FragmentClassesClockBinding
import cn.solvoLix.android.ui.classes.ClassesViewModel
import cn.solvoLix.android.ui.classes.adapter.HwClockInAdapter
import cn.solvoLix.android.ui.study.ClockInActivity
import cn.solvoLix.android.ui.study.ClockInDetailActivity
import cn.solvoLix.android.ui.study.ClockInRecordActivity
import cn.solvoLix.android.widget.MySpaceSpeItemDecoration
import cn.solvoLix.lib_base.base.BaseFragment
import cn.solvoLix.lib_base.event.EventBus
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.isCurrentCurOriLand
import cn.solvoLix.lib_base.utils.isTabletDevice
import cn.solvoLix.lib_base.utils.ToastUtil

import org.koin.androidx.viewmodel.ext.android.viewModel

class ClassesClockFragment:BaseFragment<FragmentClassesClockBinding>() {
    /**
     * Set in initView; reLoadData and both list observers use it, so they depend on initView
     * having run first.
     */
    private lateinit var clockInListAdapter:HwClockInAdapter
    /**
     * Stays null until the first read-data reply succeeds; while it is null, onClockIn shows a
     * toast and does not open the clock-in screen.
     */
    private var readDataBean: ReadDataBean?=null
    private val classesViewModel by viewModel<ClassesViewModel>()
    /**
     * Starts at 1. Load-more raises it, reLoadData resets it to 1, and each list reply sets it to
     * the page the reply carries.
     */
    private var currentPage=1
    /**
     * Index 0 is always the header row (type 0), because every clear of this list is followed by
     * setHeaderData; the read-data observer writes to index 0 directly.
     */
    private val clockAllInList= mutableListOf<ClockInListBean>()
    /**
     * Holds the tab index from the last "classesClockTab" event; it starts at 1, so reload events
     * act even before any tab event arrives.
     */
    private var currentPos=1

    private fun initView(){
        clockInListAdapter = HwClockInAdapter(requireContext(), clockAllInList)
        clockInListAdapter.setPage(currentPage)
        clockInListAdapter.setIsMyClass(true)
        // The adapter gets the page, the my-class flag and both the landscape and tablet flags
        // before any data has loaded.
        clockInListAdapter.setCurrentCurOriLand(isCurrentCurOriLand(requireActivity()),isTabletDevice(requireContext()))
            // A one-column vertical grid lays rows out like a plain vertical list.
            val gridLayoutManager = GridLayoutManager(
                getContext(),
                1, //1 列
                LinearLayoutManager.VERTICAL,
                false
            )
            mBind.recyclerView.layoutManager = gridLayoutManager
            mBind.recyclerView.addItemDecoration(
                MySpaceSpeItemDecoration(
                    0, 5, 0, 0,
                    true
                )
            )
            mBind.recyclerView.adapter = clockInListAdapter
        clockInListAdapter.setOnLoadMoreListener {
            toLoadMoreData()
        }
            clockInListAdapter.setItemClickListener(object :
                OnStudyClockInItemClick<ClockInListBean> {
                override fun onChangeClockInList(
                    type: String,
                    data: ClockInListBean,
                    pos: Int
                ) {
                    // The change type and the row are ignored; any change reloads both page 1 and
                    // the header data.
                    reLoadData()
                }

                override fun onClockIn(data: ClockInListBean, pos: Int) {
                    // The check uses the fragment-level read data, but the extras below are taken
                    // from the clicked row's own readDataBean, so they can still be null.
                    if(readDataBean==null){
                        ToastUtil.showMsg("网络出错，请稍后重试")
                        return
                    }
                    val intent = Intent()
                    intent.putExtra("bookTotal", data.readDataBean?.today)
                    intent.putExtra("bookIds", data.readDataBean?.bookIds)
                    intent.putExtra("clockName", data.nickname)
                    intent.setClass(requireActivity(), ClockInActivity::class.java)
                    // Started for a result with request code 200.
                    startActivityForResult(intent, 200)
                }

                // Left empty, so calendar, follow, jump-page and unfollow clicks do nothing in
                // this fragment.
                override fun onClockInCalendar(data: ClockInListBean, pos: Int) {
                }

                override fun onFollow(type: String, data: ClockInListBean, pos: Int) {
                }

                override fun onItemClick(data: ClockInListBean, pos: Int) {
                    val intent = Intent()
                    intent.putExtra("clockName", data.nickname)
                    intent.putExtra("clockUserId", data.userId)
                    intent.putExtra("clockId", data.id)
                    intent.setClass(requireContext(), ClockInDetailActivity::class.java)
                    startActivity(intent)
                }

                override fun onJumpPage(type: Int, data: ClockInListBean, pos: Int) {
                }

                // Opens that user's record list with the name and user id but no clock id, unlike
                // onItemClick.
                override fun onJumpUserClockList(data: ClockInListBean, pos: Int) {
                    val intent = Intent()
                    intent.putExtra("clockName", data.nickname)
                    intent.putExtra("clockUserId", data.userId)
                    intent.setClass(requireContext(), ClockInRecordActivity::class.java)
                    startActivity(intent)
                }

                override fun onUnFollow(type: String, data: ClockInListBean, pos: Int) {
                }
            })
    }

    private fun setHeaderData(){
        val clockInListBean = ClockInListBean() //头部数据
        clockInListBean.type = 0
        // Falls back to an empty ReadDataBean so the header row never holds a null readDataBean
        // before real data arrives.
        clockInListBean.readDataBean = readDataBean ?: ReadDataBean()
        clockAllInList.add(clockInListBean)
    }

    private fun subscribeEvent() {
        // Example: tab 0 sets currentPos to 0, after which class-change and clock-in events are
        // ignored until a tab-1 event arrives and triggers a reload.
        EventBus.with<Int>("classesClockTab").register(this) {
                currentPos=it
                if(it==1) {
                    reLoadData()
                }
            }
        EventBus.with<ClassesMainBean>("changeClass").register(this) {
                if(currentPos==1) {
                    reLoadData()
                }
            }
        EventBus.with<Int>("change_classes_clock").register(this) {
                if(currentPos==1) {
                    reLoadData()
                }
            }
        EventBus.with<String>("clockInSuccess").register(this) {
            if(currentPos==1) {
                reLoadData()
            }
        }
        // Refreshes only the header's read data, and does so whatever tab is current.
        EventBus.with<String>("book_study").register(this) {
            classesViewModel.getReadDataInfo()
        }
    }

    private fun toLoadMoreData(){
        // The page is raised before the request; each reply then sets the page it answers, so a
        // page-1 reload that was still waiting replaces the rows rather than being appended.
        currentPage++
        classesViewModel.getClockInList("classes",currentPage)
    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_classes_clock
    }

    override fun init() {
        // The header has to be in the list before initView builds the adapter, because the
        // read-data observer later overwrites index 0 instead of inserting.
        subscribeEvent()
        setHeaderData()
        initView()
    }

    override fun observe() {
        classesViewModel.readDataBeanData.observe(this,object : BaseStateObserver<ReadDataBean>(null){
            override fun getRespDataFai() {
                super.getRespDataFai()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
            }

            override fun getRespDataSuccess(t: ReadDataBean) {
                super.getRespDataSuccess(t)
                readDataBean = t
                val clockInListBean = ClockInListBean() //头部数据
                clockInListBean.readDataBean = t
                clockInListBean.type = 0
                // Replaces the header by index rather than adding a row, so repeated replies never
                // produce a second header.
                clockAllInList[0] = clockInListBean
                clockInListAdapter.notifyItemChanged(0)
            }
        })
        classesViewModel.clockListDataBeanData.observe(this,object : BaseStateObserver<ClockInBean>(null){
            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
                // Only a first-page failure resets the list to the header alone; a failed
                // load-more leaves the rows already shown and lowers currentPage again, so the
                // next load-more asks for the same page.
                if (currentPage == 1) {
                    clockAllInList.clear()
                    setHeaderData()
                    clockInListAdapter.setPage(currentPage)
                    clockInListAdapter.setIsMyClass(true)
                    clockInListAdapter.notifyDataSetChanged()
                } else {
                    currentPage--
                }
            }

            // This failure path only closes the dialog and shows the server message; rolling back
            // the page or resetting the list happens in the no-argument overload.
            override fun getRespDataFai(code: Int?, msg: String?) {
                super.getRespDataFai(code, msg)
                dismissLoadingDialog()
                msg?.let { it1 -> ToastUtil.showMsg(it1) }
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                // Only a first-page request shows the loading dialog, so load-more requests fetch
                // silently.
                if (currentPage == 1) {
                    showLoadingDialog()
                }
            }

            override fun getRespDataSuccess(t: ClockInBean) {
                super.getRespDataSuccess(t)
                dismissLoadingDialog()
                currentPage = t.page
                val isEmptyList = t.list.isNullOrEmpty()
                // An empty reply on page 1 leaves only the header. On a later page, the rows
                // already shown stay in place. Either way the adapter is marked as having no more
                // pages.
                if (isEmptyList) {
                    if (currentPage == 1) {
                        clockAllInList.clear()
                        setHeaderData()
                    }
                    clockInListAdapter.setPage(currentPage)
                    clockInListAdapter.setIsMyClass(true)
                    clockInListAdapter.setNoMore(true)
                    clockInListAdapter.notifyDataSetChanged()
                } else {
                    if (currentPage == 1) {
                        clockAllInList.clear()
                        setHeaderData()
                        clockAllInList.addAll(t.list)
                        clockInListAdapter.setPage(currentPage)
                        clockInListAdapter.setIsMyClass(true)
                        clockInListAdapter.notifyDataSetChanged()
                    } else {
                        clockAllInList.addAll(t.list)
                        clockInListAdapter.setPage(currentPage)
                        clockInListAdapter.setIsMyClass(true)
                        // The insert starts where the new rows begin: with a header plus 10 rows
                        // (size 11), adding 10 gives size 21, so the range starts at 21 - 10 = 11
                        // and spans 10 rows.
                        clockInListAdapter.notifyItemRangeInserted(clockAllInList.size-t.list.size,t.list.size)
                    }
                }
            }
        })
    }

    override fun reLoadData() {
        // Clearing the no-more flag lets load-more work again after an empty reply. The list and
        // read-data requests are sent together, and either reply may come back first.
        currentPage=1
        clockInListAdapter.setNoMore(false)
        classesViewModel.getClockInList("classes",currentPage)
        classesViewModel.getReadDataInfo()
    }
}
