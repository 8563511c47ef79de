/*
 * Shows one reading plan: it loads the plan by the planId passed in the Intent, lists its books
 * day by day in a grid, and lets the user share, modify or delete the plan. init wires the adapter
 * and fires getPlanDetail, and the planDetailData observer in observe then fills the shared
 * searchBookItemList and refreshes the adapter. Share, reading and delete actions read
 * planDetailBean or planId, so they depend on that load having finished or on the Intent extras. A
 * successful delete posts a "del_plan" event and closes the screen.
 */
package cn.solvoLix.android.ui.plan.detail

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.ReadPlanBooksItemBean
import cn.solvoLix.android.bean.ShareBean
import cn.solvoLix.android.bean.classes.Book3
import cn.solvoLix.android.bean.plan.PlanDetailBean
import cn.solvoLix.android.click.OnItemClickListener
import cn.solvoLix.android.databinding.ActivityReadPlanDetailBinding
import cn.solvoLix.android.dialog.DeleteDialog
import cn.solvoLix.android.ui.bookshelf.reading.BookReadingActivity
import cn.solvoLix.android.ui.classes.ClassesViewModel
import cn.solvoLix.android.ui.plan.PlanJoinActivity
import cn.solvoLix.android.ui.plan.ReadPlanViewModel
import cn.solvoLix.android.ui.plan.adapter.CreateReadBookPlanListAdapter
import cn.solvoLix.android.utils.WxShareUtils
import cn.solvoLix.android.widget.MySpaceItemDecoration
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.event.EventBus
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import cn.solvoLix.lib_base.utils.getRomSize
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReadPlanDetailActivity : BaseActivity<ActivityReadPlanDetailBinding>() {

    /**
     * Backs three flows: it loads the detail, runs the delete and posts the "del_plan" event once
     * a delete succeeds.
     */
    internal val readPlanViewModel : ReadPlanViewModel by viewModel()
    private val classesViewModel : ClassesViewModel by viewModel()

    /**
     * The adapter gets this same list instance, so the list is changed in place and the adapter is
     * then told to refresh; replacing the list object would leave the adapter showing stale rows.
     */
    private var searchBookItemList : MutableList<ReadPlanBooksItemBean> = ArrayList()
    private lateinit var createBookListAdapter: CreateReadBookPlanListAdapter

    private var loginUserId = ""
    private var source = "default"
    internal var planId = ""
    /**
     * Stays null until the first successful detail response, so any action taken earlier passes
     * null plan ids and names.
     */
    private var planDetailBean : PlanDetailBean? = null
    private var shareBean : ShareBean? = null

    override fun getLayoutID(): Int {
        return R.layout.activity_read_plan_detail
    }

    override fun init() {
        subscribeEvent()
        mBind.layoutTitle.tvTitle.text = "计划详情"
        source = intent.getStringExtra("source") ?: "default"
        planId = intent.getStringExtra("planId") ?: ""
        // The preference value is cast straight to String and ends up in the userId parameter of
        // the share path.
        loginUserId = SharePreferenceUtils("login_userId", "").value as String

        createBookListAdapter = CreateReadBookPlanListAdapter(this, searchBookItemList)
        createBookListAdapter.setSource("detail")
        // The column count comes from getRomSize for this context, and each grid cell holds one
        // row item, either a day title or a book.
        mBind.rvPlanBooks.layoutManager = GridLayoutManager(this, getRomSize(this), RecyclerView.VERTICAL, false)
        mBind.rvPlanBooks.addItemDecoration(MySpaceItemDecoration(0, 0, 0, 0, true))
        mBind.rvPlanBooks.adapter = createBookListAdapter
        createBookListAdapter.setItemClickListener(object : OnItemClickListener<ReadPlanBooksItemBean> {
            override fun onItemClick(data: ReadPlanBooksItemBean, pos: Int) {
                // Only book rows open the reader. Title rows and book rows with no readBooks do
                // nothing when tapped.
                if (data.type == CreateReadBookPlanListAdapter.TYPE_CONTENT) {
                    if (data.readBooks != null) {
                        val intent = Intent()
                        intent.putExtra("id", data.readBooks?.id)
                        intent.putExtra("title", data.readBooks?.title)
                        intent.putExtra("position", pos)
                        intent.putExtra("source", "plan")
                        // Takes the plan id from the loaded detail, not the planId field, so it is
                        // null if the detail has not arrived yet.
                        intent.putExtra("planId", planDetailBean?.plan?.id)
                        intent.putExtra("day", "" + data.dayNum)
                        intent.setClass(this@ReadPlanDetailActivity, BookReadingActivity::class.java)
                        startActivity(intent)
                    }
                }

            }
            override fun onTitleDelete(type: Int, data: ReadPlanBooksItemBean, pos: Int) {
                // Ignores a position past the end, so a stale tap after the list has been rebuilt
                // cannot throw.
                if (pos >= searchBookItemList.size) {
                    return
                }
                searchBookItemList.removeAt(pos)
                createBookListAdapter.setNotifyDataSetChanged()
            }
        })

        // Runs after the adapter is attached. The result arrives through planDetailData in
        // observe, which also shows and hides the loading dialog.
        readPlanViewModel.getPlanDetail(planId)
    }

    override fun initClick() {
        mBind.layoutTitle.ivBack.setOnClickListener {
            finish()
        }

        mBind.tvSharePlan.setOnClickListener {
            var path = "pages/studyPlan/detail?"
            var title = "${planDetailBean?.plan?.name ?: ""}(${planDetailBean?.createUser?.nickname}的计划)"
            // The id comes from the loaded detail and the userId from the preference read in init.
            // Before the detail loads, the id interpolates as the text "null".
            path +="id=${planDetailBean?.plan?.id}&type=share&userId=$loginUserId"
            WxShareUtils.shareMiniPro(this, "YOUR_WX_APP_ID", "YOUR_WX_MINI_PROGRAM_ID", path, "$title", "$title")
        }

        mBind.tvModifyPlan.setOnClickListener {
            val intent = Intent()
            intent.putExtra("planId", planId)
            intent.putExtra("source", "plan")
            // This screen finishes after launching the edit screen, so returning from
            // PlanJoinActivity does not land on stale details.
            intent.setClass(this@ReadPlanDetailActivity, PlanJoinActivity::class.java)
            startActivity(intent)
            finish()

        }

        //删除计划
        mBind.tvDeletePlan.setOnClickListener {
            DeleteDialog.Builder()
                .setTitle("提示")
                .setContent("计划删除后不可恢复，确定要删除吗?")
                .setOnCheckedChangeListener(object : DeleteDialog.OnClickListener {
                    override fun onOk(dialog: DeleteDialog) {
                        // Only sends the request. Closing the screen and posting the event happen
                        // in the planDelData observer, after the server confirms.
                        readPlanViewModel.getPlanDel(planId)
                        dialog.dismiss()
                    }

                    override fun onCancel(dialog: DeleteDialog) {
                        dialog.dismiss()
                    }
                })
                .build(this)
                .show()
        }
    }

    private fun subscribeEvent() {

        // Registered with this activity as the owner.
        EventBus.with<String>("read_plan_refresh").register(this) {

        }
    }

    override fun observe() {
        // Keeps the latest ShareBean in shareBean. Failure and start states are handled by the
        // base observer alone.
        classesViewModel.shareBeanData.observe(this, object : BaseStateObserver<ShareBean>(null) {
            override fun getRespDataSuccess(t: ShareBean) {
                super.getRespDataSuccess(t)
                shareBean = t
            }

            override fun getRespDataFai(code: Int?, msg: String?) {
                super.getRespDataFai(code, msg)
            }

            override fun getRespDataFai() {
                super.getRespDataFai()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
            }
        })
        readPlanViewModel.planDetailData.observe(this, object : BaseStateObserver<PlanDetailBean>(null) {
            override fun getRespDataSuccess(t: PlanDetailBean) {
                super.getRespDataSuccess(t)
                planDetailBean = t
                dismissLoadingDialog()
                // A missing plan name shows an empty string. A missing totalDay shows as "null" in
                // the progress text.
                mBind.tvPlanName.text = t.plan?.name ?: ""
                mBind.tvPlanProgress.text = "进度: 第${t.currentDay}/${t.plan?.totalDay}天"
                // Cleared before rebuilding, so a repeated response replaces the rows rather than
                // adding to them.
                searchBookItemList.clear()
                t.planBook?.let {
                    if (it.isNotEmpty()) {
                        // Each plan day adds one title row followed by one row per book. For
                        // example, day 1 with two books and day 2 with one book gives five rows:
                        // title, book, book, title, book.
                        it.forEach { bean ->
                            val titleItem = ReadPlanBooksItemBean("第${bean.day}/${it.size}天", bean.day, bean.id, "", CreateReadBookPlanListAdapter.TYPE_TITLE, null )
                            searchBookItemList.add(titleItem)

                            bean?.let {item ->
                                item.books?.forEach {  readBook ->
                                    var readBookItem = ReadPlanBooksItemBean("第${item.day}/${it.size}天", item.day, item.id, "", CreateReadBookPlanListAdapter.TYPE_CONTENT, Book3(readBook.cover ?: "", readBook.id, readBook.title ?: ""))
                                    searchBookItemList.add(readBookItem)
                                }
                            }
                        }
                    }
                }
                // Sets the source again before the refresh, the same value set in init.
                createBookListAdapter.setSource("detail")
                createBookListAdapter.setNotifyDataSetChanged()
            }

            override fun getRespDataFai(code: Int?, msg: String?) {
                super.getRespDataFai(code, msg)
                dismissLoadingDialog()
            }

            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }
        })
        readPlanViewModel.planDelData.observe(this, object : BaseStateObserver<Any>(null) {
            override fun getRespDataSuccess(t: Any) {
                super.getRespDataSuccess(t)
                dismissLoadingDialog()
                // Posts the event before finishing, so other screens can drop the deleted plan.
                readPlanViewModel.postEvent("del_plan", "")
                finish()
            }

            override fun getRespDataFai(code: Int?, msg: String?) {
                // On a failed delete the screen stays open. The loading dialog shown in
                // getRespDataStart is dismissed here.
                super.getRespDataFai(code, msg)
                dismissLoadingDialog()
            }

            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }
        })
    }

}
