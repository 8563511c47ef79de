/*
 * Shows the user's reading records as a paged grid, opens a record in the reader on tap, deletes
 * one record or clears them all, and reloads when a "record" event arrives. init builds the
 * adapter around recordItemList, wires paging and clicks, subscribes to the event and requests
 * page 1. observe turns the view model's LiveData results into list changes and visibility
 * updates. currentPage is the shared paging state: refresh paths reset it to 1, load-more
 * increments it, and each success uses it to decide between replacing and appending. recordId
 * carries the pending single delete from the click to its result.
 */
package cn.solvoLix.android.ui.bookshelf.record

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.ReadDataBean
import cn.solvoLix.android.bean.ReadRecordBean
import cn.solvoLix.android.bean.RecordData
import cn.solvoLix.android.click.OnItemClickListener
import cn.solvoLix.android.databinding.FragmentReadRecordShelfBinding
import cn.solvoLix.android.dialog.DeleteDialog
import cn.solvoLix.android.ui.bookshelf.BookShelfViewModel
import cn.solvoLix.android.ui.bookshelf.adapter.ReadRecordMoreAdapter
import cn.solvoLix.android.ui.bookshelf.reading.BookReadingActivity
import cn.solvoLix.android.widget.MySpaceItemDecoration
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.event.EventBus
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.getRomSize
import cn.solvoLix.lib_base.utils.ToastUtil

import com.google.gson.Gson

import org.koin.androidx.viewmodel.ext.android.viewModel

class ReadRecordActivity : BaseActivity<FragmentReadRecordShelfBinding>() {

    val bookShelfViewModel: BookShelfViewModel by viewModel()

    private lateinit var readRecordAdapter: ReadRecordMoreAdapter

    /**
     * The same list object is handed to the adapter in init, so the observers change it in place
     * and then notify the adapter.
     */
    private val recordItemList: MutableList<RecordData> = mutableListOf() // 阅读记录列表
    /**
     * Load-more increments this before requesting, so it always names the page most recently asked
     * for.
     */
    private var currentPage = 1 // 当前页码

    private var deletePos: Int = 0
    /**
     * Set when a single delete is requested. On success every entry whose recordId matches it is
     * removed from the list.
     */
    private var recordId: String = ""

    /**
     * The Int payload is ignored. Any "record" event goes back to page 1 through the refresh
     * request, whose result arrives on recordRefreshBeanData rather than recordBeanData.
     */
    private fun subscribeEvent() {
        EventBus.with<Int>("record").register(this) {
            currentPage = 1
            readRecordAdapter.setNoMore(false)
            bookShelfViewModel.getRefreshReadRecordInfo(currentPage)
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_read_record_shelf
    }

    /**
     * The adapter is created before subscribeEvent runs, because the event handler uses the
     * lateinit readRecordAdapter.
     */
    override fun init() {
        mBind.layoutTitle.tvTitle.text = "阅读记录"
        readRecordAdapter = ReadRecordMoreAdapter(this, recordItemList)
        // The span count comes from getRomSize for this context and is fixed at creation.
        mBind.rvReadRecord.layoutManager = GridLayoutManager(this, getRomSize(this), RecyclerView.VERTICAL, false)
        mBind.rvReadRecord.addItemDecoration(MySpaceItemDecoration(0, 5, 0, 5, true))
        mBind.rvReadRecord.adapter = readRecordAdapter
        // Incrementing first makes the result for page 2 append rather than replace: currentPage
        // is no longer 1 when it arrives.
        readRecordAdapter.setOnLoadMoreListener {
            currentPage++
            bookShelfViewModel.getReadRecordInfo(currentPage)
        }
        readRecordAdapter.setItemClickListener(object : OnItemClickListener<RecordData> {
            override fun onItemClick(data: RecordData, pos: Int) {
                val intent = Intent()
                intent.putExtra("id", data.id)
                intent.putExtra("title", data.title)
                intent.putExtra("position", pos)
                intent.putExtra("source", "record")
                // The reader receives a one-element JSON array holding only this record's id.
                val itemList = ArrayList<Any>()
                itemList.add(data.id)
                intent.putExtra("itemList", Gson().toJson(itemList))
                intent.setClass(this@ReadRecordActivity, BookReadingActivity::class.java)
                startActivity(intent)
            }

            // recordId is stored before the request so the success handler knows which rows to
            // drop.
            override fun onTitleDelete(type: Int, data: RecordData, pos: Int) {
                deletePos = pos
                recordId = data.recordId
                bookShelfViewModel.deleteSingleRecent(data.recordId)
            }
        })
        subscribeEvent()
        bookShelfViewModel.getReadRecordInfo(currentPage)
        bookShelfViewModel.getReadDataInfo()
    }

    override fun initClick() {
        super.initClick()
        mBind.layoutTitle.ivBack.setOnClickListener { finish() }

        mBind.tvClearRecord.setOnClickListener {
            // An empty list shows a toast instead of the confirmation dialog.
            if (recordItemList.isEmpty()) {
                ToastUtil.showMsg("暂无阅读记录可清理!")
            } else {
                DeleteDialog.Builder()
                    .setTitle("提示")
                    .setContent("清空阅读记录后不可恢复，确定要清空吗？")
                    .setOnCheckedChangeListener(object : DeleteDialog.OnClickListener {
                        override fun onCancel(dialog: DeleteDialog) {
                            dialog.dismiss()
                        }

                        override fun onOk(dialog: DeleteDialog) {
                            bookShelfViewModel.deleteRecord()
                            dialog.dismiss()
                        }
                    }).build(this).show()
            }
        }
    }

    override fun initVariable() {
        super.initVariable()
        mBind.setViewModel(bookShelfViewModel)
    }

    override fun observe() {
        bookShelfViewModel.recordBeanData.observe(this, object : BaseStateObserver<ReadRecordBean>(null) {
            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()

                setEmptyView()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                // The loading dialog appears only for page 1 and only if none is already showing.
                // Load-more pages therefore don't cover the grid, and a reload started while the
                // delete dialog is up doesn't stack a second one.
                if (!isShowLoadingDialog() && currentPage == 1) {
                    showLoadingDialog()
                }
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun getRespDataSuccess(it: ReadRecordBean) {
                super.getRespDataSuccess(it)
                dismissLoadingDialog()
                // An empty result is handled by the page the response reports. Page 1 clears the
                // list and hides the load-more footer. A later page, for example 3, only marks no
                // more data and keeps the rows already loaded.
                if (it.list.isEmpty()) {
                    if (it.page == 1) {
                        recordItemList.clear()
                        // The adapter is not notified here; setEmptyView hides the RecyclerView
                        // because the list is now empty.
                        readRecordAdapter.setShowLoadMore(false)

                        setEmptyView()
                    } else {
                        readRecordAdapter.setNoMore(true)
                    }
                } else {
                    // This branch checks currentPage rather than it.page. Page 1 with 10 items
                    // replaces the list; page 2 with 10 more brings it to 20.
                    if (currentPage == 1) {
                        recordItemList.clear()
                    }
                    recordItemList.addAll(it.list)
                    readRecordAdapter.notifyDataSetChanged()

                    setEmptyView()
                }
            }
        })
        // Same merge rules as recordBeanData, but the loading dialog is always shown, and a
        // non-empty result posts "readRecord".
        bookShelfViewModel.recordRefreshBeanData.observe(this, object : BaseStateObserver<ReadRecordBean>(null) {
            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
                setEmptyView()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun getRespDataSuccess(it: ReadRecordBean) {
                super.getRespDataSuccess(it)
                dismissLoadingDialog()
                if (it.list.isEmpty()) {
                    if (it.page == 1) {
                        recordItemList.clear()
                        readRecordAdapter.setShowLoadMore(false)

                        setEmptyView()
                    } else {
                        readRecordAdapter.setNoMore(true)
                    }
                } else {
                    if (currentPage == 1) {
                        recordItemList.clear()
                    }
                    recordItemList.addAll(it.list)
                    readRecordAdapter.notifyDataSetChanged()

                    setEmptyView()
                    bookShelfViewModel.postEvent("readRecord")
                }
            }
        })

        // Success refetches page 1 and leaves the loading dialog open. The recordBeanData result
        // dismisses it later.
        bookShelfViewModel.deleteBookData.observe(this, object : BaseStateObserver<Any>(null){
            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
                ToastUtil.showMsg("删除失败，请检查网络")
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }

            override fun getRespDataSuccess(it: Any) {
                super.getRespDataSuccess(it)
                //重新获取数据
                reLoadData()
            }
        })

        // Success removes the row locally instead of refetching, so the current page and scroll
        // position are kept.
        bookShelfViewModel.deleteRecentData.observe(this, object : BaseStateObserver<Any>(null){
            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
                ToastUtil.showMsg("删除失败，请检查网络")
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }

            override fun getRespDataSuccess(it: Any) {
                super.getRespDataSuccess(it)
                ToastUtil.showMsg("删除成功")
                dismissLoadingDialog()
                // Removing through the iterator avoids a ConcurrentModificationException while
                // walking the list.
                var iterator = recordItemList.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().recordId == recordId) {
                        iterator.remove()
                    }
                }
                readRecordAdapter.notifyDataSetChanged()
            }
        })

        bookShelfViewModel.readDataBeanData.observe(this, object : BaseStateObserver<ReadDataBean> (null){
            override fun getRespDataSuccess(it: ReadDataBean) {
                super.getRespDataSuccess(it)

            }
        })
    }
     /**
      * Starts over from page 1 and re-enables load-more; the recordBeanData observer then replaces
      * the list.
      */
     fun reLoadData() {
        currentPage = 1
        readRecordAdapter.setNoMore(false)
        bookShelfViewModel.getReadRecordInfo(currentPage)
    }
     /**
      * Repeats the request for the current page without changing currentPage.
      */
     fun reLoadMOreData() {
        readRecordAdapter.setNoMore(false)
        bookShelfViewModel.getReadRecordInfo(currentPage)
    }

    /**
     * The clear button becomes INVISIBLE rather than GONE, so it keeps its layout space while the
     * list is hidden.
     */
    fun setEmptyView() {
        if (recordItemList.size == 0) {
            mBind.tvClearRecord.visibility = View.INVISIBLE
            mBind.tvEmpty.visibility = View.VISIBLE
            mBind.rvReadRecord.visibility = View.GONE
        } else {
            mBind.tvClearRecord.visibility = View.VISIBLE
            mBind.tvEmpty.visibility = View.GONE
            mBind.rvReadRecord.visibility = View.VISIBLE
        }
    }
}
