/*
 * Lists AllClasse items as rows with a name and a selection icon that mirrors isSelect at bind
 * time. A tap on the icon hands the item, its position and its current isSelect to the listener,
 * and the adapter never changes the selection itself.
 */
package cn.solvoLix.android.ui.classes.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.classes.AllClasse
import cn.solvoLix.android.click.OnSelectClickListener

class SelectHwClassesAdapter(private val itemList: List<AllClasse>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mItemClickListener: OnSelectClickListener<AllClasse>? = null

    override fun getItemCount(): Int {
        return itemList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tag = itemList[position]
        // onCreateViewHolder returns only TitleViewHolder, so the cast cannot fail here.
        holder as TitleViewHolder
        holder.tvClassesTitle.text = tag.name

        holder.ivClassesSelect.setImageResource(
            if (tag.isSelect) R.drawable.ic_pri_selected else R.drawable.ic_pri_unselected
        )

        // The lambda keeps this bind's position, so the list must be rebound after structural
        // changes. It does nothing if no listener was set.
        holder.ivClassesSelect.setOnClickListener {
            mItemClickListener?.onItemClick(tag, position, tag.isSelect)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // With a null parent, the item layout's own layout_ attributes are ignored.
        val mView: View = View.inflate(parent.context, R.layout.item_select_hw_classes, null)
        return TitleViewHolder(mView)
    }

    fun setItemClickListener(listener: OnSelectClickListener<AllClasse>) {
        mItemClickListener = listener
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivClassesSelect: ImageView = itemView.findViewById(R.id.iv_classes_select)
        val tvClassesTitle: TextView = itemView.findViewById(R.id.tv_classes_title)
    }
}
