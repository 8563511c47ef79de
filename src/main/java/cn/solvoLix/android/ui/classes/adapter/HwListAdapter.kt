/*
 * Fills homework rows from a list of Book2 items: each row gets the book title, a Glide-loaded
 * cover and a status badge whose text and colours follow the finishType of the HomeworkFinishBean
 * passed to setHwBookListBean. onCreateViewHolder inflates every row as a TitleViewHolder,
 * onBindViewHolder fills it, and row taps go to the listener from setItemClickListener. The badge
 * rules are the same as in HwDetailAdapter, reading the same fields from Book2 instead of Book.
 */
package cn.solvoLix.android.ui.classes.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.classes.Book2
import cn.solvoLix.android.bean.classes.HomeworkFinishBean
import cn.solvoLix.android.click.OnMulClickListener

import com.bumptech.glide.Glide

//作业列表adapter
class HwListAdapter(private val itemList: MutableList<Book2>) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    private var mItemClickListener: OnMulClickListener<Book2>? =
        null
    override fun getItemCount(): Int {//决定页面上有几条数据在显示
        return itemList.size
    }

    /**
     * Because holders are recycled, each path sets the badge again. Finished paths return early
     * with the finish style, and the rest share the common style applied at the end of the method.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        //更新RecyclerView展示 创建的ViewHolder
                val book = itemList[position]
                (holder as TitleViewHolder).tvHomeworkTitle.text = book.title
        // With skipMemoryCache(true), Glide does not reuse the cover from memory, so on each bind
        // it is fetched again from its other caches or the source.
        Glide.with(holder.ivBookBg.context).
        asDrawable().load(book.cover).skipMemoryCache(true).into(holder.ivBookBg)
        holder.itemView.setOnClickListener {
            mItemClickListener?.onItemClick(book, position, 0)
        }

        if (hwBookListBean != null) {
            val finishType = hwBookListBean?.homework?.finishType
            if (finishType ==  "1") {//听读
                val recordingNum = book.recordingNum //实际录制页数
                if (recordingNum != null && recordingNum > 0) {
                    // Passes when recordingNum exceeds pageNum minus 4. For pageNum 12 the bar is
                    // 8, so 9 recorded pages show "已配音" and 8 show "未配音". A null pageNum lowers
                    // the bar to -4.
                    if (recordingNum > (book.pageNum ?: 0) - 4) {//已配音
                        (holder as TitleViewHolder).tvHomeworkState.text = "已配音"
                        holder.tvHomeworkState.setTextColor(ContextCompat.getColor(holder.tvHomeworkState.context, R.color.text_hw_finish_text))
                        holder.tvHomeworkState.setBackgroundResource(R.drawable.shape_10dp_hw_finish)
                        if (book.score != null) {
                            holder.llScore.visibility = View.VISIBLE
                            holder.tvScore.text = book.score.toString()
                        } else {
                            holder.llScore.visibility = View.GONE
                        }
                        // Leaving here keeps the finish colours from being replaced by the common
                        // style below.
                        return
                    }


                }
                (holder as TitleViewHolder).llScore.visibility = View.GONE
                holder.tvHomeworkState.text = "未配音"
            } else if (hwBookListBean?.homework?.finishType ==  "2") {//荐书
                (holder as TitleViewHolder).llScore.visibility = View.GONE
                if (book.readStatus ==  1) {//已阅读
                    (holder as TitleViewHolder).tvHomeworkState.text = "已阅读"
                    holder.tvHomeworkState.setTextColor(ContextCompat.getColor(holder.tvHomeworkState.context, R.color.text_hw_finish_text))
                    holder.tvHomeworkState.setBackgroundResource(R.drawable.shape_10dp_hw_finish)
                    return
                } else {
                    (holder as TitleViewHolder).tvHomeworkState.text = "未阅读"
                }
            } else {
                (holder as TitleViewHolder).llScore.visibility = View.GONE
                // Covers any finishType other than "1" and "2", null included.
                holder.tvHomeworkState.text = "未完成"
            }
        } else {
            (holder as TitleViewHolder).tvHomeworkState.text = "未完成"
        }
        //未完成样式

        holder.tvHomeworkState.setTextColor(ContextCompat.getColor(holder.tvHomeworkState.context, R.color.A7_black))
        // Resets the colour and background that a recycled row may still carry from a finished
        // book.
        holder.tvHomeworkState.setBackgroundResource(R.drawable.shape_10dp_common)
    }

    inner class TitleViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        val ivBookBg: ImageView
        val tvHomeworkTitle: TextView
        val tvHomeworkState: TextView
        val llScore: LinearLayout
        val tvScore: TextView //作业得分

        init {
            ivBookBg = itemView.findViewById<ImageView>(R.id.iv_homework_bg)
            tvHomeworkTitle = itemView.findViewById<TextView>(R.id.tv_homework_title)
            tvHomeworkState = itemView.findViewById<TextView>(R.id.tv_homework_state)
            llScore = itemView.findViewById<LinearLayout>(R.id.ll_score)
            tvScore = itemView.findViewById(R.id.tv_audio_score)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored and every row is a TitleViewHolder, so the casts in onBindViewHolder
        // hold.
        val inflate = View.inflate(parent.context, R.layout.item_homework_detail, null)
        return TitleViewHolder(inflate)
    }

    private var hwBookListBean: HomeworkFinishBean? = null
    /**
     * Only stores the bean and makes no notify call, so rows already bound change only when they
     * are bound again.
     */
    fun setHwBookListBean(hwBookListBean: HomeworkFinishBean) {
        this.hwBookListBean = hwBookListBean
    }

    fun setItemClickListener(listener: OnMulClickListener<Book2>) {
        mItemClickListener = listener
    }
}
