/*
 * Shows a row of category titles, colouring the focused one as selected and the rest in an
 * auxiliary colour. A click reports the category and its position to the registered listener. The
 * focus index is set from outside and is only read during binding.
 */
package cn.solvoLix.android.ui.study.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.AlbumCate
import cn.solvoLix.android.click.OnTitleItemClickListener

class VideoTitleAdapter(private val itemList: List<AlbumCate>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mItemClickListener: OnTitleItemClickListener<AlbumCate>? = null
    /**
     * This defaults to 0, so the first title is highlighted until setFocusItem is called.
     */
    private var focusPos = 0

    override fun getItemCount(): Int {
        return itemList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val title = itemList[position]
        (holder as TitleViewHolder).apply {
            textView.text = title.name
            // Every bind sets one colour or the other, so a recycled view never keeps a stale
            // highlight.
            textView.setTextColor(
                if (position == focusPos)
                    ContextCompat.getColor(textView.context, R.color.color_title_selected)
                else
                    ContextCompat.getColor(textView.context, R.color.txt_auxiliary)
            )
        }
        // The listener is attached again on each bind, so the position it reports is the one from
        // this bind.
        holder.itemView.setOnClickListener {
            mItemClickListener?.onItemClick(title,position)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = View.inflate(parent.context, R.layout.item_video_title, null)
        return TitleViewHolder(view)
    }

    /**
     * This does not notify the adapter, so the caller must refresh the list for the new highlight
     * to appear.
     */
    fun setFocusItem(focusPos: Int) {
        this.focusPos = focusPos
    }

    fun setItemClickListener(listener: OnTitleItemClickListener<AlbumCate>) {
        mItemClickListener = listener
    }


    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.book_title)
    }
}
