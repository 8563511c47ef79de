/*
 * Lists class members as rows with a first-letter badge, the full name and a delete icon. Tapping
 * the icon hands that member to a listener. onBindViewHolder compares each row's userId with
 * myUserId and hides the icon on the current user's own row. setMyUserId must run before rows are
 * bound, or be followed by a rebind, for that check to use the right id. Only the icon is
 * clickable, not the whole row.
 */
package cn.solvoLix.android.ui.classes.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.classes.Users
import cn.solvoLix.android.click.OnMulClickListener

/**
 * 我的班级成员适配器
 */
class MyClassUsersAdapter(private val itemList: List<Users>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mItemClickListener: OnMulClickListener<Users>? = null
    private var teacherId = ""
    /**
     * Compared with each Users.userId in onBindViewHolder; a null userId never equals it, so that
     * row's icon stays visible.
     */
    private var myUserId = ""


    override fun getItemCount(): Int {
        return itemList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]
        holder as TitleViewHolder
        // A null or empty name gives an empty badge; otherwise the badge gets the first character,
        // e.g. "Zhang" gives "Z".
        if (item.realName.isNullOrEmpty()) {
            holder.tvMemberNameBig.text = ""
        } else {
            holder.tvMemberNameBig.text = item.realName.substring(0, 1)
        }
        holder.tvMemberName.text = item.realName ?: ""

        //点击事件
        //删除成员
        if(myUserId.equals(item.userId)){
            //不能删除自己
            holder.ivUserDelete.setVisibility(View.GONE)
        }else{
            // Both branches set visibility because holders are recycled; without this, an icon
            // hidden for the current user would stay hidden when the holder is reused for another
            // member.
            holder.ivUserDelete.setVisibility(View.VISIBLE)
        }

        holder.ivUserDelete.setOnClickListener {
            mItemClickListener?.onItemClick(item, position, 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root: View = View.inflate(parent.context, R.layout.item_my_class_user, null)
        return TitleViewHolder(root)
    }

    fun setItemClickListener(listener: OnMulClickListener<Users>) {
        mItemClickListener = listener
    }

    fun setTeacherUserId(teacherId: String){
        this.teacherId = teacherId
    }

    fun setMyUserId(myUserId: String){
        this.myUserId = myUserId
    }
    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvMemberNameBig: TextView = itemView.findViewById(R.id.iv_member_name_bg)
        val tvMemberName: TextView = itemView.findViewById(R.id.tv_member_name)
        val ivUserDelete: ImageView = itemView.findViewById(R.id.user_delete)
    }
}
