/*
 * Shows an English bookshelf grouped by series, with a horizontal strip of categories above it,
 * and lets the user pick a book or open a search screen. init reads the intent extras, builds both
 * adapters, attaches click handlers and requests the shelf data. The observer in observe turns
 * each successful response into the two lists the adapters were given, refilling them and then
 * notifying the adapters. Tapping a category stores its id in bookShelfViewModel and requests the
 * data again. When the picker or search screen returns RESULT_OK, this screen finishes too.
 */
package cn.solvoLix.android.ui.classes.homework

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.Album
import cn.solvoLix.android.bean.AlbumCate
import cn.solvoLix.android.bean.BookShelfGroupBean
import cn.solvoLix.android.bean.BookShelfItemBean
import cn.solvoLix.android.click.OnBookShelfItemClickListener
import cn.solvoLix.android.click.OnTitleItemClickListener
import cn.solvoLix.android.databinding.ActivityAddReadEnBinding
import cn.solvoLix.android.ui.bookshelf.BookShelfViewModel
import cn.solvoLix.android.ui.bookshelf.adapter.BookShelfAdapter
import cn.solvoLix.android.ui.classes.search.SearchHomeWorkActivity
import cn.solvoLix.android.ui.classes.search.SelectBookActivity
import cn.solvoLix.android.ui.plan.ReadPlanViewModel
import cn.solvoLix.android.ui.study.adapter.VideoTitleAdapter
import cn.solvoLix.android.widget.MySpaceItemDecoration
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.getRomSize
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddHomeworkEnActivity : BaseActivity<ActivityAddReadEnBinding>() {

    private val bookShelfViewModel: BookShelfViewModel by viewModel()
    private val readPlanViewModel: ReadPlanViewModel by viewModel()

    /**
     * Read from the intent (default 0) and only forwarded unchanged to the screens this one opens.
     */
    private var bookListSize: Int = 0
    private lateinit var bookShelfAdapter: BookShelfAdapter
    private lateinit var bookTitleAdapter: VideoTitleAdapter
    private lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Flat list of title and content rows: each series adds one TYPE_TITLE row followed by one
     * TYPE_CONTENT row per album.
     */
    private val bookShelfItemList: MutableList<BookShelfItemBean> = ArrayList()
    /**
     * Category strip; index 0 is always the synthetic "全部" entry added on each successful load.
     */
    private val bookTitleItemList: MutableList<AlbumCate> = ArrayList()
    private var source: String = "default" // 来源
    /**
     * Only the value "2" changes behaviour: it routes a picked book to AddHwBookListActivity
     * instead of SelectBookActivity.
     */
    private var bookType: String = "1" // 作业类型
    private var classesId: String = "" // 班级id

    private fun initTitleView() {
        bookTitleAdapter = VideoTitleAdapter(bookTitleItemList)
        // Span count 1 with HORIZONTAL orientation gives a single scrolling row of categories.
        mBind.rvEnBookTitle.layoutManager = GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false)
        mBind.rvEnBookTitle.addItemDecoration(MySpaceItemDecoration(10, 0, 10, 0, true, true))
        mBind.rvEnBookTitle.adapter = bookTitleAdapter
    }

    private fun initView() {
        bookShelfAdapter = BookShelfAdapter(this, bookShelfItemList)
        // The column count comes from getRomSize(this) at creation and is not updated later.
        gridLayoutManager = GridLayoutManager(this, getRomSize(this), RecyclerView.VERTICAL, false)
        mBind.rvEnBookshelf.layoutManager = gridLayoutManager
        mBind.rvEnBookshelf.addItemDecoration(MySpaceItemDecoration(0, 0, 0, 0, true, true))
        mBind.rvEnBookshelf.adapter = bookShelfAdapter
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_add_read_en
    }

    override fun init() {
        // Missing extras fall back to 0, "", "default" and "1", so none of these fields stays
        // null.
        bookListSize = intent.getIntExtra("bookListSize", 0)
        classesId = intent.getStringExtra("classesId") ?: ""
        mBind.layoutTitle.tvTitle.text = "添加书籍"

        // 获取参数
        source = intent.getStringExtra("source") ?: "default"
        bookType = intent.getStringExtra("bookType") ?: "1"

        // Both adapters are lateinit, so these calls must come before setItemClickListener below
        // or that access throws.
        initView()
        initTitleView()

        bookShelfAdapter.setItemClickListener(object : OnBookShelfItemClickListener<Album> {
            override fun onItemClick(data: Album, pos: Int) {

                // A null id or title is forwarded as an empty string rather than being dropped.
                val albumId = data.id ?: ""
                val tite = data.title ?: ""

                val intent = Intent()
                intent.putExtra("albumId", albumId)
                intent.putExtra("title", tite)
                intent.putExtra("bookListSize", bookListSize)
                intent.putExtra("classesId", classesId)
                intent.putExtra("bookType", bookType)
                // bookType 为 "2" 时进入书单页，并传递 userAlbumId
                if (bookType == "2") {
                    intent.putExtra("userAlbumId", data.userAlbumId)
                    intent.setClass(this@AddHomeworkEnActivity, AddHwBookListActivity::class.java)
                } else {
                    intent.setClass(this@AddHomeworkEnActivity, SelectBookActivity::class.java)
                }
                // Request code 100 is one of the two codes onActivityResult reacts to.
                startActivityForResult(intent, 100)
            }

            override fun onTitleDelete(type: Int, data: Album, pos: Int) {
            }

            override fun onTitleRestore(type: Int, data: Album, pos: Int) {
            }

            override fun onTitleSetTop(type: Int, data: Album, pos: Int) {
            }
        })


        bookTitleAdapter.setItemClickListener(object : OnTitleItemClickListener<AlbumCate> {
            override fun onItemClick(data: AlbumCate, pos: Int) {
                // The selected category is set here before reLoadData. That method passes the same
                // fixed arguments as init, so the call's parameters do not carry the choice.
                bookShelfViewModel.bookTitleSortData.value = data.id
                bookTitleAdapter.setFocusItem(pos)
                reLoadData()
            }
        })

        // The initial load; the result is delivered through the observer registered in observe.
        bookShelfViewModel.getBookShelfGroupInfo("", "en", "")
    }

    override fun initClick() {
        super.initClick()
        mBind.layoutTitle.ivBack.setOnClickListener { finish() }

        mBind.layoutTopSearch.setOnClickListener {
            val intent = Intent()
            intent.putExtra("bookListSize", bookListSize)
            intent.putExtra("classesId", classesId)
            intent.putExtra("bookType", bookType)

            intent.setClass(this, SearchHomeWorkActivity::class.java)
            // Request code 10 lets onActivityResult close this screen once a search ends in a
            // confirmed choice.
            startActivityForResult(intent, 10)
        }
    }

    override fun initVariable() {
        super.initVariable()
    }

    override fun observe() {
        // Start shows the loading dialog only if it is not already visible; failure and success
        // both dismiss it.
        bookShelfViewModel.bookShelfGroupBeanData.observe(this, object : BaseStateObserver<BookShelfGroupBean>(null) {
            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                if (!isShowLoadingDialog()) showLoadingDialog()
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun getRespDataSuccess(bookShelfGroup: BookShelfGroupBean) {
                dismissLoadingDialog()
                // The list is cleared before refilling, so a reload after a category tap replaces
                // the rows instead of appending duplicates.
                bookShelfItemList.clear()
                //添加书籍数据
                if (!bookShelfGroup.series.isNullOrEmpty()) {
                    bookShelfGroup.series.forEach { series ->
                        bookShelfItemList.add(
                            BookShelfItemBean(
                                series.title,
                                series.title,
                                BookShelfAdapter.TYPE_TITLE,
                                "search_book",
                                series.title,
                                if (series.album.isNullOrEmpty()) null else series.album[0]
                            )
                        )

                        if (!series.album.isNullOrEmpty()) {
                            series.album.forEach { book ->
                                bookShelfItemList.add(
                                    BookShelfItemBean(
                                        series.title,
                                        series.title,
                                        BookShelfAdapter.TYPE_CONTENT,
                                        "search_book",
                                        series.title,
                                        book
                                    )
                                )
                            }
                        }
                    }
                }
                bookShelfAdapter.notifyDataSetChanged()

                //添加分类
                bookTitleItemList.clear()
                // The placeholder has empty fields and sits at position 0, so the first server
                // category lands at position 1. Positions reported by the title click match
                // indexes in this list.
                bookTitleItemList.add(AlbumCate("", "", "全部", ""))
                bookTitleItemList.addAll(bookShelfGroup.albumCate)
                bookTitleAdapter.notifyDataSetChanged()

                // Returns the grid to the top after every refresh, so a new category does not open
                // mid-scroll.
                mBind.rvEnBookshelf.scrollToPosition(0)
            }
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only a RESULT_OK return closes this screen; any other result leaves it open for
            // another choice.
            10, 100 -> {
                if (resultCode == Activity.RESULT_OK) {
                    finish()
                }
            }
        }
    }

    /**
     * Repeats the initial request. Any category filter comes from bookTitleSortData set
     * beforehand.
     */
    fun reLoadData() {
        bookShelfViewModel.getBookShelfGroupInfo("", "en", "")
    }
}
