/*
 * Shows the English listening shelf: a horizontal strip of album categories above a grid of series
 * headers and album tiles, both fed by one view model request. init builds both RecyclerViews
 * before attaching click listeners, then requests data with the "en" argument. observe turns each
 * successful BookShelfGroupBean into flat row lists and refreshes both adapters. A reload runs on
 * an "ear_refresh" event carrying "en", on a category tap, and through reLoadData; loadData
 * requests only while the shelf list is empty.
 */
package cn.solvoLix.android.ui.study.ear

import android.annotation.SuppressLint
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.Album
import cn.solvoLix.android.bean.AlbumCate
import cn.solvoLix.android.bean.BookShelfGroupBean
import cn.solvoLix.android.bean.BookShelfItemBean
import cn.solvoLix.android.bean.Sery
import cn.solvoLix.android.click.OnBookShelfItemClickListener
import cn.solvoLix.android.click.OnTitleItemClickListener
import cn.solvoLix.android.databinding.FragmentEarEnBinding
import cn.solvoLix.android.ui.bookshelf.adapter.BookShelfAdapter
import cn.solvoLix.android.ui.study.StudyPlanViewModel
import cn.solvoLix.android.ui.study.adapter.VideoTitleAdapter
import cn.solvoLix.android.widget.MySpaceItemDecoration
import cn.solvoLix.lib_base.base.BaseFragment
import cn.solvoLix.lib_base.event.EventBus
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.getRomSize
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 英语听力
 */
class RubEarEnFragment : BaseFragment<FragmentEarEnBinding>() {
    /**
     * Injected through Koin's viewModel delegate; its bookShelfGroupBeanData drives both lists and
     * its bookTitleSortData receives the last tapped category id.
     */
    private val studyPlanViewModel: StudyPlanViewModel by viewModel()
    private lateinit var bookShelfAdapter: BookShelfAdapter
    private lateinit var bookTitleAdapter: VideoTitleAdapter
    private lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Passed to BookShelfAdapter at construction; observe clears and refills this same list, then
     * calls notifyDataSetChanged.
     */
    private val bookShelfItemList = mutableListOf<BookShelfItemBean>()
    private val bookTitleItemList = mutableListOf<AlbumCate>()

    override fun getLayoutID() = R.layout.fragment_ear_en

    /**
     * The two helpers must run first, since the listeners below use the lateinit adapters and
     * would throw UninitializedPropertyAccessException otherwise.
     */
    override fun init() {
        initView()
        initTitleView()

        // Blank payloads are dropped, and only the exact string "en" triggers a reload, so events
        // for other values are ignored here.
        EventBus.with<String>("ear_refresh").register(this) { it: String ->
            if (it.isBlank()) return@register
            if (it.equals("en")) {
                reLoadData()
            }
        }

        bookShelfAdapter.setItemClickListener(object : OnBookShelfItemClickListener<Album> {
            override fun onItemClick(data: Album, pos: Int) {
                val id: String = data.id
                val title: String = data.title

                val intent = Intent()
                intent.putExtra("userAlbumId", id)
                intent.putExtra("title", title)
                // The target class is set only while an activity is available.
                activity?.let {
                    intent.setClass(it, RubEarListActivity::class.java)
                }
                startActivity(intent)
            }

            override fun onTitleRestore(type: Int, data: Album, pos: Int) {
            }

            override fun onTitleDelete(type: Int, data: Album, pos: Int) {
            }

            override fun onTitleSetTop(type: Int, data: Album, pos: Int) {
            }
        })

        bookTitleAdapter.setItemClickListener(object : OnTitleItemClickListener<AlbumCate> {
            override fun onItemClick(data: AlbumCate, pos: Int) {
                // The chosen category id is stored on the view model before the reload, and the
                // tapped position gets the focus highlight.
                studyPlanViewModel.bookTitleSortData.value = data.id
                with(bookTitleAdapter) {
                    setFocusItem(pos)
                }
                reLoadData()
            }
        })

        studyPlanViewModel.getBookShelfGroupInfo("", "en", "")
    }

    override fun initVariable() {
        super.initVariable()
        // Exposes the view model to the layout's data binding variable.
        mBind.viewModel = studyPlanViewModel
    }

    override fun loadData() {
        super.loadData()

        // Skips the request once the shelf holds any rows, so the current list is kept.
        if (bookShelfItemList.size > 0) return

        studyPlanViewModel.getBookShelfGroupInfo("", "en", "")
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observe() {
        with(studyPlanViewModel) {
            // The start callback shows the loading dialog only if it is not already up; both
            // failure and success dismiss it.
            bookShelfGroupBeanData.observe(this@RubEarEnFragment, object : BaseStateObserver<BookShelfGroupBean>(null) {
                override fun getRespDataFai() {
                    super.getRespDataFai()
                    dismissLoadingDialog()
                }

                override fun getRespDataStart() {
                    super.getRespDataStart()
                    if (!isShowLoadingDialog()) showLoadingDialog()
                }

                override fun getRespDataSuccess(it: BookShelfGroupBean) {
                    dismissLoadingDialog()
                    // Flattens series into rows: each series adds one TYPE_TITLE header carrying
                    // its first album or null, then one TYPE_CONTENT row per album. Example:
                    // series A with 3 albums and series B with none give 4 + 1 = 5 rows, with B's
                    // header holding null. A null or empty series list leaves the shelf empty.
                    with(bookShelfItemList) {
                        clear()

                        val series: List<Sery>? = it.series
                        if (!series.isNullOrEmpty()) {
                            for (sery in series) {
                                val albums: List<Album>? = sery.album
                                // Header row per series, carrying its first album if any
                                add(BookShelfItemBean(
                                    sery.title,
                                    sery.title,
                                    BookShelfAdapter.TYPE_TITLE,
                                    "listen_audio",
                                    sery.title,
                                    if (!albums.isNullOrEmpty()) albums[0] else null
                                ))

                                if (!albums.isNullOrEmpty()) {
                                    for (album in albums) {
                                        val bookShelf = BookShelfItemBean(
                                            sery.title,
                                            sery.title,
                                            BookShelfAdapter.TYPE_CONTENT,
                                            "listen_audio",
                                            sery.title,
                                            album
                                        )
                                        add(bookShelf)
                                    }
                                }
                            }
                        }
                        bookShelfAdapter.notifyDataSetChanged()
                    }

                    // The category strip is rebuilt with one extra leading entry whose id is
                    // empty, so server category i sits at position i + 1. The shelf then scrolls
                    // back to its top.
                    with(bookTitleItemList) {
                        clear()
                        add(AlbumCate("", "", "全部", ""))
                        addAll(it.albumCate)
                        bookTitleAdapter.notifyDataSetChanged()
                        mBind.rvBookShelf.scrollToPosition(0)
                    }
                }
            })
        }
    }

    override fun showOrHideContent() {
        super.showOrHideContent()
    }

    /**
     * Calls super first, then requests with the same arguments as init.
     */
    override fun reLoadData() {
        super.reLoadData()
        studyPlanViewModel.getBookShelfGroupInfo("", "en", "")
    }

    private fun initTitleView() {
        bookTitleAdapter = VideoTitleAdapter(bookTitleItemList)

        // A span count of 1 with horizontal orientation lays the tabs out as a single scrolling
        // row.
        mBind.rvTitle.layoutManager = GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false)
        mBind.rvTitle.addItemDecoration(MySpaceItemDecoration(10, 0, 10, 0, true, true))
        mBind.rvTitle.adapter = bookTitleAdapter
    }

    private fun initView() {
        bookShelfAdapter = BookShelfAdapter(requireActivity(), bookShelfItemList)

        // The column count comes from getRomSize for the hosting activity; header and content rows
        // share this grid.
        gridLayoutManager = GridLayoutManager(context, getRomSize(requireActivity()), RecyclerView.VERTICAL, false)
        mBind.rvBookShelf.layoutManager = gridLayoutManager
        mBind.rvBookShelf.addItemDecoration(MySpaceItemDecoration(0, 0, 0, 0, true, true))
        mBind.rvBookShelf.adapter = bookShelfAdapter
    }
}
