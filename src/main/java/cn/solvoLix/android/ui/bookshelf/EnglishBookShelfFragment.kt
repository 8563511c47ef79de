/*
 * Runs the English bookshelf screen: a grid of series headers and their albums, an optional
 * read-plan row at the top, a horizontal category bar, a left drawer indexing the series, and a
 * notice banner. init() builds the adapters over the fragment's own mutable lists, wires the click
 * listeners and requests the shelf and the notice. observe() handles the LiveData results by
 * clearing and refilling those same lists, then notifying the adapters. Deleting, pinning,
 * changing the mode, changing the category, resuming and the "change_tab" event all end in
 * reLoadData(), which fetches the read plans and the shelf again. The adapters keep references to
 * these lists, so the lists must be changed in place and never replaced.
 */
package cn.solvoLix.android.ui.bookshelf

import android.annotation.SuppressLint
import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.Album
import cn.solvoLix.android.bean.AlbumCate
import cn.solvoLix.android.bean.BookShelfGroupBean
import cn.solvoLix.android.bean.BookShelfItemBean
import cn.solvoLix.android.bean.MainNoticeBean
import cn.solvoLix.android.bean.plan.PlanMainBean
import cn.solvoLix.android.bean.plan.ReadPlanItemBean
import cn.solvoLix.android.click.OnBookShelfItemClickListener
import cn.solvoLix.android.click.OnReadPlanItemClickListener
import cn.solvoLix.android.click.OnTitleItemClickListener
import cn.solvoLix.android.databinding.FragmentEnglishBookShelfBinding
import cn.solvoLix.android.dialog.DeleteDialog
import cn.solvoLix.android.ui.AddBookActivity
import cn.solvoLix.android.ui.HomeReadViewModel
import cn.solvoLix.android.ui.WebActivity
import cn.solvoLix.android.ui.bookshelf.adapter.BookLeftSubTitleAdapter
import cn.solvoLix.android.ui.bookshelf.adapter.BookShelfAdapter
import cn.solvoLix.android.ui.bookshelf.adapter.BookTitleAdapter
import cn.solvoLix.android.ui.bookshelf.booklist.BookListActivity
import cn.solvoLix.android.ui.bookshelf.search.SearchActivity
import cn.solvoLix.android.ui.me.UserInfoViewModel
import cn.solvoLix.android.ui.plan.PlanJoinActivity
import cn.solvoLix.android.ui.plan.ReadPlanViewModel
import cn.solvoLix.android.ui.plan.adapter.BookReadPlanAdapter
import cn.solvoLix.android.ui.study.ear.RubEarMainActivity
import cn.solvoLix.android.widget.MySpaceItemDecoration
import cn.solvoLix.lib_base.Constants
import cn.solvoLix.lib_base.base.BaseFragment
import cn.solvoLix.lib_base.event.EventBus
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import cn.solvoLix.lib_base.utils.ToastUtil
import cn.solvoLix.lib_base.utils.dateToms3
import cn.solvoLix.lib_base.utils.getRomSize
import org.koin.androidx.viewmodel.ext.android.viewModel

class EnglishBookShelfFragment : BaseFragment<FragmentEnglishBookShelfBinding>() {

    /**
     * All four view models come from Koin's viewModel delegate. This one loads the shelf groups
     * and handles moving books to the recycle bin and pinning a group.
     */
    private val bookShelfViewModel: BookShelfViewModel by viewModel()

    private val homeReadViewModel: HomeReadViewModel by viewModel()

    private val userInfoViewModel: UserInfoViewModel by viewModel()

    private val readPlanViewModel: ReadPlanViewModel by viewModel()

    /**
     * Created in initView() over bookShelfItemList. The listeners in init() and the observers use
     * it, so it must exist before any of them runs.
     */
    private lateinit var bookShelfAdapter: BookShelfAdapter

    private lateinit var bookTitleAdapter: BookTitleAdapter

    private lateinit var bookLeftSubTitleAdapter: BookLeftSubTitleAdapter

    /**
     * Holds the read-plan visibility flag under the key "read_plan_state". Only "1" hides the
     * read-plan row. Any other value shows it, including the default "" on first run.
     */
    private lateinit var sharePreferenceUtils: SharePreferenceUtils<String>


    /**
     * Holds the latest notice from mainNoticeData and stays null until the first success. The
     * title click refuses to navigate while it is null, and the cancel icon stores its id.
     */
    private var noticeBean: MainNoticeBean? = null


    /**
     * The flat list behind the main grid. It holds an optional TYPE_READ_PLAN row at index 0, then
     * for each series a TYPE_TITLE row followed by its TYPE_CONTENT rows, then the four fixed rows
     * from setOriginData().
     */
    private val bookShelfItemList = mutableListOf<BookShelfItemBean>()

    /**
     * Category chips. After each load, index 0 is a local "全部" entry with an empty id, followed by
     * the server's categories.
     */
    private val bookTitleItemList = mutableListOf<AlbumCate>()
    /**
     * Holds one TYPE_TITLE entry per series for the drawer. Each entry is built with the same
     * arguments as the matching header in bookShelfItemList, so their parentId values match when
     * the drawer looks up a scroll position.
     */
    private val leftBookSubTitleItemList = mutableListOf<BookShelfItemBean>()

    /**
     * Read plans flattened into rows: each plan's TYPE_TITLE row is followed by one TYPE_CONTENT
     * row per book. The list is handed to bookShelfAdapter through setSubReadPlanListData.
     */
    private val readPlanItemList = mutableListOf<ReadPlanItemBean>()


    /**
     * Kept as a field so the drawer's click handler can scroll the main grid.
     */
    private lateinit var gridLayoutManager: GridLayoutManager


    /**
     * Both subscriptions are registered with this fragment as owner. "change_tab" reloads only
     * when the value 0 arrives. "hide_read_plan" with true saves "0" and inserts the row; with
     * false it saves "1" and removes it.
     */
    private fun subscribeEvent() {
        EventBus.with<Int>("change_tab").register(this) {
            if (it == 0) {
                reLoadData()
            }
        }

        // Example: confirming the read-plan delete dialog posts false. "1" is saved and the row is
        // removed. Later rebuilds then skip initReadPlanView() because the stored value equals
        // "1".
        EventBus.with<Boolean>("hide_read_plan").register(this) {
            if (it) {
                sharePreferenceUtils.setValue("0")
                addReadPlanView()
            } else {
                sharePreferenceUtils.setValue("1")
                removeReadPlanView()
            }

        }
    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_english_book_shelf
    }

    override fun init() {
        // Must be assigned before subscribeEvent() and initView(), because both read or write it.
        sharePreferenceUtils = SharePreferenceUtils("read_plan_state", "")

        subscribeEvent()
        // The drawer starts locked closed, so an edge swipe cannot open it. Only menuLayout
        // unlocks it while opening it, and onDrawerClosed locks it again.
        mBind.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.START)
        mBind.drawerLayout.setDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerOpened(drawerView: View) {

            }

            override fun onDrawerClosed(drawerView: View) {
                mBind.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.START)
            }

            override fun onDrawerStateChanged(newState: Int) {

            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }
        })

        // Order matters: initView() creates bookShelfAdapter, which the listener calls below need.
        // The other two calls create the category and drawer adapters.
        initView()
        initTitleView()
        initLeftTitleVIew()
        // 图书点击事件
        bookShelfAdapter.setItemClickListener(object : OnBookShelfItemClickListener<Album> {
            override fun onItemClick(data: Album, pos: Int) {
                // Opens BookListActivity with the album's userAlbumId and title as extras.
                val userAlbumId = data.userAlbumId
                val title = data.title

                val intent = Intent()
                intent.putExtra("userAlbumId", userAlbumId)
                intent.putExtra("title", title)
                activity?.let {
                    intent.setClass(it, BookListActivity::class.java)
                }
                startActivity(intent)
            }

            // type tells a group header from a single album. For a header, pos -1 means every book
            // goes to the recycle bin; any other pos deletes that header's group by groupName.
            override fun onTitleDelete(type: Int, data: Album, pos: Int) {
                if (type == BookShelfAdapter.TYPE_TITLE) {
                    if (pos == -1) { // 全部放入回收站
                        DeleteDialog.Builder()
                            .setTitle("提示")
                            .setContent("确定要将所有绘本都放入\"回收站\"吗？")
                            .setOnCheckedChangeListener(object : DeleteDialog.OnClickListener {
                                override fun onCancel(dialog: DeleteDialog) {
                                    dialog.dismiss()
                                }

                                override fun onOk(dialog: DeleteDialog) {
                                    // The "en" argument limits the bulk move to this English
                                    // shelf.
                                    bookShelfViewModel.addAllBookToRecycleInfo("en")
                                    dialog.dismiss()
                                }
                            }).build(requireContext()).show()
                    } else {
                        DeleteDialog.Builder()
                            .setTitle("提示")
                            .setContent("删除后可以在\"回收站\"还原，确定要删除该组绘本吗？")
                            .setOnCheckedChangeListener(object : DeleteDialog.OnClickListener {
                                override fun onCancel(dialog: DeleteDialog) {
                                    dialog.dismiss()
                                }

                                override fun onOk(dialog: DeleteDialog) {
                                    // A group delete sends an empty id and the group name. A
                                    // single-album delete at 188 sends the id and an empty group
                                    // name. Nothing here edits the lists; the shelf only changes
                                    // after a reload.
                                    bookShelfViewModel.addBookToRecycleInfo("", data.groupName)
                                    dialog.dismiss()
                                }
                            })
                            .build(requireContext()).show()

                    }

                } else if (type == BookShelfAdapter.TYPE_CONTENT) {
                    DeleteDialog.Builder()
                        .setTitle("提示")
                        .setContent("删除后可以在\"回收站\"还原，确定要删除该绘本吗？")
                        .setOnCheckedChangeListener(object : DeleteDialog.OnClickListener {
                            override fun onCancel(dialog: DeleteDialog) {
                                dialog.dismiss()
                            }

                            override fun onOk(dialog: DeleteDialog) {
                                bookShelfViewModel.addBookToRecycleInfo(data.id, "")
                                dialog.dismiss()
                            }
                        })
                        .build(requireContext()).show()
                }
            }

            override fun onTitleRestore(type: Int, data: Album, pos: Int) {

            }


            // Pins the group by name right away, with no confirmation dialog.
            override fun onTitleSetTop(type: Int, data: Album, pos: Int) {
                bookShelfViewModel.bookShelfSetTop(data.groupName)
            }

        })

        // 添加和制作绘本
        bookShelfAdapter.setEndItemClickListener(object : OnTitleItemClickListener<Int> {
            override fun onItemClick(data: Int, pos: Int) {
                when (data) {
                    0 -> { // 添加绘本
                        startActivity(Intent(context, AddBookActivity::class.java).apply {
                            this.putExtra("type", 0)
                        })
                    }

                    1 -> { // 制作绘本
                        val intent = Intent(context, AddBookActivity::class.java)
                        intent.putExtra("type", 1)
                        startActivity(intent)
                    }

                    2 -> { // 绘本资源论坛
                        gotoPage(WebActivity::class.java, "绘本资源论坛", Constants.bbsUrl)
                    }
                }
            }
        })

        // Saves the chosen category id in bookTitleSortData, moves the highlight to pos, and
        // reloads. Picking "全部" saves an empty id.
        bookTitleAdapter.setItemClickListener(object : OnTitleItemClickListener<AlbumCate> {
            override fun onItemClick(data: AlbumCate, pos: Int) {
                bookShelfViewModel.bookTitleSortData.value = data.id
                bookTitleAdapter.setFocusItem(pos)
                reLoadData()
            }
        })

        // Tapping a plan item does nothing. Add opens PlanJoinActivity with source "default".
        // Delete asks first, then posts "hide_read_plan" false, which subscribeEvent() turns into
        // hiding and saving the flag.
        bookShelfAdapter.setReadPlanItemClickListener(object :
            OnReadPlanItemClickListener<ReadPlanItemBean> {
            override fun onItemClick(data: ReadPlanItemBean, pos: Int) {
            }

            override fun onItemAdd() {
                val intent = Intent()
                intent.putExtra("source", "default")
                intent.setClass(requireActivity(), PlanJoinActivity::class.java)
                startActivity(intent)
            }

            override fun onItemDel() {
                DeleteDialog.Builder()
                    .setTitle("提示")
                    .setContent("删除后可以在设置里重新打开，确定要删除阅读计划吗？")
                    .setOnCheckedChangeListener(object : DeleteDialog.OnClickListener {
                        override fun onCancel(dialog: DeleteDialog) {
                            dialog.dismiss()
                        }

                        override fun onOk(dialog: DeleteDialog) {
                            readPlanViewModel.postEvent(
                                "hide_read_plan", false
                            )
                            dialog.dismiss()
                        }
                    }).build(requireContext()).show()
            }

        })

        // First fetch of the shelf and the notice. Their results arrive through the observers set
        // up in observe().
        bookShelfViewModel.getBookShelfGroupInfo("", "en", "")
        homeReadViewModel.getNoticeInfo()
    }

    override fun initClick() {
        super.initClick()
        // Asks before turning on the level mode. On OK it sends mode "2", and the setUserModeData
        // observer then reloads and posts "modeRefresh".
        mBind.bookLevelsText.setOnClickListener {
            DeleteDialog.Builder()
                .setTitle("提示")
                .setContent("闯关模式可以让刷分级更有趣，可以在个人中心->设置里改回阅读模式，确定要开启闯关模式吗？")
                .setOnCheckedChangeListener(object : DeleteDialog.OnClickListener {
                    override fun onCancel(dialog: DeleteDialog) {
                        dialog.dismiss()
                    }

                    override fun onOk(dialog: DeleteDialog) {
                        dialog.dismiss()

                        userInfoViewModel.setUserMode("2")
                    }
                }).build(requireContext()).show()

        }
        mBind.rubEarLayout.setOnClickListener {
            startActivity(Intent(context, RubEarMainActivity::class.java))
        }
        mBind.searchTextView.setOnClickListener {
            // 搜索和点读
            val intent = Intent()
            intent.putExtra("lan", "en")
            intent.setClass(requireContext(), SearchActivity::class.java)
            startActivity(intent)
        }
        // Hides the banner and saves both a dismissed flag and the notice id. The notice observer
        // keeps the banner hidden only while the server's id equals the saved one, so a notice
        // with a new id shows again.
        mBind.noticeCancelIcon.setOnClickListener {
            mBind.topNoticeLayout.visibility = View.GONE
            SharePreferenceUtils("top_notice_show", false).setValue(true)
            val noticeID = SharePreferenceUtils("top_notice_show_id", "")
            noticeID.setValue(noticeBean?.id ?: "")
        }
        mBind.noticeTitleText.setOnClickListener {
            if (noticeBean == null) {
                ToastUtil.showMsg("错误参数")
                return@setOnClickListener
            }
            val page = noticeBean?.page ?: ""
            // Opens the membership web page built from the notice's page value, or from "" when
            // page is null.
            gotoPage(WebActivity::class.java, "购买会员", Constants.getNoticeVipUrl(page))
        }

        // The drawer is unlocked only for this open. onDrawerClosed locks it again.
        mBind.menuLayout.setOnClickListener {
            mBind.drawerLayout.openDrawer(Gravity.START)
            mBind.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.START)
        }
    }

    /**
     * On first show the list becomes [read-plan row if enabled, "addBook" header, three end rows].
     * initReadPlanView() always inserts at index 0, so the row stays first even though the fixed
     * rows are added after it.
     */
    private fun initView() {
        if (sharePreferenceUtils.getValue() != "1") {
            initReadPlanView()
        }
        // 初始化图书
        setOriginData()
        bookShelfAdapter = BookShelfAdapter(requireActivity(), bookShelfItemList)

        val romSize = getRomSize(requireActivity())
        // The column count is whatever getRomSize returns for this activity. The layout scrolls
        // vertically.
        gridLayoutManager = GridLayoutManager(context, romSize, GridLayoutManager.VERTICAL, false)

        mBind.enBookshelfList.layoutManager = gridLayoutManager
        mBind.enBookshelfList.addItemDecoration(
            MySpaceItemDecoration(
                0, 0, 0, 0, true,
                true
            )
        )
        mBind.enBookshelfList.adapter = bookShelfAdapter

    }

    /**
     * Builds the drawer as a single-column vertical list over leftBookSubTitleItemList.
     */
    private fun initLeftTitleVIew() {
        bookLeftSubTitleAdapter = BookLeftSubTitleAdapter(leftBookSubTitleItemList)

        val manager = GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false)
        mBind.leftDrawerList.layoutManager = manager
        mBind.leftDrawerList.addItemDecoration(
            MySpaceItemDecoration(
                10, 10, 10, 0,
                true, true
            )
        )
        bookLeftSubTitleAdapter.setItemClickListener(object :
            OnTitleItemClickListener<BookShelfItemBean> {
            // Closes the drawer, then finds the first TYPE_TITLE row in the main list with the
            // same parentId. If none matches, pos stays 0 and the grid scrolls to the top.
            // Example: for [plan, X title, a, b, Y title, …], picking Y finds index 4, which is
            // scrolled to the top with offset 0.
            override fun onItemClick(data: BookShelfItemBean, pos: Int) {
                mBind.drawerLayout.closeDrawer(mBind.leftDrawerList)
                val id = data.parentId
                val size = bookShelfItemList.size
                var pos = 0
                for (index in 0 until size) {
                    val item = bookShelfItemList[index]
                    if (item.type == BookShelfAdapter.TYPE_TITLE && id == item.parentId) {
                        pos = index
                        break
                    }
                }
                gridLayoutManager.scrollToPositionWithOffset(pos, 0)
            }
        })
        mBind.leftDrawerList.adapter = bookLeftSubTitleAdapter
    }

    /**
     * Appends the fixed tail: an "addBook" header and three TYPE_END rows with endType 0, 1 and 2
     * for the end-item listener. It runs in initView() and after every clear in the shelf
     * observer, so each rebuild gets the tail exactly once.
     */
    fun setOriginData() {
        bookShelfItemList.add(
            BookShelfItemBean(
                "", "制作和添加新绘本",
                BookShelfAdapter.TYPE_TITLE, "addBook", "制作和添加新绘本", null
            )
        )

        val requireBean = BookShelfItemBean(
            "", "制作和添加新绘本",
            BookShelfAdapter.TYPE_END, "addBook", "加群领取绘本", null
        )
        requireBean.endType = 0
        val makeBook = BookShelfItemBean(
            "", "制作和添加新绘本",
            BookShelfAdapter.TYPE_END, "addBook", "制作绘本", null
        )
        makeBook.endType = 1
        val bookForum = BookShelfItemBean(
            "", "制作和添加新绘本",
            BookShelfAdapter.TYPE_END, "addBook", "绘本资源论坛", null
        )
        bookForum.endType = 2
        bookShelfItemList.add(requireBean)
        bookShelfItemList.add(makeBook)
        bookShelfItemList.add(bookForum)
    }

    /**
     * Builds the category bar as a one-row horizontal grid.
     */
    private fun initTitleView() {
        bookTitleAdapter = BookTitleAdapter(bookTitleItemList)

        val manager =
            GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false)
        mBind.enBookTitleList.layoutManager = manager
        mBind.enBookTitleList.addItemDecoration(
            MySpaceItemDecoration(
                5, 0, 5, 0,
                true, true
            )
        )
        mBind.enBookTitleList.adapter = bookTitleAdapter
    }

    /**
     * Returns early whenever the list holds any row, including the fixed rows that initView()
     * adds, so this fetch only runs while the list is empty.
     */
    override fun loadData() {
        super.loadData()
        if (bookShelfItemList.size > 0) {
            return
        }
        bookShelfViewModel.getBookShelfGroupInfo("", "en", "")
    }

    /**
     * isResumed is already true after super.onResume(), so the check depends on visibility. A
     * visible fragment refetches plans and shelf each time it resumes.
     */
    override fun onResume() {
        super.onResume()
        if (isResumed && isVisible) {
            reLoadData()
        }
    }

    override fun observe() {
        // Rebuilds readPlanItemList from scratch on each success. Example: plan A with two books
        // and plan B with null books give [A title, A book1, A book2, B title]. An empty array
        // leaves the list empty, and it is still passed to the adapter.
        readPlanViewModel.planMainData.observe(this, object :
            BaseStateObserver<Array<PlanMainBean>>(null) {
            override fun getRespDataSuccess(it: Array<PlanMainBean>) {
                super.getRespDataSuccess(it)
                readPlanItemList.clear()
                if (it.isNotEmpty()) {
                    for (item in it) {
                        readPlanItemList.add(
                            ReadPlanItemBean(
                                item.albumId ?: "",
                                item.createTime,
                                item.currentDay,
                                item.id,
                                item.isFinish,
                                item.name,
                                item.totalDay,
                                item.type,
                                item.userId,
                                BookReadPlanAdapter.TYPE_TITLE,
                                null
                            )
                        )
                        if (item.books.isNullOrEmpty()) {
                            continue
                        }

                        for (book in item.books) {
                            readPlanItemList.add(
                                ReadPlanItemBean(
                                    item.albumId ?: "",
                                    item.createTime,
                                    item.currentDay,
                                    item.id,
                                    item.isFinish,
                                    item.name,
                                    item.totalDay,
                                    item.type,
                                    item.userId,
                                    BookReadPlanAdapter.TYPE_CONTENT,
                                    book
                                )
                            )
                        }
                    }
                }
                bookShelfAdapter.setSubReadPlanListData(readPlanItemList)
            }

            override fun getRespDataFai() {
                super.getRespDataFai()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
            }

            override fun getRespDataFai(it: Int?, msg: String?) {
                super.getRespDataFai(it, msg)
            }

        })
        // Keeps the bean even when its title is empty, but leaves the banner untouched in that
        // case. Otherwise it hides the banner when this id was dismissed, or when the end time has
        // passed and the id matches the saved one; in every other case it shows the title.
        homeReadViewModel.mainNoticeData.observe(this, object :
            BaseStateObserver<MainNoticeBean>(null) {
            override fun getRespDataSuccess(it: MainNoticeBean) {
                super.getRespDataSuccess(it)
                this@EnglishBookShelfFragment.noticeBean = it
                if (it.title.isNullOrEmpty()) {
                    return
                }
                // A null stored value counts as not dismissed, and a null stored id counts as "".
                val show = SharePreferenceUtils("top_notice_show", false).getValue() ?: false
                val noticeID = SharePreferenceUtils("top_notice_show_id", "").getValue() ?: ""
                if (show && noticeID == it.id) {
                    mBind.topNoticeLayout.visibility = View.GONE
                    return
                }
                val endTime = dateToms3(it.endTime)
                if (System.currentTimeMillis() >= endTime && noticeID == it.id) {
                    mBind.topNoticeLayout.visibility = View.GONE
                    return
                }
                mBind.topNoticeLayout.visibility = View.VISIBLE
                mBind.noticeTitleText.text = it.title
            }
        })
        bookShelfViewModel.bookShelfGroupBeanData
            .observe(this, object : BaseStateObserver<BookShelfGroupBean>(null) {

                // Shows the loading dialog only if it is not already showing, because several
                // requests can start one after another.
                override fun getRespDataStart() {
                    super.getRespDataStart()
                    if (!isShowLoadingDialog()) {
                        showLoadingDialog()
                    }
                }

                override fun getRespDataFai() {
                    super.getRespDataFai()
                    dismissLoadingDialog()
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun getRespDataSuccess(it: BookShelfGroupBean) {
                    dismissLoadingDialog()
                    bookShelfItemList.clear()
                    leftBookSubTitleItemList.clear()
                    val user = it.user
                    val level = user.bookshelfMode
                    if (level == "2") {
                    }
                    // The level-mode entry is hidden after every successful load, whatever
                    // bookshelfMode holds.
                    mBind.bookLevelsText.visibility = View.GONE
                    // clear() above removed the read-plan row, so it is put back here unless the
                    // stored flag is "1".
                    if (sharePreferenceUtils.getValue() != "1") {
                        initReadPlanView()
                    }
                    val series = it.series
                    if (!series.isNullOrEmpty()) {
                        for (i in series) {
                            val item = BookShelfItemBean(
                                i.title,
                                i.title,
                                BookShelfAdapter.TYPE_TITLE,
                                "bookShelf",
                                i.title,
                                if (i.album.isNullOrEmpty()) {
                                    null
                                } else {
                                    i.album!![0]
                                }
                            )
                            bookShelfItemList.add(item)

                            val itemSub = BookShelfItemBean(
                                i.title,
                                i.title,
                                BookShelfAdapter.TYPE_TITLE,
                                "bookShelf",
                                i.title,
                                if (i.album.isNullOrEmpty()) {
                                    null
                                } else {
                                    i.album!![0]
                                }
                            )
                            leftBookSubTitleItemList.add(itemSub)

                            // A series with a null or empty album list adds only its header rows.
                            val sub = i.album ?: continue
                            if (sub.isEmpty()) {
                                continue
                            }
                            for (e in sub) {
                                bookShelfItemList.add(
                                    BookShelfItemBean(
                                        i.title,
                                        i.title,
                                        BookShelfAdapter.TYPE_CONTENT,
                                        "bookShelf",
                                        i.title,
                                        e
                                    )
                                )
                            }
                        }
                    }
                    setOriginData()
                    bookShelfAdapter.notifyDataSetChanged()
                    bookLeftSubTitleAdapter.notifyDataSetChanged()
                    // The category bar is rebuilt with "全部" first, then the server's albumCate
                    // entries in the order given.
                    bookTitleItemList.clear()
                    bookTitleItemList.add(AlbumCate("", "", "全部", ""))

                    bookTitleItemList.addAll(it.albumCate)
                    bookTitleAdapter.notifyDataSetChanged()
                }
            })

        // Shows the loading dialog on start and dismisses it on failure. Success, with or without
        // data, reloads; the dialog is then dismissed by the shelf observer's success or failure.
        bookShelfViewModel.deleteBookData.observe(this, object : BaseStateObserver<Any>(null) {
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
                reLoadData()
            }

            override fun getRespSuccess() {
                super.getRespSuccess()
                reLoadData()
            }
        })

        // Follows the same pattern as the delete observer above.
        bookShelfViewModel.deleteAllBookData.observe(this, object : BaseStateObserver<Any>(null) {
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
                reLoadData()
            }

            override fun getRespSuccess() {
                super.getRespSuccess()
                reLoadData()
            }
        })
        // Follows the same pattern, for pinning a group.
        bookShelfViewModel.setTopBookData.observe(this, object : BaseStateObserver<Any>(null) {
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
                reLoadData()
            }

            override fun getRespSuccess() {
                super.getRespSuccess()
                reLoadData()
            }
        })
        // On success it reloads this shelf and posts "modeRefresh" with "cn" so other listeners
        // can refresh too.
        userInfoViewModel.setUserModeData.observe(this, object : BaseStateObserver<Any>(null) {
            override fun getRespDataStart() {
                super.getRespDataStart()
            }

            override fun getRespDataFai() {
                super.getRespDataFai()
            }

            override fun getRespDataFai(it: Int?, msg: String?) {
                super.getRespDataFai(it, msg)
            }

            override fun getRespDataSuccess(it: Any) {
                super.getRespDataSuccess(it)
                reLoadData()
                bookShelfViewModel.postEvent<String>("modeRefresh", "cn")
            }
        })
    }

    override fun initVariable() {
        super.initVariable()
        // Exposes bookShelfViewModel to the layout's data binding.
        mBind.viewModel = bookShelfViewModel

    }

    /**
     * The plan request and the shelf request finish independently, each through its own observer.
     * One can update the screen before the other.
     */
    override fun reLoadData() {
        super.reLoadData()
        reloadPlanMain()

        bookShelfViewModel.getBookShelfGroupInfo("", "en", "")

    }

    private fun reloadPlanMain() {
        readPlanViewModel.getPlanMain()
    }

    override fun showOrHideContent() {
        super.showOrHideContent()
    }

    /**
     * Returns without change if a read-plan row already exists, otherwise inserts one at index 0.
     * It does not notify the adapter: in initView() the adapter is not built yet, and the shelf
     * observer notifies after its rebuild.
     */
    private fun initReadPlanView() {
        for (item in bookShelfItemList) {
            if (item.type == BookShelfAdapter.TYPE_READ_PLAN) {
                return
            }
        }

        val bean = BookShelfItemBean(
            "", "阅读计划",
            BookShelfAdapter.TYPE_READ_PLAN,
            "readPlan", "阅读计划", null
        )
        bean.endType = 4
        bookShelfItemList.add(0, bean)
    }

    /**
     * Removes every read-plan row, then notifies so the grid drops it at once.
     */
    private fun removeReadPlanView() {
        val iterator = bookShelfItemList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.type == BookShelfAdapter.TYPE_READ_PLAN) {
                iterator.remove()
            }
        }
        bookShelfAdapter.notifyDataSetChanged()
    }

    /**
     * Same insert as initReadPlanView(), but it notifies the adapter, because it runs from the
     * event outside any rebuild.
     */
    private fun addReadPlanView() {
        for (item in bookShelfItemList) {
            if (item.type == BookShelfAdapter.TYPE_READ_PLAN) {
                return
            }
        }

        val bean = BookShelfItemBean(
            "", "阅读计划",
            BookShelfAdapter.TYPE_READ_PLAN,
            "readPlan", "阅读计划", null
        )
        bean.endType = 4
        bookShelfItemList.add(0, bean)
        bookShelfAdapter.notifyDataSetChanged()

    }
}
