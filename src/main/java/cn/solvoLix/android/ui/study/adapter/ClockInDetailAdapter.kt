/*
 * Shows a list of Book items, one row per book, each with its cover loaded through Glide and its
 * title. Rows come straight from the list passed in, so the caller must notify the adapter after
 * changing that list.
 */
package cn.solvoLix.android.ui.study.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.Book
import cn.solvoLix.android.click.OnTitleItemClickListener

import com.bumptech.glide.Glide

class ClockInDetailAdapter(private val itemList: MutableList<Book>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mItemClickListener: OnTitleItemClickListener<Book>? = null

    override fun getItemCount(): Int {
        return itemList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val clockInList=itemList[position]
        // The cast holds because onCreateViewHolder creates only ClockViewHolder instances,
        // whatever the view type.
        val holder1=holder as ClockViewHolder
        // skipMemoryCache(true) keeps covers out of Glide's memory cache, so each bind fetches the
        // cover again from disk cache or source.
        Glide.with(holder1.ivBookOneBg.context).asDrawable()
            .load(clockInList.cover).skipMemoryCache(true).into(holder1.ivBookOneBg)
        holder1.tvBookOneName.text=clockInList.title
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = View.inflate(parent.context, R.layout.item_clock_in_detail,null)
        return ClockViewHolder(view)
    }
    fun setItemClickListener(listener: OnTitleItemClickListener<Book>) {
        mItemClickListener = listener
    }
    /**
     * Finds the cover and title views once per inflated row, and recycled rows reuse them.
     */
    inner class ClockViewHolder(itemView: View) :  RecyclerView.ViewHolder(itemView) {
        val ivBookOneBg: ImageView = itemView.findViewById(R.id.iv_book_one_bg)
        val tvBookOneName: TextView = itemView.findViewById(R.id.tv_book_one_name)
    }
}
