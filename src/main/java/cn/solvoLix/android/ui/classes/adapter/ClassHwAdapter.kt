/*
 * Adapts a mutable list of homework entries to a recycler list with a header row and ordinary
 * rows. The header offers a create-homework button. Ordinary rows show the title, completion
 * status, publish time and a finished count. Clicks are forwarded to an optional
 * OnClassesItemClick listener set through setItemClickListener. The finished count's total comes
 * from count, which setCount updates; rows already bound keep their old text until they are bound
 * again.
 */
package cn.solvoLix.android.ui.classes.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cn.ralrario.recyclerview_tool.adapter.ClassListMoreRecyclerAdapter
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.classes.HomeworkList
import cn.solvoLix.android.click.OnClassesItemClick

/**
 * 列表适配器
 */
class ClassHwAdapter(mContext: Context?, mListData: MutableList<HomeworkList>) :
    ClassListMoreRecyclerAdapter<HomeworkList>(mContext, mListData) {

    var mItemClickListener: OnClassesItemClick<HomeworkList>? = null
    /**
     * Denominator of the finished count text, starting at 1; for example, finishNum 3 and count 20
     * render as 3/20.
     */
    private var count = 1

    override fun getContentViewHolder(parent: ViewGroup, viewType: Int):
            ContentViewHolder {
        return when (viewType) {
            // view type 0 is the header
            0 -> {
                OneHeaderHolder(View.inflate(parent.context, R.layout.item_classes_hw_header, null))
            }
            else -> {
                ViewHolder(View.inflate(parent.context, R.layout.item_homework_layout, null))
            }
        }
    }

    override fun onBindContentViewHolder(holder: ContentViewHolder, position: Int) {
        // Both branches index mListData with the adapter position, so the header row is also bound
        // to the list item at its position.
        if (getItemViewType(position) == 0) {
            // An empty list leaves the header without a click handler instead of failing on the
            // index access.
            if(mListData.isNullOrEmpty()) return
            val oneHolder = holder as OneHeaderHolder
            oneHolder.bindData(mListData!![position],position)
        } else {
            val twoHolder = holder as ViewHolder
            twoHolder.bindData(mListData!![position],position)
        }
    }

    inner class OneHeaderHolder(itemView: View) : ContentViewHolder(itemView) {

        private val consClassesHw: ConstraintLayout = itemView.findViewById(R.id.cons_classes_hw)
        private val btnCreateHw: Button = itemView.findViewById(R.id.btn_create_hw)

        fun bindData(homeworkList: HomeworkList,pos:Int) {
            btnCreateHw.setOnClickListener {
                // The header reports the item at its own position together with the homework key,
                // so the listener decides what to open.
                mItemClickListener?.onJumpPage("homework", homeworkList, pos)
            }
        }
    }

    inner class ViewHolder(itemView: View) : ContentViewHolder(itemView) {

        private val tvHomeworkSubTitle: TextView = itemView.findViewById(R.id.tv_homework_sub_title)
        private val tvHomeworkDone: TextView = itemView.findViewById(R.id.tv_homework_done)
        private val tvHomeworkTime: TextView = itemView.findViewById(R.id.tv_homework_time)
        private val tvHomeworkCount: TextView = itemView.findViewById(R.id.tv_homework_count)


        fun bindData(homeworkList: HomeworkList,pos:Int) {
            tvHomeworkSubTitle.text = homeworkList.title

            //status  1 完成
            if(!homeworkList.status.isNullOrEmpty()&&homeworkList.status=="1"){
                tvHomeworkDone.text = "已完成"
                tvHomeworkDone.setTextColor(ContextCompat.getColor(tvHomeworkDone.context , R.color.text_hw_finish_text))
                tvHomeworkDone.setBackgroundResource(R.drawable.shape_10dp_hw_finish)
            }else{
                tvHomeworkDone.text = "未完成"
                tvHomeworkDone.setTextColor(ContextCompat.getColor(tvHomeworkDone.context , R.color.A7_black))
                tvHomeworkDone.setBackgroundResource(R.drawable.shape_10dp_common)
            }
            tvHomeworkTime.text = "${homeworkList.createTime}发布"
            tvHomeworkCount.text = "${homeworkList.finishNum}/${count}人已完成"

            // Passes the holder's position, not the pos argument given to bindData.
            itemView.setOnClickListener {
                mItemClickListener?.onItemClick(homeworkList,position)
            }
        }
    }

    fun setCount(count: Int?) {
        // A null count leaves the previous denominator unchanged.
        count ?: return
        this.count = count
    }

    fun setItemClickListener(clickListener: OnClassesItemClick<HomeworkList>?) {
        mItemClickListener = clickListener
    }
}
