/*
 * Binds Finished entries into rows showing the member's name, an initial badge taken from that
 * name and a fixed link label. RecyclerView inflates each row as a TitleViewHolder, and a tap
 * sends the entry to the listener set through setItemClickListener.
 */
package cn.solvoLix.android.ui.classes.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.classes.Finished
import cn.solvoLix.android.click.OnMulClickListener

class HwFinishAdapter(private val itemList: MutableList<Finished>) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    private var mItemClickListener: OnMulClickListener<Finished>? =
        null
    override fun getItemCount(): Int {//决定页面上有几条数据在显示
        return itemList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        //更新RecyclerView展示 创建的ViewHolder
                val finished = itemList[position]
                // The empty check guarantees that substring(0, 1) has a character to take, so "Ab"
                // gives "A". A null or empty name clears the badge so a reused row does not keep
                // an old initial.
                if (finished.realName.isNullOrEmpty()) {
                    (holder as TitleViewHolder).tvMemberNameBig.text = ""
                } else {
                    (holder as TitleViewHolder).tvMemberNameBig.text = finished.realName?.substring(0, 1)
                }
        (holder as TitleViewHolder).tvMemberName.text = finished.realName ?: ""
        holder.tvHomeworkGo.text = "查看他的作业>"
        // The listener gets the entry, its bind-time position and a fixed 0; with no listener set
        // the tap does nothing.
        holder.itemView.setOnClickListener {
            mItemClickListener?.onItemClick(finished, position, 0)
        }
    }

    inner class TitleViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        val tvMemberNameBig: TextView
        val tvMemberName: TextView
        val tvHomeworkGo: TextView
        init {
            tvMemberNameBig = itemView.findViewById<TextView>(R.id.iv_member_name_bg)
            tvMemberName = itemView.findViewById<TextView>(R.id.tv_member_name)
            tvHomeworkGo = itemView.findViewById<TextView>(R.id.tv_homework_go)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, so every row is a TitleViewHolder and the casts in onBindViewHolder
        // hold.
        val inflate = View.inflate(parent.context, R.layout.item_homework_finish_layout, null)
        return TitleViewHolder(inflate)
    }

    fun setItemClickListener(listener: OnMulClickListener<Finished>) {
        mItemClickListener = listener
    }
}
