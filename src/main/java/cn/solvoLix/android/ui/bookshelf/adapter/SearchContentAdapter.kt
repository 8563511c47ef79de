/*
 * Shows search results as rows with a cover, a title, an HTML-formatted subtitle and a count
 * followed by 本. Each row has two tap targets that report to one OnMulClickListener: the subtitle
 * passes 1 as the third argument and the rest of the row passes 0, so the listener can tell them
 * apart. onCreateViewHolder only builds TitleViewHolder, and onBindViewHolder fills it from the
 * entry at each position.
 */
package cn.solvoLix.android.ui.bookshelf.adapter

import android.annotation.SuppressLint
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.SearchBookList
import cn.solvoLix.android.click.OnMulClickListener

import com.bumptech.glide.Glide

/**
 * Each list entry gives exactly one row, and the list is only read.
 */
class SearchContentAdapter(private val itemList: List<SearchBookList>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mItemClickListener: OnMulClickListener<SearchBookList>? = null

    override fun getItemCount(): Int {
        return itemList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemBean = itemList[position]
        // The cast holds because onCreateViewHolder only returns TitleViewHolder.
        val viewHolder = holder as TitleViewHolder
        viewHolder.tvBookTitle.text = itemBean.title
        // When book is null or empty the subtitle is cleared, so a recycled holder shows no
        // earlier text.
        if (!itemBean.book.isNullOrEmpty()) {
            // Html.fromHtml turns the markup in book into styled text, so tags show as formatting
            // rather than as raw characters.
            viewHolder.tvBookSubTitle.text = Html.fromHtml(itemBean.book)
        } else {
            viewHolder.tvBookSubTitle.text = ""
        }

        // A total of 12 shows as "12本". The SetTextI18n suppression above covers this built-up
        // string.
        viewHolder.tvBookCount.text = "${itemBean.total}本"

        // skipMemoryCache(true) makes Glide reload the cover on each bind instead of reusing its
        // memory cache.
        Glide.with(viewHolder.ivBookBg.context).asDrawable().load(itemBean.cover).skipMemoryCache(true).into(viewHolder.ivBookBg)

        // Setting a click listener makes the subtitle clickable, so a tap on it is handled here
        // with flag 1 and does not also reach the row listener.
        viewHolder.tvBookSubTitle.setOnClickListener {
            mItemClickListener?.onItemClick(itemBean, position, 1)
        }
        holder.itemView.setOnClickListener {
            mItemClickListener?.onItemClick(itemBean, position, 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = View.inflate(parent.context, R.layout.item_search_content, null)
        return TitleViewHolder(itemView)
    }

    /**
     * Replaces any earlier listener; both tap handlers read the field when tapped.
     */
    fun setItemClickListener(listener: OnMulClickListener<SearchBookList>) {
        mItemClickListener = listener
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivBookBg:ImageView=itemView.findViewById(R.id.iv_book_bg)
        val tvBookTitle:TextView = itemView.findViewById<TextView>(R.id.tv_book_title)
        val tvBookSubTitle:TextView = itemView.findViewById<TextView>(R.id.tv_book_sub_title)
        val tvBookCount:TextView = itemView.findViewById<TextView>(R.id.tv_book_count)

    }
}
