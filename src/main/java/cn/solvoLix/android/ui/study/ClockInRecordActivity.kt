/*
 * Shows one user's clock-in records as a paged list. `init` reads the display name and user id
 * from the intent, builds the list, then asks the view model for page 1. Results arrive in
 * `observe`. There, page 1 replaces the shared list and later pages are appended to it. When the
 * adapter asks for more, the next page is requested. `currentPage` (the page asked for) and
 * `loadedPage` (the page the server confirmed) together let a failed request be retried. Tapping a
 * record opens its detail screen.
 */
package cn.solvoLix.android.ui.study

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.ClockInBean
import cn.solvoLix.android.bean.ClockInListBean
import cn.solvoLix.android.click.OnStudyClockInItemClick
import cn.solvoLix.android.databinding.ActivityClockRecordBinding
import cn.solvoLix.android.ui.study.adapter.ClockInRecordAdapter
import cn.solvoLix.android.widget.MySpaceSpeItemDecoration
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.isCurrentCurOriLand
import cn.solvoLix.lib_base.utils.isTabletDevice
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 打卡记录
 */
class ClockInRecordActivity : BaseActivity<ActivityClockRecordBinding>() {
    private val studyPlanViewModel: StudyPlanViewModel by viewModel()
    /**
     * Page most recently requested. A load-more raises it by one before the request, and
     * `loadData` sets it back to 1.
     */
    private var currentPage = 1
    /**
     * Page number from the last successful response. On failure, `currentPage` is reset to it, so
     * the same page is asked for again. For example, with `loadedPage` 2, a failed request for
     * page 3 puts `currentPage` back to 2, and the next load-more asks for 3 again.
     */
    private var loadedPage = 1
    private lateinit var clockInListAdapter: ClockInRecordAdapter
    /**
     * The adapter holds this same list. The list is changed in place and the adapter is then told
     * what changed, so it must not be replaced with a new list.
     */
    private val clockAllInList = mutableListOf<ClockInListBean?>()
    private var clockName = ""
    private var clockUserId = ""

    override fun getLayoutID(): Int {
        return R.layout.activity_clock_record
    }

    //打卡列表
    private fun initView() {
        clockInListAdapter = ClockInRecordAdapter(this@ClockInRecordActivity, clockAllInList)

        // The adapter gets the current orientation and whether the device is a tablet, once, when
        // the list is built.
        clockInListAdapter.setCurrentCurOriLand(
            isCurrentCurOriLand(this@ClockInRecordActivity),
            isTabletDevice(this@ClockInRecordActivity)
        )
        val gridLayoutManager =
            GridLayoutManager(this@ClockInRecordActivity, 1, GridLayoutManager.VERTICAL, false)
        //等距离分割线
        val mySpaceSpeItemDecoration =
            MySpaceSpeItemDecoration(0, 5, 0, 0, true)

        mBind.recyclerView.run {
            this.layoutManager = gridLayoutManager
            addItemDecoration(mySpaceSpeItemDecoration)
            adapter = clockInListAdapter
        }

        // Every load-more event from the adapter requests the next page for the same user.
        clockInListAdapter.setOnLoadMoreListener {
            toLoadMoreData()
        }
        clockInListAdapter.setItemClickListener(object : OnStudyClockInItemClick<ClockInListBean> {
            override fun onFollow(type: String, data: ClockInListBean, pos: Int) {
            }

            override fun onUnFollow(type: String, data: ClockInListBean, pos: Int) {
            }

            override fun onJumpPage(type: Int, data: ClockInListBean, pos: Int) {
            }

            override fun onClockIn(data: ClockInListBean, pos: Int) {
            }

            override fun onClockInCalendar(data: ClockInListBean, pos: Int) {
            }

            // Any change reported by an item reloads the whole list from page 1.
            override fun onChangeClockInList(type: String, data: ClockInListBean, pos: Int) {
                loadData()
            }

            override fun onItemClick(data: ClockInListBean, pos: Int) {
                Intent().apply {
                    putExtra("clockName", clockName)
                    putExtra("clockUserId", clockUserId)
                    // The detail screen gets this record's id, together with the name and user id
                    // this screen was opened with.
                    putExtra("clockId", data.id)
                    setClass(this@ClockInRecordActivity, ClockInDetailActivity::class.java)
                    startActivity(this)
                }
            }

            override fun onJumpUserClockList(data: ClockInListBean, pos: Int) {
            }
        })
    }

    private fun toLoadMoreData() {
        currentPage += 1
        studyPlanViewModel.getClockInList("user", clockUserId, currentPage)
    }

    /**
     * `initView` has to run before `loadData`, because `loadData` uses the lateinit adapter.
     * Calling it first would throw because the adapter is not yet set.
     */
    override fun init() {
        clockName = intent.getStringExtra("clockName") ?: ""
        clockUserId = intent.getStringExtra("clockUserId") ?: ""
        mBind.layoutTitle.tvTitle.text = clockName + "的打卡记录"
        initView()
        loadData()
    }

    override fun initClick() {
        super.initClick()
        mBind.layoutTitle.ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Clears the adapter's no-more flag so load-more works again after an earlier end of list. The
     * old items stay on screen until the page-1 response replaces them.
     */
    fun loadData() {
        currentPage = 1
        clockInListAdapter.setNoMore(false)
        studyPlanViewModel.getClockInList("user", clockUserId, currentPage)
    }

    override fun observe() {
        studyPlanViewModel.clockRecordListDataBeanData.observe(
            this@ClockInRecordActivity,
            object : BaseStateObserver<ClockInBean>(null) {
                override fun getRespDataFai() {
                    super.getRespDataFai()
                    currentPage = loadedPage
                    dismissLoadingDialog()
                }

                override fun getRespDataFai(it: Int?, msg: String?) {
                    super.getRespDataFai(it, msg)
                    currentPage = loadedPage
                    dismissLoadingDialog()
                }

                override fun getRespDataStart() {
                    super.getRespDataStart()
                    // Only the first page shows a blocking loading dialog; appended pages load
                    // without one.
                    if (currentPage == 1) {
                        showLoadingDialog()
                    }
                }

                override fun getRespDataSuccess(it: ClockInBean) {
                    super.getRespDataSuccess(it)
                    loadedPage = it.page
                    dismissLoadingDialog()
                    // An empty or null page means the end of the list. On page 1 it also clears
                    // the old items, so an empty result shows an empty list.
                    if (it.list.isNullOrEmpty()) {
                        if (currentPage == 1) {
                            clockAllInList.clear()
                        }
                        clockInListAdapter.setNoMore(true)
                        clockInListAdapter.notifyDataSetChanged()
                        return
                    }
                    if (currentPage == 1) {
                        clockAllInList.clear()
                        clockAllInList.addAll(it.list)
                        clockInListAdapter.notifyDataSetChanged()
                    } else {
                        clockAllInList.addAll(it.list)
                        // The insert position is the size after adding minus the number added. For
                        // example, with 20 items and 10 new ones, the insert starts at 20 and
                        // covers 10 items.
                        clockInListAdapter.notifyItemRangeInserted(
                            clockAllInList.size - it.list.size,
                            it.list.size
                        )
                    }
                }
            })
    }
}
