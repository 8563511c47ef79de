/*
 * Loads the books of the album whose id arrives in the intent, shows them in a one-column list,
 * and lets the user tick books singly or with a select-all toggle. The activity and
 * SelectReadAdapter share searchContentItemList, so every change is made in place on that list and
 * then announced with a notify call. On confirm, the ticked books are posted as the
 * "select_read_books" event and the screen closes with RESULT_OK.
 */
package cn.solvoLix.android.ui.plan.create

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.BookData
import cn.solvoLix.android.bean.BookListBean
import cn.solvoLix.android.click.OnSelectClickListener
import cn.solvoLix.android.databinding.ActivitySelectBookBinding
import cn.solvoLix.android.ui.bookshelf.BookShelfViewModel
import cn.solvoLix.android.ui.plan.adapter.SelectReadAdapter
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.http.BaseStateObserver

import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectReadBookActivity : BaseActivity<ActivitySelectBookBinding>() {

    private val bookShelfViewModel: BookShelfViewModel by viewModel()

    /**
     * The adapter holds this same instance, so the code only clears and refills it and never
     * reassigns it.
     */
    private val searchContentItemList = arrayListOf<BookData>()
    private lateinit var searchContentAdapter: SelectReadAdapter

    /**
     * Rebuilt from the isSelect flags on each confirm, in list order.
     */
    private val selectContentItemList = arrayListOf<BookData>()

    private var userAlbumId: String? = null
    private var title: String? = null

    override fun getLayoutID(): Int {
        return R.layout.activity_select_book
    }

    override fun init() {
        subscribeEvent()

        // A missing extra leaves null, and the request at the end of init then sends an empty
        // string instead.
        userAlbumId = intent.getStringExtra("userAlbumId")
        title = intent.getStringExtra("title")

        mBind.layoutTitle.tvTitle.text = title
        mBind.selectAllImage.visibility = View.VISIBLE
        mBind.selectAllTitle.visibility = View.VISIBLE

        searchContentAdapter = SelectReadAdapter(searchContentItemList)
        // A span count of 1 makes the grid lay items out as a plain vertical list.
        mBind.bookList.layoutManager = GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false)
        mBind.bookList.adapter = searchContentAdapter


        searchContentAdapter.setItemClickListener(object :
            OnSelectClickListener<BookData> {
            override fun onItemClick(data: BookData, pos: Int, isSelect: Boolean) {
                val bookEntity = searchContentItemList[pos]
                // The new state comes from the isSelect value the adapter passes in: false becomes
                // true, true becomes false.
                bookEntity.isSelect = !isSelect
                searchContentItemList[pos] = bookEntity
                searchContentAdapter.notifyItemChanged(pos)
            }

        })

        bookShelfViewModel.getSingleBookListDefaultInfo(userAlbumId ?: "", "")
    }

    override fun initClick() {
        super.initClick()
        mBind.layoutTitle.ivBack.setOnClickListener {
            finish()
        }

        mBind.selectAllImage.setOnClickListener {
            allBooksSelect()
        }

        mBind.selectAllTitle.setOnClickListener {
            allBooksSelect()
        }

        mBind.selectButton.setOnClickListener {
            // Cleared first so books from an earlier pass are never counted twice.
            selectContentItemList.clear()
            searchContentItemList.forEach {
                if (it.isSelect) {
                    selectContentItemList.add(it)
                }
            }

            // The chosen books travel only through this event; setResult carries no data, just the
            // OK code.
            bookShelfViewModel.postEvent(
                "select_read_books",
                selectContentItemList
            )
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    // Selects every book unless all are already selected, in which case all are deselected.
    private fun allBooksSelect() {
        var count = 0
        searchContentItemList.forEach { it ->
            if (it.isSelect) {
                count++
            }
        }

        // With 3 books and 2 ticked, 2 < 3, so all are ticked. With an empty list, 0 < 0 is false,
        // so the else branch runs and shows the unselected icon.
        if (count < searchContentItemList.size) {
            searchContentItemList.forEach {
                it.isSelect = true
            }
            mBind.selectAllImage.setImageResource(R.drawable.ic_pri_selected)
        } else {
            searchContentItemList.forEach {
                it.isSelect = false
            }
            mBind.selectAllImage.setImageResource(R.drawable.ic_pri_unselected)
        }
        // A full refresh is used because every row may have changed.
        searchContentAdapter.notifyDataSetChanged()

    }

    private fun subscribeEvent() {

    }

    override fun observe() {

        bookShelfViewModel.bookDefaultListBeanData.observe(this,
            object : BaseStateObserver<BookListBean>(null) {
                override fun getRespDataSuccess(it: BookListBean) {
                    super.getRespDataSuccess(it)
                    // The list is refilled in place so the adapter keeps working on the same
                    // instance, but the select-all icon is not reset here.
                    searchContentItemList.clear()
                    searchContentItemList.addAll(it.list)
                    searchContentAdapter.notifyDataSetChanged()
                }

                // These overrides only call the base behaviour.
                override fun getRespDataStart() {
                    super.getRespDataStart()
                }

                override fun getRespDataFai() {
                    super.getRespDataFai()
                }

                override fun getRespDataFai(it: Int?, msg: String?) {
                    super.getRespDataFai(it, msg)
                }
            })
    }


}
