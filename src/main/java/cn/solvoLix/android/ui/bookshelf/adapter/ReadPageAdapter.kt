/*
 * Binds reader pages into a RecyclerView. Each Page's type selects either a content page, which
 * shows the page image with English or Chinese text, or a closing page with four buttons. On
 * content pages, readMode, clickShowBg and isCurrentCurOriLand pick one of three layouts inside
 * the same holder. The two mode layouts scroll their NestedScrollViews by hand from raw touch
 * events. All touch handlers share one set of coordinate fields, and each tap, swipe or button
 * press becomes one OnTitleItemClickListener call with an integer code and a position. The setters
 * only store state that binding reads later.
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
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.Page
import cn.solvoLix.android.bean.ReadPageBean
import cn.solvoLix.android.click.OnTitleItemClickListener
import cn.solvoLix.android.widget.BoldTextView
import cn.solvoLix.lib_base.utils.isCurrentCurOriLand
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * itemList is read for its size, view types and page data on every call, so changes to it need a
 * matching notify call. Every position passed to the listener is an index into this list.
 */
class ReadPageAdapter constructor(
    private val context: Activity,
    private val itemList: List<Page>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only the closing page uses this whole-book data. While it is null, that page leaves its
     * button visibility as it was.
     */
    private var pageContent: ReadPageBean? = null//全文数据
    /**
     * Only the value 1 is tested. A value of 1 forces the common layout on every content page. Any
     * other value, including the default -1, lets clickShowBg and the orientation choose.
     */
    private var readMode = -1//翻译模式
    /**
     * The default false selects the mode layout with manual scrolling. true selects the common
     * layout; when readMode is 1, the common layout is chosen anyway.
     */
    private var clickShowBg: Boolean = false //沉浸模式
    private var bookshelfMode = ""//用户模式
    /**
     * Receives every tap, swipe and button code. While it is null, all those events are dropped.
     */
    private var mItemClickListener: OnTitleItemClickListener<Int>? = null
    private var mItemOnTouchListener: View.OnTouchListener? = null

    //item类型
    companion object {
        /**
         * TYPE_COMMON and TYPE_LAST are compared with Page.type. onCreateViewHolder inflates any
         * other type as a content page, but that type matches no branch in onBindViewHolder, so
         * nothing is bound.
         */
        @JvmStatic
        val TYPE_COMMON = 0
        @JvmStatic
        val TYPE_LAST = -1
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * The view type comes straight from the page data, so the list itself decides where the
     * closing page sits.
     */
    override fun getItemViewType(position: Int): Int {
        return itemList[position].type
    }

    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_COMMON -> {
                // Preferences are read again on every bind, so a changed setting shows on the next
                // rebind. -1 is passed as the default, and the stored values must be Ints or these
                // casts throw.
                val pageAnimate =
                    SharePreferenceUtils("page_animate", -1).value as Int//0：覆盖，1：平移，2：仿真，3：平滑

                // Chinese text is chosen only when show_translate and show_translate_button both
                // equal 1. Every other combination, including the -1 defaults, takes the English
                // text.
                val showTranslate =
                    SharePreferenceUtils("show_translate", -1).value as Int
                val showTranslateButton =
                    SharePreferenceUtils("show_translate_button", -1).value as Int
                val pageItem = itemList[position]
                // onCreateViewHolder always returns a ContentViewHolder for TYPE_COMMON, so this
                // cast holds.
                val contentHolder = holder as ContentViewHolder

                //普通阅读模式
                val layoutRead = contentHolder.layoutCommonRead
                //床头模式
                val layoutModeRead = contentHolder.layoutModeRead
                //床头模式横屏
                val layoutModeReadLand = contentHolder.layoutModeReadLand

                // Each branch below leaves exactly one of the three layouts VISIBLE, because a
                // recycled holder may still show the layout its previous bind chose.
                if (readMode == 1) {
                    layoutModeRead.visibility = View.GONE
                    layoutModeReadLand.visibility = View.GONE
                    //设置翻译排版
                    layoutRead.visibility = View.VISIBLE

                    //普通阅读模式
                    val imageView = contentHolder.imageView
                    //中文或英文
                    val tvReadTranslate = contentHolder.tvReadTranslate
                    // Glide replaces any earlier request on this view and shows the placeholder
                    // until the image arrives. dontAnimate skips the crossfade, and fitCenter
                    // keeps the whole image inside the view.
                    Glide.with(imageView.context).asDrawable().load(pageItem.image)
                        .placeholder(R.mipmap.image_load)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)//不跳过内存缓存
                        .dontAnimate()
                        .fitCenter()
                        .into(imageView)

                    //0 英文, 1 中文
                    if (showTranslate == 1 && showTranslateButton == 1) {
                        // Here the text view is visible only when Chinese is chosen. A missing
                        // Chinese text shows the fallback string.
                        tvReadTranslate.visibility = View.VISIBLE
                        tvReadTranslate.text = (pageItem.chinese ?: "暂无翻译").trim()
                    } else {
                        tvReadTranslate.visibility = View.GONE
                        // In this branch a missing English text becomes an empty string instead of
                        // the fallback used elsewhere. The view is hidden either way.
                        tvReadTranslate.text = (pageItem.english ?: "").trim()
                    }
                } else {
                    //横屏布局翻译
                    if (isCurrentCurOriLand(context)) {
                        //沉浸模式
                        val showBg = clickShowBg
                        // When clickShowBg is false, the full-screen mode layout is used with the
                        // *Land views. When it is true, the else branch shows the common layout.
                        if (!showBg) {
                            //设置床头翻译排版
                            layoutRead.visibility = View.GONE
                            layoutModeRead.visibility = View.GONE
                            layoutModeReadLand.visibility = View.VISIBLE

                            //床头模式
                            //床头翻译
                            val tvReadModeTranslate = contentHolder.tvReadModeTranslateLand
                            //床头背景
                            val modeImageView = contentHolder.modeImageViewLand
                            Glide.with(modeImageView.context).asDrawable().load(
                                pageItem.image
                            ).placeholder(R.mipmap.image_load)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false)//不跳过内存缓存
                                .dontAnimate()
                                .fitCenter()
                                .into(modeImageView)

                            //0 英文, 1 中文
                            if (showTranslate == 1 && showTranslateButton == 1) {
                                // Unlike the common layout, the mode layout shows text in both
                                // languages and does not trim it.
                                tvReadModeTranslate.text = pageItem.chinese ?: "暂无翻译"
                            } else {
                                tvReadModeTranslate.text = pageItem.english ?: "暂无翻译"
                            }
                            //监听翻页和点击事件
                            //跳章节，跳页
                            contentHolder.modeImageViewLand.setOnClickListener {
                                // Sends code 300 with the position captured when this listener was
                                // set during this bind.
                                if (mItemClickListener != null) {
                                    mItemClickListener!!.onItemClick(300, position)
                                }
                            }
                            // Both ACTION_DOWN and ACTION_MOVE return true, so Android hands
                            // neither to the NestedScrollView's own touch handling. The code below
                            // therefore moves scrollY itself.
                            val scrollViewLand = contentHolder.scrollViewLand
                            scrollViewLand.setOnTouchListener { _, event ->
                                val x = event.x.toInt()
                                val y = event.y.toInt()
                                when (event.action) {
                                    //手指按下
                                    MotionEvent.ACTION_DOWN -> {
                                        Log.d("holder", "ACTION_DOWN : rawX==$x")
                                        Log.d("holder", "ACTION_DOWN : startY==$startY")
                                        // Resetting the end fields to -1 marks that no ACTION_MOVE
                                        // has been seen yet. Both the first move and ACTION_UP
                                        // test for this -1.
                                        endX = -1
                                        endY = -1
                                        distanceX = -1
                                        distanceY = -1
                                        // event.x and event.y are relative to the touched view, so
                                        // all start and end values stay in that view's pixel
                                        // coordinates.
                                        startX = x
                                        startY = y
                                        return@setOnTouchListener true
                                    }
                                    //手指移动
                                    MotionEvent.ACTION_MOVE -> {
                                        Log.d("holder", "ACTION_MOVE : rawX==$x")
                                        Log.d("holder", "ACTION_MOVE : rawY==$y")
                                        // Scrolling starts only once the finger is more than
                                        // minPageY (100) px from the down point. Each move then
                                        // scrolls by the distance from the previous move point.
                                        if (y - startY > minPageY) {//向下滚动
                                            // Example: startY is 500, then the finger moves to 560
                                            // and then to 620. The move to 560 is inside the 100
                                            // px band and only updates endY. The move to 620 adds
                                            // 560 - 620 = -60 to scrollY, so the content follows
                                            // the step since the last move, not the whole distance
                                            // from the start.
                                            contentHolder.scrollViewLand.scrollY += (if (endY == -1) startY else endY) - y
                                        } else if (startY - y > minPageY) {//向上滚动
                                            // Upward moves use the same formula and give a
                                            // positive step. With startY 500, endY 400 and y 380,
                                            // the band is passed (120 > 100) and scrollY grows by
                                            // 20.
                                            contentHolder.scrollViewLand.scrollY += (if (endY == -1) startY else endY) - y
                                        }
                                        // End values are stored on every move, even inside the
                                        // band, so the next step and ACTION_UP both measure from
                                        // the latest point.
                                        endX = x
                                        endY = y
                                        return@setOnTouchListener true
                                    }
                                    //手指离开屏幕
                                    MotionEvent.ACTION_UP -> {
                                        // A gesture counts as a tap when it never moved (endX
                                        // still -1), or when it ended within 30 px horizontally
                                        // and 100 px vertically of the down point. For example,
                                        // down at (300, 500) with a last move at (320, 580) is a
                                        // tap and sends code 400 with this position.
                                        Log.d(
                                            "holder scrollViewLand",
                                            "ACTION_UP : rawX==$x ,distanceX==${endX - startX}, rawY==$y ,distanceY==${endY - startY}"
                                        )
                                        //位移很小或未移动，视为单击
                                        if (((endX - startX) <= 30 && (endX - startX) >= -30 && (endY - startY) <= minPageY && (startY - endY) <= minPageY) || endX == -1) {
                                            //单击显示悬浮菜单
                                            if (mItemClickListener != null) {
                                                mItemClickListener!!.onItemClick(
                                                    400,
                                                    position
                                                )
                                            }
                                        } else if (endY != -1) {
                                            //右滑动
                                            if ((endX - startX) > minPageX) {
                                                // A finger moving right by more than 200 px asks for
                                                // position - 1; a finger moving left asks for
                                                // position + 1. The value is not range-checked here,
                                                // so on the first page -1 is passed.
                                                if (mItemClickListener != null) {
                                                    mItemClickListener!!.onItemClick(
                                                        200,
                                                        position - 1
                                                    )
                                                }
                                                //左滑动
                                            } else if ((startX - endX) > minPageX) {
                                                // Example: down at x 500 with a last move at x 260
                                                // gives startX - endX = 240, so position + 1 is
                                                // sent. A 150 px horizontal move that also went over
                                                // 100 px vertically fails both the tap and swipe
                                                // tests, and nothing is sent.
                                                if (mItemClickListener != null) {
                                                    mItemClickListener!!.onItemClick(
                                                        200,
                                                        position + 1
                                                    )
                                                }
                                            }
                                        } else {
                                            //单击显示悬浮菜单
                                            if (mItemClickListener != null) {
                                                mItemClickListener!!.onItemClick(
                                                    400,
                                                    position
                                                )
                                            }
                                        }
                                        // Only ACTION_UP depends on page_animate. With value 1 the
                                        // up event is consumed. With any other value it returns
                                        // false and the event goes on to the view's own handling.
                                        return@setOnTouchListener pageAnimate == 1
                                    }
                                }
                                // Other actions, such as ACTION_CANCEL, are not consumed and leave
                                // the coordinate fields as they were.
                                return@setOnTouchListener false
                            }
                            // Returning here skips the item-level listener at the end of
                            // TYPE_COMMON. The mode layout is then handled only by the image and
                            // scroll view listeners above.
                            return
                            //普通阅读模式
                        } else {
                            // This is the common layout for this orientation. After this branch,
                            // control falls through to the item-level touch listener.
                            layoutModeRead.visibility = View.GONE
                            layoutModeReadLand.visibility = View.GONE
                            layoutRead.visibility = View.VISIBLE

                            //普通阅读模式
                            val imageView = contentHolder.imageView
                            //中文或英文
                            val tvReadTranslate = contentHolder.tvReadTranslate
                            Glide.with(imageView.context).asDrawable().load(pageItem.image)
                                .placeholder(R.mipmap.image_load)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false)//不跳过内存缓存
                                .dontAnimate()
                                .fitCenter()
                                .into(imageView)

                            //0 英文, 1 中文
                            if (showTranslate == 1 && showTranslateButton == 1) {
                                tvReadTranslate.visibility = View.VISIBLE
                                tvReadTranslate.text = (pageItem.chinese ?: "暂无翻译").trim()
                            } else {
                                tvReadTranslate.visibility = View.GONE
                                tvReadTranslate.text = (pageItem.english ?: "暂无翻译").trim()
                            }
                        }
                        //竖屏布局翻译
                    } else {
                        //设置床头翻译排版
                        //沉浸模式
                        val showBg = clickShowBg
                        // The mode layout here uses the non-Land views, with the same image, text
                        // and gesture rules as the *Land branch above.
                        if (!showBg) {
                            layoutRead.visibility = View.GONE
                            layoutModeRead.visibility = View.VISIBLE
                            layoutModeReadLand.visibility = View.GONE

                            //床头模式
                            //床头翻译
                            val tvReadModeTranslate = contentHolder.tvReadModeTranslate
                            //床头背景
                            val modeImageView = contentHolder.modeImageView
                            Glide.with(modeImageView.context).asDrawable().load(
                                pageItem.image
                            ).placeholder(R.mipmap.image_load)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false)//不跳过内存缓存
                                .dontAnimate()
                                .fitCenter()
                                .into(modeImageView)

                            //0 英文, 1 中文
                            if (showTranslate == 1 && showTranslateButton == 1) {
                                tvReadModeTranslate.text = pageItem.chinese ?: "暂无翻译"
                            } else {
                                tvReadModeTranslate.text = pageItem.english ?: "暂无翻译"
                            }

                            //监听翻页和点击事件
                            //跳章节，跳页
                            contentHolder.modeImageView.setOnClickListener {
                                // Sends code 300 here as well, so the listener cannot tell which
                                // of the two mode layouts the tap came from.
                                if (mItemClickListener != null) {
                                    mItemClickListener!!.onItemClick(300, position)
                                }
                            }
                            val scrollView = contentHolder.scrollView
                            // Same gesture rules as the landscape scroll view: a short move or none
                            // is a tap (code 400), and a horizontal offset over 200 px turns the
                            // page (code 200).
                            scrollView.setOnTouchListener { _, event ->
                                val x = event.x.toInt()
                                val y = event.y.toInt()
                                when (event.action) {
                                    //手指按下
                                    MotionEvent.ACTION_DOWN -> {
                                        Log.d("holder", "ACTION_DOWN : rawX==$x")
                                        Log.d("holder", "ACTION_DOWN : startY==$startY")
                                        // These writes go to the adapter-wide fields that the
                                        // *Land and item-level handlers also use. The offsets are
                                        // correct only while one gesture runs at a time.
                                        endX = -1
                                        endY = -1
                                        distanceX = -1
                                        distanceY = -1
                                        startX = x
                                        startY = y
                                        return@setOnTouchListener true
                                    }
                                    //手指移动
                                    MotionEvent.ACTION_MOVE -> {
                                        Log.d(
                                            "holder",
                                            "ACTION_MOVE : rawX==$x,rawY==$y,endY==${endY}"
                                        )
                                        // This is the same stepwise scroll as in the *Land view.
                                        // Nothing moves until the finger is more than minPageY
                                        // from the down point; after that, each move scrolls by
                                        // the change since the previous move.
                                        if (y - startY > minPageY) {//向下滚动
                                            contentHolder.scrollView.scrollY += (if (endY == -1) startY else endY) - y
                                        } else if (startY - y > minPageY) {//向上滚动
                                            contentHolder.scrollView.scrollY += (if (endY == -1) startY else endY) - y
                                        }
                                        endX = x
                                        endY = y
                                        return@setOnTouchListener true
                                    }
                                    //手指离开屏幕
                                    MotionEvent.ACTION_UP -> {
                                        // The log prints only the horizontal offset, but the tap
                                        // test below also checks the vertical one.
                                        Log.d(
                                            "holder scrollView",
                                            "ACTION_UP : rawX==$x ,distanceX==${endX - startX}"
                                        )
                                        //位移很小或未移动，视为单击
                                        if (((endX - startX) <= 30 && (endX - startX) >= -30 && (endY - startY) <= minPageY && (startY - endY) <= minPageY) || endX == -1) {
                                            //单击显示悬浮菜单
                                            if (mItemClickListener != null) {
                                                mItemClickListener!!.onItemClick(
                                                    400,
                                                    position
                                                )
                                            }
                                        } else if (endY != -1) {
                                            //右滑动
                                            if ((endX - startX) > minPageX) {
                                                if (mItemClickListener != null) {
                                                    mItemClickListener!!.onItemClick(
                                                        200,
                                                        position - 1
                                                    )
                                                }
                                                //左滑动
                                            } else if ((startX - endX) > minPageX) {
                                                if (mItemClickListener != null) {
                                                    mItemClickListener!!.onItemClick(
                                                        200,
                                                        position + 1
                                                    )
                                                }
                                            }
                                        } else {
                                            //单击显示悬浮菜单
                                            if (mItemClickListener != null) {
                                                mItemClickListener!!.onItemClick(
                                                    400,
                                                    position
                                                )
                                            }
                                        }
                                        return@setOnTouchListener pageAnimate == 1
                                    }
                                }
                                return@setOnTouchListener false
                            }
                            // Returns before the item-level listener is set, as in the *Land mode
                            // branch.
                            return
                        } else {
                            // This is the common layout when clickShowBg is true. It falls through
                            // to the item-level listener below.
                            layoutRead.visibility = View.VISIBLE
                            layoutModeRead.visibility = View.GONE
                            layoutModeReadLand.visibility = View.GONE

                            //普通阅读模式
                            val imageView = contentHolder.imageView
                            //中文或英文
                            val tvReadTranslate = contentHolder.tvReadTranslate
                            Glide.with(imageView.context).asDrawable().load(pageItem.image)
                                .placeholder(R.mipmap.image_load)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false)//不跳过内存缓存
                                .dontAnimate()
                                .fitCenter()
                                .into(imageView)

                            //0 英文, 1 中文
                            if (showTranslate == 1 && showTranslateButton == 1) {
                                tvReadTranslate.visibility = View.VISIBLE
                                tvReadTranslate.text = (pageItem.chinese ?: "暂无翻译").trim()
                            } else {
                                tvReadTranslate.visibility = View.GONE
                                tvReadTranslate.text = (pageItem.english ?: "暂无翻译").trim()
                            }
                        }
                    }
                }
                // Common layout only. Only the horizontal axis matters here. There is no vertical
                // condition, so any horizontal offset over 200 px turns the page, and a move of 30
                // px or less either way, or no move, is a tap (code 100). Moves between 30 and 200
                // px produce no callback.
                holder.itemView.setOnTouchListener { _, event ->
                    val x = event.x.toInt()
                    // Only x is tracked, so vertical movement never changes the result. startY and
                    // endY keep whatever values earlier gestures left.
                    when (event.action) {
                        //手指按下
                        MotionEvent.ACTION_DOWN -> {
                            Log.d("holder", "ACTION_DOWN : rawX==$x")
                            // The reset marks that no move has happened yet. A DOWN then UP with
                            // no MOVE leaves endX at -1 and is reported as a tap.
                            endX = -1
                            distanceX = -1
                            startX = x
                            return@setOnTouchListener true
                        }
                        //手指移动
                        MotionEvent.ACTION_MOVE -> {
                            Log.d("holder", "ACTION_MOVE : rawX==$x")
                            // Unlike the mode layouts, this handler scrolls nothing. It only
                            // records the latest x.
                            endX = x
                            return@setOnTouchListener true
                        }
                        //手指离开屏幕
                        MotionEvent.ACTION_UP -> {
                            Log.d(
                                "holder item",
                                "ACTION_UP : rawX==$x ,distanceX==${endX - startX}"
                            )
                            //横向位移很小或未移动，视为单击
                            if (((endX - startX) <= 30 && (endX - startX) >= -30) || endX == -1) {
                                //单击显示悬浮菜单
                                if (mItemClickListener != null) {
                                    // Code 100 marks a tap on the common layout, distinct from the
                                    // 400 sent by the mode layouts.
                                    mItemClickListener!!.onItemClick(100, position)
                                }
                            } else {
                                //右滑动
                                if ((endX - startX) > minPageX) {
                                    if (mItemClickListener != null) {
                                        // Example: down at x 100 with a last move at x 350 gives
                                        // 250, which is over minPageX, so position - 1 is sent.
                                        mItemClickListener!!.onItemClick(200, position - 1)
                                    }
                                    //左滑动
                                } else if ((startX - endX) > minPageX) {
                                    if (mItemClickListener != null) {
                                        mItemClickListener!!.onItemClick(200, position + 1)
                                    }
                                }
                            }
                            return@setOnTouchListener pageAnimate == 1
                        }
                    }
                    return@setOnTouchListener false
                }
            }
            // The closing page has no layout choice. It sets button visibility from pageContent,
            // then binds four buttons and a swipe handler.
            TYPE_LAST -> {
                // This value is read only for the ACTION_UP return value below.
                val pageAnimate =
                    SharePreferenceUtils("page_animate", -1).value as Int//0：覆盖，1：平移，2：仿真，3：平滑
                if (pageContent != null) {

                    // Any recordingNum above zero shows the recording view. Zero or a negative
                    // count hides it.
                    if (pageContent!!.recordingNum > 0) {//有录音显示
                        (holder as LastViewHolder).shapeMyAudio.visibility = View.VISIBLE
                    } else {
                        (holder as LastViewHolder).shapeMyAudio.visibility = View.GONE
                    }
                    //书籍听力测试
                    (holder as LastViewHolder).tvStartHearAudio.text = "听力测试"
                    holder.nextRead.visibility = View.VISIBLE
                    // listeningTest is compared as a string, so only the exact text "1" shows the
                    // listening-test view.
                    if (pageContent!!.book.listeningTest == "1") {
                        holder.tvStartHearAudio.visibility = View.VISIBLE
                    } else {
                        holder.tvStartHearAudio.visibility = View.GONE
                    }
                }

                (holder as LastViewHolder).reStartRead.setOnClickListener {
                    // These click listeners are set even when pageContent is null. Each sends a
                    // fixed code with this position: 0 for reStartRead, 1 for nextRead, 2 for
                    // shapeMyAudio and 1000 for tvStartHearAudio.
                    if (mItemClickListener != null) {
                        mItemClickListener!!.onItemClick(0, position)
                    }
                }
                holder.nextRead.setOnClickListener {
                    if (mItemClickListener != null) {
                        mItemClickListener!!.onItemClick(1, position)
                    }
                }
                holder.shapeMyAudio.setOnClickListener {
                    if (mItemClickListener != null) {
                        mItemClickListener!!.onItemClick(2, position)
                    }
                }
                holder.tvStartHearAudio.setOnClickListener {
                    if (mItemClickListener != null) {
                        mItemClickListener!!.onItemClick(1000, position)
                    }
                }

                // This handler is swipe-only. The closing page has no tap code, so a tap on its
                // empty space sends nothing.
                holder.itemView.setOnTouchListener { _, event ->
                    val x = event.x.toInt()
                    val y = event.y.toInt()
                    when (event.action) {
                        //手指按下
                        MotionEvent.ACTION_DOWN -> {
                            Log.d("holder", "ACTION_DOWN : rawX==$x")
                            // The end fields start at the down point. A gesture with no
                            // ACTION_MOVE therefore has zero offsets and is not read as a swipe.
                            endX = x
                            endY = y
                            distanceX = 0
                            distanceY = 0
                            startX = x
                            startY = y
                            return@setOnTouchListener true
                        }
                        //手指移动
                        MotionEvent.ACTION_MOVE -> {
                            Log.d("holder", "ACTION_MOVE : rawX==$x")
                            endX = x
                            endY = y
                            return@setOnTouchListener true
                        }
                        //手指离开屏幕
                        MotionEvent.ACTION_UP -> {
                            Log.d("holder", "ACTION_UP : rawX==$x ,distanceX==${endX - startX}")
                            //右滑动
                            if ((endX - startX) > minPageX) {
                                if (mItemClickListener != null) {
                                    mItemClickListener!!.onItemClick(200, position - 1)
                                }
                                //左滑动
                            } else if ((startX - endX) > minPageX) {
                                if (mItemClickListener != null) {
                                    mItemClickListener!!.onItemClick(200, position + 1)
                                }
                            }
                            return@setOnTouchListener pageAnimate == 1
                        }
                    }
                    return@setOnTouchListener false
                }
            }
        }
    }

    /**
     * Unknown view types fall back to the content layout, so an unexpected Page.type still gets a
     * holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: RecyclerView.ViewHolder
        when (viewType) {
            TYPE_COMMON -> {
                val contentView =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_read_view, parent, false)
                itemView = ContentViewHolder(contentView)
            }
            TYPE_LAST -> {
                val lastView =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_read_last_view, parent, false)
                itemView = LastViewHolder(lastView)
            }
            else -> {
                val contentView =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_read_view, parent, false)
                itemView = ContentViewHolder(contentView)
            }
        }
        return itemView
    }

    //item回调
    fun setItemClickListener(listener: OnTitleItemClickListener<Int>) {
        // Replaces any earlier listener. One listener serves every item.
        mItemClickListener = listener
    }
    fun setItemOnTouchListener(listener: View.OnTouchListener) {
        mItemOnTouchListener = listener
    }
    /**
     * The closing page reads this only when it is bound, so the item must be rebound, for example
     * with notifyItemChanged, for a change to appear.
     */
    fun setReadBean(pageContent: ReadPageBean?) {
        this.pageContent = pageContent
    }
    //阅读模式
    fun setReadMode(readMode: Int) {
        // Like setReadModeShowBgSize, this takes effect only on the next bind of each content
        // page.
        this.readMode = readMode
    }
    //是否展示背景模式
    fun setReadModeShowBgSize(clickShowBg: Boolean) {
        this.clickShowBg = clickShowBg
    }
    //用户模式
    fun setUserMode(bookshelfMode: String) {
        this.bookshelfMode = bookshelfMode
    }
    //触摸坐标记录与翻页阈值
    private var startX = -1
    private var startY = -1
    private var endX = -1
    private var endY = -1
    private var distanceX = -1
    private var distanceY = -1
    /**
     * minPageX is the horizontal swipe threshold in pixels for every handler. minPageY is the
     * vertical band before manual scrolling starts, and also the vertical limit of a tap in the
     * mode layouts.
     */
    private var minPageX = 200
    private var minPageY = 100
    /**
     * Every content holder inflates all three layouts, each with its own image, text and scroll
     * view. Binding chooses which one is visible, so the same holder can serve any mode or
     * orientation.
     */
    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        //普通阅读模式
        val layoutCommonRead: RelativeLayout = itemView.findViewById(R.id.layout_common_read)
        //床头模式
        val layoutModeRead: LinearLayout = itemView.findViewById(R.id.layout_mode_read)
        //横屏布局
        val layoutModeReadLand: LinearLayout = itemView.findViewById(R.id.layout_mode_read_land)
        //普通阅读模式
        //中文或英文
        val tvReadTranslate: TextView = itemView.findViewById(R.id.tv_read_translate)
        val imageView: ImageView = itemView.findViewById(R.id.read_detail_bg)

        //床头模式
        //床头翻译
        val tvReadModeTranslate: BoldTextView = itemView.findViewById(R.id.tv_read_mode_translate)
        //床头背景
        val modeImageView: ImageView = itemView.findViewById(R.id.read_mode_detail_bg)
        /**
         * The touch handlers set scrollY on scrollView for the non-Land mode layout and on
         * scrollViewLand for the *Land one.
         */
        val scrollView: NestedScrollView = itemView.findViewById(R.id.scroll_view)
        //床头翻译
        val tvReadModeTranslateLand: BoldTextView = itemView.findViewById(R.id.tv_read_mode_translate_land)
        //床头背景
        val modeImageViewLand: ImageView = itemView.findViewById(R.id.read_mode_detail_bg_land)
        val scrollViewLand: NestedScrollView = itemView.findViewById(R.id.scroll_view_land)
    }

    /**
     * These are the closing-page views; each gets a new click listener on every bind.
     */
    inner class LastViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val reStartRead: TextView = itemView.findViewById(R.id.tv_restart_read)
        val nextRead: TextView = itemView.findViewById(R.id.tv_next_read)
        val shapeMyAudio: TextView = itemView.findViewById(R.id.tv_shape_my_audio)
        val tvStartHearAudio: TextView = itemView.findViewById(R.id.tv_start_hear_audio)
    }

}
