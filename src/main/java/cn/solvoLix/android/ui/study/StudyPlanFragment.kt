/*
 * Shows a study plan screen as one vertical list whose first three rows are header rows of type 0,
 * 1 and 2, followed by clock-in entries loaded page by page. init adds the headers, builds the
 * adapter over the shared clockAllInList and sends the first requests. observe() turns each view
 * model reply into edits of that list, then notifies the adapter. Follow and unfollow taps store
 * the target user id in a field that the matching reply reads and then clears, and event-bus
 * messages trigger reloads.
 */
package cn.solvoLix.android.ui.study

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.ClockInBean
import cn.solvoLix.android.bean.ClockInListBean
import cn.solvoLix.android.bean.ReadDataBean
import cn.solvoLix.android.bean.clock.AllClockBean
import cn.solvoLix.android.click.OnStudyClockInItemClick
import cn.solvoLix.android.databinding.FragmentStudyPlanBinding
import cn.solvoLix.android.ui.WebActivity
import cn.solvoLix.android.ui.study.adapter.ClockInListAdapterMore
import cn.solvoLix.android.ui.study.audio.MyAudioActivity
import cn.solvoLix.android.ui.study.calendar.MyCalendarActivity
import cn.solvoLix.android.ui.study.ear.RubEarMainActivity
import cn.solvoLix.android.widget.MySpaceSpeItemDecoration
import cn.solvoLix.lib_base.base.BaseFragment
import cn.solvoLix.lib_base.event.EventBus
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.isCurrentCurOriLand
import cn.solvoLix.lib_base.utils.isTabletDevice
import cn.solvoLix.lib_base.utils.ToastUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class StudyPlanFragment : BaseFragment<FragmentStudyPlanBinding>() {
    override fun observe() {
       // The list replaces clockInList's contents and is handed to the adapter; only row 1 is then
       // redrawn, and any exception from that notify is printed and ignored.
       studyPlanViewModel.allClockInnData.observe(this,object :BaseStateObserver<Array<AllClockBean>>(null){
           override fun getRespDataFai() {
               super.getRespDataFai()
               dismissLoadingDialog()
           }

           override fun getRespDataStart() {
               super.getRespDataStart()
               showLoadingDialog()
           }

           override fun getRespDataFai(it: Int?, msg: String?) {
               super.getRespDataFai(it, msg)
               dismissLoadingDialog()
           }

           override fun getRespDataSuccess(it: Array<AllClockBean>) {
               super.getRespDataSuccess(it)
               dismissLoadingDialog()
               clockInList.clear()
               clockInList.addAll(it)
               clockInListAdapter.setAllClockData(clockInList)
               try {
                   clockInListAdapter.notifyItemChanged(1)
               }catch (e:Exception){
                   e.printStackTrace()
               }
           }
       })
       studyPlanViewModel.followDataBeanData.observe(this,object :BaseStateObserver<Any>(null){
           override fun getRespDataStart() {
               super.getRespDataStart()
               showLoadingDialog()
           }

           override fun getRespDataFai() {
               super.getRespDataFai()
               dismissLoadingDialog()
           }


           override fun getRespDataSuccess(it: Any) {
               super.getRespDataSuccess(it)
               dismissLoadingDialog()
               // Every loaded row whose userId equals the stored id is marked, so a user with
               // several rows gets all of them marked before the id is cleared and the whole list
               // redrawn.
               clockAllInList.forEach {
                   if(it.userId==followUserId){
                       it.isFollow=true
                   }
               }
               followUserId=""
                notifyData()
           }
       })
        studyPlanViewModel.unFollowDataBeanData.observe(this,object :BaseStateObserver<Any>(null){
            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }

            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
            }


            override fun getRespDataSuccess(it: Any) {
                super.getRespDataSuccess(it)
                dismissLoadingDialog()
                // An iterator is used because removing inside a for-each loop would throw
                // ConcurrentModificationException. The unfollowed user's rows leave the list
                // entirely rather than just losing their mark.
                val iterator=clockAllInList.iterator()
                while (iterator.hasNext()){
                  val it=iterator.next()
                    if(it.userId==unFollowUserId){
                        iterator.remove()
                    }
                }
                unFollowUserId=""
                notifyData()
            }
        })

        // Reading data loads without a loading dialog.
        studyPlanViewModel.readDataBeanData.observe(this,object :BaseStateObserver<ReadDataBean>(null){

            override fun getRespDataFai() {
                super.getRespDataFai()

            }

            override fun getRespDataStart() {
                super.getRespDataStart()

            }
            override fun getRespDataSuccess(it: ReadDataBean) {
                super.getRespDataSuccess(it)
                // Cached so that setHeaderData can rebuild row 1 with it and onClockIn can proceed
                // past its guard.
                readDataBean=it
               var temp= ClockInListBean()
                temp.readDataBean=it
                temp.type=1
                // Replaces row 1 with a fresh type-1 bean. This needs at least two rows, which the
                // header rows added in init provide before any request is sent.
                clockAllInList.set(1,temp)
                try {
                    clockInListAdapter.notifyItemChanged(1)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        })

        studyPlanViewModel.clockListDataBeanData.observe(this,object :BaseStateObserver<ClockInBean>(null){
            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
                // A failed page 1 leaves only the three header rows. A failed later page undoes
                // the increment from toLoadMoreData: if page 3 fails, currentPage returns to 2 and
                // the next load-more asks for page 3 again.
                if(currentPage==1){
                    clockAllInList.clear()
                    setHeaderData()
                    clockInListAdapter.type=type
                    clockInListAdapter.page=currentPage
                    notifyData()
                }else{
                    currentPage--
                }
            }

            // This variant only closes the dialog and leaves the page number and rows unchanged.
            override fun getRespDataFai(it: Int?, msg: String?) {
                super.getRespDataFai(it, msg)
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                // Only page-1 requests show the dialog, so loading more while scrolling does not
                // block the screen.
                if(currentPage==1){
                    showLoadingDialog()
                }
            }

            override fun getRespDataSuccess(it: ClockInBean) {
                super.getRespDataSuccess(it)
                dismissLoadingDialog()
                currentPage = it.page
                // A null or empty list means there is nothing more to load. noMore is set for page
                // 1 and later pages alike, and only reLoadData clears it.
                val hasNodata =it.list==null|| it.list.isEmpty()
                if(hasNodata){
                    if(currentPage==1){
                        clockAllInList.clear()
                        setHeaderData()
                    }
                    clockInListAdapter.type=type
                    clockInListAdapter.page=currentPage
                    clockInListAdapter.noMore=true
                    notifyData()
                }else{
                    // Page 1 rebuilds the list from scratch: with 10 entries the list holds 3
                    // header rows plus 10, that is 13 rows.
                    if(currentPage==1){
                        clockAllInList.clear()
                        setHeaderData()
                        clockAllInList.addAll(it.list)
                        clockInListAdapter.type=type
                        clockInListAdapter.page=currentPage
                        notifyData()
                    }else{
                        clockAllInList.addAll(it.list)
                        clockInListAdapter.type=type
                        clockInListAdapter.page=currentPage
                        try {
                            // The new page sits at the end of the list. With 13 rows before and 10
                            // new ones, the list holds 23 rows and rows 13 to 22 are inserted.
                            clockInListAdapter.notifyItemRangeInserted(clockAllInList.size-it.list.size,it.list.size)
                        }catch (e:Exception){
                            e.printStackTrace()
                        }

                    }
                }

            }
        })
    }


    private lateinit var clockInListAdapter:ClockInListAdapterMore
    /**
     * Last page requested or answered, starting at 1.
     */
    private var currentPage=1
    /**
     * List filter sent with every getClockInList call; empty until reLoadData sets it.
     */
    private var type = ""
    /**
     * Only one follow can be pending: a second tap before the reply overwrites the id, and the
     * first user's rows are not marked.
     */
    private var followUserId = ""
    private var unFollowUserId = ""
    /**
     * The same list object the adapter reads, so every change here must be followed by a notify;
     * rows 0 to 2 are headers.
     */
    private val clockAllInList: MutableList<ClockInListBean> = ArrayList()
    private val clockInList: MutableList<AllClockBean> = ArrayList()
    /**
     * Null until the first reading-data reply arrives.
     */
    private var readDataBean: ReadDataBean?=null
    override fun getLayoutID(): Int {
        return R.layout.fragment_study_plan
    }
    private val studyPlanViewModel:StudyPlanViewModel by viewModel()
    override fun initVariable() {
        super.initVariable()

    }

    /**
     * Headers go in before initView so the adapter starts with its three header rows, and requests
     * go out after it because the observers use the lateinit adapter.
     */
    override fun init() {
        subscribeEvent()
        setHeaderData()
        initView()
        studyPlanViewModel.getReadDataInfo()
        studyPlanViewModel.getClockInList(type,currentPage)
        studyPlanViewModel.getClockCalendar()
    }

    private fun initView() {
        clockInListAdapter=ClockInListAdapterMore(requireContext(),clockAllInList)
        clockInListAdapter.page=currentPage
        clockInListAdapter.setCurrentCurOriLand(isCurrentCurOriLand(requireActivity()),isTabletDevice(requireContext()))
        val layoutManager=
            GridLayoutManager(context,1,RecyclerView.VERTICAL,false)
        mBind.rvStudyClockIn.layoutManager=layoutManager
        mBind.rvStudyClockIn.addItemDecoration(MySpaceSpeItemDecoration(0,0,0,10,true,true))
        mBind.rvStudyClockIn.adapter=clockInListAdapter
        clockInListAdapter.setOnLoadMoreListener {
            toLoadMoreData()
        }
        clockInListAdapter.setItemClickListener(object :OnStudyClockInItemClick<ClockInListBean>{
            override fun onClockIn(data: ClockInListBean, pos: Int) {
                // Without reading data the clock-in screen cannot get its book totals, so a toast
                // is shown and nothing opens.
                if(readDataBean==null){
                    ToastUtil.showMsg("网络出错，请稍后重试")
                    return
                }
                val mIntent = Intent()
                mIntent.putExtra("bookTotal",data.readDataBean?.today)
                mIntent.putExtra("bookIds", data.readDataBean?.bookIds)
                mIntent.putExtra("clockName",data.nickname)

                mIntent.setClass(requireActivity(), ClockInActivity::class.java)
                // Opened for a result with request code 100.
                startActivityForResult(mIntent, 100)
            }

            override fun onItemClick(data: ClockInListBean, pos: Int) {
             var mIntent=Intent()
                mIntent.putExtra("clockName",data.nickname)
                mIntent.putExtra("clockUserId",data.userId)
                mIntent.putExtra("clockId",data.id)
                mIntent.setClass(requireContext(), ClockInDetailActivity::class.java)
                startActivity(mIntent)
            }

            override fun onFollow(type: String, data: ClockInListBean, pos: Int) {
                // Stored so the follow observer knows which rows to mark.
                followUserId=data.userId
                studyPlanViewModel.getFollow(data.userId)
            }
            override fun onUnFollow(type: String, data: ClockInListBean, pos: Int) {
                unFollowUserId=data.userId
                studyPlanViewModel.getUnFollow(data.userId)
            }
            override fun onChangeClockInList(type: String, data: ClockInListBean, pos: Int) {
                    // The adapter's list switch reloads page 1 with the chosen type.
                    reLoadData(type)
            }

            override fun onClockInCalendar(data: ClockInListBean, pos: Int) {
                val mIntent = Intent(requireActivity(), MyCalendarActivity::class.java)
                startActivity(mIntent)
            }

            override fun onJumpPage(type: Int, data: ClockInListBean, pos: Int) {
                // Values other than 0, 1 and 2 do nothing.
                when (type) {
                    0 -> {
                        // Opens WebActivity with a title and a help page address.
                        gotoPage(WebActivity::class.java, "英语启蒙方法", "https://www.app-site.example/help/learning")
                    }
                    1 -> {
                        startActivity(Intent(context,MyAudioActivity::class.java))
                    }
                    2 -> {
                        startActivity(Intent(context,RubEarMainActivity::class.java))
                    }
                }
            }

            override fun onJumpUserClockList(data: ClockInListBean, pos: Int) {
                var mIntent=Intent()
                mIntent.putExtra("clockName",data.nickname)
                mIntent.putExtra("clockUserId",data.userId)
                mIntent.setClass(requireContext(), ClockInRecordActivity::class.java)
                startActivity(mIntent)
            }
        })
    }

    override fun initClick() {
        super.initClick()

    }
    /**
     * The old rows stay on screen until the page-1 reply clears and rebuilds the list.
     */
    fun reLoadData(type: String) {
       this.type=type
        currentPage = 1
        clockInListAdapter.noMore=false
        studyPlanViewModel.getClockInList(type,currentPage)
    }
    private fun toLoadMoreData(){
        // The page number is raised before the request; each reply then sets the page it answers,
        // so a page-1 reload that was still waiting replaces the rows rather than being appended.
        currentPage++
        studyPlanViewModel.getClockInList(type,currentPage)
    }
    private fun subscribeEvent() {
        EventBus.with<Int>("change_tab").register(this) {
            // Only tab index 2 refreshes the reading data.
            if(it==2){
                studyPlanViewModel.getReadDataInfo()
            }
        }
        EventBus.with<Int>("clockIn").register(this) {

        }
        EventBus.with<String>("clockInSuccess").register(this) {
//            手动刷新自己的打卡数据
            reLoadData("my")
            studyPlanViewModel.getClockCalendar()
        }
    }
    /**
     * Appends rather than replaces, so every caller clears the list first, except init, where it
     * is still empty. Row 1 takes the cached reading data, or an empty bean before any has
     * arrived.
     */
    private fun setHeaderData() {
        clockAllInList.add(ClockInListBean().apply {
            this.type=0
            this.readDataBean=ReadDataBean()
        })
        clockAllInList.add(ClockInListBean().apply {
            this.type=1
            this.readDataBean=this@StudyPlanFragment.readDataBean?:ReadDataBean()
        })
        clockAllInList.add(ClockInListBean().apply {
            this.type=2
            this.readDataBean=ReadDataBean()
        })
    }
    /**
     * Redraws every row; any exception from the adapter is printed rather than thrown.
     */
    fun notifyData() {
        try {
            clockInListAdapter.notifyDataSetChanged()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
