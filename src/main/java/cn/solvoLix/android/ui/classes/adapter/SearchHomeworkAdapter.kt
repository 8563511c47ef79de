/*
 * Shows homework book search results, each row with a cover image, a title and a total count, and
 * reports the tapped book to a listener. onCreateViewHolder inflates item_search_homework_books,
 * and onBindViewHolder fills the holder from itemList by position and loads the cover with Glide.
 */
package cn.solvoLix.android.ui.classes.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.classes.SearchHwBookListBean
import cn.solvoLix.android.click.OnMulClickListener

import com.bumptech.glide.Glide

/**
 * 搜索书籍列表适配器
 */
class SearchHomeworkAdapter(private val itemList: List<SearchHwBookListBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mItemClickListener: OnMulClickListener<SearchHwBookListBean>? = null


    override fun getItemCount(): Int {
        return itemList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]
        holder as TitleViewHolder


        // A null title becomes an empty string, so a recycled row does not keep the previous
        // book's title.
        holder.tvBookTitle.text = item.title ?: ""
        // For a total of 12 the row reads 总共：12本.
        holder.tvBookCount.text = "总共：${item.total}本"
        //加载图片
        Glide.with(holder.ivBookBg.context)
            .asDrawable().load(item.cover)
            .skipMemoryCache(true)
            .into(holder.ivBookBg)
        //点击事件
        holder.itemView.setOnClickListener {
            // The whole row is the tap target; the position passed is the one captured when this
            // row was bound, and the third argument is always 0.
            mItemClickListener?.onItemClick(item, position, 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root: View = View.inflate(parent.context, R.layout.item_search_homework_books, null)
        return TitleViewHolder(root)
    }

    fun setItemClickListener(listener: OnMulClickListener<SearchHwBookListBean>) {
        mItemClickListener = listener
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivBookBg: ImageView = itemView.findViewById(R.id.iv_book_bg)
        val tvBookTitle: TextView = itemView.findViewById(R.id.tv_book_title)
        val tvBookCount: TextView = itemView.findViewById(R.id.tv_book_count)
    }
}
