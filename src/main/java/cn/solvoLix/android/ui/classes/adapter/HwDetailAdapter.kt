/*
 * Binds a list of Book items into homework rows, each showing a title, a cover loaded by Glide and
 * a status badge whose text and colours follow the finishType of the HwBookListBean passed to
 * setHwBookListBean. RecyclerView calls onCreateViewHolder to inflate each row as a
 * TitleViewHolder and onBindViewHolder to fill it. A tap on a row goes to the listener given to
 * setItemClickListener.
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
import cn.solvoLix.android.bean.classes.Book
import cn.solvoLix.android.bean.classes.HwBookListBean
import cn.solvoLix.android.click.OnMulClickListener

import com.bumptech.glide.Glide

//作业列表adapter
class HwDetailAdapter(private val itemList: MutableList<Book>) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    private var mItemClickListener: OnMulClickListener<Book>? =
        null
    override fun getItemCount(): Int {//决定页面上有几条数据在显示
        return itemList.size
    }

    /**
     * RecyclerView reuses holders, so every bind sets the badge again. Paths that reach a finished
     * state return early with the finish style. All other paths fall through to the common style
     * at the end, so a row does not keep the look of an earlier book.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        //更新RecyclerView展示 创建的ViewHolder
                val book = itemList[position]
                (holder as TitleViewHolder).tvHomeworkTitle.text = book.title
        // skipMemoryCache(true) makes Glide bypass its memory cache, so each bind loads the cover
        // again from its other caches or the source.
        Glide.with(holder.ivBookBg.context).
        asDrawable().load(book.cover).skipMemoryCache(true).into(holder.ivBookBg)
        holder.itemView.setOnClickListener {
            mItemClickListener?.onItemClick(book, position, 0)
        }

        if (hwBookListBean != null) {
            val finishType = hwBookListBean?.homework?.finishType
            if (finishType ==  "1") {//听读
                val recordingNum = book.recordingNum
                if (recordingNum != null && recordingNum > 0) {
                    // A book counts as dubbed when recordingNum exceeds pageNum minus 4. With
                    // pageNum 10 the bar is 6, so 7 recorded pages pass and 6 do not. A null
                    // pageNum lowers the bar to -4, so any positive count passes.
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
                        // Returning here keeps the finish colour and background from being
                        // overwritten by the common style below.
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
                holder.tvHomeworkState.text = "未完成"
            }
        } else {
            (holder as TitleViewHolder).tvHomeworkState.text = "未完成"
        }
        //未完成样式
        holder.tvHomeworkState.setTextColor(ContextCompat.getColor(holder.tvHomeworkState.context, R.color.A7_black))
        // Reached by every path that is not finished; it resets the colour and background a
        // recycled row may still carry from a finished book.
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
        // Every row uses the same layout and viewType is ignored, which is why the casts to
        // TitleViewHolder in onBindViewHolder hold.
        val inflate = View.inflate(parent.context, R.layout.item_homework_detail, null)
        return TitleViewHolder(inflate)
    }

    private var hwBookListBean: HwBookListBean? = null
    /**
     * Only stores the bean; rows already on screen keep their badge until they are bound again.
     */
    fun setHwBookListBean(hwBookListBean: HwBookListBean) {
        this.hwBookListBean = hwBookListBean
    }

    fun setItemClickListener(listener: OnMulClickListener<Book>) {
        mItemClickListener = listener
    }
}
