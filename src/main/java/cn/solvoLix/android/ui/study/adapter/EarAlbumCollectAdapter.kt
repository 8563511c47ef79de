/*
 * Shows a fixed list of AudioRecentBean entries as cards with a cover, a title and a count,
 * reusing the read-record item layout. The RecyclerView calls onCreateViewHolder to inflate a row
 * and look up its views once per holder, then onBindViewHolder fills those views for each
 * position. Taps on a cover go to the listener registered through setItemClickListener, if one is
 * set.
 */
package cn.solvoLix.android.ui.study.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.AudioRecentBean
import cn.solvoLix.android.click.OnItemClickListener
import com.bumptech.glide.Glide

/**
 * itemList is only read here, so after the caller changes its contents it must notify the adapter
 * itself.
 */
class EarAlbumCollectAdapter(private val itemList: List<AudioRecentBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mItemClickListener: OnItemClickListener<AudioRecentBean>? = null

    override fun getItemCount(): Int {
        return itemList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder11: RecyclerView.ViewHolder, position: Int) {
        val bean: AudioRecentBean = itemList[position]
        // The cast holds because onCreateViewHolder only ever returns TitleViewHolder; any other
        // holder type would throw ClassCastException.
        val holder: TitleViewHolder = holder11 as TitleViewHolder
        holder.tvBookName.text = bean.title
        holder.tvBookTime.text = "${bean.total}本"
        holder.tvBookTime.setTextColor(ContextCompat.getColor(holder.tvBookTime.context, R.color.text_read_color))
        // Hidden on every bind because the shared layout carries a delete icon that this list does
        // not use.
        holder.imageDeleteView.visibility = View.GONE

        // skipMemoryCache(true) keeps the decoded cover out of Glide's memory cache, so scrolling
        // back loads it again from the disk cache or the network.
        Glide.with(holder.imageView.context).asDrawable().load(bean.cover).skipMemoryCache(true).into(holder.imageView)
        // Only the cover is clickable, and the lambda captures position at bind time, so it
        // reports the index the row had when it was last bound.
        holder.imageView.setOnClickListener {
            mItemClickListener?.onItemClick(
                bean,
                position
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            View.inflate(parent.context, R.layout.item_read_record_content, null)
        return TitleViewHolder(view)
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.iv_book_bg)
        val imageDeleteView: ImageView = itemView.findViewById(R.id.book_delete)
        val tvBookTime: TextView = itemView.findViewById(R.id.tv_book_time)
        val tvBookName: TextView = itemView.findViewById(R.id.tv_book_name)
    }

    fun setItemClickListener(listener: OnItemClickListener<AudioRecentBean>) {
        mItemClickListener = listener
    }

}
