/*
 * Binds a list of clock-in records to a RecyclerView. View type 0 becomes a header with a clock-in
 * button, and every other type becomes a record row with an avatar, texts and several book slots.
 * getContentViewHolder picks the holder for a view type, and onBindContentViewHolder takes the
 * record at the same position in mListData and passes it to that holder's bindData. The flags set
 * through setCurrentCurOriLand decide how many book slots a row shows, so they should be set
 * before rows are bound. Every click is forwarded to the single OnStudyClockInItemClick listener.
 */
package cn.solvoLix.android.ui.classes.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import cn.ralrario.recyclerview_tool.adapter.ClassListMoreRecyclerAdapter
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.ClockInListBean
import cn.solvoLix.android.click.OnStudyClockInItemClick

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import image.transform.CircleCropTransformation as CircleCropTransform

/**
 * mContext and mListData are passed straight to the base adapter; this class keeps no list of its
 * own.
 */
class HwClockInAdapter(mContext: Context?, mListData: List<ClockInListBean>) :
    ClassListMoreRecyclerAdapter<ClockInListBean>(mContext, mListData) {

    /**
     * Both flags start false, so until setCurrentCurOriLand is called rows use the phone-portrait
     * layout, with slots four and five hidden.
     */
    private var isTab = false
    private var isLand = false
    /**
     * Nullable; every click handler checks it first, so taps do nothing while no listener is set.
     * Handlers read this field when the tap happens, so a listener set after binding still takes
     * effect.
     */
    private var mItemClickListener: OnStudyClockInItemClick<ClockInListBean>? = null

    override fun getContentViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        // Type 0 gets the header layout, while type 3 and every other type share the record-row
        // layout, so the 3 branch behaves exactly like else.
        return when (viewType) {
            0 -> {
                val view = View.inflate(parent.context, R.layout.item_classes_clock_header, null)
                OneHeaderHolder(view)
            }

            3 -> {
                val view = View.inflate(parent.context, R.layout.item_clock_in_list, null)
                ViewHolder(view)
            }

            else -> {
                val view = View.inflate(parent.context, R.layout.item_clock_in_list, null)
                ViewHolder(view)
            }

        }
    }

    fun getMItemClickListener(): OnStudyClockInItemClick<ClockInListBean>? {
        return mItemClickListener
    }

    override fun onBindContentViewHolder(holder: ContentViewHolder, position: Int) {
        // The cast must agree with getContentViewHolder: type 0 was built as OneHeaderHolder and
        // every other type as ViewHolder, so a type that differs between creation and binding
        // would fail the cast.
        if (getItemViewType(position) != 0) {
            val sHolderView = holder as ViewHolder
            val model = mListData[position]
            sHolderView.bindData(model, position)
        } else {
            val sHeaderView = holder as OneHeaderHolder
            // The header also reads its entry from mListData at its own position, so the list must
            // hold an entry for the header row; that entry's readDataBean fills the button.
            val model = mListData[position]
            sHeaderView.bindData(model, position)
        }
    }

    /**
     * Only stores the flags. Rows already on screen keep their slot visibility until they are
     * bound again, because bindData reads isTab and isLand on every call.
     */
    fun setCurrentCurOriLand(isLand: Boolean, isTab: Boolean) {
        this.isLand = isLand
        this.isTab = isTab  //是否为平板横屏或者竖屏(2种)
    }

    /**
     * Same effect as setMItemClickListener: both replace the one listener field.
     */
    fun setItemClickListener(listener: OnStudyClockInItemClick<ClockInListBean>?) {
        mItemClickListener = listener
    }

    fun setMItemClickListener(mItemClickListener: OnStudyClockInItemClick<ClockInListBean>?) {
        this.mItemClickListener = mItemClickListener
    }

    /**
     * Each view is looked up once, when the holder is built, and reused every time the holder is
     * recycled for another record.
     */
    inner class ViewHolder(itemView: View) : ContentViewHolder(itemView) {
        private val ivAvatar: ImageView = itemView.findViewById(R.id.iv_avatar)
        private val tvUserName: TextView = itemView.findViewById(R.id.tv_user_name)
        private val tvClockTime: TextView = itemView.findViewById(R.id.tv_clock_time)
        private val tvClockDay: TextView = itemView.findViewById(R.id.tv_clock_day)
        private val tvClockBookCount: TextView = itemView.findViewById(R.id.tv_clock_book_count)
        private val btnFollow: Button = itemView.findViewById(R.id.btn_follow)
        private val tvClockContent: TextView = itemView.findViewById(R.id.tv_clock_content)
        private val tvBookContentCount: TextView = itemView.findViewById(R.id.tv_book_content_count)

        private val llBookOne: ConstraintLayout = itemView.findViewById(R.id.ll_book_one)
        private val llBookTwo: ConstraintLayout = itemView.findViewById(R.id.ll_book_two)
        private val llBookThree: ConstraintLayout = itemView.findViewById(R.id.ll_book_three)
        private val llBookFour: ConstraintLayout = itemView.findViewById(R.id.ll_book_four)
        private val llBookFive: ConstraintLayout = itemView.findViewById(R.id.ll_book_five)

        private val ivBookOneBg: ImageView = itemView.findViewById(R.id.iv_book_one_bg)
        private val ivBookTwoBg: ImageView = itemView.findViewById(R.id.iv_book_two_bg)
        private val ivBookThreeBg: ImageView = itemView.findViewById(R.id.iv_book_three_bg)
        private val ivBookFourBg: ImageView = itemView.findViewById(R.id.iv_book_four_bg)

        private val tvBookOneName: TextView = itemView.findViewById(R.id.tv_book_one_name)
        private val tvBookTwoName: TextView = itemView.findViewById(R.id.tv_book_two_name)
        private val tvBookThreeName: TextView = itemView.findViewById(R.id.tv_book_three_name)
        private val tvBookFourName: TextView = itemView.findViewById(R.id.tv_book_four_name)

        /**
         * Sets every view it touches on each call, so values from a recycled record are
         * overwritten. Slot five only has its visibility set here; no image or name is bound to
         * it.
         */
        fun bindData(clockInListBean: ClockInListBean, pos: Int) {
            Glide.with(ivAvatar.context)
                .asDrawable()
                .load(clockInListBean.avatar)
                .apply(RequestOptions.bitmapTransform(CircleCropTransform()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .dontAnimate()
                .into(ivAvatar)
            // The follow button is hidden on every row, whatever the record holds.
            btnFollow.visibility = View.GONE
            tvUserName.text = clockInListBean.nickname
            tvClockContent.text = clockInListBean.content
            tvUserName.setTextColor(ContextCompat.getColor(tvUserName.context, R.color.purple_100))
            tvClockTime.text = clockInListBean.createTime
            // For example, days = 7 gives 打卡第7天.
            tvClockDay.text = "打卡第${clockInListBean.days}天"
            // booksNum appears twice: here after a " . " separator, and again in
            // tvBookContentCount without it.
            tvClockBookCount.text = " . 读了${clockInListBean.booksNum}本"
            tvBookContentCount.text = "读了${clockInListBean.booksNum}本"

            // 书籍显示
            val bookList = clockInListBean.books

            // Visible book slots per mode: tablet landscape five, tablet portrait four, phone
            // landscape four, phone portrait three.
            if (isTab) {  // 平板设备
                if (isLand) {   // 横屏
                    llBookFour.visibility = View.VISIBLE
                    llBookFive.visibility = View.VISIBLE

                } else {  //竖屏
                    llBookFour.visibility = View.VISIBLE
                    llBookFive.visibility = View.GONE//竖屏显示四本
                }
            } else {  //手机横竖屏
                if (isLand){   // 横屏
                    llBookFour.visibility = View.VISIBLE
                }else{  //竖屏
                    llBookFour.visibility = View.GONE
                }
                llBookFive.visibility = View.GONE
            }

            // Cancelling pending cover loads from the holder's previous record keeps a late image
            // from landing in a slot after it has been reset below.
            Glide.with(ivBookOneBg.context).clear(ivBookOneBg)
            Glide.with(ivBookTwoBg.context).clear(ivBookTwoBg)
            Glide.with(ivBookThreeBg.context).clear(ivBookThreeBg)
            Glide.with(ivBookFourBg.context).clear(ivBookFourBg)
            // A null list and an empty list are handled the same way: all four image slots get the
            // placeholder shape and blank names.
            if (bookList == null || bookList.isEmpty()) {
                ivBookOneBg.setImageResource(R.drawable.shape_clock_in_bg)
                ivBookTwoBg.setImageResource(R.drawable.shape_clock_in_bg)
                ivBookThreeBg.setImageResource(R.drawable.shape_clock_in_bg)
                ivBookFourBg.setImageResource(R.drawable.shape_clock_in_bg)

                tvBookOneName.text = ""
                tvBookTwoName.text = ""
                tvBookThreeName.text = ""
                tvBookFourName.text = ""
            } else {
                // Chooses slots by size. One book fills slot one, two fill slots one and two,
                // three fill one to three, and four or more fill one to four. For example, 5 books
                // fill four slots and the fifth is not shown.
                if (bookList.size > 1) {
                    if (bookList.size <= 2) {
                        Glide.with(ivBookOneBg.context)
                            .asDrawable()
                            .load(bookList[0].cover)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .dontAnimate()
                            .fitCenter()
                            .into(ivBookOneBg)
                        Glide.with(ivBookTwoBg.context)
                            .asDrawable()
                            .load(bookList[1].cover)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .dontAnimate()
                            .fitCenter()
                            .into(ivBookTwoBg)
                        tvBookOneName.text = bookList[0].title
                        tvBookTwoName.text = bookList[1].title
                        // Unused slots get the placeholder and an empty name, so nothing from a
                        // previous record stays visible.
                        ivBookThreeBg.setImageResource(R.drawable.shape_clock_in_bg)
                        ivBookFourBg.setImageResource(R.drawable.shape_clock_in_bg)

                        tvBookThreeName.text = ""
                        tvBookFourName.text = ""
                    } else if (bookList.size <= 3) {
                        Glide.with(ivBookOneBg.context)
                            .asDrawable()
                            .load(bookList[0].cover)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .dontAnimate()
                            .fitCenter()
                            .into(ivBookOneBg)
                        Glide.with(ivBookTwoBg.context)
                            .asDrawable()
                            .load(bookList[1].cover)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .dontAnimate()
                            .fitCenter()
                            .into(ivBookTwoBg)
                        Glide.with(ivBookThreeBg.context)
                            .asDrawable()
                            .load(bookList[2].cover)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .dontAnimate()
                            .fitCenter()
                            .into(ivBookThreeBg)
                        tvBookOneName.text = bookList[0].title
                        tvBookTwoName.text = bookList[1].title
                        tvBookThreeName.text = bookList[2].title

                        // With three books only slot four is left, and it is reset to the
                        // placeholder.
                        ivBookFourBg.setImageResource(R.drawable.shape_clock_in_bg)
                        tvBookFourName.text = ""

                    } else {
                        // This is the four-or-more branch. Unlike the smaller counts, no fitCenter
                        // is requested for these covers.
                        Glide.with(ivBookOneBg.context)
                            .asDrawable()
                            .load(bookList[0].cover)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .dontAnimate()
                            .into(ivBookOneBg)
                        Glide.with(ivBookTwoBg.context)
                            .asDrawable()
                            .load(bookList[1].cover)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .dontAnimate()
                            .into(ivBookTwoBg)
                        Glide.with(ivBookThreeBg.context)
                            .asDrawable()
                            .load(bookList[2].cover)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .dontAnimate()
                            .into(ivBookThreeBg)
                        Glide.with(ivBookThreeBg.context)
                            .asDrawable()
                            .load(bookList[3].cover)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .dontAnimate()
                            .into(ivBookFourBg)
                        // Only the first four titles are read; further entries in bookList are
                        // ignored.
                        tvBookOneName.text = bookList[0].title
                        tvBookTwoName.text = bookList[1].title
                        tvBookThreeName.text = bookList[2].title
                        tvBookFourName.text = bookList[3].title
                    }
                } else {
                    // Reached only for exactly one book: the empty case was handled above, and
                    // size > 1 was false.
                    Glide.with(ivBookOneBg.context)
                        .asDrawable()
                        .load(bookList[0].cover)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .dontAnimate()
                        .fitCenter()
                        .into(ivBookOneBg)
                    tvBookOneName.text = bookList[0].title
                    ivBookTwoBg.setImageResource(R.drawable.shape_clock_in_bg)
                    ivBookThreeBg.setImageResource(R.drawable.shape_clock_in_bg)
                    ivBookFourBg.setImageResource(R.drawable.shape_clock_in_bg)

                    tvBookTwoName.text = ""
                    tvBookThreeName.text = ""
                    tvBookFourName.text = ""

                }

            }


            // The avatar and the name both open the user's clock-in list. The lambdas capture this
            // record and the pos from bind time, and each bind replaces the listeners set for the
            // previous record.
            ivAvatar.setOnClickListener {
                if (mItemClickListener != null) {
                    mItemClickListener!!.onJumpUserClockList(clockInListBean, pos)
                }
            }
            tvUserName.setOnClickListener {
                if (mItemClickListener != null) {
                    mItemClickListener!!.onJumpUserClockList(clockInListBean, pos)
                }
            }

            // A tap anywhere else on the row goes to onItemClick instead.
            itemView.setOnClickListener {
                if (mItemClickListener != null) {
                    mItemClickListener!!.onItemClick(clockInListBean, pos)
                }
            }
        }

    }

    /**
     * Header row. Its only bound view is the clock-in button, filled from the entry's
     * readDataBean.
     */
    inner class OneHeaderHolder(itemView: View) : ContentViewHolder(itemView) {
        private val btnClockIn: Button = itemView.findViewById(R.id.btn_clock_in)
        fun bindData(clockInListBean: ClockInListBean, pos: Int) {
            // When readDataBean is null, neither the text nor the click listener is set, so the
            // button keeps its previous text and listener.
            val userReadBooks = clockInListBean.readDataBean
            if (userReadBooks != null) {
                // An empty today value is shown as 0; any other value is inserted as is. For
                // example, today "2" gives 今日读了2本，打个卡.
                if (userReadBooks.today.isEmpty()) {
                    btnClockIn.text = "今日读了0本，打个卡"
                } else {
                    btnClockIn.text = "今日读了${userReadBooks.today}本，打个卡"
                }
                // The listener is set on every bind that has readDataBean. Tapping it calls
                // onClockIn with the header's entry and position.
                btnClockIn.setOnClickListener {
                    if (mItemClickListener != null) {
                        mItemClickListener!!.onClockIn(clockInListBean, pos)
                    }
                }
            }
        }
    }
}
