/*
 * Shows the pages of a reading record as a list of items: picture pages plus end pages, one of
 * which carries replay, record and share buttons. onBindViewHolder puts a touch listener on each
 * picture page that turns a tap or a long horizontal swipe into a numeric code. It passes that
 * code to the OnTitleItemClickListener along with a page index, and the end-page buttons report
 * codes of their own. The gesture coordinates are adapter fields shared by every page's listener.
 * setReadBean decides whether the share button is shown, so it should be called before the audio
 * page is bound.
 */
package cn.solvoLix.android.ui.bookshelf.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.RecordPage
import cn.solvoLix.android.bean.RecordPageBean
import cn.solvoLix.android.click.OnTitleItemClickListener
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class HomeworkToReadPageAdapter(
    private val context: Activity,
    private val itemList: List<RecordPage>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View types come straight from RecordPage.type: 0 for picture pages, -1 and -2 for the end
     * pages; onCreateViewHolder turns any other value into a picture page.
     */
    companion object {
        @JvmStatic
        val TYPE_COMMON = 0
        @JvmStatic
        val TYPE_LAST = -1
        @JvmStatic
        val TYPE_AUDIO = -2
    }
    private var mItemClickListener: OnTitleItemClickListener<Int>? = null
    private var mItemOnTouchListener: View.OnTouchListener? = null
    /**
     * Only its nullness is used: non-null makes the share button visible on the audio page.
     */
    private var pageContent: RecordPageBean? = null
    /**
     * Gesture state shared by all page listeners; ACTION_DOWN resets the x values, so only one
     * gesture is tracked at a time.
     */
    private var startX = -1
    private var startY = -1
    private var endX = -1
    private var endY = -1
    private var distanceX = -1
    private var distanceY = -1
    /**
     * Minimum horizontal travel in px for a release to count as a page-turn swipe.
     */
    private var minPageX = 200
    private var minPageY = 100

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Each position's view type is the record's own type, so onCreateViewHolder picks the holder
     * per item.
     */
    override fun getItemViewType(position: Int): Int {
        return itemList[position].type
    }

    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ContentViewHolder){
            // Read once per bind and defaults to -1 when unset; value 1 makes the listener consume
            // the release, any other value lets it pass on.
            val pageAnimate = SharePreferenceUtils("page_animate", -1)
                .value as Int
            val itemBean = itemList[position]
            val holderView = holder as ContentViewHolder
            // Visibilities are reset on every bind because recycled holders keep their previous
            // state: only the common layout shows and the translation text is hidden.
            holderView.layoutCommonRead.visibility = View.VISIBLE
            holderView.layoutModeRead.visibility = View.GONE
            holderView.layoutModeReadLand.visibility = View.GONE
            val imageView = holderView.imageView
             holderView.tvReadTranslate.visibility=View.GONE

            // Kept in both disk and memory caches, shown without animation and fitted within the
            // view.
            Glide.with(imageView.context)

                .asDrawable()
                .load(itemBean!!.image)
                .placeholder(R.mipmap.image_load) // 设置占位图 图片未加载完成前显示的图片
                .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false)
                .dontAnimate()
                .fitCenter()
                .into(holderView.imageView)
            // Replaces the item's touch handling; returning true on ACTION_DOWN keeps the MOVE and
            // UP events of the gesture coming to this view.
            holder.itemView.setOnTouchListener { v, event ->
                var pos=position
                // Horizontal position relative to the item view, truncated to an int.
                val rawX = event.x.toInt()
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        Log.d("holder", "ACTION_DOWN : rawX==$rawX")
                        startX = rawX
                        endX = -1
                        distanceX = -1
                        return@setOnTouchListener true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        Log.d("holder", "ACTION_MOVE : rawX==$rawX")
                        // Only the latest move is kept, so the distance at UP runs from the down
                        // point to the last move point.
                        endX = rawX
                    }
                    MotionEvent.ACTION_UP -> {
                        Log.d(
                            "holder item",
                            "ACTION_UP : rawX==$rawX ,distanceX==${(endX - startX)}"
                        )
                        // Counts as a tap when the finger moved by at most 30 px either way, or
                        // never moved at all (endX is reset to -1 on every ACTION_DOWN and only set
                        // by ACTION_MOVE). A move between 31 and 200 px fires nothing.
                        if ((endX - startX) <= 30 && (endX - startX) >= -30 || endX == -1) {
                            mItemClickListener?.onItemClick(100, pos )
                        } else if ((endX - startX) > minPageX) {
                            mItemClickListener?.onItemClick(200, --pos )
                        } else if ((startX - endX) > minPageX){
                            mItemClickListener?.onItemClick(200, ++pos)
                        }
                        // Whether the release is consumed depends on the page_animate value read
                        // at bind.
                        if (pageAnimate == 1) return@setOnTouchListener true
                        else return@setOnTouchListener false
                    }
                    else -> return@setOnTouchListener false
                }
                // Reached only after ACTION_MOVE, which is always consumed.
                return@setOnTouchListener true
            }

        }
        else if(getItemViewType(position) ==TYPE_AUDIO){
            // The share button is only ever made visible here, never hidden, so without a
            // RecordPageBean it keeps the layout's or a previous bind's visibility.
            if(pageContent!=null){
               (holder as AudioViewHolder).shapeMyAudio.visibility=View.VISIBLE
            }
            (holder as AudioViewHolder).reStartRead.text="再听一遍"
            holder.nextRead.text="我来录音"
            holder.shapeMyAudio.text="分享配音"
            // Button codes: 10 for reStartRead, 11 for nextRead and 12 for shapeMyAudio, each sent
            // with this position.
            holder.reStartRead.setOnClickListener {
               mItemClickListener?.onItemClick(10,position)
            }
            holder.nextRead.setOnClickListener {
                mItemClickListener?.onItemClick(11,position)
            }
            holder.shapeMyAudio.setOnClickListener {
                mItemClickListener?.onItemClick(12,position)
            }
        }
    }

    /**
     * TYPE_LAST and TYPE_AUDIO inflate the same layout but get different holder classes, and only
     * AudioViewHolder is filled in by onBindViewHolder.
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
            TYPE_AUDIO -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_read_last_view, parent, false)
                AudioViewHolder(view)
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_read_view, parent, false)
                ContentViewHolder(view)
            }
        }
    }
    fun setItemClickListener( listener: OnTitleItemClickListener<Int>) {
        mItemClickListener = listener
    }

    fun setItemOnTouchListener(listener: View.OnTouchListener){
       mItemOnTouchListener=listener
    }
    /**
     * Holder for picture pages; bind hides both mode layouts and shows only the common one.
     */
    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layoutCommonRead = itemView.findViewById<RelativeLayout>(R.id.layout_common_read)
        val layoutModeRead = itemView.findViewById<LinearLayout>(R.id.layout_mode_read)
        val layoutModeReadLand = itemView.findViewById<LinearLayout>(R.id.layout_mode_read_land)
        val tvReadTranslate = itemView.findViewById<TextView>(R.id.tv_read_translate)
        val imageView = itemView.findViewById<ImageView>(R.id.read_detail_bg)
    }

    /**
     * Same views as AudioViewHolder; onBindViewHolder sets nothing on it, so it shows the layout
     * as inflated.
     */
    inner class LastViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val reStartRead = itemView.findViewById<TextView>(R.id.tv_restart_read)
        val nextRead= itemView.findViewById<TextView>(R.id.tv_next_read)
        val shapeMyAudio= itemView.findViewById<TextView>(R.id.tv_shape_my_audio)
        val tvStartHearAudio= itemView.findViewById<TextView>(R.id.tv_start_hear_audio)
    }
    inner class AudioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val reStartRead = itemView.findViewById<TextView>(R.id.tv_restart_read)
        val nextRead= itemView.findViewById<TextView>(R.id.tv_next_read)
        val shapeMyAudio= itemView.findViewById<TextView>(R.id.tv_shape_my_audio)
        val tvStartHearAudio= itemView.findViewById<TextView>(R.id.tv_start_hear_audio)
    }

    /**
     * Affects only audio pages bound after the call, because the adapter does not notify itself of
     * the change.
     */
    fun setReadBean(pageContent: RecordPageBean?){
        this.pageContent=pageContent

    }

}
