/*
 * Binds a paged list of CollectInfo items into grid cells, each showing a cover, a title, a status
 * line and a delete button. The status line depends on the collection type chosen with setType.
 * The base PageListMoreRecyclerAdapter gets its content holder from getContentViewHolder and calls
 * onBindContentViewHolder for each item. Each CollectViewHolder reads the adapter's shared type
 * and click listener at bind time, so setType and setItemClickListener should be called before
 * rows are bound, or the list refreshed afterwards.
 */
package cn.solvoLix.android.ui.bookshelf.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.ralrario.recyclerview_tool.adapter.PageListMoreRecyclerAdapter
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.CollectInfo
import cn.solvoLix.android.click.OnItemClickListener
import cn.solvoLix.lib_base.utils.getRomSize
import com.bumptech.glide.Glide

class CollectAdapter(mContext: Context?, mListData: MutableList<CollectInfo>) :PageListMoreRecyclerAdapter<CollectInfo>(mContext, mListData){
    private var mItemClickListener: OnItemClickListener<CollectInfo>? = null
    /**
     * Only the exact value "book" selects the read-count status line; any other value shows the
     * item's total instead.
     */
    private var type="book"
    override fun getContentViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        // Inflated with a null root, so the layout_ params on the item layout's root are not
        // applied against parent.
        val view = View.inflate(parent.context,R.layout.item_read_record_content,null)
        return CollectViewHolder(view )
    }
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            // Replaces any span lookup already on the grid: items whose view type is 2 or 3 span
            // getRomSize(...) columns, and every other item takes one cell. mContext must be an
            // Activity here, or the cast throws ClassCastException when spans are computed.
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (getItemViewType(position) == 3 || getItemViewType(position) == 2)
                        getRomSize(mContext as Activity)
                    else
                        1
                }
            }
        }
    }
    override fun onBindContentViewHolder(holder: ContentViewHolder, position: Int) {
        // Throws if mListData is null.
        val itemBean = mListData!![position]
        (holder as CollectViewHolder).bindData(itemBean, position)
    }
    fun setItemClickListener( listener: OnItemClickListener<CollectInfo>) {
        mItemClickListener = listener
    }
    fun setType(type: String){
        this.type=type
    }
    inner class CollectViewHolder(itemView: View):PageListMoreRecyclerAdapter.ContentViewHolder(itemView){
        private val imageView = itemView.findViewById<ImageView>(R.id.iv_book_bg)
        private val imageDeleteView = itemView.findViewById<ImageView>(R.id.book_delete)
        private val tvBookTime =  itemView.findViewById<TextView>(R.id.tv_book_time)
        private val tvBookName =  itemView.findViewById<TextView>(R.id.tv_book_name)

        /**
         * type is read at bind time, so a row keeps the mode that was set when it was last bound.
         */
        fun bindData(itemBean: CollectInfo, position: Int) {

            tvBookName.text = itemBean.title
            val read=itemBean.read
            if(type=="book"){
                // read is compared as a string: only exactly "0" shows the unread text in the
                // unread colour, and any other value, e.g. "2", shows 已读2遍 in the read colour.
                if(read=="0"){
                    tvBookTime.text="未读"
                    tvBookTime.setTextColor(ContextCompat.getColor(tvBookTime.context,R.color.text_un_read_color))
                }else{
                    tvBookTime.text="已读${read}遍"
                    tvBookTime.setTextColor(ContextCompat.getColor(tvBookTime.context,R.color.text_read_color))
                }
            }else{
                // For non-book types the line shows the item's total, e.g. total 5 gives 5本.
                tvBookTime.text="${itemBean.total}本"
                tvBookTime.setTextColor(ContextCompat.getColor(tvBookTime.context,R.color.text_read_color))
            }

            // Forced visible on every bind, because a recycled view keeps whatever visibility it
            // had before.
            imageDeleteView.visibility=View.VISIBLE
            // Covers are never taken from Glide's memory cache, so each bind loads them again from
            // disk or the network.
            Glide.with(imageView.context)
                .asDrawable()
                .load(itemBean.cover)
                .skipMemoryCache(true) //跳过内存缓存
                .into(imageView)
            // Listeners are replaced on every bind and capture this item and its bind-time
            // position.
            imageView.setOnClickListener {
                mItemClickListener?.onItemClick(itemBean, position)
            }
            imageDeleteView.setOnClickListener {
                // Delete is reported through onTitleDelete with a fixed first argument of 0.
                mItemClickListener?.onTitleDelete(0,itemBean, position)
            }
        }
    }
}
