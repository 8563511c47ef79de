/*
 * Drives a screen for building a reading plan in one of two modes chosen by `source`. In "default"
 * mode it collects groups into a grid and creates an album plan from their ids, a daily new-item
 * count and a repeat number. Any other value edits a day-by-day list of books and creates or
 * modifies a custom plan. Both grids are backed by mutable lists shared with their adapters,
 * seeded with a TYPE_END item, with new entries inserted before the last item; books and groups
 * chosen on AddReadEnActivity come back through EventBus channels registered in init. Requests go
 * through ReadPlanViewModel, and observe opens ReadPlanDetailActivity and finishes once a plan is
 * created or modified.
 */
package cn.solvoLix.android.ui.plan

import android.content.Intent
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.BookData
import cn.solvoLix.android.bean.ReadPlanBooksItemBean
import cn.solvoLix.android.bean.ReadPlanGroupItemBean
import cn.solvoLix.android.bean.ReadPlanUploadBooksBean
import cn.solvoLix.android.bean.classes.Book3
import cn.solvoLix.android.bean.plan.CreateAlbumPlanBean
import cn.solvoLix.android.bean.plan.CreateCustomPlanBean
import cn.solvoLix.android.bean.plan.PlanDetailBean
import cn.solvoLix.android.bean.plan.PlanModifyBean
import cn.solvoLix.android.click.OnEndItemClickListener
import cn.solvoLix.android.click.OnItemClickListener
import cn.solvoLix.android.databinding.ActivityCreateReadPlanBinding
import cn.solvoLix.android.ui.plan.adapter.CreateReadBookPlanListAdapter
import cn.solvoLix.android.ui.plan.adapter.CreateReadGroupPlanListAdapter
import cn.solvoLix.android.ui.plan.create.AddReadEnActivity
import cn.solvoLix.android.ui.plan.detail.ReadPlanDetailActivity
import cn.solvoLix.android.widget.MySpaceItemDecoration
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.event.EventBus
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.ToastUtil
import cn.solvoLix.lib_base.utils.getRomSize

import com.google.gson.Gson

import org.koin.androidx.viewmodel.ext.android.viewModel

class PlanJoinActivity : BaseActivity<ActivityCreateReadPlanBinding>() {
    /**
     * Resolved lazily by Koin on first use; its four LiveData fields are observed in observe.
     */
    private val readPlanViewModel: ReadPlanViewModel by viewModel()
    /**
     * Mode switch: "default" means the group (album) plan, and every other value, such as "custom"
     * from the check icon, means the day-by-day book plan. Read from the intent in init and
     * changed by the two check icons. It also decides between modify and create in
     * setCustomBookData and is passed on to the detail screen.
     */
    private var source: String = "default"
    /**
     * Repeat count sent with an album plan; the repeat menu options set it to 0 through 5 and push
     * it to the group adapter each time.
     */
    private var repeatNum = 1
    /**
     * Number of new items per day; the minus button and the empty-text reset keep it at 1 or more,
     * and it is overwritten from the text field whenever the field holds text.
     */
    private var newReadCount = 1
    /**
     * Comma-joined ids built by refreshGroupIds. It stays null until a group is first added or
     * removed, which makes the album save stop with a toast.
     */
    private var groupIds: String? = null

    /**
     * Backing list of the group grid, shared by reference with createGroupListAdapter; init adds
     * its TYPE_END item before the adapter is built.
     */
    private val searchGroupItemList: MutableList<ReadPlanGroupItemBean> = arrayListOf()
    /**
     * Backing list of the book grid, shared with createBookListAdapter. Each day is laid out as a
     * TYPE_TITLE item, its book items (TYPE_CONTENT with readBooks set), then one TYPE_CONTENT
     * item with null readBooks that serves as the add-book slot, and a TYPE_END item closes the
     * list. setCustomBookData depends on this order.
     */
    private val searchBookItemList: MutableList<ReadPlanBooksItemBean> = arrayListOf()
    private lateinit var createGroupListAdapter: CreateReadGroupPlanListAdapter
    /**
     * Cached by isInChangeImageZone so touch events do not allocate a new Rect each time; null
     * until the first touch.
     */
    private var mChangeImageBackgroundRect: Rect? = null

    private lateinit var createBookListAdapter: CreateReadBookPlanListAdapter
    /**
     * Position last clicked in the book grid. Books arriving on the select_read_books channel are
     * inserted here, so it has to point at a day's add-book slot when that event comes in.
     */
    private var selectDayPos = 1

    /**
     * Empty means a new plan. When set from the intent together with a non-default source, init
     * loads the detail and saving sends a modify request.
     */
    private var planId: String = ""
    private var planInfo: String = ""

    /**
     * 获取某个控件在屏幕中的的bounds，
     * 然后比对用户触摸点是否在范围之内，
     * 如果在范围之内，就返回true,否则false
     *
     * @param view 需要响应事件的控件
     * @param x    触摸点的x坐标
     * @param y    触摸点的y坐标
     * @return true or false
     */
    private fun isInChangeImageZone(view: View, x: Int, y: Int): Boolean {
        // Reuse the cached rect, creating and storing it on the first call.
        val view1 = mChangeImageBackgroundRect ?: Rect().also { mChangeImageBackgroundRect = it }
        // getDrawingRect yields view-local bounds; left/top are then replaced by the screen
        // position and right/bottom shifted by it. Example: a 200x300 view at screen (100, 400)
        // with no scroll gives (0, 0, 200, 300) and then (100, 400, 300, 700), so a touch at (150,
        // 500) counts as inside.
        view.getDrawingRect(view1)
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        view1.left = location[0]
        view1.top = location[1]
        view1.right += location[0]
        view1.bottom += location[1]
        return view1.contains(x, y)
    }

    /**
     * Compares the event's raw screen coordinates with the part of the layout that is visible on
     * screen, as reported by getGlobalVisibleRect.
     */
    private fun isTouchInsideLinearLayout(linearLayout: RelativeLayout, event: MotionEvent): Boolean {
        val layoutRect = Rect()
        linearLayout.getGlobalVisibleRect(layoutRect)
        return layoutRect.contains(event.rawX.toInt(), event.rawY.toInt())
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The event goes through normal dispatch first, so taps inside the repeat menu reach its
        // options. After that, any touch event (down, move or up) whose raw point lies outside the
        // menu's screen bounds hides the menu and resets the arrow.
        val handled = super.dispatchTouchEvent(ev)
        if (!isInChangeImageZone(mBind.layoutRepeatMenu, ev.rawX.toInt(), ev.rawY.toInt())) {
            mBind.layoutRepeatMenu.visibility = View.GONE
            mBind.ivRepeatArrow.setImageResource(R.mipmap.ic_arrow_down)
        }

        return handled
    }

    /**
     * Appends the id of every entry in the list, the TYPE_END item included, each followed by a
     * comma, then cuts off the final character.
     */
    private fun refreshGroupIds() {
        // An empty list yields an empty string rather than null.
        groupIds = if (searchGroupItemList.isEmpty()) {
            ""
        } else {
            val tempBuffer = StringBuffer()
            searchGroupItemList.forEach {
                tempBuffer.append(it.id)
                tempBuffer.append(",")
            }
            tempBuffer.toString().substring(0, tempBuffer.length - 1)
        }
    }

    /**
     * Turns the book grid into one ReadPlanUploadBooksBean per day and serialises the list with
     * Gson. It sends a modify request when a planId exists and the mode is not default, and a new
     * custom plan otherwise. Each validation failure shows a toast and returns without sending a
     * request.
     */
    private fun setCustomBookData() {
        val readPlanBooks: MutableList<ReadPlanUploadBooksBean> = mutableListOf()
        // Fewer than two items stops with the empty-plan toast, and exactly two with the day-one
        // toast.
        if (searchBookItemList.size < 2) {
            ToastUtil.showMsg("计划不能为空")
            return
        } else {
            if (searchBookItemList.size == 2) {
                ToastUtil.showMsg("第1天没有计划")
                return
            } else {
                // dayName holds the dayNum of the current title while a day is open; an empty
                // value means no day is open.
                var dayName = ""
                var dayBooks = ""
                var tempBooks = ""
                var dayBooksBuffer = StringBuffer()

                // Walks the list in order. A title opens a day, and book items whose dayNum
                // matches extend that day's id list. The next TYPE_CONTENT item that does not
                // match, normally the day's null add-book slot, closes the day and records it.
                // Example: a title for day 1, books with ids 7 and 9, then the slot give a bean
                // with day 1 and bookIds "7,9".
                searchBookItemList.forEach {
                    if (it.type == CreateReadBookPlanListAdapter.TYPE_TITLE) {
                        dayName = it.dayNum
                    }
                    if (it.type == CreateReadBookPlanListAdapter.TYPE_CONTENT) {
                        if (dayName.isNotEmpty() && it.readBooks != null && it.dayNum == dayName) {
                            tempBooks = it.readBooks!!.id
                            dayBooksBuffer.append(tempBooks)
                            dayBooksBuffer.append(",")
                            // dayBooks is recomputed after each append so it never ends with a
                            // comma.
                            dayBooks = dayBooksBuffer.substring(0, dayBooksBuffer.length - 1)
                            // Works like continue: only this element is skipped, and forEach goes
                            // on with the next item.
                            return@forEach
                        }
                        if (dayName.isNotEmpty()) {
                            // Reached for a content item that is not a book of the open day. A day
                            // with no books is recorded here with empty bookIds, which the check
                            // below reports.
                            readPlanBooks.add(ReadPlanUploadBooksBean(dayName, dayBooks))
                            dayBooksBuffer = StringBuffer()
                            // the next day starts from a clean state
                            dayName = ""
                            dayBooks = ""
                        }
                    }
                }

                // Stops at the first recorded day with no books. The toast numbers days by list
                // index plus one, not by dayNum.
                for (i in readPlanBooks.indices) {
                    if (readPlanBooks[i].bookIds.isEmpty()) {
                        ToastUtil.showMsg("第${i + 1}天没有计划")
                        return
                    }
                }
                // The name is read from the text field at send time; the body is the JSON array of
                // per-day beans.
                if (planId.isNotEmpty() && source != "default") {
                    readPlanViewModel.getPlanModify(
                        planId,
                        mBind.etPlanName.text.toString(),
                        Gson().toJson(readPlanBooks)
                    )
                } else {
                    readPlanViewModel.getPlanCustomCreate(
                        mBind.etPlanName.text.toString(),
                        Gson().toJson(readPlanBooks)
                    )
                }
            }
        }
    }

    /**
     * Writing the field triggers the TextWatcher set up in initClick, which parses the same value
     * back into newReadCount.
     */
    private fun setDayStudyCountView() {
        mBind.etDayCount.setText(newReadCount.toString())
    }

    /**
     * Replaces the book grid with the plan returned by the server. For each day it adds a title,
     * one item per book and a null add-book slot, all labelled with that day and the total number
     * of days. The TYPE_END item is appended only when the plan has days, and the caller redraws
     * the adapter.
     */
    private fun setPlanDetailData(it: PlanDetailBean) {
        searchBookItemList.clear()

        mBind.etPlanName.setText(it.plan?.name.orEmpty())

        if (it.planBook?.isNotEmpty() == true) {
            val totalDay = it.planBook.size
            it.planBook.forEach { planBook ->
                val titleItem = ReadPlanBooksItemBean(
                    dayName = "第${planBook.day}/${totalDay}天",
                    dayNum = planBook.day,
                    dayId = planBook.id,
                    "",
                    type = CreateReadBookPlanListAdapter.TYPE_TITLE,
                    readBooks = null
                )
                searchBookItemList.add(titleItem)

                // A day whose book list is null or empty still gets its title and slot, so it
                // shows up with no books.
                if (planBook.books?.isNotEmpty() == true) {
                    planBook.books.forEach { book ->
                        val contentItem = ReadPlanBooksItemBean(
                            dayName = "第${planBook.day}/${totalDay}天",
                            dayNum = planBook.day,
                            dayId = planBook.id,
                            "",
                            type = CreateReadBookPlanListAdapter.TYPE_CONTENT,
                            readBooks = Book3(
                                book.cover ?: "",
                                book.id,
                                book.title ?: ""
                            )
                        )
                        searchBookItemList.add(contentItem)
                    }
                }
                // The trailing slot with null readBooks opens the book picker when clicked, and
                // setCustomBookData uses it to close the day.
                val endItem = ReadPlanBooksItemBean(
                    dayName = "第${planBook.day}/${totalDay}天",
                    dayNum = planBook.day,
                    dayId = planBook.id,
                    "",
                    type = CreateReadBookPlanListAdapter.TYPE_CONTENT,
                    readBooks = null
                )
                searchBookItemList.add(endItem)
            }
            setReadPlanBooksOriginData()
        }
    }

    /**
     * Appends the TYPE_END item that ends the book grid; its fields are blank because it belongs
     * to no day.
     */
    private fun setReadPlanBooksOriginData() {
        val item = ReadPlanBooksItemBean(
            dayName = "",
            dayNum = "",
            dayId = "",
            "",
            type = CreateReadBookPlanListAdapter.TYPE_END,
            readBooks = null
        )
        searchBookItemList.add(item)
    }

    /**
     * Seeds the group grid with its TYPE_END item. This must run before groups are inserted at
     * size - 1, since that index assumes the list is not empty.
     */
    private fun setReadPlanGroupOriginData() {
        val item1 = ReadPlanGroupItemBean(
            name = "",
            cover = "",
            id = "",
            type = CreateReadGroupPlanListAdapter.TYPE_END
        )
        searchGroupItemList.add(item1)
    }

    /**
     * Shows the content panel for the current mode and hides the other one; called after a check
     * icon changes source.
     */
    private fun setSelectContentType() {
        if (source == "default") {
            mBind.layoutPlanContent.visibility = View.VISIBLE
            mBind.layoutDefaultPlan.visibility = View.VISIBLE
            mBind.layoutCustomPlan.visibility = View.GONE
        } else {
            mBind.layoutPlanContent.visibility = View.VISIBLE
            mBind.layoutDefaultPlan.visibility = View.GONE
            mBind.layoutCustomPlan.visibility = View.VISIBLE
        }
    }

    /**
     * Marks the check icon of the current mode as selected and the other as unselected.
     */
    private fun setSelectFinishType() {
        if (source == "default") {
            mBind.ivDefaultCheck.setImageResource(R.drawable.ic_page_check_selected)
            mBind.ivCustomCheck.setImageResource(R.drawable.ic_page_check_unselected)
        } else {
            mBind.ivDefaultCheck.setImageResource(R.drawable.ic_page_check_unselected)
            mBind.ivCustomCheck.setImageResource(R.drawable.ic_page_check_selected)
        }
    }

    /**
     * Registers two EventBus listeners bound to this activity. It runs first in init, and the
     * listeners use the adapters that init assigns after this call.
     */
    private fun subscribeEvent() {
        EventBus.with<List<BookData>>("select_read_books").register(this) {
            if (it.isNotEmpty()) {
                // The slot at selectDayPos supplies the day name, number and id copied into every
                // new book item.
                val dayItem = searchBookItemList[selectDayPos]
                for (i in 0 until it.size) {
                    val tItem = it[i]
                    val readBook = Book3(
                        tItem.cover ?: "",
                        tItem.id,
                        tItem.title ?: ""
                    )
                    val item = ReadPlanBooksItemBean(
                        dayName = dayItem.dayName,
                        dayNum = dayItem.dayNum,
                        dayId = dayItem.dayId,
                        "",
                        type = CreateReadBookPlanListAdapter.TYPE_CONTENT,
                        readBooks = readBook
                    )
                    // Each book is inserted at the same position, which pushes the slot and the
                    // earlier inserts down, so the books end up before the slot in reverse order.
                    // Example: with the slot at 3 and books A and B, the list ends with B at 3, A
                    // at 4 and the slot at 5.
                    searchBookItemList.add(selectDayPos, item)
                }
                createBookListAdapter.setSource(source)
                createBookListAdapter.setNotifyDataSetChanged()
            }
        }

        // A picked group goes just before the last item, then the id string is rebuilt.
        EventBus.with<ReadPlanGroupItemBean>("select_read_group").register(this) {
            searchGroupItemList.add(searchGroupItemList.size - 1, it)
            createGroupListAdapter.notifyDataSetChanged()
            refreshGroupIds()
        }
    }

    override fun getLayoutID() = R.layout.activity_create_read_plan

    /**
     * Runs the set-up steps in this order: event subscription, intent extras, mode visibility,
     * group grid, book grid, and then an optional detail load. The detail result handler uses
     * createBookListAdapter, so the load comes last.
     */
    override fun init() {
        subscribeEvent()
        mBind.layoutTitle.tvTitle.text = "创建计划"

        // Missing extras fall back to default mode and an empty planId, which means a new plan is
        // created.
        source = intent.getStringExtra("source") ?: "default"
        planId = intent.getStringExtra("planId") ?: ""

        if (source == "default") {
            mBind.layoutPlanContent.visibility = View.VISIBLE
            mBind.layoutDefaultPlan.visibility = View.VISIBLE
            mBind.layoutCustomPlan.visibility = View.GONE
            setSelectFinishType()
        } else {
            mBind.layoutPlanContent.visibility = View.GONE
            mBind.layoutDefaultPlan.visibility = View.GONE
            mBind.layoutCustomPlan.visibility = View.VISIBLE
        }

        setReadPlanGroupOriginData()
        createGroupListAdapter = CreateReadGroupPlanListAdapter(this, searchGroupItemList)
        // The adapter gets the starting repeat count here; the repeat menu options push later
        // changes.
        createGroupListAdapter.setRepeatNum(repeatNum)
        mBind.rvDefaultPlan.layoutManager = GridLayoutManager(this, getRomSize(this), RecyclerView.VERTICAL, false)
        mBind.rvDefaultPlan.addItemDecoration(MySpaceItemDecoration(0, 5, 0, 0, true))
        mBind.rvDefaultPlan.adapter = createGroupListAdapter
        createGroupListAdapter.setItemClickListener(object : OnItemClickListener<ReadPlanGroupItemBean> {
            override fun onItemClick(data: ReadPlanGroupItemBean, pos: Int) {
            }

            // Removes the tapped entry when the position is still in range, then redraws the grid
            // and rebuilds groupIds.
            override fun onTitleDelete(type: Int, data: ReadPlanGroupItemBean, pos: Int) {
                if (pos >= searchGroupItemList.size) {
                    return
                }
                searchGroupItemList.removeAt(pos)
                createGroupListAdapter.notifyDataSetChanged()
                refreshGroupIds()
            }
        })
        // The end item reports its action as a string, and only "save" is handled here.
        createGroupListAdapter.setEndItemClickListener(object : OnEndItemClickListener<String> {
            override fun onItemClick(data: String, pos: Int) {
                when (data) {
                    "save" -> {
                        // The checks run in order, and the first failure shows a toast and stops:
                        // plan name, then day-count text, then selected groups.
                        if (mBind.etPlanName.text.isNullOrEmpty()) {
                            ToastUtil.showMsg("计划名称不能为空!")
                            return
                        }
                        if (mBind.etDayCount.text.isNullOrEmpty()) {
                            ToastUtil.showMsg("请添加每天学几个新的内容!")
                            return
                        }
                        if (groupIds.isNullOrEmpty()) {
                            ToastUtil.showMsg("计划不能为空")
                            return
                        }
                        // Sends the name, the daily new count and the repeat number as strings,
                        // together with the comma-joined group ids.
                        groupIds?.let {
                            readPlanViewModel.getPlanAlbumCreateInfo(
                                mBind.etPlanName.text.toString(),
                                newReadCount.toString(),
                                repeatNum.toString(),
                                it
                            )
                        }
                    }
                }
            }
        })

        // The book grid starts with only its TYPE_END item; a detail load or the add action fills
        // it.
        setReadPlanBooksOriginData()
        createBookListAdapter = CreateReadBookPlanListAdapter(this, searchBookItemList)
        createBookListAdapter.setSource(source)
        mBind.rvCustomPlan.layoutManager = GridLayoutManager(this, getRomSize(this), RecyclerView.VERTICAL, false)
        mBind.rvCustomPlan.addItemDecoration(MySpaceItemDecoration(0, 0, 0, 0, true))
        mBind.rvCustomPlan.adapter = createBookListAdapter
        createBookListAdapter.setItemClickListener(object :
            OnItemClickListener<ReadPlanBooksItemBean> {
            // Every click records its position for the select_read_books insert. Only a
            // TYPE_CONTENT item with no book, which is the add-book slot, opens the picker in
            // custom mode.
            override fun onItemClick(data: ReadPlanBooksItemBean, pos: Int) {
                selectDayPos = pos
                if (data.type == CreateReadBookPlanListAdapter.TYPE_CONTENT && data.readBooks == null) {
                    val intent = Intent()
                    intent.putExtra("source", "custom")
                    intent.setClass(this@PlanJoinActivity, AddReadEnActivity::class.java)
                    startActivity(intent)
                }
            }

            override fun onTitleDelete(
                type: Int,
                data: ReadPlanBooksItemBean,
                pos: Int
            ) {
                // Positions out of range are ignored; otherwise the single item at pos is removed
                // and the grid redrawn.
                if (pos >= searchBookItemList.size) {
                    return
                }
                searchBookItemList.removeAt(pos)
                createBookListAdapter.setSource(source)
                createBookListAdapter.setNotifyDataSetChanged()
            }
        })
        createBookListAdapter.setEndItemClickListener(object : OnEndItemClickListener<String> {
            override fun onItemClick(data: String, pos: Int) {
                when (data) {
                    "modify", "save" -> {
                        if (mBind.etPlanName.text.isNullOrEmpty()) {
                            ToastUtil.showMsg("计划名称不能为空!")
                            return
                        }
                        setCustomBookData()
                    }

                    "add" -> {
                        // The new day number is the count of title items plus one. It also fills
                        // dayId, and the label shows it as both the day and the total. Example:
                        // two existing days give day 3, labelled as day 3 of 3.
                        var dayNum = 0
                        searchBookItemList.forEach {
                            if (it.type == CreateReadBookPlanListAdapter.TYPE_TITLE) {
                                dayNum++
                            }
                        }
                        dayNum++
                        val day = "第${dayNum}/${dayNum}天"

                        val titleItem = ReadPlanBooksItemBean(
                            dayName = day,
                            dayNum = dayNum.toString(),
                            dayId = dayNum.toString(),
                            "",
                            type = CreateReadBookPlanListAdapter.TYPE_TITLE,
                            readBooks = null
                        )

                        val contentItem = ReadPlanBooksItemBean(
                            dayName = day,
                            dayNum = dayNum.toString(),
                            dayId = dayNum.toString(),
                            "",
                            type = CreateReadBookPlanListAdapter.TYPE_CONTENT,
                            readBooks = null
                        )
                        // both go in front of the end item, title first
                        val endPos = searchBookItemList.size - 1
                        // Example: for [title, book, slot, end], endPos is 3. The new slot goes in
                        // at 3 and then the new title at 3, which gives [title, book, slot, new
                        // title, new slot, end].
                        searchBookItemList.add(endPos, contentItem)
                        searchBookItemList.add(endPos, titleItem)
                        createBookListAdapter.setSource(source)
                        createBookListAdapter.setNotifyDataSetChanged()
                    }
                }
            }
        })

        // Only an existing plan in non-default mode is loaded, and its result replaces the book
        // list in observe.
        if (source != "default" && planId.isNotEmpty()) {
            readPlanViewModel.getPlanDetail(planId)
        }
    }

    override fun initClick() {
        super.initClick()
        mBind.layoutTitle.ivBack.setOnClickListener {
            finish()
        }
        // The two check icons switch mode by setting source, then refresh the icons and the
        // visible panel. The new mode also decides which request setCustomBookData sends and which
        // source is passed to the detail screen.
        mBind.ivDefaultCheck.setOnClickListener {
            source = "default"
            setSelectFinishType()
            setSelectContentType()
        }
        mBind.ivCustomCheck.setOnClickListener {
            source = "custom"
            setSelectFinishType()
            setSelectContentType()
        }

        // Decrementing stops at 1, and the field is rewritten only when the value changes.
        mBind.tvDayCountSub.setOnClickListener {
            if (newReadCount > 1) {
                newReadCount--
                setDayStudyCountView()
            } else {
                newReadCount = 1
            }
        }
        // The count has no upper limit here.
        mBind.tvDayCountAdd.setOnClickListener {
            newReadCount++
            setDayStudyCountView()
        }

        // This only opens the menu. It closes through the close and cancel buttons, through an
        // option, or through a touch outside it in dispatchTouchEvent.
        mBind.tvRepeat.setOnClickListener {
            if (mBind.layoutRepeatMenu.visibility == View.GONE) {
                mBind.layoutRepeatMenu.visibility = View.VISIBLE
                mBind.ivRepeatArrow.setImageResource(R.mipmap.ic_arrow_up)
            }
        }
        mBind.tvRepeatClose.setOnClickListener {
            mBind.layoutRepeatMenu.visibility = View.GONE
            mBind.ivRepeatArrow.setImageResource(R.mipmap.ic_arrow_down)
        }
        mBind.tvRepeatCancel.setOnClickListener {
            mBind.layoutRepeatMenu.visibility = View.GONE
            mBind.ivRepeatArrow.setImageResource(R.mipmap.ic_arrow_down)
        }

        // Each option sets repeatNum to its own value from 0 to 5, copies its label onto tvRepeat,
        // closes the menu and redraws the group grid with the new count.
        mBind.tvRepeat0.setOnClickListener {
            repeatNum = 0
            mBind.layoutRepeatMenu.visibility = View.GONE
            mBind.tvRepeat.text = mBind.tvRepeat0.text
            mBind.ivRepeatArrow.setImageResource(R.mipmap.ic_arrow_down)
            createGroupListAdapter.setRepeatNum(repeatNum)
            createGroupListAdapter.notifyDataSetChanged()
        }
        mBind.tvRepeat1.setOnClickListener {
            repeatNum = 1
            mBind.layoutRepeatMenu.visibility = View.GONE
            mBind.tvRepeat.text = mBind.tvRepeat1.text
            mBind.ivRepeatArrow.setImageResource(R.mipmap.ic_arrow_down)
            createGroupListAdapter.setRepeatNum(repeatNum)
            createGroupListAdapter.notifyDataSetChanged()
        }
        mBind.tvRepeat2.setOnClickListener {
            repeatNum = 2
            mBind.layoutRepeatMenu.visibility = View.GONE
            mBind.tvRepeat.text = mBind.tvRepeat2.text
            mBind.ivRepeatArrow.setImageResource(R.mipmap.ic_arrow_down)
            createGroupListAdapter.setRepeatNum(repeatNum)
            createGroupListAdapter.notifyDataSetChanged()
        }
        mBind.tvRepeat3.setOnClickListener {
            repeatNum = 3
            mBind.layoutRepeatMenu.visibility = View.GONE
            mBind.tvRepeat.text = mBind.tvRepeat3.text
            mBind.ivRepeatArrow.setImageResource(R.mipmap.ic_arrow_down)
            createGroupListAdapter.setRepeatNum(repeatNum)
            createGroupListAdapter.notifyDataSetChanged()
        }
        mBind.tvRepeat4.setOnClickListener {
            repeatNum = 4
            mBind.layoutRepeatMenu.visibility = View.GONE
            mBind.tvRepeat.text = mBind.tvRepeat4.text
            mBind.ivRepeatArrow.setImageResource(R.mipmap.ic_arrow_down)
            createGroupListAdapter.setRepeatNum(repeatNum)
            createGroupListAdapter.notifyDataSetChanged()
        }
        mBind.tvRepeat5.setOnClickListener {
            repeatNum = 5
            mBind.layoutRepeatMenu.visibility = View.GONE
            mBind.tvRepeat.text = mBind.tvRepeat5.text
            mBind.ivRepeatArrow.setImageResource(R.mipmap.ic_arrow_down)
            createGroupListAdapter.setRepeatNum(repeatNum)
            createGroupListAdapter.notifyDataSetChanged()
        }

        mBind.etDayCount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }

            // Every non-empty edit is parsed into newReadCount, including the text written by
            // setDayStudyCountView.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (!p0.isNullOrEmpty()) {
                    newReadCount = p0.toString().toInt()
                }
            }

            // Clearing the field resets the count to 1 and writes it back. The rewritten text is
            // not empty, so this branch does not run again for it.
            override fun afterTextChanged(p0: Editable?) {
                if (p0.isNullOrEmpty()) {
                    newReadCount = 1
                    mBind.etDayCount.setText(newReadCount.toString())
                }
            }

        })

        // Opens the picker in default mode; a group chosen there arrives on the select_read_group
        // channel.
        mBind.btnAddAlbum.setOnClickListener {
            val intent = Intent()
            intent.putExtra("source", "default")
            intent.setClass(this@PlanJoinActivity, AddReadEnActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * All four observers follow one pattern: show the loading dialog on start, and dismiss it on
     * either failure callback or on success.
     */
    override fun observe() {
        readPlanViewModel.createAlbumPlanData.observe(this, object : BaseStateObserver<CreateAlbumPlanBean>(null) {
            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
            }

            override fun getRespDataFai(errorCode: Int?, errorMsg: String?) {
                super.getRespDataFai(errorCode, errorMsg)
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }

            // The local planId shadows the field, which stays unchanged. The new id and the
            // current source go to the detail screen, and finish removes this form from the back
            // stack.
            override fun getRespDataSuccess(t: CreateAlbumPlanBean) {
                super.getRespDataSuccess(t)
                dismissLoadingDialog()
                val planId = t.id
                val intent = Intent()
                intent.putExtra("source", source)
                intent.putExtra("planId", planId.toString())
                intent.setClass(this@PlanJoinActivity, ReadPlanDetailActivity::class.java)
                startActivity(intent)
                finish()
            }
        })

        readPlanViewModel.createCustomPLanData.observe(this, object : BaseStateObserver<CreateCustomPlanBean>(null) {
            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
            }

            override fun getRespDataFai(errorCode: Int?, errorMsg: String?) {
                super.getRespDataFai(errorCode, errorMsg)
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }

            // Same hand-off as for the album plan, using the id of the created custom plan.
            override fun getRespDataSuccess(t: CreateCustomPlanBean) {
                super.getRespDataSuccess(t)
                dismissLoadingDialog()
                val planId = t.id
                val intent = Intent()
                intent.putExtra("source", source)
                intent.putExtra("planId", planId.toString())
                intent.setClass(this@PlanJoinActivity, ReadPlanDetailActivity::class.java)
                startActivity(intent)
                finish()
            }
        })

        readPlanViewModel.planDetailData.observe(this, object : BaseStateObserver<PlanDetailBean>(null) {
            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
            }

            override fun getRespDataFai(errorCode: Int?, errorMsg: String?) {
                super.getRespDataFai(errorCode, errorMsg)
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }

            // Rebuilds the book list from the detail, then passes the mode to the adapter and
            // redraws the grid.
            override fun getRespDataSuccess(t: PlanDetailBean) {
                super.getRespDataSuccess(t)
                dismissLoadingDialog()
                setPlanDetailData(t)
                createBookListAdapter.setSource(source)
                createBookListAdapter.setNotifyDataSetChanged()
            }
        })

        readPlanViewModel.planModifyData.observe(this, object : BaseStateObserver<PlanModifyBean>(null) {
            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
            }

            override fun getRespDataFai(errorCode: Int?, errorMsg: String?) {
                super.getRespDataFai(errorCode, errorMsg)
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }

            // Unlike the two create handlers, this puts the returned id into the intent as it is
            // rather than through toString.
            override fun getRespDataSuccess(t: PlanModifyBean) {
                super.getRespDataSuccess(t)
                dismissLoadingDialog()
                val planId = t.id
                val intent = Intent()
                intent.putExtra("source", source)
                intent.putExtra("planId", planId)
                intent.setClass(this@PlanJoinActivity, ReadPlanDetailActivity::class.java)
                startActivity(intent)
                finish()
            }
        })
    }
}
