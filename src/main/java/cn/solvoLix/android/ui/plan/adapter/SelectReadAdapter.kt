/*
 * Lists books, each with cover, title, a select icon and a label. The icon and the label are
 * driven by two separate fields, isSelect and selected. Only a tap on the select icon is reported.
 * The adapter never changes either field itself, so the caller must update the item and notify for
 * the icon to change. Covers are cached per view through the ImageView tag, the same way as in the
 * plan list.
 */
package cn.solvoLix.android.ui.plan.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.BookData
import cn.solvoLix.android.click.OnSelectClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class SelectReadAdapter(private val itemList: MutableList<BookData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mItemClickListener: OnSelectClickListener<BookData>? = null

    override fun getItemCount(): Int {
        // 返回列表的长度
        return itemList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 传过来需要处理的数据
        val item = itemList[position]
        val viewHolder = holder as TitleViewHolder
        // 标题
        viewHolder.tvBookTitle.text = item.title ?: ""
        // 图片
        if (item.cover.isNotBlank() && item.cover != viewHolder.ivBookBg.tag) {
            // Three cases: a non-blank cover that differs from the tag is loaded, a blank cover
            // clears the view, and a non-blank cover equal to the tag (for example a rebind of the
            // same book) leaves the view untouched.
            Glide.with(viewHolder.ivBookBg.context).asDrawable()
                .load(item.cover).diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false).dontAnimate()
                .into(viewHolder.ivBookBg)
            viewHolder.ivBookBg.tag = item.cover
        } else if (item.cover.isBlank()) {
            // Cancels any pending load and drops the tag so a later non-blank cover is loaded
            // again.
            Glide.with(viewHolder.ivBookBg.context).clear(viewHolder.ivBookBg)
            viewHolder.ivBookBg.setImageDrawable(null)
            viewHolder.ivBookBg.tag = null
        }
        // isSelect picks the icon, while the label below follows the separate selected field.
        viewHolder.ivBookSelect.setImageResource(
            if (item.isSelect) {
                R.drawable.ic_pri_selected
            } else {
                R.drawable.ic_pri_unselected
            }
        )
        viewHolder.tvBookSelect.visibility = if (item.selected) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // 点击事件
        viewHolder.ivBookSelect.setOnClickListener {
            // Passes isSelect as it was when the row was bound, not a toggled value.
            mItemClickListener?.onItemClick(item, position, item.isSelect)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row uses the single item_select_book layout.
        return TitleViewHolder(View.inflate(parent.context, R.layout.item_select_book, null))
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivBookSelect: ImageView = itemView.findViewById(R.id.iv_book_select)
        val ivBookBg: ImageView = itemView.findViewById(R.id.iv_book_bg)
        val tvBookTitle: TextView = itemView.findViewById(R.id.tv_book_title)
        val tvBookSelect: TextView = itemView.findViewById(R.id.tv_book_select)
    }


    fun setItemClickListener(listener: OnSelectClickListener<BookData>) {
        mItemClickListener = listener
    }
}
