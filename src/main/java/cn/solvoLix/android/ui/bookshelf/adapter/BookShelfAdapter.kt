/*
 * Feeds a RecyclerView grid of bookshelf rows from itemList, where each BookShelfItemBean's type
 * picks one of five layouts: a group title, a book cell, a group footer action, a footer hint, or
 * a read-plan block. onAttachedToRecyclerView makes titles, hints and the read-plan block span the
 * full column count from getRomSize, while book cells and footers take one cell each.
 * onBindViewHolder fills each holder, shows or hides buttons according to the item's sort string,
 * and passes taps to whichever of three listeners the host has set. The read-plan block holds a
 * nested grid backed by readPlanItemList, which setSubReadPlanListData replaces before asking for
 * a full refresh. Taps inside that nested grid start the detail, reading or listening screens
 * directly, without going through the host listeners.
 */
package cn.solvoLix.android.ui.bookshelf.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.Album
import cn.solvoLix.android.bean.BookShelfItemBean
import cn.solvoLix.android.bean.plan.ReadPlanItemBean
import cn.solvoLix.android.click.OnBookShelfItemClickListener
import cn.solvoLix.android.click.OnMulClickListener
import cn.solvoLix.android.click.OnReadPlanItemClickListener
import cn.solvoLix.android.click.OnTitleItemClickListener
import cn.solvoLix.android.ui.bookshelf.reading.BookReadingActivity
import cn.solvoLix.android.ui.plan.adapter.BookReadPlanAdapter
import cn.solvoLix.android.ui.plan.detail.ReadPlanDetailActivity
import cn.solvoLix.android.ui.study.ear.ReadPlanRubEarListActivity
import cn.solvoLix.android.widget.MySpaceItemDecoration
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import cn.solvoLix.lib_base.utils.getRomSize
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * itemList is only read here, so the host must change it itself and then call a notify method to
 * keep getItemCount and getItemViewType in step.
 */
class BookShelfAdapter(private val activity: Activity, private val itemList: List<BookShelfItemBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts at -1, meaning no position, and only setFocusItem writes it.
     */
    private var focusPos = -1

    /**
     * 内容的点击监听
     */
    private var mItemClickListener: OnBookShelfItemClickListener<Album>? = null


    /**
     * 底部点击监听
     */
    private var mEndItemClickListener: OnTitleItemClickListener<Int>? = null


    /**
     * 阅读计划的点击监听
     */
    private var mReadPlanItemClickListener: OnReadPlanItemClickListener<ReadPlanItemBean>? = null


    /**
     * 阅读计划子表数据
     */
    private var readPlanItemList: MutableList<ReadPlanItemBean> = ArrayList()
    /**
     * Builds a new BookReadPlanAdapter over the shared readPlanItemList each time a read-plan row
     * binds, so the nested grid shows whatever setSubReadPlanListData stored last.
     */
    private fun initPlanAdapter(rvReadPlan: RecyclerView) {
        val adapter = BookReadPlanAdapter(activity, readPlanItemList)
        // Uses the same getRomSize column count that the outer span lookup gives to full-width
        // rows.
        val layoutManager = GridLayoutManager(activity, getRomSize(activity), GridLayoutManager.VERTICAL, false)
        rvReadPlan.layoutManager = layoutManager
        val itemDecoration = MySpaceItemDecoration(10, 10, 10, 0, true, true)
        rvReadPlan.adapter = adapter
        // The nested adapter reports which part was tapped through type, and each branch builds an
        // explicit Intent and starts the target screen from the host activity.
        adapter.setItemClickListener(object : OnMulClickListener<ReadPlanItemBean> {
            override fun onItemClick(data: ReadPlanItemBean, pos: Int, type: Int) {
                when (type) {
                    // Tapping a plan title opens its detail screen with source "custom" and the
                    // plan id.
                    BookReadPlanAdapter.TYPE_TITLE -> {
                        val planId = data.id
                        val intent = Intent()
                        intent.putExtra("source", "custom")
                        intent.putExtra("planId", planId)
                        intent.setClass(activity, ReadPlanDetailActivity::class.java)
                        activity.startActivity(intent)
                    }

                    // A content tap opens the reader, and contents is read through a safe call;
                    // day is sent as text, so currentDay 3 becomes "3".
                    BookReadPlanAdapter.TYPE_CONTENT -> {
                        val intent = Intent()
                        intent.putExtra("id", data.contents?.id)
                        intent.putExtra("title", data.name)
                        // pos is the index inside the nested plan list, not the outer bookshelf
                        // position.
                        intent.putExtra("position", pos)
                        intent.putExtra("source", "plan")
                        intent.putExtra("planId", data.id)
                        intent.putExtra("day", "${data.currentDay}")
                        intent.setClass(activity, BookReadingActivity::class.java)
                        activity.startActivity(intent)
                    }
                    // The audio title branch opens the listening list for the plan's current day,
                    // and it also sends day as text.
                    BookReadPlanAdapter.TYPE_TITLE_AUDIO -> {
                        val planId = data.id
                        val day = data.currentDay
                        val intent = Intent()
                        intent.putExtra("source", "custom")
                        intent.putExtra("planId", planId)
                        intent.putExtra("day", "$day")
                        intent.setClass(activity, ReadPlanRubEarListActivity::class.java)
                        activity.startActivity(intent)
                    }
                }
            }

        })

    }


    /**
     * 设置ItemClick
     */
    fun setItemClickListener(listener: OnBookShelfItemClickListener<Album>) {
        // Replaces any earlier listener; click lambdas read this field when tapped, so rows bound
        // earlier also use the new one.
        mItemClickListener = listener
    }

    /**
     * 设置类别的添加
     */
    fun setEndItemClickListener(listener: OnTitleItemClickListener<Int>) {
        mEndItemClickListener = listener
    }

    /**
     * 设置阅读计划的添加
     */
    fun setReadPlanItemClickListener(listener: OnReadPlanItemClickListener<ReadPlanItemBean>) {
        mReadPlanItemClickListener = listener
    }

    /**
     * Sizes the view to a 12:15 portrait box from its measured width, falling back to its laid-out
     * width; for example, width 240 gives height 240 * 15 / 12 = 300 with integer division.
     */
    private fun setImageViewAspectRatio(imageView: ImageView) {
        var width = imageView.measuredWidth
        if (width == 0) {
            width = imageView.width
        }
        Log.d("width", "width==$width")
        // If no width is known yet (before layout), the params are left alone, so the view keeps
        // its XML size.
        if (width == 0) {
            return
        }
        // 获取当前的布局参数
        val params = imageView.layoutParams
        // 设置宽度为测量到的宽度
        params.width = width
        // 高度设置为 15/12 倍的宽度（可根据需要调整比例）
        params.height = (width * 15 / 12)
        // 应用新的布局参数
        imageView.layoutParams = params
    }

    override fun getItemCount(): Int {
        // One adapter position per bean, so an empty list shows no rows.
        return itemList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The bean's type should be one of the TYPE_ constants; any other value gets a book-cell
        // holder from onCreateViewHolder, but no bind branch fills it.
        return itemList[position].type
    }

    /**
     * Span sizes apply only when the host uses a GridLayoutManager; with any other manager, this
     * override changes nothing.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            val gridLayoutManager = layoutManager
            // Replaces any lookup already set on the manager, and calls getRomSize on every query
            // instead of keeping the value.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val itemViewType = getItemViewType(position)
                    return when (itemViewType) {
                        // Full-width rows: if getRomSize returns 3, a title takes all 3 spans and
                        // sits alone, while book cells and footers fill three to a line.
                        TYPE_TITLE -> getRomSize(activity)
                        TYPE_CONTENT -> 1
                        TYPE_END -> 1
                        TYPE_END_HINT -> getRomSize(activity)
                        TYPE_READ_PLAN -> getRomSize(activity)
                        else -> // 如果不是标题项，则分配 1 个 span
                            1
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // TYPE_END_HINT has no branch, so its holder shows only the inflated layout.
        when (getItemViewType(position)) {
            //标题
            TYPE_TITLE -> {
                // parentInfo is the content bean that the group title stands for; the title
                // buttons pass it to the listener and do nothing when it is null.
                val parentInfo = itemList[position].content
                val titleName = itemList[position].parentTitle
                val titleViewHolder = holder as TitleViewHolder
                titleViewHolder.textView.text = titleName
                // The white background and the visible divider are set again on every bind,
                // because a recycled holder may still have the bg_system color or hidden line from
                // another sort.
                titleViewHolder.titleLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        titleViewHolder.titleLayout.context,
                        R.color.white
                    )
                )
                titleViewHolder.viewLine.visibility = View.VISIBLE
                //部分隐藏操作
                if (itemList[position].sort.equals("bookShelf")) {
                    // Reads the read_plan_state preference with an empty default; its value
                    // decides which title position hides titleOrder.
                    val readPlanState =
                        SharePreferenceUtils(
                            "read_plan_state", ""
                        ).value as String
                    titleViewHolder.titleRestore.visibility = View.GONE
                    // Hides titleOrder at position 0 when the value is "1", and at position 1
                    // otherwise; for example, with "0", position 1 hides it while positions 0 and
                    // 5 show it.
                    if ((readPlanState == "1" && position == 0) || (readPlanState != "1" && position == 1)) {
                        titleViewHolder.titleOrder.visibility = View.GONE
                    } else {
                        titleViewHolder.titleOrder.visibility = View.VISIBLE
                    }
                    titleViewHolder.titleAllDelete.visibility = View.GONE
                    titleViewHolder.titleDelete.visibility = View.VISIBLE
                } else if (itemList[position].sort.equals("listen_audio")) {//听书
                    // Listening groups get no restore, order or delete buttons and no divider, and
                    // use the bg_system background.
                    titleViewHolder.titleRestore.visibility = View.GONE
                    titleViewHolder.titleOrder.visibility = View.GONE
                    titleViewHolder.titleDelete.visibility = View.GONE
                    titleViewHolder.viewLine.visibility = View.GONE
                    titleViewHolder.titleLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            titleViewHolder.titleLayout.context,
                            R.color.bg_system
                        )
                    )
                } else if (itemList[position].sort.equals("search_book")) {
                    titleViewHolder.titleRestore.visibility = View.GONE
                    titleViewHolder.titleOrder.visibility = View.GONE
                    titleViewHolder.titleDelete.visibility = View.GONE
                } else if (itemList[position].sort.equals("addBook")) { //新书籍的添加
                    // Add-book groups hide the same three buttons as search groups, but also
                    // switch to the bg_system background.
                    titleViewHolder.titleRestore.visibility = View.GONE
                    titleViewHolder.titleOrder.visibility = View.GONE
                    titleViewHolder.titleDelete.visibility = View.GONE
                    titleViewHolder.titleLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            titleViewHolder.titleLayout.context,
                            R.color.bg_system
                        )
                    )
                } else {
                    // Any other sort shows delete and restore and hides titleOrder.
                    titleViewHolder.titleDelete.visibility = View.VISIBLE
                    titleViewHolder.titleRestore.visibility = View.VISIBLE
                    titleViewHolder.titleOrder.visibility = View.GONE
                }
                // The clear-all button sends -1 as the position, which the listener can tell apart
                // from a single delete that sends the row position.
                titleViewHolder.titleAllDelete.setOnClickListener {
                    if (parentInfo != null)
                        mItemClickListener?.onTitleDelete(
                            TYPE_TITLE,
                            parentInfo,
                            -1
                        )
                }
                titleViewHolder.titleDelete.setOnClickListener {
                    if (parentInfo != null) {
                        mItemClickListener?.onTitleDelete(
                            TYPE_TITLE,
                            parentInfo,
                            position
                        )
                    }
                }
                titleViewHolder.titleRestore.setOnClickListener {
                    if (parentInfo != null) {
                        mItemClickListener?.onTitleRestore(
                            TYPE_TITLE,
                            parentInfo,
                            position
                        )
                    }
                }
                // The order button asks the listener to move this group through onTitleSetTop.
                titleViewHolder.titleOrder.setOnClickListener {
                    if (parentInfo != null) {
                        mItemClickListener?.onTitleSetTop(
                            TYPE_TITLE,
                            parentInfo,
                            position
                        )
                    }
                }
            }
            //内容
            TYPE_CONTENT -> {
                // content may be null; each field read below is guarded and falls back to null.
                val childItem = itemList[position].content
                val url = if (childItem != null) childItem.cover else null

                val holder = holder as ContentViewHolder
                val imageView = holder.imageView
                val tvBookTitle = holder.tvBookTitle
                val tvBookSource = holder.tvBookSource
                val tvTotalNum = holder.tvBookCount
                val tvFreeBook = holder.tvBookFree

                val freeBook = if (childItem != null) childItem.isFree else null
                // isLock and isFree count only when they equal the string "1"; any other value, or
                // null, means unlocked or not free.
                val isLock = if (childItem != null)
                    childItem.isLock else null
                if (isLock == "1") {
                    holder.rlLockLayout.visibility = View.VISIBLE
                } else {
                    holder.rlLockLayout.visibility = View.GONE
                }

                if (freeBook.equals("1")) {
                    tvFreeBook.visibility = View.VISIBLE
                } else {
                    tvFreeBook.visibility = View.GONE
                }
                // The sort string decides which actions a book cell offers: bookshelf books show
                // their source and delete, other sorts show restore and delete.
                if (itemList[position].sort.equals("bookShelf")) {
                    holder.tvBookSource.visibility = View.VISIBLE
                    holder.tvBookRestore.visibility = View.GONE
                    holder.bookDelete.visibility = View.VISIBLE
                } else if (itemList[position].sort.equals("listen_audio")) {//听书
                    // Listening books hide every badge and action, including the free tag set just
                    // above, so this branch must stay after the isFree check.
                    holder.tvBookRestore.visibility = View.GONE
                    holder.tvBookFree.visibility = View.GONE
                    holder.bookDelete.visibility = View.GONE
                    holder.tvBookSource.visibility = View.GONE
                } else {
                    holder.tvBookSource.visibility = View.GONE
                    holder.tvBookRestore.visibility = View.VISIBLE
                    holder.bookDelete.visibility = View.VISIBLE
                }

                tvBookTitle.text = if (childItem != null) childItem.title else null
                // Puts 来自: before shareUser and 本 after total; for example, total 12 shows 12本.
                tvBookSource.text = "来自:" + (if (childItem != null) childItem.shareUser else null)
                tvTotalNum.text =
                    (if (childItem != null) childItem.total else null).toString() + "本"
                // Glide keeps covers in both the disk cache and the memory cache, and dontAnimate
                // skips the fade when recycled cells load a new cover.
                Glide.with(imageView.context)
                    .asDrawable()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false).dontAnimate()
                    .into(imageView)
                holder.bookDelete.setOnClickListener {
                    if (childItem != null) {
                        mItemClickListener?.onTitleDelete(TYPE_CONTENT, childItem, position)
                    }
                }
                holder.tvBookRestore.setOnClickListener {
                    if (childItem != null) {
                        mItemClickListener?.onTitleRestore(
                            TYPE_CONTENT,
                            childItem,
                            position
                        )
                    }
                }
                // Locked books ignore the tap, so onItemClick fires only for unlocked books whose
                // content is not null.
                holder.itemView.setOnClickListener {
                    if (childItem != null) {
                        // 锁定的书籍不响应点击
                        if (isLock.equals("1")) return@setOnClickListener
                    }
                    if (childItem != null) {
                        mItemClickListener?.onItemClick(childItem, position)
                    }
                }
            }
            //分组的底部点击动作
            TYPE_END -> {
                // endType picks the footer icon (1 make, 2 add, 0 qun); other values leave the
                // image as it is, and the same endType is passed to the footer listener along with
                // the position.
                val item = itemList[position]
                val groupName = item.groupName
                val endType = item.endType
                val viewHolder = holder as EndViewHolder
                viewHolder.tvEndTitle.text = groupName
                when (endType) {
                    1 -> {
                        viewHolder.ivEndHint.setImageResource(R.mipmap.make)
                    }

                    2 -> {
                        viewHolder.ivEndHint.setImageResource(R.mipmap.add)
                    }

                    0 -> {
                        viewHolder.ivEndHint.setImageResource(R.mipmap.qun)
                    }
                }
                viewHolder.itemView.setOnClickListener {
                    mEndItemClickListener?.onItemClick(
                        endType,
                        position
                    )
                }
            }

            // The delete and create buttons only tell the host through the read-plan listener,
            // while the nested grid is rebuilt on every bind.
            TYPE_READ_PLAN -> {
                val readPlanViewHolder = holder as ReadPlanViewHolder
                readPlanViewHolder.ivReadPlanDel.setOnClickListener {
                    mReadPlanItemClickListener?.onItemDel()
                }
                readPlanViewHolder.tvCreateJoin.setOnClickListener {
                    mReadPlanItemClickListener?.onItemAdd()
                }
                //本地阅读计划的初始化
                initPlanAdapter(readPlanViewHolder.rvReadPlan)
            }

        }
    }

    /**
     * Views are inflated with a null parent, so the XML root layout params are dropped and the
     * layout manager supplies them; unknown types fall back to a book cell.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TITLE -> TitleViewHolder(View.inflate(parent.context, R.layout.item_bookshelf_title, null))
            TYPE_CONTENT -> ContentViewHolder(View.inflate(parent.context, R.layout.item_bookshelf_content, null))
            TYPE_END -> EndViewHolder(View.inflate(parent.context, R.layout.item_bookshelf_end,null))
            TYPE_END_HINT -> EndHintViewHolder(View.inflate(parent.context, R.layout.item_bookshelf_end_hint,null))
            TYPE_READ_PLAN -> ReadPlanViewHolder(View.inflate(parent.context, R.layout.fragment_read_plan,null))
            else ->  ContentViewHolder(View.inflate(parent.context, R.layout.item_bookshelf_content, null))
        }
    }

    /**
     * Stores the position without asking for a rebind.
     */
    fun setFocusItem(focusPos: Int) {
        this.focusPos = focusPos
    }

    /**
     * Looks up the child views once, when the holder is created, so binds can reuse them; each id
     * must exist in item_bookshelf_content, or the non-null properties throw during construction.
     */
    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.iv_book_bg)
        val tvBookFree: TextView = itemView.findViewById(R.id.tv_book_free)
        val tvBookTitle: TextView = itemView.findViewById(R.id.tv_book_title)
        val tvBookSource: TextView = itemView.findViewById(R.id.tv_book_source)
        val tvBookCount: TextView = itemView.findViewById(R.id.tv_book_count)
        val tvBookRestore: TextView = itemView.findViewById(R.id.tv_book_restore)
        val bookDelete: ImageView = itemView.findViewById(R.id.book_delete)
        val rlLockLayout: RelativeLayout = itemView.findViewById(R.id.rl_lock_layout)
    }

    /**
     * 标题Item
     */
    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Every id must be in item_bookshelf_title, because all seven properties are non-null.
         */
        val titleLayout: ConstraintLayout = itemView.findViewById(R.id.title_layout)
        val viewLine: View = itemView.findViewById(R.id.view_line)
        val textView: TextView = itemView.findViewById(R.id.tv_bookshelf_title)
        val titleDelete: ImageView = itemView.findViewById(R.id.title_delete)
        val titleRestore: TextView = itemView.findViewById(R.id.tv_bookshelf_restore)
        val titleOrder: ImageView = itemView.findViewById(R.id.title_order)
        val titleAllDelete: TextView = itemView.findViewById(R.id.tv_bookshelf_all_clear)
    }

    /**
     * 标题底部Item
     */
    inner class EndViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * ivEndHint gets one of the three footer icons chosen by endType during bind.
         */
        val ivEndHint: ImageView = itemView.findViewById(R.id.iv_end_hint)
        val tvEndTitle: TextView = itemView.findViewById(R.id.tv_end_title)
    }

    //底部提示语
    inner class EndHintViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    //阅读计划
    inner class ReadPlanViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * rvReadPlan is the nested grid that initPlanAdapter fills on each bind.
         */
        val ivReadPlanDel: ImageView = itemView.findViewById(R.id.iv_read_plan_del)
        val tvCreateJoin: TextView = itemView.findViewById(R.id.btn_create_join)
        val rvReadPlan: RecyclerView = itemView.findViewById(R.id.rv_read_plan)
    }

    /**
     * These values serve as view types and also as the type argument sent to the title listener,
     * so they must stay distinct.
     */
    companion object {

        @JvmStatic
        val TYPE_TITLE = 0//类别
        @JvmStatic
        val TYPE_CONTENT = 1//内容
        @JvmStatic
        val TYPE_END = 2//底部点击
        @JvmStatic
        val TYPE_END_HINT = 3//底部提示
        @JvmStatic
        val TYPE_READ_PLAN = 4//阅读计划


    }

    /**
     * 设置阅读计划的子数据
     */
    fun setSubReadPlanListData(readPlanList: List<ReadPlanItemBean>) {
        // Copies the caller's items into the adapter's own list; passing readPlanItemList itself
        // would clear it before the copy and leave it empty.
        readPlanItemList.clear()
        readPlanItemList.addAll(readPlanList)
        // The full refresh rebinds the read-plan row, which builds a new nested adapter over the
        // updated list.
        notifyDataSetChanged()
    }
}
