/*
 * Shows one row per NoFinished entry: a large badge with the first character of realName, the full
 * name and a fixed link text. Tapping a row passes that entry to a listener. onCreateViewHolder
 * inflates item_homework_finish_layout into a TitleViewHolder, and onBindViewHolder fills it from
 * itemList by position. The listener field is read only when a tap happens, so
 * setItemClickListener may be called before or after rows are bound.
 */
package cn.solvoLix.android.ui.classes.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.classes.NoFinished
import cn.solvoLix.android.click.OnMulClickListener

class HwNoFinishAdapter(private val itemList: List<NoFinished>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mItemClickListener: OnMulClickListener<NoFinished>? = null


    override fun getItemCount(): Int {
        return itemList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]
        // The cast holds because onCreateViewHolder only ever returns TitleViewHolder; any other
        // holder type here would throw ClassCastException.
        holder as TitleViewHolder

        // 第一个字
        holder.tvMemberNameBig.text = if (item.realName.isNullOrEmpty()) "" else item.realName.substring(0, 1)
        // The badge above gets only the first character, e.g. "Li Lei" gives "L"; a null or empty
        // name leaves it blank instead of calling substring.
        holder.tvMemberName.text = item.realName
        holder.tvHomeworkGo.text = "查看他的作业>"
        //点击事件
        holder.itemView.setOnClickListener {
            // The whole row is the tap target, and the third argument is always 0 here.
            mItemClickListener?.onItemClick(item, position, 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root: View = View.inflate(parent.context, R.layout.item_homework_finish_layout, null)
        return TitleViewHolder(root)
    }

    fun setItemClickListener(listener: OnMulClickListener<NoFinished>) {
        mItemClickListener = listener
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvMemberNameBig: TextView = itemView.findViewById(R.id.iv_member_name_bg)
        val tvMemberName: TextView = itemView.findViewById(R.id.tv_member_name)
        val tvHomeworkGo: TextView = itemView.findViewById(R.id.tv_homework_go)
    }
}
