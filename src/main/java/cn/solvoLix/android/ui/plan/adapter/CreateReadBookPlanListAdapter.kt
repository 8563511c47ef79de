/*
 * A RecyclerView adapter that renders a reading plan from one flat list, where each item's type
 * field picks a row kind: a day title, a book cell, or a footer with action buttons. A book cell
 * shows its cover and title when the item has readBooks, and an "add" placeholder when it does
 * not. Under a GridLayoutManager, the title and footer rows span the grid width, while each book
 * takes one span. setNotifyDataSetChanged must run after the list changes, because it rebuilds the
 * first-column positions that binding reads to show a divider line. Taps go to two listeners set
 * by the host, and source decides which footer buttons and delete icons appear.
 */
package cn.solvoLix.android.ui.plan.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.ReadPlanBooksItemBean
import cn.solvoLix.android.click.OnEndItemClickListener
import cn.solvoLix.android.click.OnItemClickListener
import cn.solvoLix.lib_base.utils.getRomSize
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * itemList is read in place and never copied, so the caller changes it and then calls
 * setNotifyDataSetChanged to rebind.
 */
class CreateReadBookPlanListAdapter(
    private val activity: Activity,
    private val itemList: List<ReadPlanBooksItemBean>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives taps on book cells and "add" placeholders, plus delete taps. Both calls are skipped
     * while it is null.
     */
    private var mItemClickListener: OnItemClickListener<ReadPlanBooksItemBean>? = null
    /**
     * Receives footer button taps as one of the action strings "add", "save" or "modify" with the
     * footer position.
     */
    private var mEndItemClickListener: OnEndItemClickListener<String>? = null
    /**
     * "create" shows delete icons and the modify button. "default" or "custom" show the upload
     * layout in the footer instead.
     */
    private var source = "create"

    // 每天书籍列表中位于每行第一列的位置
    private var leftIndexList = mutableListOf<Int>()


    /**
     * Any view type other than title or end gets a ContentViewHolder, because both inner branches
     * build the same holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 用来加载holder的布局文件，如果有多个类型的holder，记得做判断
        val holder: RecyclerView.ViewHolder
        if (viewType == TYPE_TITLE) {
            val view = View.inflate(parent.context, R.layout.item_custom_plan_title, null)
            holder = TitleViewHolder(view)
        } else if (viewType == TYPE_END) {
            val view = View.inflate(parent.context, R.layout.item_custom_plan_end, null)
            holder = EndViewHolder(view)
        } else {
            val view = View.inflate(parent.context, R.layout.item_create_custom_list, null)
            holder = if (viewType == TYPE_CONTENT) {
                ContentViewHolder(view)
            } else {
                ContentViewHolder(view)
            }
        }
        return holder
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        // The lookup is only installed when the manager is a GridLayoutManager. Other managers
        // keep their own sizing.
        if (layoutManager is GridLayoutManager) {//如果要实现某个holder在GridView中独自占一行，可以把他的spanSize设为windowWidth
            //标题和底部栏独占一行，书籍各占一列
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (getItemViewType(position) == TYPE_TITLE || getItemViewType(position) == TYPE_END) {
                        // Title and footer rows take the value returned by getRomSize(activity) as
                        // their span size, so they sit on a row of their own.
                        getRomSize(activity)
                    } else {
                        1
                    }
                }
            }
        }
    }

    /**
     * Scans leftIndexList linearly and returns true only if pos was recorded by the last
     * setNotifyDataSetChanged call.
     */
    private fun getLeftPos(pos: Int): Boolean {
        var isLeftPos = false
        for (i in leftIndexList.indices) {
            if (pos == leftIndexList[i]) {
                isLeftPos = true
                break
            }
        }
        return isLeftPos
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 数据的绑定
        if (getItemViewType(position) == TYPE_TITLE) {
            //标题
            val planItem: ReadPlanBooksItemBean = itemList[position]
            (holder as TitleViewHolder).customPlanDayName.text =
                planItem.dayName ?: ""
        } else if (getItemViewType(position) == TYPE_CONTENT) {

            val planItem2: ReadPlanBooksItemBean = itemList[position]
            // Until setNotifyDataSetChanged has run, leftIndexList is empty, so every divider
            // stays hidden.
            val isLeftPos = getLeftPos(position)
            Log.d("getLeftPos", "isLeftPos==" + isLeftPos)
            if (isLeftPos) {
                (holder as ContentViewHolder).viewLine.visibility = View.VISIBLE
            } else {
                (holder as ContentViewHolder).viewLine.visibility = View.GONE
            }
            // A non-null readBooks means a real book cell. Null turns the same holder into the
            // "add" placeholder.
            if (planItem2.readBooks != null) {
                //列表
                val readBook = planItem2.readBooks!!
                (holder as ContentViewHolder).planBooksName.visibility = View.VISIBLE
                holder.contentLayout.visibility = View.VISIBLE
                holder.addLayout.visibility = View.GONE
                if (source == "create") {
                    holder.imageDeleteView.visibility = View.VISIBLE
                } else {
                    holder.imageDeleteView.visibility = View.GONE
                }
                holder.tvBookName.text = readBook.title ?: ""
                if (readBook.cover != null && !readBook.cover!!.isBlank()) {
                    // The tag holds the last cover URL loaded into this recycled view, so the same
                    // cover is not requested again on rebind. A blank or null cover clears the tag
                    // and the old image.
                    if (readBook.cover != holder.ivBooksBg.tag) {
                        //非加载过的书籍封面
                        Glide.with(holder.ivBooksBg.context).asDrawable().load(
                            readBook.cover
                        ).diskCacheStrategy(
                            DiskCacheStrategy.ALL
                        ).skipMemoryCache(false).dontAnimate().into(
                            holder.ivBooksBg
                        )
                        // The tag is set right after the load is started, so a rebind with the
                        // same URL skips Glide entirely.
                        holder.ivBooksBg.tag = readBook.cover
                    }
                } else {
                    // The pending request is cleared before the drawable is nulled, so a late load
                    // cannot fill a recycled cell with another book's cover.
                    Glide.with(holder.ivBooksBg.context).clear(holder.ivBooksBg)
                    holder.ivBooksBg.setImageDrawable(null)
                    holder.ivBooksBg.tag = null
                }

                // The lambda captures the position that was bound, and it reads itemList at tap
                // time.
                holder.itemView.setOnClickListener {
                    if (mItemClickListener != null) {
                        mItemClickListener!!.onItemClick(itemList[position], position)
                    }
                }

                holder.imageDeleteView.setOnClickListener {
                    if (mItemClickListener != null) {
                        // The delete tap goes through the item listener with a fixed first
                        // argument of 0, along with the item and its bound position.
                        mItemClickListener!!.onTitleDelete(
                            0,
                            itemList[position],
                            position
                        )
                    }
                }
            } else {
                //新增
                (holder as ContentViewHolder).planBooksName.visibility = View.GONE
                holder.contentLayout.visibility = View.GONE
                holder.addLayout.visibility = View.VISIBLE
                // The placeholder reports through the same onItemClick as a book cell. The
                // listener can tell them apart because readBooks is null.
                holder.itemView.setOnClickListener {
                    if (mItemClickListener != null) {
                        mItemClickListener!!.onItemClick(
                            itemList[position],
                            position
                        )
                    }
                }
            }

        } else if (getItemViewType(position) == TYPE_END) {

            // Footer visibility depends only on source, so setSource must be called before binding
            // for it to take effect.
            if (source == "default" || source == "custom") {
                (holder as EndViewHolder).llCustomUpload.visibility =
                    View.VISIBLE
                holder.btnModifyUpload.visibility = View.GONE
            } else {
                (holder as EndViewHolder).llCustomUpload.visibility = View.GONE
                holder.btnModifyUpload.visibility = View.VISIBLE
            }
            (holder as EndViewHolder).btnAddReadDay
                .setOnClickListener {
                    // All three footer buttons call the same listener and differ only by the
                    // action string they pass.
                    if (mEndItemClickListener != null) {
                        mEndItemClickListener!!.onItemClick(
                            "add",
                            position
                        )
                    }
                }
            holder.btnSave.setOnClickListener {
                if (mEndItemClickListener != null) {
                    mEndItemClickListener!!.onItemClick(
                        "save",
                        position
                    )
                }
            }
            holder.btnModifyUpload.setOnClickListener {
                if (mEndItemClickListener != null) {
                    mEndItemClickListener!!.onItemClick(
                        "modify",
                        position
                    )
                }
            }

        }
    }

    /**
     * Types outside 0 to 2 still get a content holder, but onBindViewHolder binds nothing for
     * them.
     */
    override fun getItemViewType(position: Int): Int {
        return itemList[position].type
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    //标题
    inner class TitleViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Shows the item's dayName, or empty text when dayName is null.
         */
        val customPlanDayName: TextView =
            itemView.findViewById(R.id.tv_custom_plan_book_title)

    }

    //书
    inner class ContentViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val ivBooksBg: ImageView =
            itemView.findViewById(R.id.iv_book_bg)
        val imageDeleteView: ImageView =
            itemView.findViewById(R.id.book_delete)
        val tvBookName: TextView =
            itemView.findViewById(R.id.tv_book_name)
        val ivAdd: ImageView =
            itemView.findViewById(R.id.iv_custom_plan_add_bg)
        val contentLayout: ConstraintLayout =
            itemView.findViewById(R.id.custom_plan_content_layout)
        val addLayout: ConstraintLayout =
            itemView.findViewById(R.id.custom_plan_add_layout)
        val planBooksName: RelativeLayout =
            itemView.findViewById(R.id.rl_plan_books_name)
        val viewLine: View =
            itemView.findViewById(R.id.view_line)
        val topVew: View =
            itemView.findViewById(R.id.top_View)
    }

    //结尾
    inner class EndViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val llCustomUpload: LinearLayout =
            itemView.findViewById(R.id.ll_custom_upload)
        val btnAddReadDay: Button =
            itemView.findViewById(R.id.btn_add_read_day)
        val btnSave: Button =
            itemView.findViewById(R.id.btn_save)
        val btnModifyUpload: Button =
            itemView.findViewById(R.id.btn_modify_upload)
    }

    // 点击监听器供Activity绑定
    fun setEndItemClickListener(listener: OnEndItemClickListener<String>) {
        mEndItemClickListener = listener
    }

    fun setItemClickListener(listener: OnItemClickListener<ReadPlanBooksItemBean>) {
        mItemClickListener = listener
    }

    /**
     * These values must match the type field stored in each ReadPlanBooksItemBean.
     */
    companion object {
        // 根据需求去定义需要的holder的类型
        @JvmStatic
        val TYPE_TITLE = 0 //标题
        @JvmStatic
        val TYPE_CONTENT = 1 //书籍数据
        @JvmStatic
        val TYPE_END = 2 //底部栏
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setNotifyDataSetChanged() {
        leftIndexList.clear()
        val tempList = mutableListOf<Int>()
        // Maps a numeric dayId to the list positions of that day's book cells.
        val map = hashMapOf<Int, MutableList<Int>>()
        var day = ""
        for (i in itemList.indices) {
            if (itemList[i].type == TYPE_TITLE) {
                // dayId is later parsed with toInt, so a non-numeric id throws
                // NumberFormatException. A title with an empty dayId makes its books count as
                // outside any day.
                day = itemList[i].dayId
                tempList.clear()
            }
            if (itemList[i].type == TYPE_END) {
                // Resetting day means book items after a footer, and before the next title, are
                // not recorded.
                day = ""
                tempList.clear()
            }
            if (itemList[i].type == TYPE_CONTENT && day.isNotEmpty()) {
                tempList.add(i)
                // The snapshot is copied because tempList is cleared at the next title. Each write
                // replaces the map entry with the day's positions so far. If two titles share a
                // dayId, the later day's entry replaces the earlier one.
                val temp = mutableListOf<Int>()
                temp.clear()
                temp.addAll(tempList)
                map[day.toInt()] = temp
            }
        }

        // 每行三本书，取每行第一本的位置
        for ((_, value) in map) {

            for (i2 in value.indices) {
                // Keeps every third book of a day, counted from that day's first book. Example:
                // title day 1 at 0, books at 1 to 4, title day 2 at 5, books at 6 and 7, footer at
                // 8. Day 1 yields [1,2,3,4], which gives 1 and 4. Day 2 yields [6,7], which gives
                // 6. So leftIndexList holds 1, 4 and 6.
                if (i2 % 3 == 0) {
                    leftIndexList.add(value[i2])
                }
            }
        }

        // Rebinds every row, so each divider reflects the new leftIndexList.
        notifyDataSetChanged()
    }

    /**
     * Only stores the value. Rows already on screen keep their old buttons until they are bound
     * again.
     */
    fun setSource(source: String) {
        this.source = source
    }
}
