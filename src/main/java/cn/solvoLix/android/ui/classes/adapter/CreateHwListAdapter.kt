/*
 * Binds CreateHwBean items into rows that show the text content, an optional image loaded through
 * Glide, and a delete icon. The image view's tag records the image string last requested for that
 * view. Rebinding a recycled row with the same string therefore skips a new load, while a blank
 * image clears both the view and the tag. Row taps call onItemClick, and delete taps call
 * onTitleDelete with 0 as the first argument, together with the item and its position.
 */
package cn.solvoLix.android.ui.classes.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.classes.CreateHwBean
import cn.solvoLix.android.click.OnItemClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class CreateHwListAdapter(private val itemList: MutableList<CreateHwBean>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mItemClickListener: OnItemClickListener<CreateHwBean>? = null

    override fun getItemCount(): Int {
        return itemList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]
        (holder as TitleViewHolder).tvBookName.text = item.content ?: ""
        // With a null or blank image, the row is cleared of any earlier image.
        if (item.image.isNullOrBlank()) {
            // Clearing through Glide cancels any pending request, so an older load cannot fill
            // this recycled view after it has been emptied.
            Glide.with(holder.ivBooksBg.context).clear(holder.ivBooksBg)
            holder.ivBooksBg.setImageDrawable(null)
            // With the tag reset, the next non-blank image is never mistaken for the one already
            // shown and is loaded again.
            holder.ivBooksBg.tag = null
        }
        item.image?.let {
            // The view's tag keeps the last loaded image so the same one is not loaded again
            if (it.isNotBlank() && it != holder.ivBooksBg.tag) {
                // The disk cache keeps both the source and the resized results, the memory cache
                // stays enabled, and dontAnimate shows the image without a fade.
                Glide.with(holder.ivBooksBg.context)
                        .asDrawable()
                        .load((item.image))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .dontAnimate()
                        .into(holder.ivBooksBg)
                // The tag is set when the request starts, not when the image finishes loading.
                holder.ivBooksBg.tag = item.image
            }
        }
        holder.itemView.setOnClickListener {
            mItemClickListener?.onItemClick(item, position)
        }
        (holder as TitleViewHolder).imageDeleteView.setOnClickListener {
            // The first argument is always 0 here, and the position is the one captured when the
            // row was bound.
            mItemClickListener?.onTitleDelete(0, item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = View.inflate(parent.context, R.layout.item_create_hw_list, null)
        return TitleViewHolder(view)
    }

    fun setItemClickListener(listener: OnItemClickListener<CreateHwBean>) {
        mItemClickListener = listener
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivBooksBg: ImageView = itemView.findViewById(R.id.iv_book_bg)
        val imageDeleteView: ImageView = itemView.findViewById(R.id.book_delete)
        val tvBookName: TextView = itemView.findViewById(R.id.tv_book_name)
    }
}
