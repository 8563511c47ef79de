/*
 * Shows search results as a single-layout list of cover, title and a count line such as "总共：12本"
 * for a total of 12. The cover is requested on every bind, skipping Glide's memory cache, with no
 * check against what the view already shows. Tapping anywhere on a row passes the item and its
 * position to the listener.
 */
package cn.solvoLix.android.ui.plan.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.SearchBookList
import cn.solvoLix.android.click.OnMulClickListener
import com.bumptech.glide.Glide

class SearchReadGroupAdapter(
    private val itemList: MutableList<SearchBookList>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mItemClickListener: OnMulClickListener<SearchBookList>? = null

    override fun getItemCount(): Int {
        // 返回列表的长度
        return itemList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 传过来需要处理的数据
        val item = itemList[position]
        // onCreateViewHolder creates only TitleViewHolder, so this cast matches every holder it
        // produces.
        val viewHolder = holder as TitleViewHolder
        // 标题
        viewHolder.tvBookTitle.text = item.title ?: ""
        // 总数
        viewHolder.tvBookCount.text = "总共：${item.total}本"
        // 图片
        Glide.with(viewHolder.ivBookBg.context).asDrawable()
            .load(item.cover).skipMemoryCache(true)
            .into(viewHolder.ivBookBg)
        // 点击事件
        holder.itemView.setOnClickListener {
            // The third argument is always 0 from this adapter.
            mItemClickListener?.onItemClick(item, position, 0)
        }

    }

    /**
     * viewType is ignored because every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TitleViewHolder(
            View.inflate(parent.context, R.layout.item_search_homework_books, null)
        )
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivBookBg: ImageView = itemView.findViewById(R.id.iv_book_bg)
        val tvBookTitle: TextView = itemView.findViewById(R.id.tv_book_title)
        val tvBookCount: TextView = itemView.findViewById(R.id.tv_book_count)
    }


    fun setItemClickListener(listener: OnMulClickListener<SearchBookList>) {
        mItemClickListener = listener
    }
}
