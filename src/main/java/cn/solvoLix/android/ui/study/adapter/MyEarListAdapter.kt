/*
 * Lists AudioRecentBean tracks with a 1-based order number, a circular cover and a title, and
 * highlights the row whose index equals currentPos. Callers set shared state through
 * setSelectedPos and setAudioType; neither setter notifies the RecyclerView, so a change appears
 * only once rows are rebound, for example after notifyDataSetChanged. onBindViewHolder reads that
 * state on every bind to pick the title colour and whether the delete icon shows. Row taps send
 * code 200 and delete-icon taps send code 300 to the one OnMulClickListener.
 */
package cn.solvoLix.android.ui.study.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.AudioRecentBean
import cn.solvoLix.android.click.OnMulClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import image.transform.CircleCropTransformation as CircleCropTransform

class MyEarListAdapter(private val itemList: List<AudioRecentBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mItemClickListener: OnMulClickListener<AudioRecentBean>? = null
    private var load: Boolean = true
    /**
     * Starts at 0, so the first row is highlighted until setSelectedPos is called.
     */
    private var currentPos = 0
    /**
     * Only the exact value "recent" shows the delete icon; any other string, including the
     * default, hides it.
     */
    private var audioType = ""


    override fun getItemCount(): Int {
        return itemList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder11: RecyclerView.ViewHolder, position: Int) {
        val bean: AudioRecentBean = itemList[position]
        val holder: TitleViewHolder = holder11 as TitleViewHolder

        // The order is shown 1-based: position 0 displays "1" and position 4 displays "5".
        holder.tvEarAudioOrder.text = "" + (position + 1)

        holder.tvEarAudioTitle.text = bean.title

        // Only reload the icon when the view is not already showing this cover
        if (bean.cover != holder.ivAudioIcon.tag) {
            // The circle crop runs as a bitmap transform, and DiskCacheStrategy.ALL stores both
            // the source and the cropped result on disk while memory caching stays on.
            val options: RequestOptions = RequestOptions.bitmapTransform(CircleCropTransform())
            Glide.with(holder.ivAudioIcon.context).asDrawable().load(bean.cover).diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false).apply(options).dontAnimate().into(holder.ivAudioIcon)
            // The tag is what the check above compares against; because holders are recycled, a
            // holder last bound to a different cover fails the check and loads again.
            holder.ivAudioIcon.tag = bean.cover
        }

        // The divider shows only under the last row: with 3 items, only position 2 shows it.
        if (position == itemList.size - 1) {
            holder.viewDivider.visibility = View.VISIBLE
        } else {
            holder.viewDivider.visibility = View.GONE
        }

        if (audioType == "recent") {
            holder.ivRecentAudioDelete.visibility = View.VISIBLE
        } else {
            holder.ivRecentAudioDelete.visibility = View.GONE
        }

        // Each bind sets the colour in both branches, so a recycled holder never keeps the
        // highlight from the row it showed before.
        if (currentPos == position) {
            holder.tvEarAudioTitle.setTextColor(
                ContextCompat.getColor(
                    holder.tvEarAudioTitle.context,
                    R.color.purple_300
                )
            )
        } else {
            holder.tvEarAudioTitle.setTextColor(
                ContextCompat.getColor(
                    holder.tvEarAudioTitle.context,
                    R.color.black
                )
            )
        }

        // The position is captured at bind time, and code 200 marks a tap on the row.
        holder.itemView.setOnClickListener {
            mItemClickListener?.onItemClick(
                bean,
                position,
                200
            )
        }
        // Code 300 marks a tap on the delete icon, which takes the tap itself, so the row listener
        // does not fire; while the icon is GONE it receives no taps.
        holder11.ivRecentAudioDelete.setOnClickListener {
            mItemClickListener?.onItemClick(
                bean,
                position,
                300
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            View.inflate(parent.context, R.layout.item_ear_audio_list, null)
        return TitleViewHolder(view)
    }

    /**
     * Values outside 0 to itemCount minus one highlight no row.
     */
    fun setSelectedPos(currentPos: Int) {
        this.currentPos = currentPos
    }

    fun setAudioType(audioType: String) {
        this.audioType = audioType
    }


    fun setLoadImg(load: Boolean) {
        this.load = load
    }

    fun setItemClickListener(listener: OnMulClickListener<AudioRecentBean>) {
        mItemClickListener = listener
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivAudioIcon: ImageView = itemView.findViewById(R.id.iv_audio_icon)
        val tvEarAudioOrder: TextView = itemView.findViewById(R.id.tv_ear_audio_order)
        val tvEarAudioTitle: TextView = itemView.findViewById(R.id.tv_ear_audio_title)
        val viewDivider: View = itemView.findViewById(R.id.view_divider)
        val ivRecentAudioDelete: ImageView = itemView.findViewById(R.id.iv_recent_audio_delete)
    }

}
