/*
 * Shows a reading plan as a RecyclerView list that mixes title rows and book content rows, and
 * each item's sort value is used directly as its view type. onCreateViewHolder inflates the title
 * layout for type 0 and the content layout for any other type. onBindViewHolder fills the matching
 * holder and sends taps to the single listener set through setItemClickListener. It passes a type
 * code so one callback can tell title, audio-hint and content taps apart. When the adapter is
 * attached to a grid, title rows get a wider span than content rows.
 */
package cn.solvoLix.android.ui.plan.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.plan.ReadPlanItemBean
import cn.solvoLix.android.click.OnMulClickListener
import cn.solvoLix.lib_base.utils.getRomSize

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import kotlin.jvm.JvmStatic

class BookReadPlanAdapter(
    private val activity: Activity,
    private val itemList: List<ReadPlanItemBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes that are matched against each item's sort value. TYPE_TITLE_AUDIO is also
     * the click type reported for the audio hint on a title row.
     */
    companion object {
        @JvmStatic
        val TYPE_TITLE = 0
        @JvmStatic
        val TYPE_CONTENT = 1
        @JvmStatic
        val TYPE_TITLE_AUDIO = 2
    }

    /**
     * Stays null until setItemClickListener is called, and the safe calls in the click handlers do
     * nothing while it is null.
     */
    private var mItemClickListener: OnMulClickListener<ReadPlanItemBean>? = null

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * The item's sort field is the view type, so only a sort of TYPE_TITLE or TYPE_CONTENT gets
     * its views filled in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return itemList[position].sort
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        // Only a GridLayoutManager gets a span lookup, and any other layout manager keeps its
        // default sizing.
        if (layoutManager is GridLayoutManager) {
            // Title rows span the full width of the grid
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    if (TYPE_TITLE == getItemViewType(position)) {
                        // The title span is read again from the activity's getRomSize on every
                        // lookup.
                        return activity.getRomSize()
                    } else if (TYPE_CONTENT == getItemViewType(position)) {
                        return 1
                    }
                    // Every type other than TYPE_TITLE, including TYPE_CONTENT and
                    // TYPE_TITLE_AUDIO, takes a single column.
                    return 1
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: RecyclerView.ViewHolder
        val type = getItemViewType(position)

        if (type == TYPE_TITLE) {
            val bean = itemList[position]
            // The title text is split over three views. For example, name "A", currentDay 3 and
            // totalDay 7 display as "A(第", "3/7" and "天) > ".
            val name = itemList[position].name + "(第"
            val currentDay = itemList[position].currentDay
            val totalDay = itemList[position].totalDay
            viewHolder = holder as TitleViewHolder
            viewHolder.textView.text = name
            viewHolder.tvHint1.text = "$currentDay/$totalDay"
            viewHolder.tvHint2.text = "天) > "
            viewHolder.itemView.setOnClickListener {
                // The bean and position are captured at bind time and passed to the listener with
                // TYPE_TITLE.
                mItemClickListener?.onItemClick(bean, position, TYPE_TITLE)
            }

            // The audio hint has its own click handler, so a tap on it reports TYPE_TITLE_AUDIO
            // for the same bean and position.
            viewHolder.tvReadAudioHint.setOnClickListener {
                mItemClickListener?.onItemClick(bean, position, TYPE_TITLE_AUDIO)
            }
        } else if (type == TYPE_CONTENT) {
            val contents = itemList[position].contents
            val bookName = itemList[position].contents?.title
            val coverUrl = itemList[position].contents?.cover
            viewHolder = holder as ContentViewHolder

            val imageView = viewHolder.imageView
            val tvBookState = viewHolder.tvBookState
            val name = viewHolder.name
            val isRead = contents?.isFinish
            // Only an isFinish of exactly 1 counts as finished. A null contents gives null here
            // and falls into the unread branch.
            if (isRead == 1) {
                tvBookState.visibility = View.VISIBLE
                tvBookState.text = "已读完"
                tvBookState.setTextColor(
                    ContextCompat.getColor(
                        tvBookState.context,
                        R.color.text_read_color
                    )
                )
            } else {
                // Both branches set visibility, text and color, so a recycled holder never keeps
                // the finished label from an earlier row.
                tvBookState.visibility = View.GONE
                tvBookState.text = "未读"
                tvBookState.setTextColor(
                    ContextCompat.getColor(
                        tvBookState.context,
                        R.color.text_un_read_color
                    )
                )
            }
            // A null contents or title shows an empty name.
            name.text = bookName ?: ""

            // The cover loads asynchronously into the recycled ImageView. It is cached on disk in
            // all forms and kept in the memory cache, with no transition animation.
            Glide.with(imageView.context)
                .asDrawable()
                .load(coverUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .dontAnimate()
                .into(imageView)

            holder.itemView.setOnClickListener {
                // The item is read from itemList when the tap happens, using the position captured
                // at bind time.
                mItemClickListener?.onItemClick(itemList[position], position, TYPE_CONTENT)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // Type 0 inflates the title layout. Every other type inflates the content layout, and both
        // inner branches build the same ContentViewHolder.
        if (viewType == TYPE_TITLE) {
            val titleView = View.inflate(parent.context, R.layout.item_read_plan_title, null)
            holder = TitleViewHolder(titleView)
        } else {
            val itemView = View.inflate(parent.context, R.layout.item_read_plan_content, null)
            if (viewType == TYPE_CONTENT) {
                holder = ContentViewHolder(itemView)
            } else {
                holder = ContentViewHolder(itemView)
            }
        }
        return holder
    }

    /**
     * Looks up the title row's views once, when the holder is created, so binding only sets text
     * and click handlers.
     */
    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.tv_read_plan_title)
        val tvHint1: TextView = itemView.findViewById(R.id.tv_read_plan_hint1)
        val tvHint2: TextView = itemView.findViewById(R.id.tv_read_plan_hint2)

        val tvReadAudioHint: TextView = itemView.findViewById(R.id.tv_plan_read_audio_hint)
    }

    /**
     * Holds the cover, name and finished-state views of a content row, looked up once per holder.
     */
    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.iv_read_book_bg)
        val name: TextView = itemView.findViewById(R.id.tv_read_book_name)
        val tvBookState: TextView = itemView.findViewById(R.id.tv_book_state)
    }

    /**
     * Replaces any earlier listener, because the adapter keeps only one.
     */
    fun setItemClickListener(listener: OnMulClickListener<ReadPlanItemBean>) {
        mItemClickListener = listener
    }
}
