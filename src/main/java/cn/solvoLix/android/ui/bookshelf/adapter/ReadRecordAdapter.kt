/*
 * Shows a fixed list of reading records as rows, each with a cover image, a title and a date.
 * RecyclerView calls onCreateViewHolder to inflate item_read_record_content and keep its three
 * views in a ContentViewHolder, then calls onBindViewHolder to fill them from the record at that
 * position. A tap on a row goes to the listener given to setItemClickListener, along with the
 * record and its position. Until a listener is set, taps do nothing.
 */
package cn.solvoLix.android.ui.bookshelf.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.RecordData
import cn.solvoLix.android.click.OnItemClickListener

import com.bumptech.glide.Glide

/**
 * The adapter keeps the list it is given and only reads it, so the item count and positions follow
 * that list; the caller must notify the adapter after changing it.
 */
class ReadRecordAdapter(private val itemList: List<RecordData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var focusPos = 0
    private var mItemClickListener: OnItemClickListener<RecordData>? = null

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemBean: RecordData = itemList[position]
        // The cast holds because onCreateViewHolder only returns ContentViewHolder; any other
        // holder type would throw ClassCastException here.
        val viewHolder = holder as ContentViewHolder
        val imageView: ImageView = viewHolder.imageView
        val tvBookName = viewHolder.tvBookName
        val tvBookTime = viewHolder.tvBookTime
        tvBookName.text = itemBean.title
        tvBookTime.text = itemBean.mDate

        tvBookTime.setTextColor(ContextCompat.getColor(tvBookTime.context, R.color.text_read_color))

        // skipMemoryCache(true) makes Glide load the cover again on each bind instead of reusing
        // its memory cache.
        Glide.with(imageView.context).asDrawable().load(itemBean.cover).skipMemoryCache(true).into(imageView)
        // The lambda keeps the position from this bind and reads mItemClickListener only when
        // tapped, so a listener set later still applies to rows already shown.
        holder.itemView.setOnClickListener {
            mItemClickListener?.onItemClick(itemList[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with a null parent leaves the layout's root layout_ attributes with no parent
        // to resolve against.
        val itemView: View = View.inflate(parent.context, R.layout.item_read_record_content, null)
        return ContentViewHolder(itemView)
    }

    fun setFocusItem(focusPos: Int) {
        this.focusPos = focusPos
    }

    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.iv_book_bg)
        val tvBookTime: TextView = itemView.findViewById(R.id.tv_book_time)
        val tvBookName: TextView = itemView.findViewById(R.id.tv_book_name)
    }

    /**
     * Replaces any earlier listener; only one can be set at a time.
     */
    fun setItemClickListener(listener: OnItemClickListener<RecordData>) {
        mItemClickListener = listener
    }
}
