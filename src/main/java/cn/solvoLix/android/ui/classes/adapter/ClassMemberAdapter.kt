/*
 * Binds a mutable list of MemberUser records into RecyclerView rows that all use one layout and
 * one holder type. Each row shows the first character of the real name, the full name, reading
 * days and book count, a clock-in label, and badges chosen by comparing the member's userId with
 * the stored teacher and own ids. setTeacherUserId and setMyUserId only store those ids and
 * trigger no refresh, so they should be set before rows bind or be followed by a redraw. Taps on
 * the row or the edit icon go to the listener with the item and its bound position.
 */
package cn.solvoLix.android.ui.classes.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.classes.MemberUser
import cn.solvoLix.android.click.OnClassMulClickListener

class ClassMemberAdapter(private val itemList: MutableList<MemberUser>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setItemClickListener is called, so taps before then do nothing.
     */
    private var mItemClickListener: OnClassMulClickListener<MemberUser>? = null

    /**
     * Compared with each item's userId during binding to choose the teacher badge.
     */
    private var teacherId: String = ""

    private var myUserId: String = ""

    override fun getItemCount(): Int {
        return itemList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]
        // The big label holds the first UTF-16 unit of the name, so "Anna" gives "A"; the null or
        // empty check keeps substring from failing on an empty name.
        if (item.realName.isNullOrEmpty()) {
            (holder as TitleViewHolder).tvMemberNameBig.text = ""
        } else {
            (holder as TitleViewHolder).tvMemberNameBig.text =
                    item.realName.substring(0, 1)
        }
        (holder as TitleViewHolder).tvMemberName.text = item.realName ?: ""
        if (teacherId == item.userId) {
            holder.tvRoleType.visibility = View.VISIBLE
        } else {
            holder.tvRoleType.visibility = View.GONE
        }
        // The member's own row shows the "my" badge and the edit icon together, so only that row
        // can send onChangeClick.
        if (myUserId == item.userId) {
            holder.tvRoleMy.visibility = View.VISIBLE
            holder.ivNameEdit.visibility = View.VISIBLE
        } else {
            holder.tvRoleMy.visibility = View.GONE
            holder.ivNameEdit.visibility = View.GONE
        }
        // For example, days 12 and books 3 give "阅读12天 ." and "读了3本".
        holder.tvMemberReadDay.text = "阅读" + item.days + "天 ."
        holder.tvMemberReadBooks.text = "读了" + item.books + "本"
        // Any non-empty clockInTime counts as clocked in, whatever its content.
        if (item.clockInTime.isNullOrEmpty()) {
            holder.tvMemberClocked.text = "未打卡"
        } else {
            holder.tvMemberClocked.text = "已打卡"
        }
        // Listeners are set again on every bind so a recycled view reports its current item, with
        // the position captured at bind time.
        holder.ivNameEdit.setOnClickListener {
            mItemClickListener?.onChangeClick(item, position)
        }
        holder.itemView.setOnClickListener {
            mItemClickListener?.onItemClick(item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with a null parent means the parent does not size the root view using the
        // layout's own root parameters.
        val view = View.inflate(parent.context, R.layout.item_classes_member_layout, null)
        return TitleViewHolder(view)
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvMemberNameBig: TextView = itemView.findViewById(R.id.iv_member_name_bg)
        val tvMemberName: TextView = itemView.findViewById(R.id.tv_member_name)
        val ivNameEdit: ImageView = itemView.findViewById(R.id.iv_name_edit)
        val tvRoleMy: TextView = itemView.findViewById(R.id.tv_role_my)
        val tvRoleType: TextView = itemView.findViewById(R.id.tv_role_type)
        val tvMemberClocked: TextView = itemView.findViewById(R.id.tv_member_clocked)
        val tvMemberReadDay: TextView = itemView.findViewById(R.id.tv_member_read_day)
        val tvMemberReadBooks: TextView = itemView.findViewById(R.id.tv_member_read_books)
    }

    fun setItemClickListener(listener: OnClassMulClickListener<MemberUser>) {
        mItemClickListener = listener
    }

    fun setMyUserId(myUserId: String) {
        this.myUserId = myUserId
    }

    fun setTeacherUserId(teacherId: String) {
        this.teacherId = teacherId
    }
}
