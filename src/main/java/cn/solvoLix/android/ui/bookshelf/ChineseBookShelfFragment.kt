/*
 * Shows the "cn" bookshelf as a grid of group titles and album cards, followed by fixed action and
 * hint items, with a side drawer that lists the groups and scrolls the grid to one of them. Every
 * fetch calls getBookShelfGroupInfo("", "cn", ""). The bookShelfGroupBeanData observer rebuilds
 * both lists in place and then notifies both adapters. Delete and set-top actions go through the
 * view model, and their observers call reLoadData to fetch the shelf again. Two EventBus events
 * reach the same paths from outside: one rechecks visibility and one reloads.
 */
package cn.solvoLix.android.ui.bookshelf

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.View

import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.Album
import cn.solvoLix.android.bean.BookShelfGroupBean
import cn.solvoLix.android.bean.BookShelfItemBean
import cn.solvoLix.android.click.OnBookShelfItemClickListener
import cn.solvoLix.android.click.OnTitleItemClickListener
import cn.solvoLix.android.databinding.FragmentChineseBookShelfBinding
import cn.solvoLix.android.dialog.DeleteDialog
import cn.solvoLix.android.ui.AddBookActivity
import cn.solvoLix.android.ui.WebActivity
import cn.solvoLix.android.ui.bookshelf.adapter.BookLeftSubTitleAdapter
import cn.solvoLix.android.ui.bookshelf.adapter.BookShelfAdapter
import cn.solvoLix.android.ui.bookshelf.booklist.BookListActivity
import cn.solvoLix.android.ui.bookshelf.search.SearchActivity
import cn.solvoLix.android.ui.study.ear.RubEarMainActivity
import cn.solvoLix.android.widget.MySpaceItemDecoration
import cn.solvoLix.lib_base.Constants
import cn.solvoLix.lib_base.base.BaseFragment
import cn.solvoLix.lib_base.event.EventBus
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import cn.solvoLix.lib_base.utils.getRomSize
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Owns both item lists and the grid layout manager, which the adapters and the drawer click
 * handler read. The observer's success handler uses both lateinit adapters, so init must have
 * built them before any group data arrives.
 */
class ChineseBookShelfFragment : BaseFragment<FragmentChineseBookShelfBinding>() {
    /**
     * Resolved through Koin's viewModel delegate the first time it is accessed.
     */
    private val bookShelfViewModel by viewModel<BookShelfViewModel>()

    private lateinit var bookShelfAdapter: BookShelfAdapter
    private lateinit var bookLeftSubTitleAdapter: BookLeftSubTitleAdapter
    /**
     * Flat grid model. Each series adds one TYPE_TITLE row and then one TYPE_CONTENT row per
     * album, and the five fixed rows from setOriginData come last. Example: series A with 2 albums
     * and series B with none gives A-title, A1, A2, B-title and then the 5 fixed rows, 9 items in
     * all.
     */
    private val bookShelfItemList = mutableListOf<BookShelfItemBean>()
    /**
     * Drawer model with one TYPE_TITLE entry per series. It holds no albums and no fixed rows.
     */
    private val leftBookSubTitleItemList = mutableListOf<BookShelfItemBean>()

    /**
     * Kept as a field so the drawer click handler can scroll the grid it lays out.
     */
    private lateinit var gridLayoutManager: GridLayoutManager


    override fun getLayoutID(): Int = R.layout.fragment_chinese_book_shelf

    override fun init() {
        // The Boolean payload is ignored. Any post re-reads the stored flag through
        // showOrHideContent.
        EventBus.with<Boolean>("show_cn_ralrario").register(this) {
            Log.d(TAG, "show_cn_ralrario")
            showOrHideContent()
        }
        // Only the value 1 reloads. Every other tab index is ignored.
        EventBus.with<Int>("change_tab").register(this) {
            if (it == 1) {
                reLoadData()
            }
        }
        initLeftTitleVIew()

        // The list is still empty here, so it holds only the five fixed rows until the first
        // response arrives.
        setOriginData()
        bookShelfAdapter = BookShelfAdapter(requireActivity(), bookShelfItemList)
        // The column count comes from getRomSize for the host activity, and the grid scrolls
        // vertically.
        gridLayoutManager =
            GridLayoutManager(this.context, getRomSize(requireActivity()), GridLayoutManager.VERTICAL, false)
        mBind.cnBookshelfList.layoutManager = gridLayoutManager
        mBind.cnBookshelfList.addItemDecoration(MySpaceItemDecoration(0, 0, 0, 0, true, true))
        mBind.cnBookshelfList.adapter = bookShelfAdapter

        bookShelfAdapter.setItemClickListener(object : OnBookShelfItemClickListener<Album> {
            override fun onItemClick(data: Album, pos: Int) {
                // BookListActivity receives the album's userAlbumId and title as extras.
                val userAlbumId = data.userAlbumId
                val title = data.title
                var intent = Intent()
                intent.putExtra("userAlbumId", userAlbumId)
                intent.putExtra("title", title)
                // The target class is set only while the fragment is attached to an activity.
                activity?.let {
                    intent = intent.setClass(it, BookListActivity::class.java)
                }
                startActivity(intent)
            }


            //删除弹窗
            override fun onTitleDelete(type: Int, data: Album, pos: Int) {
                // Each handled branch assigns the builder. Any other type returns early, so no
                // dialog is shown.
                var builder: DeleteDialog.Builder
                val title = "提示"
                if (type == BookShelfAdapter.TYPE_TITLE) {
                    val content: String
                    // For a title row, pos == -1 means the whole shelf, and Ok sends every "cn"
                    // book to the recycle bin. Any other pos recycles only the group named by
                    // data.groupName.
                    if (pos == -1) {
                        content = "确定要将所有绘本都放入\"回收站\"吗？"
                        builder = DeleteDialog.Builder()
                            .setTitle(title)
                            .setContent(content)
                            .setOnCheckedChangeListener(object : DeleteDialog.OnClickListener {
                                override fun onCancel(dialog: DeleteDialog) {
                                    dialog.dismiss()
                                }

                                override fun onOk(dialog: DeleteDialog) {
                                    bookShelfViewModel.addAllBookToRecycleInfo("cn")
                                    dialog.dismiss()
                                }
                            })

                    } else {
                        content = "删除后可以在\"回收站\"还原，确定要删除该组绘本吗？"
                        builder = DeleteDialog.Builder()
                            .setTitle(title)
                            .setContent(content)
                            .setOnCheckedChangeListener(object : DeleteDialog.OnClickListener {
                                override fun onCancel(dialog: DeleteDialog) {
                                    dialog.dismiss()
                                }

                                override fun onOk(dialog: DeleteDialog) {
                                    // For a group, the id is passed as "" and the group name
                                    // identifies what to recycle.
                                    bookShelfViewModel.addBookToRecycleInfo(
                                        "",
                                        data.groupName
                                    )
                                    dialog.dismiss()
                                }
                            })
                    }

                } else if (type == BookShelfAdapter.TYPE_CONTENT) {
                    // A single album is identified by data.id, with an empty group name.
                    val content: String = "删除后可以在‘‘回收站’’还原，确定要删除该绘本吗？"
                    builder = DeleteDialog.Builder()
                        .setTitle(title)
                        .setContent(content)
                        .setOnCheckedChangeListener(object : DeleteDialog.OnClickListener {
                            override fun onCancel(dialog: DeleteDialog) {
                                dialog.dismiss()
                            }

                            override fun onOk(dialog: DeleteDialog) {
                                bookShelfViewModel.addBookToRecycleInfo(data.id, "")
                                dialog.dismiss()
                            }
                        })
                } else {
                    return
                }
                // The dialog is built against the fragment's context, so this runs only while the
                // fragment is attached.
                builder.build(requireContext()).show()


            }

            override fun onTitleRestore(type: Int, data: Album, pos: Int) {
            }

            override fun onTitleSetTop(type: Int, data: Album, pos: Int) {
                // Pins the group by name. The setTopBookData observer then reloads the shelf so
                // the new order appears.
                bookShelfViewModel.bookShelfSetTop(data.groupName)
            }
        })
        // data selects the action. Values 0 and 1 both open AddBookActivity and pass the value as
        // "type", and 2 opens WebActivity on Constants.bbsUrl. Any other value does nothing.
        bookShelfAdapter.setEndItemClickListener(object : OnTitleItemClickListener<Int> {
            override fun onItemClick(data: Int, pos: Int) {
                var intent: Intent
                when (data) {
                    0 -> {
                        intent = Intent(context, AddBookActivity::class.java)
                        intent.putExtra("type", data)
                        startActivity(intent)
                    }
                    1 -> {
                        intent = Intent(context, AddBookActivity::class.java)
                        intent.putExtra("type", data)
                        startActivity(intent)
                    }
                    2 -> {
                        gotoPage(WebActivity::class.java, "绘本资源论坛", Constants.bbsUrl)
                    }

                    else -> {}
                }
            }
        })
        showOrHideContent()

    }

    private  fun initLeftTitleVIew() {
        //init left title
        mBind.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.START)
        mBind.drawerLayout.setDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerOpened(drawerView: View) {
            }

            // Relocks on every close, so each opening has to come from the menu button again.
            override fun onDrawerClosed(drawerView: View) {
                mBind.drawerLayout.setDrawerLockMode(
                    DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                    Gravity.START
                )
            }

            override fun onDrawerStateChanged(newState: Int) {
            }

        })
        // Opening the drawer comes before unlocking it. Unlocking lets the user swipe the open
        // drawer shut, after which onDrawerClosed locks it again.
        mBind.menuLayout.setOnClickListener {
            mBind.drawerLayout.openDrawer(Gravity.START)
            mBind.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.START)
        }
        bookLeftSubTitleAdapter = BookLeftSubTitleAdapter(leftBookSubTitleItemList)
        val bookLeftSubTitleLayoutManager =
            GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false)
        mBind.leftDrawerList.layoutManager = bookLeftSubTitleLayoutManager
        // The drawer list is a single-column grid with 10-unit spacing on three sides.
        mBind.leftDrawerList.addItemDecoration(MySpaceItemDecoration(10, 10, 10, 0, true, true))
        bookLeftSubTitleAdapter.setItemClickListener(object : OnTitleItemClickListener<BookShelfItemBean> {
            override fun onItemClick(data: BookShelfItemBean, pos: Int) {

                // The drawer is closed before the scroll, so the grid is visible when it jumps.
                mBind.drawerLayout.closeDrawer(mBind.leftDrawerList)
                // Finds the first TYPE_TITLE row whose parentId matches. Drawer entries and grid
                // titles both use series.title, so they pair up by name. If nothing matches, the
                // position stays 0 and the grid goes to the top. Example: with the nine-row list
                // above, choosing B gives index 3.
                var targetPosition = 0
                val parentId = data.parentId
                val count = bookShelfItemList.size
                for (i in 0 until count) {
                    val bean = bookShelfItemList[i]
                    if (bean.type == BookShelfAdapter.TYPE_TITLE) {
                        if (parentId == bean.parentId) {
                            targetPosition = i
                            break
                        }
                    }
                }
                // Offset 0 aligns the matched title row with the top edge of the grid.
                gridLayoutManager.scrollToPositionWithOffset(targetPosition, 0)

            }
        })
        mBind.leftDrawerList.adapter = bookLeftSubTitleAdapter
    }

    override fun initClick() {
        super.initClick()
        mBind.rubEarLayout.setOnClickListener {
            startActivity(Intent(context, RubEarMainActivity::class.java))
        }
        // SearchActivity receives "lan" = "cn" so the search covers this shelf.
        mBind.searchTextView.setOnClickListener {
            activity.let {
                var intent = Intent()
                intent.putExtra("lan", "cn")
                intent = intent.setClass(requireContext(), SearchActivity::class.java)
                startActivity(intent)
            }
        }

        mBind.menuLayout.setOnClickListener {
            mBind.drawerLayout.openDrawer(Gravity.START)
            mBind.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.START)
        }
    }

    override fun initVariable() {
        super.initVariable()
        // Hands the view model to the layout's data-binding variable.
        mBind.viewModel = bookShelfViewModel
    }

    override fun loadData() {
        super.loadData()
        if (bookShelfItemList.size <= 0) {
            bookShelfViewModel.getBookShelfGroupInfo("", "cn", "")
        }
    }

    override fun observe() {
        // Passing null to BaseStateObserver is required by its constructor. This observer alone
        // rebuilds the lists.
        bookShelfViewModel.bookShelfGroupBeanData.observe(this, object :
            BaseStateObserver<BookShelfGroupBean>(null) {
            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                // The check skips opening a second dialog when one is already showing.
                if (isShowLoadingDialog().not())
                    showLoadingDialog()
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun getRespDataSuccess(it: BookShelfGroupBean) {
                dismissLoadingDialog()
                // Both lists are cleared first, so a reload replaces the old content rather than
                // adding to it.
                bookShelfItemList.clear()
                leftBookSubTitleItemList.clear()
                // A null or empty series list leaves only the fixed rows from setOriginData.
                if (!it.series.isNullOrEmpty()) {
                    for (series in it.series) {
                        //添加左侧，对应类型的列表
                        bookShelfItemList.add(
                            BookShelfItemBean(
                                series.title,
                                series.title,
                                BookShelfAdapter.TYPE_TITLE,
                                "bookShelf",
                                series.title,
                                if (series.album.isNullOrEmpty()) null else series.album[0]
                            )
                        )
                        leftBookSubTitleItemList.add(
                            BookShelfItemBean(
                                series.title,//type
                                series.title,//parentid
                                BookShelfAdapter.TYPE_TITLE,
                                "bookShelf",
                                series.title,
                                if (series.album.isNullOrEmpty()) null else series.album[0]
                            )
                        )
                        // Each album becomes its own TYPE_CONTENT row, placed directly after its
                        // title so the drawer lookup lands on the group start.
                        if (!series.album.isNullOrEmpty()) {
                            for (i in series.album) {
                                bookShelfItemList.add(
                                    BookShelfItemBean(
                                        series.title,//type
                                        series.title,//parentId
                                        BookShelfAdapter.TYPE_CONTENT,
                                        "bookShelf",
                                        series.title,
                                        i
                                    )
                                )
                            }
                        }
                    }
                }

                // The fixed rows are appended after all series so they always sit at the end of
                // the grid.
                setOriginData()
                // A full refresh is used because the list is rebuilt wholesale rather than changed
                // item by item.
                bookShelfAdapter.notifyDataSetChanged()
                bookLeftSubTitleAdapter.notifyDataSetChanged()

            }

        })
        // Shows the loading dialog and, on success, refetches the shelf. The dialog is dismissed
        // by the group observer when that fetch finishes or fails.
        bookShelfViewModel.deleteBookData.observe(this, object : BaseStateObserver<Any>(null) {
            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }

            override fun getRespDataSuccess(it: Any) {
                super.getRespDataSuccess(it)
                reLoadData()
            }

            override fun getRespSuccess() {
                super.getRespSuccess()
                reLoadData()

            }
        })
        // Same flow as the single delete, for the recycle-everything action.
        bookShelfViewModel.deleteAllBookData.observe(this, object : BaseStateObserver<Any>(null) {
            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }

            override fun getRespDataSuccess(it: Any) {
                super.getRespDataSuccess(it)
                reLoadData()
            }

            override fun getRespSuccess() {
                super.getRespSuccess()
                reLoadData()

            }
        })
        // Same flow as the delete observers, for pinning a group.
        bookShelfViewModel.setTopBookData.observe(this, object : BaseStateObserver<Any>(null) {
            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }

            override fun getRespDataSuccess(it: Any) {
                super.getRespDataSuccess(it)
                reLoadData()
            }

            override fun getRespSuccess() {
                super.getRespSuccess()
                reLoadData()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the screen, but only while the fragment is both resumed and
        // visible.
        if(isResumed() && isVisible()){
            reLoadData()
        }
    }

    override fun reLoadData() {
        super.reLoadData()
        // Unlike loadData, this fetches regardless of what the list already holds.
        bookShelfViewModel.getBookShelfGroupInfo("", "cn", "")
    }

    override fun showOrHideContent() {
        super.showOrHideContent()
        // The "token" preference defaults to "". With an empty token the method changes no
        // visibility and fetches nothing.
        SharePreferenceUtils("token", "").apply {
            var token = value as String
            if (token.isNotEmpty()) {
                // The flag is keyed per user as token + "show_cn_ralrario" and defaults to true, so
                // the shelf is shown until it is explicitly turned off.
                if (!(SharePreferenceUtils(
                        token + "show_cn_ralrario",
                        true
                    )).value as Boolean
                ) {
                    // Hidden state: the grid and the top bar go away and the cnHiddenText
                    // placeholder shows instead.
                    mBind.cnBookshelfList.visibility = View.GONE
                    mBind.topBarLayout.visibility = View.GONE

                    mBind.cnHiddenText.visibility = View.VISIBLE
                } else {
                    mBind.cnHiddenText.visibility = View.GONE
                    mBind.topBarLayout.visibility = View.VISIBLE
                    mBind.cnBookshelfList.visibility = View.VISIBLE
                    // The visible branch also fetches, so turning the shelf back on through the
                    // event refreshes its content.
                    bookShelfViewModel.getBookShelfGroupInfo("", "cn", "")

                }

            }
        }

    }

    /**
     * Appends five rows without clearing the list, so callers clear first when rebuilding. The
     * rows are one TYPE_TITLE header and three TYPE_END actions with endType 0, 1 and 2, then one
     * TYPE_END_HINT with endType 3.
     */
    private fun setOriginData() {

        //添加最后几个Item
        bookShelfItemList.add(
            BookShelfItemBean(
                "",
                "制作和添加新绘本",
                BookShelfAdapter.TYPE_TITLE,
                "addBook",
                "制作和添加新绘本",
                null
            )
        )
        // endType tags each end row with its action index, and the three action rows are added in
        // the order 0, 1, 2.
        val addBookBean = BookShelfItemBean(
            "",
            "制作和添加新绘本",
            BookShelfAdapter.TYPE_END,
            "addBook",
            "加群领取绘本",
            null
        ).apply {
            this.endType = 0
        }
        val makeBookBean = BookShelfItemBean(
            "",
            "制作和添加新绘本",
            BookShelfAdapter.TYPE_END,
            "addBook",
            "制作绘本",
            null
        ).apply { this.endType = 1 }
        val bbsBean = BookShelfItemBean(
            "",
            "制作和添加新绘本",
            BookShelfAdapter.TYPE_END,
            "addBook",
            "绘本资源论坛",
            null
        ).apply { this.endType = 2 }
        bookShelfItemList.add(addBookBean)
        bookShelfItemList.add(makeBookBean)
        bookShelfItemList.add(bbsBean)
        // The hint row is added last, so it is always the final cell of the grid.
        val hintBook = BookShelfItemBean(
            "",
            "提示",
            BookShelfAdapter.TYPE_END_HINT,
            "endHint",
            "提示",
            null
        ).apply {
            this.endType = 3
        }
        bookShelfItemList.add(hintBook)


    }
}
