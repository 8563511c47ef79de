/*
 * Shows the user's reading plans as a grid. init hands readPlanItemList to a BookReadPlanAdapter
 * and asks ReadPlanViewModel for plan data. observe flattens each returned PlanMainBean into one
 * title row plus one content row per book. Because the list is cleared and refilled in place
 * before the adapter is notified, the adapter and this fragment must keep sharing the same list
 * instance. Taps are routed by row type to either the plan detail screen or the reader, and
 * reLoadData refetches only while the fragment is resumed and visible.
 */
package cn.solvoLix.android.ui.plan

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.plan.PlanMainBean
import cn.solvoLix.android.bean.plan.ReadPlanItemBean
import cn.solvoLix.android.click.OnMulClickListener
import cn.solvoLix.android.databinding.FragmentReadPlanBinding
import cn.solvoLix.android.ui.bookshelf.reading.BookReadingActivity
import cn.solvoLix.android.ui.plan.adapter.BookReadPlanAdapter
import cn.solvoLix.android.ui.plan.detail.ReadPlanDetailActivity
import cn.solvoLix.android.widget.MySpaceItemDecoration
import cn.solvoLix.lib_base.base.BaseFragment
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.getRomSize
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 阅读计划主页
 *
 */
class PlanMainFragment : BaseFragment<FragmentReadPlanBinding>() {

    private lateinit var bookReadPlanAdapter: BookReadPlanAdapter
    private val readPlanViewModel:ReadPlanViewModel by viewModel()
    private lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Flat row list owned by this fragment and given to the adapter in init; it is never replaced,
     * only cleared and refilled on each successful load.
     */
    private val readPlanItemList = mutableListOf<ReadPlanItemBean>()

    companion object {
        @JvmStatic
        fun getInstance(): PlanMainFragment {
            return PlanMainFragment()
        }
    }

    override fun init() {
        bookReadPlanAdapter = BookReadPlanAdapter(requireActivity(),readPlanItemList)
        // The column count comes from getRomSize for the host activity, and rows run vertically
        // without reversal.
        gridLayoutManager = GridLayoutManager(context,getRomSize(requireActivity()),GridLayoutManager.VERTICAL,false)
        mBind.readPlanList.layoutManager = gridLayoutManager
        mBind.readPlanList.addItemDecoration(MySpaceItemDecoration(10,10,10,0,true,true))
        mBind.readPlanList.adapter = bookReadPlanAdapter

        // The type argument tells which kind of row was tapped; any type other than title or
        // content is ignored.
        bookReadPlanAdapter.setItemClickListener(object : OnMulClickListener<ReadPlanItemBean>{
            override fun onItemClick(data: ReadPlanItemBean, pos: Int, type: Int) {
                // Title rows open the plan detail screen, passing source custom and the plan id.
                if(type == BookReadPlanAdapter.TYPE_TITLE){
                    val id = data.id
                    val intent = Intent()
                    intent.putExtra("source","custom")
                    intent.putExtra("planId",id)
                    intent.setClass(requireActivity(),ReadPlanDetailActivity::class.java)
                    startActivity(intent)
                }else if(type == BookReadPlanAdapter.TYPE_CONTENT){
                    val intent = Intent()
                    intent.putExtra("id",data.id)
                    intent.putExtra("title",data.name)
                    intent.putExtra("position",pos)
                    intent.putExtra("source","plan")
                    intent.setClass(requireActivity(),BookReadingActivity::class.java)
                    startActivity(intent)
                }

            }
        })

        // First fetch; the result arrives through planMainData, which is observed in observe.
        readPlanViewModel.getPlanMain()
    }

    override fun observe() {
        readPlanViewModel.planMainData.observe(this,object : BaseStateObserver<Array<PlanMainBean>>(null){
            // These failure and start overrides only delegate to BaseStateObserver.
            override fun getRespDataFai() {
                super.getRespDataFai()
            }

            override fun getRespDataFai(it: Int?, msg: String?) {
                super.getRespDataFai(it, msg)
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
            }


            override fun getRespDataSuccess(it: Array<PlanMainBean>) {
                super.getRespDataSuccess(it)
                // Clearing first means an empty array leaves the grid empty after the notify
                // below.
                readPlanItemList.clear()
                if(it.isNotEmpty()){
                    for (planMainBean in it){
                        // Title row: a null albumId becomes an empty string, and the book slot is
                        // null.
                        readPlanItemList.add(ReadPlanItemBean(
                            planMainBean.albumId?:"",
                            planMainBean.createTime,
                            planMainBean.currentDay,
                            planMainBean.id,
                            planMainBean.isFinish,
                            planMainBean.name,
                            planMainBean.totalDay,
                            planMainBean.type,
                            planMainBean.userId,
                            BookReadPlanAdapter.TYPE_TITLE,
                            null
                        ))
                        // A null or empty books list adds no content rows, so the plan shows only
                        // its title.
                        val planMainBookDetailList = planMainBean.books
                        if(planMainBookDetailList!=null && planMainBookDetailList.isNotEmpty()){
                            for (planMainBookDetail in planMainBookDetailList){
                                // Each content row repeats all the plan fields plus one book, so a
                                // tap can read the plan id and name from any row. For example, two
                                // plans with 2 and 0 books give four rows: title, book, book,
                                // title.
                                readPlanItemList.add(ReadPlanItemBean(
                                    planMainBean.albumId?:"",
                                    planMainBean.createTime,
                                    planMainBean.currentDay,
                                    planMainBean.id,
                                    planMainBean.isFinish,
                                    planMainBean.name,
                                    planMainBean.totalDay,
                                    planMainBean.type,
                                    planMainBean.userId,
                                    BookReadPlanAdapter.TYPE_CONTENT,
                                    planMainBookDetail
                                ))
                            }
                        }
                    }
                }
                // A full refresh is needed because the whole list was rebuilt.
                bookReadPlanAdapter.notifyDataSetChanged()
            }

        })
    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_read_plan;
    }

    override fun reLoadData() {
        super.reLoadData()
        // This skips the refetch while the fragment is paused or hidden.
        if(isResumed && isVisible){
            readPlanViewModel.getPlanMain()
        }
    }

    override fun initClick() {
        super.initClick()
        mBind.deleteIcon.setOnClickListener {
            // Posts the hide_read_plan event with the value false through the view model.
            readPlanViewModel.postEvent("hide_read_plan",false)
        }

        mBind.createJoinButton.setOnClickListener {
            //加入阅读计划，进入加入阅读计划界面
            val intent = Intent()
            // Opens PlanJoinActivity with source set to default.
            intent.putExtra("source","default")
            intent.setClass(requireActivity(),PlanJoinActivity::class.java)
            startActivity(intent)
        }
    }

}
