/*
 * Shows reading records in a paged list built on PageListMoreRecyclerAdapter, which supplies
 * mContext and mListData and calls getContentViewHolder and onBindContentViewHolder for content
 * rows. Each content row shows a cover, a title, a date and a delete icon. Row taps go to
 * onItemClick and delete taps go to onTitleDelete on the same listener. When the adapter is
 * attached to a grid, rows of view type 2 or 3 span the width returned by getRomSize, and every
 * other row takes one cell.
 */
package cn.solvoLix.android.ui.bookshelf.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.ralrario.recyclerview_tool.adapter.PageListMoreRecyclerAdapter
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.RecordData
import cn.solvoLix.android.click.OnItemClickListener
import cn.solvoLix.lib_base.utils.getRomSize

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ReadRecordMoreAdapter(mContext: Context?, mListData: MutableList<RecordData>) :
    PageListMoreRecyclerAdapter<RecordData>(
        mContext, mListData,
    ) {
    private var mItemClickListener: OnItemClickListener<RecordData>? = null
    /**
     * The base adapter calls this for content rows. It returns ReadViewHolder, which
     * onBindContentViewHolder relies on when it casts.
     */
    override fun getContentViewHolder(parent: ViewGroup, viewType: Int): PageListMoreRecyclerAdapter.ContentViewHolder {
        val view: View = View.inflate(parent.context, R.layout.item_read_record_more, null)
        return ReadViewHolder(view)
    }

    /**
     * A span lookup is installed only for a GridLayoutManager; with any other layout manager, or
     * none, only the super call takes effect.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager != null) {
            if (layoutManager is GridLayoutManager) {
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (getItemViewType(position) == 3 || getItemViewType(position) == 2) { // 这两种类型占满整行
                            // mContext is cast to Activity, so the adapter must be built with an
                            // Activity context, or laying out a type 2 or 3 row throws
                            // ClassCastException. For example, if getRomSize returns 3 and the
                            // grid has 3 spans, a type-2 row fills the line while three content
                            // rows share one.
                            getRomSize(mContext as Activity)
                        } else 1 // 正常情况下占一个
                    }
                }
            }
        }
    }

    override fun onBindContentViewHolder(holder: PageListMoreRecyclerAdapter.ContentViewHolder, position: Int) {
        // The cast holds because getContentViewHolder only creates ReadViewHolder.
        val viewHolder = holder as ReadViewHolder
        viewHolder.bindData(mListData[position], position)
    }

    inner class ReadViewHolder(itemView: View) : PageListMoreRecyclerAdapter.ContentViewHolder(itemView) {
        private val imageView: ImageView = itemView.findViewById(R.id.iv_book_bg)

        private val tvBookTime: TextView = itemView.findViewById(R.id.tv_book_time)
        private val tvBookName: TextView = itemView.findViewById(R.id.tv_book_name)
        private val ivBookDelete: ImageView = itemView.findViewById(R.id.tv_book_delete)

        fun bindData(itemBean: RecordData, position: Int) {
            tvBookName.text = itemBean.title
            tvBookTime.text = itemBean.mDate

            tvBookTime.setTextColor(ContextCompat.getColor(tvBookTime.context, R.color.text_read_color))

            // DiskCacheStrategy.ALL stores both the fetched and the transformed image on disk, so
            // a cover scrolled back into view is not fetched again.
            Glide.with(imageView.context).asDrawable().load(itemBean.cover).diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false) //允许内存缓存
                .dontAnimate() //禁用淡入淡出动画
                .into(imageView)
            // Both listeners are set again on each bind, replacing those left on a recycled
            // holder. They index mListData when tapped, so that index must still exist then.
            itemView.setOnClickListener {
                mItemClickListener?.onItemClick(mListData[position], position)
            }
            ivBookDelete.setOnClickListener {
                // A fixed 0 is passed as the first argument; the listener decides what it means.
                mItemClickListener?.onTitleDelete(0, mListData[position], position)
            }
        }
    }

    /**
     * Replaces any earlier listener; rows read the field when tapped, so the new listener applies
     * to rows already bound.
     */
    fun setItemClickListener(listener: OnItemClickListener<RecordData>) {
        mItemClickListener = listener
    }
}
