/*
 * Shows saved search strings as a list of buttons, one per string. Tapping a button reports the
 * string and its position to an OnTitleItemClickListener set through setItemClickListener. With no
 * listener set, taps are ignored.
 */
package cn.solvoLix.android.ui.bookshelf.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import cn.solvoLix.android.R
import cn.solvoLix.android.click.OnTitleItemClickListener

class SearchRecordAdapter(private val itemList: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mItemClickListener: OnTitleItemClickListener<String>? = null

    override fun getItemCount(): Int {
        return itemList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemBean = itemList[position]
        val viewHolder = holder as TitleViewHolder
        // trim only affects the shown text. " java " shows as "java", but the listener below still
        // receives " java ".
        viewHolder.btnBookTitle.text = itemBean.trim()
        // The listener is on the button, not on itemView, so only taps on the button are reported.
        viewHolder.btnBookTitle.setOnClickListener {
            mItemClickListener?.onItemClick(itemBean, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with a null parent leaves the layout's root layout_ attributes with no parent
        // to resolve against.
        val itemView: View = View.inflate(parent.context, R.layout.item_search_record, null)
        return TitleViewHolder(itemView)
    }

    /**
     * Replaces any earlier listener; buttons read the field when tapped.
     */
    fun setItemClickListener(listener: OnTitleItemClickListener<String>) {
        mItemClickListener = listener
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
         val btnBookTitle:Button = itemView.findViewById<Button>(R.id.btn_book_title)

    }
}
