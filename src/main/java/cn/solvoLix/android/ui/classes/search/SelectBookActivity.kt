/*
 * Lets the user pick books from a list loaded through ClassesViewModel and hands the picks back to
 * the screen that opened it. init reads the launch extras, sets up a one-column SelectHwAdapter
 * over searchContentItemList and requests the list. The observer in observe refills that list on
 * success, and item clicks toggle isSelect on the shared Book4 objects. The select button collects
 * the flagged items, posts them as a "select_books" event and finishes with RESULT_OK.
 * searchContentAdapter is lateinit, so it must be assigned in init before a success response calls
 * notifyDataSetChanged.
 */
package cn.solvoLix.android.ui.classes.search

import android.app.Activity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.classes.Book4
import cn.solvoLix.android.bean.classes.HomeworkBookListBean
import cn.solvoLix.android.click.OnSelectClickListener
import cn.solvoLix.android.databinding.ActivitySelectBookBinding
import cn.solvoLix.android.ui.classes.ClassesViewModel
import cn.solvoLix.android.ui.classes.adapter.SelectHwAdapter
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.ToastUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectBookActivity : BaseActivity<ActivitySelectBookBinding>() {

    private val classesViewModel by viewModel<ClassesViewModel>()

    private var id: String? = null
    private var albumId: String? = null
    private var classesId: String? = null
    /**
     * Count of books chosen before this screen opened, read from the "bookListSize" extra; it
     * counts toward the limit of 5 in the click handler.
     */
    private var bookListSize: Int? = 0//已选书本数量
    private var bookType: String? = "1"
    private var title: String? = null
    private val searchContentItemList = mutableListOf<Book4>()
    private val selectContentItemList = mutableListOf<Book4>()
    private lateinit var searchContentAdapter: SelectHwAdapter


    override fun getLayoutID(): Int {
        return R.layout.activity_select_book
    }

    override fun init() {
        subscribeEvent()
        bookListSize = intent.getIntExtra("bookListSize", 0)
        id = intent.getStringExtra("id")
        albumId = intent.getStringExtra("albumId")
        classesId = intent.getStringExtra("classesId")
        title = intent.getStringExtra("title")
        bookType = intent.getStringExtra("bookType") ?: "1"

        mBind.layoutTitle.tvTitle.text = title
        searchContentAdapter = SelectHwAdapter(searchContentItemList)
        val manager = GridLayoutManager(this, 1, RecyclerView.VERTICAL, false)
        mBind.bookList.layoutManager = manager
        mBind.bookList.adapter = searchContentAdapter
        searchContentAdapter.setItemClickListener(object : OnSelectClickListener<Book4> {
            // isSelect is the item's state before the click, and the handler flips it. For
            // example, with bookListSize 3 and two items selected, 2 + 3 = 5 reaches 5, so
            // selecting another is refused with a toast. Clicking a selected item skips the check
            // and clears it.
            override fun onItemClick(data: Book4, pos: Int, isSelect: Boolean) {
                var count = 0
                searchContentItemList.forEach {
                    if (it.isSelect) count++
                }
                // at most 5 books in total; deselecting is always allowed
                if (!isSelect && count + bookListSize!! >= 5) {
                    ToastUtil.showMsg("已选择5个")
                    return
                }
                // The Book4 is changed in place, so writing it back to the same index stores the
                // same object.
                searchContentItemList[pos].apply {
                    this.isSelect = !isSelect
                    searchContentItemList[pos] = this
                }
                searchContentAdapter.notifyItemChanged(pos)
            }
        })
        // A missing albumId or classesId is sent as an empty string.
        classesViewModel.getHomeWorkBookList(albumId ?: "", classesId ?: "")
    }

    private fun subscribeEvent() {

    }

    override fun initClick() {
        super.initClick()

        mBind.layoutTitle.ivBack.setOnClickListener { finish() }

        mBind.selectButton.setOnClickListener {
            // The list is rebuilt on each press, so earlier presses add no duplicates. The result
            // intent carries no data, and the picks reach the caller only through postEvent.
            selectContentItemList.clear()
            searchContentItemList.forEach {
                if (it.isSelect) {
                    selectContentItemList.add(it)
                }
            }
            classesViewModel.postEvent("select_books", selectContentItemList)
            this.setResult(Activity.RESULT_OK)
            finish()
        }

    }

    override fun observe() {
        classesViewModel.homeworkSelectBookBeanData.observe(this, object : BaseStateObserver<HomeworkBookListBean>(null) {
            override fun getRespDataFai() {
                super.getRespDataFai()
            }

            override fun getRespDataFai(it: Int?, msg: String?) {
                super.getRespDataFai(it, msg)
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
            }

            override fun getRespDataSuccess(it: HomeworkBookListBean) {
                super.getRespDataSuccess(it)
                // Replaces the whole list, so any selection flags on the previous items are lost.
                searchContentItemList.clear()
                searchContentItemList.addAll(it.bookList)
                searchContentAdapter.notifyDataSetChanged()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
