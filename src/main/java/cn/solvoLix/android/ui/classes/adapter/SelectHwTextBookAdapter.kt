/*
 * Shows Page items as numbered rows in the same item_select_book layout used for book rows. It
 * hides the title block and the select label and shows a page number instead. The image uses the
 * same tag check to skip reloads of an unchanged image. The icon reflects isSelect, and a tap
 * passes the page, its position and its current state to the listener. The adapter leaves changing
 * the selection to the caller.
 */
package cn.solvoLix.android.ui.classes.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.Page
import cn.solvoLix.android.click.OnSelectClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class SelectHwTextBookAdapter(private val itemList: List<Page>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mItemClickListener: OnSelectClickListener<Page>? = null

    override fun getItemCount(): Int {
        return itemList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val page = itemList[position]
        holder as TitleViewHolder
        // The visibilities are set on every bind because the shared layout and recycled holders
        // could otherwise carry over another state.
        holder.rlBookTitle.visibility = View.GONE
        holder.tvBookPage.visibility = View.VISIBLE
        // The number comes from the adapter position, not from the page data, so position 0 shows
        // 第1页 and the numbering follows list order.
        holder.tvBookPage.text = "第${position.plus(1)}页"

        val imageUrl = page.image
        // With a null or blank image the earlier image and tag are cleared.
        if (!imageUrl.isNullOrBlank()) {
            // the view's tag holds the image it already shows, so it is not loaded again
            if (imageUrl != holder.ivBookBg.tag) {
                Glide.with(holder.ivBookBg.context)
                    .asDrawable()
                    .load(page.image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .dontAnimate()
                    .into(holder.ivBookBg)
                // Storing the URL as the tag lets a later bind with the same image skip the Glide
                // request.
                holder.ivBookBg.tag = page.image
            }
        } else {
            // Clearing stops a pending load from an earlier binding from filling this row after it
            // has been reused.
            Glide.with(holder.ivBookBg.context).clear(holder.ivBookBg)
            holder.ivBookBg.setImageDrawable(null)
            holder.ivBookBg.tag = null
        }
        holder.ivBookSelect.setImageResource(
            if (page.isSelect) R.drawable.ic_pri_selected else R.drawable.ic_pri_unselected
        )

        // The select label is always hidden for pages, whatever their state.
        holder.tvBookSelect.visibility = View.GONE

        holder.ivBookSelect.setOnClickListener {
            // The position is fixed at bind time. With no listener set, a tap does nothing.
            mItemClickListener?.onItemClick(page, position, page.isSelect)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without a parent, so the item root's layout_ attributes are not applied.
        val mView: View = View.inflate(parent.context, R.layout.item_select_book, null)
        return TitleViewHolder(mView)
    }

    fun setItemClickListener(listener: OnSelectClickListener<Page>) {
        mItemClickListener = listener
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivBookSelect: ImageView = itemView.findViewById(R.id.iv_book_select)
        val ivBookBg: ImageView = itemView.findViewById(R.id.iv_book_bg)
        val tvBookPage: TextView = itemView.findViewById(R.id.tv_book_page)
        val tvBookTitle: TextView = itemView.findViewById(R.id.tv_book_title)
        val tvBookSelect: TextView = itemView.findViewById(R.id.tv_book_select)
        val rlBookTitle: RelativeLayout = itemView.findViewById(R.id.rl_book_title)
    }
}
