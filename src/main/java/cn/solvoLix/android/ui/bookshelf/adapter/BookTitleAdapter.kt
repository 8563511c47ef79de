/*
 * Shows AlbumCate names as a list of category titles. The entry at focusPos is colored
 * color_title_selected and all others txt_auxiliary. focusPos starts at 0, so the first entry is
 * highlighted until changed. setFocusItem only stores the index, so the caller must also notify
 * the adapter before the colors change. Taps pass the category and its bound position to an
 * optional OnTitleItemClickListener.
 */
package cn.solvoLix.android.ui.bookshelf.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.AlbumCate
import cn.solvoLix.android.click.OnTitleItemClickListener

class BookTitleAdapter(private val itemList: List<AlbumCate>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mItemClickListener: OnTitleItemClickListener<AlbumCate>? = null
    private var focusPos = 0;

    override fun getItemCount(): Int = itemList.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val titleViewHolder = holder as TitleViewHolder
        val cate = itemList[position]
        titleViewHolder.textView.text = cate.name
        // Both branches set a color because a recycled holder would otherwise keep the color from
        // its last bind.
        if(position==focusPos){
            titleViewHolder.textView.setTextColor(ContextCompat.getColor(titleViewHolder.textView.context,R.color.color_title_selected))
        }else{
            titleViewHolder.textView.setTextColor(ContextCompat.getColor(titleViewHolder.textView.context,R.color.txt_auxiliary));
        }

        holder.itemView.setOnClickListener{
            // The category and position come from this bind, so taps report the entry the row last
            // showed.
            mItemClickListener?.onItemClick(cate,position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated without a parent, and RecyclerView attaches it later.
        val view = View.inflate(parent.context, R.layout.item_book_title, null)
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
        // This stores the index without calling notify, so bound rows keep their old colors until
        // they are rebound.
        this.focusPos = focusPos;
    }

    /**
     * 设置是否条目点击事件
     *
     * @param listener listener
     */
    fun setItemClickListener(listener: OnTitleItemClickListener<AlbumCate>) {
        // A later call replaces the earlier listener for every row.
        mItemClickListener = listener
    }

}
