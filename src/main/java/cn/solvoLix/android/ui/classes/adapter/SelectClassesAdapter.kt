/*
 * Shows a list of classes by name, with a checkmark on each one whose isSelect is true, and passes
 * the tapped class to an OnSelectClickListener. The adapter only reads isSelect and never changes
 * it. The checkmark moves only when the items are updated elsewhere and the list is bound again.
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

class SelectClassesAdapter(private val itemList: List<AllClasse>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mItemClickListener: OnSelectClickListener<AllClasse>? = null


    override fun getItemCount(): Int {
        return itemList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]
        holder as TitleViewHolder

        holder.tvClassesTitle.text = item?.name
        // A null or false isSelect hides the checkmark. GONE is set explicitly so a recycled row
        // does not keep the previous row's mark.
        holder.ivClassesSelect.visibility = if(item?.isSelect == true) View.VISIBLE else View.GONE
        //点击事件
        holder.itemView.setOnClickListener {
            if (item != null) {
                // Passes the position captured when this row was bound, with true as the third
                // argument.
                mItemClickListener?.onItemClick(item, position, true)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root: View = View.inflate(parent.context, R.layout.item_classes_list, null)
        return TitleViewHolder(root)
    }

    fun setItemClickListener(listener: OnSelectClickListener<AllClasse>) {
        mItemClickListener = listener
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivClassesSelect: ImageView = itemView.findViewById(R.id.iv_classes_select)
        val tvClassesTitle: TextView = itemView.findViewById(R.id.classes_title)
    }
}
