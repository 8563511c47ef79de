/*
 * Shows a list of Book4 items as rows with a title, a cover image, a selection icon and a label.
 * Each bind reads the item at its position, fills the row and points the icon's click at the
 * listener given through setItemClickListener. The adapter never changes an item's selection
 * itself: the icon only mirrors isSelect at bind time, so the caller must update the item and
 * notify the adapter to redraw.
 */
package cn.solvoLix.android.ui.classes.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.classes.Book4
import cn.solvoLix.android.click.OnSelectClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class SelectHwAdapter(private val itemList: List<Book4>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mItemClickListener: OnSelectClickListener<Book4>? = null

    override fun getItemCount(): Int {
        return itemList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val book = itemList[position]
        // onCreateViewHolder only ever returns a TitleViewHolder, so this cast holds for every
        // row.
        holder as TitleViewHolder
        // A null title shows as empty text rather than the text "null".
        holder.tvBookTitle.text = book.title ?: ""

        val coverUrl = book.cover
        // With a null or blank cover the earlier image and tag are cleared.
        if (!coverUrl.isNullOrBlank()) {
            // the view's tag holds the cover it already shows, so it is not loaded again
            if (coverUrl != holder.ivBookBg.tag) {
                Glide.with(holder.ivBookBg.context)
                    .asDrawable()
                    .load(book.cover)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .dontAnimate()
                    .into(holder.ivBookBg)
                // The tag is set as soon as the load starts. A recycled row that already holds the
                // same cover, such as a row moved from position 3 to 10 where both items share one
                // cover, then skips a second Glide request.
                holder.ivBookBg.tag = book.cover
            }
        } else {
            // Clearing stops any pending load from an earlier binding, so an old cover cannot land
            // in this row later.
            Glide.with(holder.ivBookBg.context).clear(holder.ivBookBg)
            holder.ivBookBg.setImageDrawable(null)
            holder.ivBookBg.tag = null
        }

        holder.ivBookSelect.setImageResource(
            if (book.isSelect) R.drawable.ic_pri_selected else R.drawable.ic_pri_unselected
        )

        // The label is driven by selected, a separate flag from the isSelect that picks the icon.
        holder.tvBookSelect.visibility = if (book.selected) View.VISIBLE else View.GONE

        // The position is the one from this bind, so after inserts or removals the rows must be
        // rebound for it to match the list.
        holder.ivBookSelect.setOnClickListener {
            // The listener receives the state before the tap and decides the new one. Nothing
            // happens if no listener has been set.
            mItemClickListener?.onItemClick(book, position, book.isSelect)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with a null parent means the layout_ attributes on the item layout's root are
        // not applied.
        val mView: View = View.inflate(parent.context, R.layout.item_select_book, null)
        return TitleViewHolder(mView)
    }

    fun setItemClickListener(listener: OnSelectClickListener<Book4>) {
        mItemClickListener = listener
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivBookSelect: ImageView = itemView.findViewById(R.id.iv_book_select)
        val ivBookBg: ImageView = itemView.findViewById(R.id.iv_book_bg)
        val tvBookTitle: TextView = itemView.findViewById(R.id.tv_book_title)
        val tvBookSelect: TextView = itemView.findViewById(R.id.tv_book_select)
    }
}
