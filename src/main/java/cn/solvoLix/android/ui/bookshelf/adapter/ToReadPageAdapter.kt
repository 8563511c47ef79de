/*
 * Binds a list of Page items into a RecyclerView as reader screens, choosing one of three layouts
 * from each page's type: an image page, a closing page with action buttons, or a dubbing page.
 * Every user action goes out through one OnTitleItemClickListener as an integer code plus a
 * position, and the host screen decides what each code means. Horizontal swipes on image and
 * closing pages are detected by hand in touch listeners that share the adapter's coordinate
 * fields. The closing and dubbing pages change button visibility only once setReadBean has
 * supplied a non-null bean, and no action is delivered until setItemClickListener is called.
 */
package cn.solvoLix.android.ui.bookshelf.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.Page
import cn.solvoLix.android.bean.ReadPageBean
import cn.solvoLix.android.click.OnTitleItemClickListener
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ToReadPageAdapter(private val context: Activity, private val itemList: List<Page>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives every action code from the bound pages; while it is null, taps and swipes are
     * silently dropped.
     */
    private var mItemClickListener: OnTitleItemClickListener<Int>? = null
    private var mItemOnTouchListener: View.OnTouchListener? = null
    private var pageContent: ReadPageBean? =null
    /**
     * These coordinates belong to the adapter, not to a holder, so all bound items share one
     * gesture state. Each ACTION_DOWN resets them before a new gesture is measured.
     */
    private var startX = -1
    private var startY = -1
    private var endX = -1
    private var endY = -1
    private var distanceX = -1
    private var distanceY = -1
    /**
     * Horizontal travel in pixels (MotionEvent x units) that a swipe must exceed before it turns
     * the page.
     */
    private var minPageX = 200
    private var minPageY = 100

    companion object {
        // item类型 普通文本
        @JvmStatic
        val TYPE_COMMON = 0

        // item类型 最后一页
        @JvmStatic
        val TYPE_LAST = -1

        // item类型 配音速听
        @JvmStatic
        val TYPE_AUDIO = -2
    }

    // 重写父类方法，获取item的数量
    override fun getItemCount(): Int {
        // One item per Page, so adapter positions match indices in itemList.
        return itemList.size
    }

    // 重写父类方法，获取item的类型
    override fun getItemViewType(position: Int): Int {
        // The Page's own type field picks the layout, so it must be one of the companion constants
        // to be bound.
        return itemList[position].type
    }

    /**
     * Callers need API 23 or higher because of the RequiresApi mark. The lint warning is
     * suppressed because the touch listeners consume events without calling performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_COMMON -> { // 普通文本

                // The preference is read once per bind and captured by the listener below, so a
                // later change takes effect only after the item is rebound. The cast throws if the
                // stored value is not an Int.
                val animatePage = SharePreferenceUtils("page_animate", -1).value as Int
                val pageData = itemList[position]
                (holder as ContentViewHolder).apply {
                    // 隐藏模式布局，只显示普通阅读布局
                    val pageCommonSL = layoutCommonRead
                    val pageModeRead = layoutModeRead
                    val pageModeReadLand = layoutModeReadLand
                    // A recycled holder may have shown a mode layout before, so all three layouts
                    // are set explicitly on every bind.
                    pageModeRead.visibility = View.GONE
                    pageModeReadLand.visibility = View.GONE
                    pageCommonSL.visibility =View.VISIBLE

                    val  tvTranslate   = tvReadTranslate
                    tvTranslate.visibility =View.GONE
                    // Glide shows the placeholder until the image loads, keeps the image in both
                    // disk and memory caches, and scales it to fit without a crossfade.
                    Glide.with(imageView.context).asDrawable().load(pageData.image)
                        .placeholder(R.mipmap.image_load).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false).dontAnimate().fitCenter().into(imageView)
                }
                // Returning true from ACTION_DOWN makes the view keep receiving the MOVE and UP
                // events of the same gesture.
                holder.itemView.setOnTouchListener(OnTouchListener { v, event ->
                    var moved = false
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            Log.d("holder", "ACTION_DOWN : rawX==" + event.x.toInt())
                            startX = event.x.toInt()
                            distanceX = -1
                            endX = -1
                            moved = true
                        }
                        MotionEvent.ACTION_MOVE -> {
                            Log.d("holder", "ACTION_MOVE : rawX==" + event.x.toInt())
                            endX = event.x.toInt()
                            moved = true
                        }
                        MotionEvent.ACTION_UP -> {
                            Log.d(
                                "holder item", "ACTION_UP : rawX==" + event.x.toInt() + " ,distanceX==" + (endX - startX)
                            )
                            // A tap is an UP with no MOVE (endX still -1 from DOWN) or a drift of
                            // at most 30 px in either direction.
                            if ((endX - startX <= 30 && endX - startX >= -30) || endX == -1) {
                                // Code 100 reports a tap on this page.
                                mItemClickListener?.onItemClick(100, position)
                            } else {
                                // Code 200 asks for a page change and passes the target index. For
                                // example, startX 500 and endX 250 give startX - endX = 250 > 200,
                                // so position + 1 is sent. A drift of 100 px is neither a tap nor
                                // a swipe, and nothing is sent.
                                if (endX - startX > minPageX) {
                                    mItemClickListener?.onItemClick(200, position - 1)
                                } else if (startX - endX > minPageX) {
                                    mItemClickListener?.onItemClick(200, position + 1)
                                }
                            }

                            // With page_animate equal to 1, the UP event is consumed. Otherwise
                            // false is returned and the view handles the UP event itself.
                            if (animatePage == 1) {
                                moved = true
                            }
                        }
                    }
                    moved
                })
            }

            TYPE_LAST -> { // 最后一页功能按钮

                // Same captured preference read as on the image page, and it governs only whether
                // ACTION_UP is consumed.
                val animatePage = SharePreferenceUtils("page_animate", -1).value as Int

                // With no bean set, the buttons keep their layout defaults or whatever a recycled
                // holder last showed.
                if (pageContent != null) {
                    // The my-audio button appears only when recordingNum is at least 1.
                    if (pageContent!!.recordingNum > 0) {
                        (holder as LastViewHolder).shapeMyAudio.visibility =View.VISIBLE
                    } else {
                        (holder as LastViewHolder).shapeMyAudio.visibility =View.GONE
                    }
                    (holder as LastViewHolder).tvStartHearAudio.text = "听力测试"
                    (holder as LastViewHolder).nextRead.visibility = View.VISIBLE
                    // The listening-test button is shown only for the exact string "1".
                    if (pageContent!!.book.listeningTest=="1"){
                        (holder as LastViewHolder).tvStartHearAudio.visibility = View.VISIBLE
                    }else{
                        (holder as LastViewHolder).tvStartHearAudio.visibility = View.GONE
                    }
                }
                (holder as LastViewHolder).apply {
                    // Codes 0, 1, 2 and 1000 each name one button on this page and carry this
                    // page's position.
                    reStartRead.setOnClickListener { mItemClickListener?.onItemClick(0, position) }
                    nextRead.setOnClickListener { mItemClickListener?.onItemClick(1, position) }
                    shapeMyAudio.setOnClickListener { mItemClickListener?.onItemClick(2, position) }
                    tvStartHearAudio.setOnClickListener { mItemClickListener?.onItemClick(1000, position) }
                    }
                holder.itemView.setOnTouchListener(OnTouchListener { v, event ->
                    var moved = false
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            Log.d("holder", "ACTION_DOWN : rawX==" + event.x.toInt())
                            // The end fields start at the down point. A gesture with no
                            // ACTION_MOVE therefore has zero offsets and is not read as a swipe.
                            startX = event.x.toInt()
                            startY = event.y.toInt()
                            distanceX = 0
                            distanceY = 0
                            endX = startX
                            endY = startY
                            moved = true
                        }
                        MotionEvent.ACTION_MOVE -> {
                            Log.d("holder", "ACTION_MOVE : rawX==" + event.x.toInt())
                            endX =event.x.toInt()
                            endY = event.y.toInt()
                            moved = true
                        }
                        MotionEvent.ACTION_UP -> {
                            Log.d("holder", "ACTION_UP : rawX==" + event.x.toInt() +" ,distanceX==" +(endX-startX))
                            // Unlike the image page, a tap here sends nothing. An offset of 0 to
                            // 30 px fails this test. A leftward drift such as -20 passes it, but
                            // it still needs to be more than 200 px below to turn the page.
                            if (endX-startX>30 || endX-startX<0){
                                if (endX-startX>minPageX) {
                                    mItemClickListener?.onItemClick(200, position - 1)
                                }else if(startX-endX>minPageX){
                                    mItemClickListener?.onItemClick(200, position + 1)
                                }
                            }

                            if (animatePage ==1) {
                                moved = true
                            }
                        }
                    }
                    moved
                })
            }
            // Reuses the closing page's layout with new labels, so the extra tvStartHearAudio view
            // is left in its layout state.
            TYPE_AUDIO -> { // 配音页
                // The share button is only ever made visible here. Without a bean it keeps its
                // previous visibility.
                if (pageContent != null) {
                    (holder as AudioViewHolder).shapeMyAudio.visibility =View.VISIBLE
                }
                (holder as AudioViewHolder).apply {
                    reStartRead.text = "再听一遍"
                    nextRead.text = "我来录音"
                    shapeMyAudio.text = "分享配音"
                    // Codes 10, 11 and 12 belong to this page's buttons, kept apart from the
                    // closing page's 0, 1 and 2.
                    reStartRead.setOnClickListener{ mItemClickListener?.onItemClick(10, position)}
                    nextRead.setOnClickListener{ mItemClickListener?.onItemClick(11, position)}
                    shapeMyAudio.setOnClickListener{ mItemClickListener?.onItemClick(12, position)}
                }
            }
            else -> {}
        }
    }

    /**
     * Any type that is not a known constant still gets a ContentViewHolder. onBindViewHolder's
     * else branch leaves such an item unbound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder: ViewHolder
        if (viewType == TYPE_COMMON) { // 通用文本视图
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.item_read_view, parent, false)
            holder = ContentViewHolder(view)
        } else if (viewType == TYPE_LAST) { // 底部功能视图
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_read_last_view, parent, false)
            holder = LastViewHolder(view)
        } else if (viewType == TYPE_AUDIO) { // 底部功能视图
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_read_last_view, parent, false)
            holder = AudioViewHolder(view)
        } else {
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.item_read_view, parent, false)
            holder = ContentViewHolder(view)
        }
        return holder
    }

    // 普通文本 自定义 ViewHolder，通过 findViewById 获得 item 布局的引用
    inner class ContentViewHolder(itemView: View) : ViewHolder(itemView) {
        /**
         * Each view is looked up once here, so binding does not repeat findViewById on recycled
         * rows.
         */
        val imageView: ImageView = itemView.findViewById(R.id.read_detail_bg)
        val layoutCommonRead:RelativeLayout = itemView.findViewById(R.id.layout_common_read)
        val layoutModeRead:LinearLayout = itemView.findViewById(R.id.layout_mode_read)
        val layoutModeReadLand:LinearLayout = itemView.findViewById(R.id.layout_mode_read_land)
        val tvReadTranslate:TextView = itemView.findViewById(R.id.tv_read_translate)
    }

    // 底部功能按钮 自定义 ViewHolder，通过 findViewById 获得 item 布局的引用
    inner class LastViewHolder(itemView: View) : ViewHolder(itemView) {
        val reStartRead:TextView = itemView.findViewById(R.id.tv_restart_read)
        val nextRead:TextView = itemView.findViewById(R.id.tv_next_read)
        val shapeMyAudio:TextView = itemView.findViewById(R.id.tv_shape_my_audio)
        val tvStartHearAudio:TextView = itemView.findViewById(R.id.tv_start_hear_audio)
    }

    // 配音页 自定义 ViewHolder，通过 findViewById 获得 item 布局的引用
    inner class AudioViewHolder(itemView: View) : ViewHolder(itemView) {
        val reStartRead:TextView = itemView.findViewById(R.id.tv_restart_read)
        val nextRead:TextView = itemView.findViewById(R.id.tv_next_read)
        val shapeMyAudio:TextView = itemView.findViewById(R.id.tv_shape_my_audio)
        val tvStartHearAudio:TextView = itemView.findViewById(R.id.tv_start_hear_audio)
    }

    /**
     * Replaces any earlier listener. Listeners already attached to bound views read this field
     * when they fire, so the new one takes effect without rebinding.
     */
    fun setItemClickListener(listener: OnTitleItemClickListener<Int>) {
        mItemClickListener = listener
    }

    fun setItemOnTouchListener(listener: View.OnTouchListener) {
        mItemOnTouchListener = listener
    }

    /**
     * Stores the bean without notifying the adapter, so only items bound afterwards reflect it.
     */
    fun setReadBean(pageContent: ReadPageBean?) {
        this.pageContent = pageContent
    }
}
