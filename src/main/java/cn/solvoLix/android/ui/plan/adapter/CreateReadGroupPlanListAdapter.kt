/*
 * Shows a reading-plan group as cards, choosing each row's layout from the type field of its bean.
 * A row of type TYPE_END becomes a footer with a daily-reading hint and a save button. Every other
 * type becomes a card with cover, name and delete icon. onCreateViewHolder and onBindViewHolder
 * must agree on that split, because binding casts the holder by the same type test. Clicks go to
 * listeners set through the setters, and in a GridLayoutManager the footer spans several columns.
 */
package cn.solvoLix.android.ui.plan.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.ReadPlanGroupItemBean
import cn.solvoLix.android.click.OnEndItemClickListener
import cn.solvoLix.android.click.OnItemClickListener
import cn.solvoLix.lib_base.utils.getRomSize
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * itemList is kept by reference, so after the caller changes it the adapter must be notified
 * before the next layout pass.
 */
class CreateReadGroupPlanListAdapter(
    private val activity: Activity,
    private val itemList: MutableList<ReadPlanGroupItemBean> // 可变的数据列表
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Called only from the footer's button, with the fixed key "save" and the footer's position.
     */
    private var mEndItemClickListener: OnEndItemClickListener<String>? = null

    // 点击监听事件
    private var mItemClickListener: OnItemClickListener<ReadPlanGroupItemBean>? = null

    /**
     * The hint shows repeatNum + 1, so the default of 1 reads as 2 books until setRepeatNum is
     * called.
     */
    private var repeatNum: Int = 1

    /**
     * These values are matched against ReadPlanGroupItemBean.type; only TYPE_END is handled
     * specially, and TYPE_CONTENT or any unknown value gets the card layout.
     */
    companion object {
        // 三种类型
        @JvmStatic
        val TYPE_TITLE = 0
        @JvmStatic
        val TYPE_CONTENT = 1
        @JvmStatic
        val TYPE_END = 2
    }

    override fun getItemCount(): Int {
        // 返回列表的长度
        return itemList.size
    }

    /**
     * Reads the bean directly, so a position outside itemList throws instead of falling back to a
     * default type.
     */
    override fun getItemViewType(position: Int): Int {
        // 返回position位置子项的布局类型
        return itemList[position].type
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 获取当前位置的子项类型
        val itemType = getItemViewType(position)
        // 根据子项类型做不同的操作
        if (itemType == TYPE_END) {
            // 传过来需要处理的数据
            val viewHolder = holder as EndViewHolder

            // 预计每天最多阅读
            viewHolder.tvPlanCount.text = "*预计每天最多阅读${repeatNum+1}本"

            // The listener is replaced on every bind and captures the position from that bind.
            viewHolder.btnUpload.setOnClickListener {
                mEndItemClickListener?.onItemClick("save",position)
            }

        } else {
            // 传过来需要处理的数据
            val item = itemList[position]
            val viewHolder = holder as TitleViewHolder
            // 标题
            viewHolder.tvBookName.text = item.name ?: ""
            // 图片
            val cover = item.cover
            val isEmpty = cover.isNullOrBlank()
            // A null or blank cover skips loading and clears any image and tag the recycled view
            // already had.
            if (!isEmpty) {
                // 加载过的不需要再次加载
                if (item.cover != viewHolder.ivBooksBg.tag) {
                    // The tag holds the URL last requested for this ImageView; when a recycled
                    // view is bound to the same cover again, the request is skipped.
                    Glide.with(viewHolder.ivBooksBg.context).asDrawable()
                        .load(item.cover).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false).dontAnimate()
                        .into(viewHolder.ivBooksBg)
                    viewHolder.ivBooksBg.tag = item.cover
                }
            } else {
                // Clearing cancels any pending Glide request, so an older cover cannot arrive
                // later and overwrite the emptied view.
                Glide.with(viewHolder.ivBooksBg.context).clear(viewHolder.ivBooksBg)
                viewHolder.ivBooksBg.setImageDrawable(null)
                viewHolder.ivBooksBg.tag = null
            }
            // 点击事件
            holder.itemView.setOnClickListener {
                mItemClickListener?.onItemClick(item, position)
            }
            // 删除
            viewHolder.imageDeleteView.setOnClickListener {
                // The first argument is always 0 here.
                mItemClickListener?.onTitleDelete(0, item, position)
            }
        }
    }


    /**
     * Span sizes are set only for a GridLayoutManager; other layout managers keep their own
     * sizing.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The footer takes as many columns as getRomSize returns for the activity, and
                    // every card takes one; if that equals the grid's span count, the footer fills
                    // a whole row.
                    return if (getItemViewType(position) == TYPE_END) {
                        getRomSize(activity)
                    } else {
                        1
                    }
                }
            }
        }
    }

    /**
     * Inflating with a null parent means the layout_* attributes of each item's root element are
     * not applied.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_END -> EndViewHolder(
                View.inflate(parent.context, R.layout.item_default_plan_end, null)
            )
            TYPE_CONTENT -> TitleViewHolder(
                View.inflate(parent.context, R.layout.item_create_hw_list, null)
            )

            else -> TitleViewHolder(
                View.inflate(parent.context, R.layout.item_create_hw_list, null)
            )
        }
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivBooksBg: ImageView = itemView.findViewById(R.id.iv_book_bg)
        val imageDeleteView: ImageView = itemView.findViewById(R.id.book_delete)
        val tvBookName: TextView = itemView.findViewById(R.id.tv_book_name)
    }

    inner class EndViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val btnUpload: Button = itemView.findViewById(R.id.btn_upload)
        val tvPlanCount: TextView = itemView.findViewById(R.id.tv_plan_hint)
    }

    fun setEndItemClickListener(listener: OnEndItemClickListener<String>){
        mEndItemClickListener = listener
    }

    fun setItemClickListener(listener: OnItemClickListener<ReadPlanGroupItemBean>) {
        mItemClickListener = listener
    }

    /**
     * No notify is called, so the new value only shows the next time the footer row is bound.
     */
    fun setRepeatNum(repeatNum: Int){
        this.repeatNum = repeatNum
    }
}
