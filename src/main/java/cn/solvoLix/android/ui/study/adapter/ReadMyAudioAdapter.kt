/*
 * Shows a paged list of record pages: each page's image is loaded without caching, and an end page
 * offers actions to listen again, record or share. getItemViewType returns each item's own type
 * field, and onCreateViewHolder uses it to choose the layout and holder. onBindViewHolder then
 * fills that holder. Listeners and the record bean are set from outside and only take effect on
 * the next bind.
 */
package cn.solvoLix.android.ui.study.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.RecordPage
import cn.solvoLix.android.bean.RecordPageBean
import cn.solvoLix.android.click.OnTitleItemClickListener

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ReadMyAudioAdapter(private val itemList: List<RecordPage>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    /**
     * These values must match RecordPage.type: 0 marks an image page and -1 marks the closing
     * action page.
     */
    companion object {
        @JvmStatic
        val TYPE_COMMON = 0
        @JvmStatic
        val TYPE_LAST = -1
    }

    private var mItemClickListener: OnTitleItemClickListener<Int>? = null
    private var mItemOnTouchListener: View.OnTouchListener? = null

    /**
     * Only its presence matters here, because it decides whether the share button is shown.
     */
    private var pageContent:RecordPageBean? = null
    
    private var startX = -1
    private var endX = -1
    private var distanceX = -1
    
    private var minPageX = 200

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * The view type is read straight from the data, so a type other than 0 or -1 falls through to
     * the else branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return itemList[position].type
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_COMMON -> {
                val pageBean = itemList[position]
                (holder as ContentViewHolder).apply {
                    // A blank image clears the recycled view so it does not keep its last image.
                    if (pageBean.image.isNullOrEmpty()) {
                        Glide.with(imageView.context).clear(imageView)
                        imageView.setImageDrawable(null)
                        return
                    }
                    // Both caches are skipped, so every bind, including scrolling back to a page,
                    // reloads the image from its source.
                    Glide.with(imageView.context)
                        .asDrawable()
                        .load(pageBean.image) // 支持网络和本地图片
                        .skipMemoryCache(true) // 跳过内存缓存
                        .diskCacheStrategy(DiskCacheStrategy.NONE) // 跳过磁盘缓存
                        .fitCenter()
                        .into(imageView)


                }
            }

            TYPE_LAST -> {
                // The button is made visible only once a bean has been set through setReadBean;
                // otherwise it keeps whatever visibility it already has.
                if (pageContent!=null){
                    (holder as LastViewHolder).shapeMyAudio.visibility = View.VISIBLE
                }
                (holder as LastViewHolder).apply {
                    reStartRead.text = "再听一遍"
                    nextRead.text = "我来录音"
                    shapeMyAudio.text = "分享配音"
                    reStartRead.setOnClickListener {
                        // The first argument is an action code (0 listen again, 1 record, 2 share)
                        // and the second is the position captured at bind time.
                        mItemClickListener?.onItemClick(0,position)
                    }
                    nextRead.setOnClickListener {
                        mItemClickListener?.onItemClick(1,position)
                    }
                    shapeMyAudio.setOnClickListener {
                        mItemClickListener?.onItemClick(2,position)
                    }
                }
            }
        }
    }


    /**
     * Unknown view types reuse the image page layout, but onBindViewHolder has no branch for them,
     * so those holders are never filled.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_COMMON -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_read_view, parent, false)
                ContentViewHolder(view)
            }
            TYPE_LAST -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_read_last_view, parent, false)
                LastViewHolder(view)
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_read_view, parent, false)
                ContentViewHolder(view)
            }
        }
    }

    fun setItemClickListener(listener: OnTitleItemClickListener<Int>) {
        mItemClickListener = listener
    }

    fun setItemOnTouchListener(listener: View.OnTouchListener) {
        mItemOnTouchListener = listener
    }

    /**
     * This does not notify the adapter, so the share button only changes when the last item is
     * bound again.
     */
    fun setReadBean(pageContent:RecordPageBean?) {
        this.pageContent = pageContent
    }
    
    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.read_detail_bg)
    }

    inner class LastViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val reStartRead: TextView = itemView.findViewById(R.id.tv_restart_read)
        val nextRead: TextView = itemView.findViewById(R.id.tv_next_read)
        val shapeMyAudio: TextView = itemView.findViewById(R.id.tv_shape_my_audio)
    }
}
