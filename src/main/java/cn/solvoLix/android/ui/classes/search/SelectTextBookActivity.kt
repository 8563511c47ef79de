/*
 * Lets the user pick pages of one book. On start it reads the book id and title from the launching
 * intent and requests the book detail. On success it decrypts the payload, parses it as JSON into
 * a ReadPageBean and fills a single-column list with its pages. Tapping an item flips its
 * selection flag. The select button gathers the flagged pages, posts them and the parsed book
 * through the classes view model, returns RESULT_OK and closes.
 */
package cn.solvoLix.android.ui.classes.search

import cn.solvoLix.lib_base.http.HttpConstant
import android.annotation.SuppressLint
import android.util.Log

import androidx.recyclerview.widget.GridLayoutManager

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.BookDetailBean
import cn.solvoLix.android.bean.Page
import cn.solvoLix.android.bean.ReadPageBean
import cn.solvoLix.android.click.OnSelectClickListener
import cn.solvoLix.android.databinding.ActivitySelectBookBinding
import cn.solvoLix.android.ui.bookshelf.BookShelfViewModel
import cn.solvoLix.android.ui.classes.ClassesViewModel
import cn.solvoLix.android.ui.classes.adapter.SelectHwTextBookAdapter
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.AESCrypt
import cn.solvoLix.lib_base.utils.DeviceInfoUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectTextBookActivity : BaseActivity<ActivitySelectBookBinding>() {
    private val classesViewModel: ClassesViewModel by viewModel()
    private val bookShelfViewModel: BookShelfViewModel by viewModel()
    private var bookListSize: Int = 0
    /**
     * Falls back to "1" when the intent carries no bookType extra.
     */
    private var bookType = "1"
    private var id: String? = null
    private var albumId:String? = null
    private var classesId:String? = null
    private var title: String? = null
    private lateinit var searchContentAdapter: SelectHwTextBookAdapter
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, so the adapter
     * keeps seeing the same list object.
     */
    private val searchContentItemList = mutableListOf<Page>()
    private val selectContentItemList = mutableListOf<Page>()
    /**
     * Set only when the detail response is decoded; while null, the select button posts null as
     * the book.
     */
    private var pageContent: ReadPageBean? = null

    private fun subscribeEvent() {

    }

    @Override
    override fun getLayoutID(): Int {
        return R.layout.activity_select_book
    }

    override fun init() {
        subscribeEvent()
        // Missing extras leave bookListSize at 0 and the string fields null.
        bookListSize = intent.getIntExtra("bookListSize", 0)
        id = intent.getStringExtra("id")
        albumId = intent.getStringExtra("albumId")
        classesId = intent.getStringExtra("classesId")
        title = intent.getStringExtra("title")
        bookType = intent.getStringExtra("bookType") ?: "1"
        mBind.layoutTitle.tvTitle.text = title
        searchContentAdapter = SelectHwTextBookAdapter(searchContentItemList)
        mBind.bookList.layoutManager =
            GridLayoutManager(this@SelectTextBookActivity, 1, GridLayoutManager.VERTICAL, false)
        mBind.bookList.adapter = searchContentAdapter
        searchContentAdapter.setItemClickListener(object : OnSelectClickListener<Page> {
            override fun onItemClick(data: Page, pos: Int, isSelect: Boolean) {
                // isSelect is the state before the tap, so the page gets its inverse: tapping an
                // unselected page at pos 3 makes isSelect true and selectPageNum 3.
                val page = searchContentItemList[pos]
                page.isSelect = !isSelect
                page.selectPageNum = pos
                searchContentItemList[pos] = page
                this@SelectTextBookActivity.searchContentAdapter.notifyItemChanged(pos)
            }
        })

        // The detail request is sent only when an id was passed; otherwise the list stays empty.
        id?.let {
            bookShelfViewModel.getBookDetailInfo(
                it, "app-android", DeviceInfoUtils.getAndroidID(), "", "", "", ""
            )
        }
    }

    @Override
    override fun initClick() {
        super.initClick()
        mBind.layoutTitle.ivBack.setOnClickListener { finish() }
        mBind.selectButton.setOnClickListener {
            // Cleared first so repeated presses do not pile up earlier picks; selected pages keep
            // the list order.
            selectContentItemList.clear()
            for (page in searchContentItemList) {
                if (page.isSelect) {
                    selectContentItemList.add(page)
                }
            }
            // Both events are posted before finishing, so listeners receive them while this screen
            // is still closing.
            classesViewModel.postEvent("select_text_book_page", selectContentItemList)
            classesViewModel.postEvent("select_text_books", pageContent?.book)
            setResult(RESULT_OK)
            finish()
        }

    }

    @Override
    override fun observe() {
        // observeForever is not bound to the activity lifecycle, which is why onDestroy removes
        // the same observer instance.
        bookShelfViewModel.bookDetailBeanData.observeForever(bookDetailData)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            bookShelfViewModel.bookDetailBeanData.removeObserver(bookDetailData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 书籍详情数据监听
     */
    private val bookDetailData = object : BaseStateObserver<BookDetailBean>(null) {
        // Both failure callbacks run the base handling and then close the loading dialog opened in
        // getRespDataStart.
        override fun getRespDataFai() {
            super.getRespDataFai()
            dismissLoadingDialog()
        }

        override fun getRespDataFai(code: Int?, msg: String?) {
            super.getRespDataFai(code, msg)
            dismissLoadingDialog()
        }

        override fun getRespDataStart() {
            super.getRespDataStart()
            showLoadingDialog()
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun getRespDataSuccess(detail: BookDetailBean) {
            dismissLoadingDialog()
            //item的样式刷新
            try {
                // Decrypts detail.data with the key and IV from HttpConstant; a null result skips
                // the update and leaves the list as it was.
                val detailJson = AESCrypt.decrypt(
                    detail.data, HttpConstant.AES_KEY, HttpConstant.AES_IV
                )
                Log.d(TAG, "detailJson==${detailJson}")
                detailJson?.let {
                    val type = object : TypeToken<ReadPageBean>() {}.type
                    pageContent = Gson().fromJson(it, type)
                    pageContent?.let {
                        val searchHWData = it.pages
                        // Replaces the whole list with the book's pages, so any earlier selections
                        // are dropped and the full list is redrawn.
                        this@SelectTextBookActivity.searchContentItemList.clear()
                        this@SelectTextBookActivity.searchContentItemList.addAll(searchHWData)
                        this@SelectTextBookActivity.searchContentAdapter.notifyDataSetChanged()
                    }
                }
            } catch (e: Exception) {
                // A decryption or parsing exception is only printed, and the list stays as it was
                // before the response.
                e.printStackTrace()
            }
        }
    }
}
