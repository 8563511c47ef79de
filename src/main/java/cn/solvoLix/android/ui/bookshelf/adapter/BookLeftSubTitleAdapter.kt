/*
 * Binds a fixed list of BookShelfItemBean entries to a RecyclerView, showing each entry's
 * parentTitle in an item_book_left_title row. Taps go to an optional OnTitleItemClickListener that
 * setItemClickListener installs; until one is set, taps do nothing.
 */
package cn.solvoLix.android.ui.bookshelf.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.BookShelfItemBean
import cn.solvoLix.android.click.OnTitleItemClickListener

class BookLeftSubTitleAdapter(private val itemList: List<BookShelfItemBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mItemClickListener: OnTitleItemClickListener<BookShelfItemBean>? = null
    private var focusPos = 0;

    override fun getItemCount(): Int = itemList.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds TitleViewHolder.
        val titleViewHolder = holder as TitleViewHolder
        val item = itemList[position]
        titleViewHolder.textView.text = item.parentTitle;
        // The lambda captures the item and position from this bind, and a recycled row gets a
        // fresh listener when it is rebound.
        holder.itemView.setOnClickListener{
            mItemClickListener?.onItemClick(item,position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated without a parent, and RecyclerView attaches it later.
        val view = View.inflate(parent.context, R.layout.item_book_left_title, null)
        return TitleViewHolder(view)
    }

    inner class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = itemView.findViewById(R.id.book_title)
    }


    /**
     * 设置焦点
     * @param focusPos position
     */
    fun setFocusItem(focusPos: Int) {
        this.focusPos = focusPos;
    }

    /**
     * 设置是否条目点击事件
     *
     * @param listener listener
     */
    fun setItemClickListener(listener: OnTitleItemClickListener<BookShelfItemBean>) {
        // This replaces any earlier listener. Rows already bound read the field when tapped, so
        // they use the new one.
        mItemClickListener = listener
    }

}
