/*
 * Lists class members, each with the first letter of the real name, the full name and a transfer
 * button. A tap on that button is reported to the OnMulClickListener with action code 0. Call
 * setMyUserId before binding: the row whose userId equals it hides the button and is not given a
 * new click listener.
 */
package cn.solvoLix.android.ui.classes.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.classes.Users
import cn.solvoLix.android.click.OnMulClickListener

class TransferClassUsersAdapter(private val itemList: List<Users>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mItemClickListener: OnMulClickListener<Users>? = null
    private var teacherId = ""
    /**
     * Empty until setMyUserId is called, so until then no row with a non-empty userId matches and
     * every such row shows the button.
     */
    private var myUserId = ""

    override fun getItemCount(): Int {
        return itemList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemBean = itemList[position]

        // A null or empty name leaves the initial blank; otherwise only the first character is
        // shown, e.g. "Alice" gives "A".
        if (itemBean.realName.isNullOrEmpty()) {
            (holder as TitleViewHolder).tvMemberNameBig.setText("")
        } else {
            (holder as TitleViewHolder).tvMemberNameBig.setText(itemBean.realName.substring(0, 1))
        }
        (holder as TitleViewHolder).tvMemberName.setText(itemBean.realName ?: "")
        // The button is hidden for the user's own row, so a member can't pick themselves as the
        // target of a transfer.
        if (myUserId == itemBean.userId) {
            (holder as TitleViewHolder).btnTransferClass.visibility=View.GONE
        }else{
            (holder as TitleViewHolder).btnTransferClass.visibility=View.VISIBLE
        }
        if (myUserId != itemBean.userId) {
            holder.btnTransferClass.setOnClickListener {
                // Action code 0 is the only code this adapter sends, and the listener is bound to
                // this row's Users item and position.
                mItemClickListener?.onItemClick(itemBean, position, 0)
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val titleView = View.inflate(parent.context, R.layout.item_transfer_class, null)
        return TitleViewHolder(titleView)
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvMemberNameBig = itemView.findViewById<TextView>(R.id.iv_member_name_bg)
        val tvMemberName = itemView.findViewById<TextView>(R.id.tv_member_name)
        val btnTransferClass = itemView.findViewById<TextView>(R.id.btn_transfer_class)
    }

    /**
     * 设置列表点击事件
     */
    fun setItemClickListener(listener: OnMulClickListener<Users>) {
        mItemClickListener = listener
    }
    fun setMyUserId(myUserId: String) {
        this.myUserId = myUserId
    }
    fun setTeacherUserId(teacherId: String) {
        this.teacherId = teacherId
    }
}
