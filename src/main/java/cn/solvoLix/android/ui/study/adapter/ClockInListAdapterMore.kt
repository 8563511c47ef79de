/*
 * Feeds a RecyclerView with three header rows followed by clock-in entries, all taken from one
 * list of ClockInListBean. The base adapter's getItemViewType picks the row kind.
 * getContentViewHolder builds a holder for each view type, and onBindContentViewHolder casts it
 * back by the same type and calls its bindData, so those two methods must stay in step. Holders
 * only fill views and forward taps to mItemClickListener; they never change adapter state. That
 * state is set from outside: type selects the list tab, setAllClockData feeds the weekly calendar,
 * and setCurrentCurOriLand decides how many book slots show. Holders read it only when they are
 * bound.
 */
package cn.solvoLix.android.ui.study.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import cn.ralrario.recyclerview_tool.adapter.StudyListMoreRecyclerAdapter
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.ClockInListBean
import cn.solvoLix.android.bean.clock.AllClockBean
import cn.solvoLix.android.click.OnStudyClockInItemClick
import cn.solvoLix.lib_base.utils.dateToms2
import cn.solvoLix.lib_base.utils.getWeekByCurrentTime
import cn.solvoLix.lib_base.utils.getWeekByTime
import cn.solvoLix.lib_base.utils.ms2DateOnlyDay

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import image.transform.CircleCropTransformation as CircleCropTransform

/**
 * The list given here is read as mListData[position] for every row, headers included, so the
 * header rows also need entries in it.
 */
class ClockInListAdapterMore(mContext: Context?, mListData: List<ClockInListBean>) :

    StudyListMoreRecyclerAdapter<ClockInListBean>(mContext, mListData) {
    /**
     * Every call site goes through ?. or a null check, so while this is null, taps do nothing.
     * setItemClickListener assigns this same field.
     */
    var mItemClickListener: OnStudyClockInItemClick<ClockInListBean>? = null
    /**
     * Selected list tab: an empty string for the first tab, or "follow" or "my". ThreeHeaderHolder
     * highlights the matching tab, and ViewHolder uses it to choose the follow button's
     * visibility, label and callback.
     */
    var type = ""

    /**
     * Set together by setCurrentCurOriLand and read only in ViewHolder.bindData. Both start false,
     * a state that hides the fourth and fifth book slots.
     */
    private var isLand: Boolean = false
    private var isTab: Boolean = false

    /**
     * Maps the view type to a layout and holder. Types 0, 1 and 2 are the three headers; 3 and any
     * other value use the clock-in entry layout, so an unexpected type still gets a ViewHolder
     * instead of failing here.
     */
    override fun getContentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContentViewHolder {
        return when (viewType) {
            0 -> {
                // Inflating with a null parent means the layout_* attributes on the layout's root
                // are not resolved against the RecyclerView. Every branch inflates the same way.
                val view = View.inflate(parent.context, R.layout.item_study_one_header, null)
                OneHeaderHolder(view)
            }

            1 -> {
                val view = View.inflate(parent.context, R.layout.item_study_two_header, null)
                TwoHeaderHolder(view)
            }

            2 -> {
                val view = View.inflate(parent.context, R.layout.item_study_three_header, null)
                ThreeHeaderHolder(view)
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

    override fun onBindContentViewHolder(
        holder: ContentViewHolder,
        position: Int
    ) {
        // The cast assumes getItemViewType returns the same value here as when the holder was
        // created. Types 3 and above fall into the else branch, matching the fallback in
        // getContentViewHolder; a mismatch would throw ClassCastException.
        when (getItemViewType(position)) {
            0 -> {
                val oneHeaderHolder = holder as OneHeaderHolder
                oneHeaderHolder.bindData(mListData[position], position)
            }

            1 -> {
                val twoHeaderHolder = holder as TwoHeaderHolder
                twoHeaderHolder.bindData(mListData[position], position)
            }

            2 -> {
                val threeHeaderHolder = holder as ThreeHeaderHolder
                threeHeaderHolder.bindData(mListData[position], position)
            }

            else -> {
                val viewHolder = holder as ViewHolder
                viewHolder.bindData(mListData[position], position)
            }
        }
    }

    // 第一个header
    inner class OneHeaderHolder(itemView: View) : ContentViewHolder(itemView) {
        private val ll_enlighten: LinearLayout = itemView.findViewById(R.id.ll_enlighten)
        private val ll_my_record: LinearLayout = itemView.findViewById(R.id.ll_my_record)
        private val ll_rub_ear: LinearLayout = itemView.findViewById(R.id.ll_rub_ear)
        /**
         * Each of the three shortcuts passes a fixed index (0, 1 or 2) to onJumpPage, together
         * with this row's bean and position. The receiver decides what each index opens.
         */
        fun bindData(
            clockInListBean: ClockInListBean,
            pos: Int
        ) {
            ll_enlighten.setOnClickListener { //开悟
                mItemClickListener?.onJumpPage(0, clockInListBean, pos)
            }

            ll_my_record.setOnClickListener {
                mItemClickListener?.onJumpPage(1, clockInListBean, pos)
            }

            ll_rub_ear.setOnClickListener {
                mItemClickListener?.onJumpPage(2, clockInListBean, pos)
            }
        }

    }

    // 第二个header
    inner class TwoHeaderHolder(itemView: View) : ContentViewHolder(itemView) {
        private val tv_study_count: TextView = itemView.findViewById(R.id.tv_study_count)
        private val tv_study_today_count: TextView = itemView.findViewById(R.id.tv_study_today_count)
        private val tv_study_week_count: TextView = itemView.findViewById(R.id.tv_study_week_count)
        private val tv_study_month_count: TextView = itemView.findViewById(R.id.tv_study_month_count)
        private val btn_clock_in: Button = itemView.findViewById(R.id.btn_clock_in)

        private val tv_cal_count: TextView = itemView.findViewById(R.id.tv_cal_count)
        private val tv_clock_week_1: TextView = itemView.findViewById(R.id.tv_clock_week_1)
        private val tv_clock_week_2: TextView = itemView.findViewById(R.id.tv_clock_week_2)
        private val tv_clock_week_3: TextView = itemView.findViewById(R.id.tv_clock_week_3)
        private val tv_clock_week_4: TextView = itemView.findViewById(R.id.tv_clock_week_4)
        private val tv_clock_week_5: TextView = itemView.findViewById(R.id.tv_clock_week_5)
        private val tv_clock_week_6: TextView = itemView.findViewById(R.id.tv_clock_week_6)
        private val tv_clock_week_7: TextView = itemView.findViewById(R.id.tv_clock_week_7)

        private val con_clock_calendar: ConstraintLayout = itemView.findViewById(R.id.con_clock_calendar)
        /**
         * Fills the reading summary from readDataBean and draws a seven-cell strip running Monday
         * to Sunday. The strip marks each day of the current week that has a record in
         * mAllClockBean.
         */
        fun bindData(
            clockInListBean: ClockInListBean,
            pos: Int
        ) {

            var readDataBean = clockInListBean.readDataBean
            // When readDataBean is null, the summary texts and the clock-in button's listener are
            // left as they were.
            if (readDataBean != null) {
                btn_clock_in.text = "今日读了" + readDataBean.today + "本，打个卡"
                tv_study_count.text =
                    "总阅读" + readDataBean.readDays + "天 . " + readDataBean.readBooks + "本"
                tv_study_today_count.text = readDataBean.today
                tv_study_week_count.text = readDataBean.week
                tv_study_month_count.text = readDataBean.month

                // Only this button reports onClockIn, and it is wired only when read data exists.
                btn_clock_in.setOnClickListener {
                    mItemClickListener?.onClockIn(clockInListBean, pos)
                }
            }

            //签到日历
            tv_cal_count.text = mAllClockBean.size.toString() + "天 > "

            // All seven cells are first reset to the auxiliary text color and the bg_4 background,
            // because holders are reused. The loop below then switches only matched cells to white
            // text and bg_3. The counter above is the raw size of mAllClockBean, so it counts
            // entries, not distinct days.
            tv_clock_week_1.setTextColor(
                ContextCompat.getColor(
                    tv_clock_week_1.context,
                    R.color.txt_auxiliary
                )
            )
            tv_clock_week_2.setTextColor(
                ContextCompat.getColor(
                    tv_clock_week_1.context,
                    R.color.txt_auxiliary
                )
            )
            tv_clock_week_3.setTextColor(
                ContextCompat.getColor(
                    tv_clock_week_1.context,
                    R.color.txt_auxiliary
                )
            )
            tv_clock_week_4.setTextColor(
                ContextCompat.getColor(
                    tv_clock_week_1.context,
                    R.color.txt_auxiliary
                )
            )
            tv_clock_week_5.setTextColor(
                ContextCompat.getColor(
                    tv_clock_week_1.context,
                    R.color.txt_auxiliary
                )
            )
            tv_clock_week_6.setTextColor(
                ContextCompat.getColor(
                    tv_clock_week_1.context,
                    R.color.txt_auxiliary
                )
            )
            tv_clock_week_7.setTextColor(
                ContextCompat.getColor(
                    tv_clock_week_1.context,
                    R.color.txt_auxiliary
                )
            )
            tv_clock_week_1.setBackgroundResource(R.drawable.shape_clockid_btn_bg_4)
            tv_clock_week_2.setBackgroundResource(R.drawable.shape_clockid_btn_bg_4)
            tv_clock_week_3.setBackgroundResource(R.drawable.shape_clockid_btn_bg_4)
            tv_clock_week_4.setBackgroundResource(R.drawable.shape_clockid_btn_bg_4)
            tv_clock_week_5.setBackgroundResource(R.drawable.shape_clockid_btn_bg_4)
            tv_clock_week_6.setBackgroundResource(R.drawable.shape_clockid_btn_bg_4)
            tv_clock_week_7.setBackgroundResource(R.drawable.shape_clockid_btn_bg_4)


            // With no records, the strip stays in its reset state. Otherwise beginTimes is this
            // week's Monday. Following the branch comments, day value 1 is Sunday and 2 to 7 are
            // Monday to Saturday. Each branch subtracts whole days of 86400000 ms from the
            // millisecond value of today's date string. Example: on a Thursday the value is 5, so
            // begin is today minus 259200000 ms (3 days), which is Monday. On a Sunday it is today
            // minus 518400000 ms (6 days).
            if (mAllClockBean.isNotEmpty()) {

                //系统获取当前周
                val week: Int = getWeekByCurrentTime()
                // 系统获取当前周开始时间
                val beginTimes: Long = if (week == 1) { // 当前是周日
                    //减去6天
                    dateToms2(
                        ms2DateOnlyDay(
                            System.currentTimeMillis()
                        ) ?: ""
                    ) - 518400000
                } else if (week == 2) { // 当前是周一
                    // Monday starts the week, so nothing is subtracted.
                    dateToms2(
                        ms2DateOnlyDay(
                            System.currentTimeMillis()
                        ) ?: ""
                    )
                } else if (week == 3) { //当前是周二
                    //减去1天
                    dateToms2(
                        ms2DateOnlyDay(
                            System.currentTimeMillis()
                        ) ?: ""
                    ) - 86400000
                } else if (week == 4) { //当前是周三
                    //减去2天
                    dateToms2(
                        ms2DateOnlyDay(
                            System.currentTimeMillis()
                        ) ?: ""
                    ) - 172800000
                } else if (week == 5) { //当前是周四
                    //减去3天
                    dateToms2(
                        ms2DateOnlyDay(
                            System.currentTimeMillis()
                        ) ?: ""
                    ) - 259200000
                } else if (week == 6) { //当前是周五
                    //减去4天
                    dateToms2(
                        ms2DateOnlyDay(
                            System.currentTimeMillis()
                        ) ?: ""
                    ) - 345600000
                } else if (week == 7) { //当前是周六
                    //减去5天
                    dateToms2(
                        ms2DateOnlyDay(
                            System.currentTimeMillis()
                        ) ?: ""
                    ) - 432000000
                } else {
                    // A day value outside 1..7 gives a lower bound of 0, so every record dated up
                    // to today passes the range check.
                    0
                }
                // 系统获取当前周结束时间
                val endTimes = dateToms2(
                    ms2DateOnlyDay(
                        System.currentTimeMillis()
                    ) ?: ""
                )

                // endTimes is today's date passed through the same date-only conversion. A record
                // dated today therefore compares equal and is included, and the inclusive range
                // covers Monday through today.
                for (i in mAllClockBean.indices) {
                    var dateMs = mAllClockBean[i].date

                    // Each record's date goes through the same dateToms2 as the bounds, so like
                    // values are compared.
                    var dateMillis = dateToms2(dateMs)
                    if (beginTimes <= dateMillis && endTimes >= dateMillis) {
                        // 周日对应第7格，周一对应第1格
                        val weekByTime =
                            getWeekByTime(mAllClockBean[i].date)
                        var tv_clock: TextView
                        // getWeekByTime uses the same numbering, with 1 as Sunday, but the strip
                        // starts on Monday. The day value minus one picks the cell, and Sunday
                        // wraps to the seventh. Example: a Wednesday record (4) marks
                        // tv_clock_week_3.
                        if (weekByTime == 1) {
                            tv_clock = tv_clock_week_7
                            tv_clock_week_7.setTextColor(
                                ContextCompat.getColor(
                                    tv_clock_week_1.context,
                                    R.color.white
                                )
                            )
                        } else if (weekByTime == 2) {
                            tv_clock = tv_clock_week_1
                            tv_clock_week_1.setTextColor(
                                ContextCompat.getColor(
                                    tv_clock_week_1.context,
                                    R.color.white
                                )
                            )
                        } else if (weekByTime == 3) {
                            tv_clock = tv_clock_week_2
                            tv_clock_week_2.setTextColor(
                                ContextCompat.getColor(
                                    tv_clock_week_1.context,
                                    R.color.white
                                )
                            )
                        } else if (weekByTime == 4) {
                            tv_clock = tv_clock_week_3
                            tv_clock_week_3.setTextColor(
                                ContextCompat.getColor(
                                    tv_clock_week_1.context,
                                    R.color.white
                                )
                            )
                        } else if (weekByTime == 5) {
                            tv_clock = tv_clock_week_4
                            tv_clock_week_4.setTextColor(
                                ContextCompat.getColor(
                                    tv_clock_week_1.context,
                                    R.color.white
                                )
                            )
                        } else if (weekByTime == 6) {
                            tv_clock = tv_clock_week_5
                            tv_clock_week_5.setTextColor(
                                ContextCompat.getColor(
                                    tv_clock_week_1.context,
                                    R.color.white
                                )
                            )
                        } else if (weekByTime == 7) {
                            tv_clock = tv_clock_week_6
                            tv_clock_week_6.setTextColor(
                                ContextCompat.getColor(
                                    tv_clock_week_1.context,
                                    R.color.white
                                )
                            )
                        } else {
                            // A day value outside 1..7 skips the record, so no cell is marked for
                            // it.
                            continue
                        }
                        // Reached only after a cell was chosen. Several records on the same day
                        // just repaint the same cell.
                        tv_clock.setBackgroundResource(R.drawable.shape_clockid_btn_bg_3)
                    }
                }
            }




            // The whole calendar area reports onClockInCalendar, and this listener is set whether
            // or not there are records.
            con_clock_calendar.setOnClickListener {
                mItemClickListener?.onClockInCalendar(clockInListBean, pos)
            }
        }
    }

    // 第三个header
    inner class ThreeHeaderHolder(itemView: View) : ContentViewHolder(itemView) {
        private val ll_study_clock_nearly: LinearLayout = itemView.findViewById(R.id.ll_study_clock_nearly)
        private val tv_study_clock_nearly: TextView = itemView.findViewById(R.id.tv_study_clock_nearly)
        private val view_study_clock_nearly: View = itemView.findViewById(R.id.view_study_clock_nearly)

        private val ll_study_clock_follow: LinearLayout =
            itemView.findViewById(R.id.ll_study_clock_follow)
        private val tv_study_clock_follow: TextView = itemView.findViewById(R.id.tv_study_clock_follow)
        private val view_study_clock_follow: View = itemView.findViewById(R.id.view_study_clock_follow)

        private val ll_study_clock_my: LinearLayout = itemView.findViewById(R.id.ll_study_clock_my)
        private val tv_study_clock_my: TextView = itemView.findViewById(R.id.tv_study_clock_my)
        private val view_study_clock_my: View = itemView.findViewById(R.id.view_study_clock_my)

        /**
         * The tabs never change type themselves. Each click only reports its key to
         * onChangeClockInList, and the highlight follows type the next time this header is bound.
         */
        fun bindData(
            clockInListBean: ClockInListBean,
            pos: Int
        ) {

            // The first tab reports an empty string, the same key the highlight logic below treats
            // as this tab.
            ll_study_clock_nearly.setOnClickListener {
                if (mItemClickListener != null) {
                    mItemClickListener!!.onChangeClockInList("", clockInListBean, pos)
                }
            }
            ll_study_clock_follow.setOnClickListener {
                if (mItemClickListener != null) {
                    mItemClickListener!!.onChangeClockInList("follow", clockInListBean, pos)
                }
            }
            ll_study_clock_my.setOnClickListener {
                mItemClickListener?.onChangeClockInList("my", clockInListBean, pos)
            }

            // Exactly one tab gets purple_300 text and a VISIBLE indicator view. The others get
            // black text and INVISIBLE indicators, which still take up their space. A type outside
            // these three keys leaves colors and indicators as the previous bind left them.
            if (type == "") {
                tv_study_clock_nearly.setTextColor(
                    ContextCompat.getColor(
                        tv_study_clock_nearly.context,
                        R.color.purple_300
                    )
                )
                tv_study_clock_follow.setTextColor(
                    ContextCompat.getColor(
                        tv_study_clock_nearly.context,
                        R.color.black
                    )
                )
                tv_study_clock_my.setTextColor(
                    ContextCompat.getColor(
                        tv_study_clock_nearly.context,
                        R.color.black
                    )
                )
                view_study_clock_nearly.visibility = View.VISIBLE
                view_study_clock_follow.visibility = View.INVISIBLE
                view_study_clock_my.visibility = View.INVISIBLE
            } else if (type == "follow") {
                tv_study_clock_nearly.setTextColor(
                    ContextCompat.getColor(
                        tv_study_clock_nearly.context,
                        R.color.black
                    )
                )
                tv_study_clock_follow.setTextColor(
                    ContextCompat.getColor(
                        tv_study_clock_nearly.context,
                        R.color.purple_300
                    )
                )
                tv_study_clock_my.setTextColor(
                    ContextCompat.getColor(
                        tv_study_clock_nearly.context,
                        R.color.black
                    )
                )
                view_study_clock_nearly.visibility = View.INVISIBLE
                view_study_clock_follow.visibility = View.VISIBLE
                view_study_clock_my.visibility = View.INVISIBLE
            } else if (type == "my") {
                tv_study_clock_nearly.setTextColor(
                    ContextCompat.getColor(
                        tv_study_clock_nearly.context,
                        R.color.black
                    )
                )
                tv_study_clock_follow.setTextColor(
                    ContextCompat.getColor(
                        tv_study_clock_nearly.context,
                        R.color.black
                    )
                )
                tv_study_clock_my.setTextColor(
                    ContextCompat.getColor(
                        tv_study_clock_nearly.context,
                        R.color.purple_300
                    )
                )
                view_study_clock_nearly.visibility = View.INVISIBLE
                view_study_clock_follow.visibility = View.INVISIBLE
                view_study_clock_my.visibility = View.VISIBLE
            }
        }

    }

    // 最近打卡
    inner class ViewHolder(itemView: View) : ContentViewHolder(itemView) {
        private val iv_avatar: ImageView = itemView.findViewById(R.id.iv_avatar)
        private val tv_user_name: TextView = itemView.findViewById(R.id.tv_user_name)

        private val tv_clock_time: TextView = itemView.findViewById(R.id.tv_clock_time)
        private val tv_clock_day: TextView = itemView.findViewById(R.id.tv_clock_day)
        private val tv_clock_book_count: TextView = itemView.findViewById(R.id.tv_clock_book_count)

        private val btn_follow: Button = itemView.findViewById(R.id.btn_follow)

        private val tv_clock_content: TextView = itemView.findViewById(R.id.tv_clock_content)
        private val tv_book_content_count: TextView = itemView.findViewById(R.id.tv_book_content_count)

        private val ll_book_one: ConstraintLayout = itemView.findViewById(R.id.ll_book_one)
        private val ll_book_two: ConstraintLayout = itemView.findViewById(R.id.ll_book_two)
        private val ll_book_three: ConstraintLayout = itemView.findViewById(R.id.ll_book_three)
        private val ll_book_four: ConstraintLayout = itemView.findViewById(R.id.ll_book_four)
        private val ll_book_five: ConstraintLayout = itemView.findViewById(R.id.ll_book_five)

        private val iv_book_one_bg: ImageView = itemView.findViewById(R.id.iv_book_one_bg)
        private val iv_book_two_bg: ImageView = itemView.findViewById(R.id.iv_book_two_bg)
        private val iv_book_three_bg: ImageView = itemView.findViewById(R.id.iv_book_three_bg)
        private val iv_book_four_bg: ImageView = itemView.findViewById(R.id.iv_book_four_bg)

        private val tv_book_one_name: TextView = itemView.findViewById(R.id.tv_book_one_name)
        private val tv_book_two_name: TextView = itemView.findViewById(R.id.tv_book_two_name)
        private val tv_book_three_name: TextView = itemView.findViewById(R.id.tv_book_three_name)
        private val tv_book_four_name: TextView = itemView.findViewById(R.id.tv_book_four_name)

        /**
         * Holders are recycled, so every view that differs between entries is set on each path.
         * Book slots get either a cover or the placeholder, and the follow button gets an explicit
         * visibility in each type case.
         */
        fun bindData(
            clockInListBean: ClockInListBean,
            pos: Int
        ) {
            // The avatar is circle-cropped through bitmapTransform. DiskCacheStrategy.ALL keeps
            // both the source and the transformed result on disk, and dontAnimate shows it without
            // a transition.
            Glide.with(iv_avatar.context)
                .asDrawable()
                .load(clockInListBean.avatar)
                .apply(RequestOptions.bitmapTransform(CircleCropTransform()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .dontAnimate()
                .into(iv_avatar)

            tv_user_name.text = clockInListBean.nickname
            tv_clock_content.text = clockInListBean.content
            tv_user_name.setTextColor(
                ContextCompat.getColor(
                    tv_user_name.context,
                    R.color.purple_100
                )
            )

            tv_clock_time.text = clockInListBean.createTime
            tv_clock_day.text = "打卡第" + clockInListBean.days + "天"
            tv_clock_book_count.text = " . 读了" + clockInListBean.booksNum + "本"
            // booksNum feeds two labels, the meta line above and this content summary, so they
            // always show the same count.
            tv_book_content_count.text = "读了" + clockInListBean.booksNum + "本"

            // Book slots by form factor: tablet landscape shows slots four and five, tablet
            // portrait shows four only, phone landscape shows four, and phone portrait hides both.
            // Slots one to three are not changed here.
            if (isTab) {
                if (isLand) {
                    ll_book_four.visibility = View.VISIBLE
                    ll_book_five.visibility = View.VISIBLE
                } else {
                    ll_book_four.visibility = View.VISIBLE
                    ll_book_five.visibility = View.GONE
                }
            } else {
                if (isLand) {
                    ll_book_four.visibility = View.VISIBLE
                } else {
                    ll_book_four.visibility = View.GONE
                }
                ll_book_five.visibility = View.GONE
            }

            var books = clockInListBean.books
            // Pending Glide requests on the four cover views are cancelled first. This stops a
            // slow load started for an earlier entry in this recycled holder from landing on top
            // of this entry's covers or placeholders.
            Glide.with(iv_book_one_bg.context).clear(iv_book_one_bg)
            Glide.with(iv_book_two_bg.context).clear(iv_book_two_bg)
            Glide.with(iv_book_three_bg.context).clear(iv_book_three_bg)
            Glide.with(iv_book_four_bg.context).clear(iv_book_four_bg)
            // Null or empty books resets all four slots to the placeholder shape with blank
            // titles.
            if (books != null && !books.isEmpty()) {
                // The size decides how many slots get a cover and title, and the rest get the
                // placeholder. One book fills slot one, 2 fill slots one and two, 3 fill slots one
                // to three, and 4 or more fill all four. Example: with five books, books[0] to
                // books[3] are shown and the fifth is ignored.
                if (books.size > 1) {
                    if (books.size <= 2) {

                        Glide.with(iv_book_one_bg.context)
                            .asDrawable()
                            .load(books[0].cover)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .dontAnimate()
                            .into(iv_book_one_bg)
                        Glide.with(iv_book_two_bg.context)
                            .asDrawable()
                            .load(books[1].cover)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .dontAnimate()
                            .into(iv_book_two_bg)

                        tv_book_one_name.text = books[0].title
                        tv_book_two_name.text = books[1].title

                        // Unused slots get the placeholder drawable and an empty title, so they do
                        // not keep an earlier entry's book.
                        iv_book_three_bg.setImageResource(R.drawable.shape_clock_in_bg)
                        iv_book_four_bg.setImageResource(R.drawable.shape_clock_in_bg)
                        tv_book_three_name.text = ""
                        tv_book_four_name.text = ""
                    } else if (books.size <= 3) {
                        // Exactly three books: slot four alone falls back to the placeholder.
                        Glide.with(iv_book_one_bg.context)
                            .asDrawable()
                            .load(books[0].cover)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .dontAnimate()
                            .into(iv_book_one_bg)
                        Glide.with(iv_book_two_bg.context)
                            .asDrawable()
                            .load(books[1].cover)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .dontAnimate()
                            .into(iv_book_two_bg)
                        Glide.with(iv_book_three_bg.context)
                            .asDrawable()
                            .load(books[2].cover)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .dontAnimate()
                            .into(iv_book_three_bg)

                        tv_book_one_name.text = books[0].title
                        tv_book_two_name.text = books[1].title
                        tv_book_three_name.text = books[2].title

                        iv_book_four_bg.setImageResource(R.drawable.shape_clock_in_bg)
                        tv_book_four_name.text = ""
                    } else {
                        // Reached only when there are at least four books, so books[3] is in
                        // range. No index past 3 is read.
                        Glide.with(iv_book_one_bg.context)
                            .asDrawable()
                            .load(books[0].cover)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .dontAnimate()
                            .into(iv_book_one_bg)
                        Glide.with(iv_book_two_bg.context)
                            .asDrawable()
                            .load(books[1].cover)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .dontAnimate()
                            .into(iv_book_two_bg)
                        Glide.with(iv_book_three_bg.context)
                            .asDrawable()
                            .load(books[2].cover)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .dontAnimate()
                            .into(iv_book_three_bg)
                        // Glide.with takes only a context here, and both views share it, so the
                        // load still targets iv_book_four_bg.
                        Glide.with(iv_book_three_bg.context)
                            .asDrawable()
                            .load(books[3].cover)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .dontAnimate()
                            .into(iv_book_four_bg)

                        tv_book_one_name.text = books[0].title
                        tv_book_two_name.text = books[1].title
                        tv_book_three_name.text = books[2].title
                        tv_book_four_name.text = books[3].title
                    }

                } else {
                    // A single book fills slot one, and the other three get the placeholder.
                    Glide.with(iv_book_one_bg.context)
                        .asDrawable()
                        .load(books[0].cover)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .dontAnimate()
                        .into(iv_book_one_bg)

                    tv_book_one_name.text = books[0].title

                    iv_book_two_bg.setImageResource(R.drawable.shape_clock_in_bg)
                    iv_book_three_bg.setImageResource(R.drawable.shape_clock_in_bg)
                    iv_book_four_bg.setImageResource(R.drawable.shape_clock_in_bg)
                    tv_book_two_name.text = ""
                    tv_book_three_name.text = ""
                    tv_book_four_name.text = ""

                }
            } else {
                iv_book_one_bg.setImageResource(R.drawable.shape_clock_in_bg)
                iv_book_two_bg.setImageResource(R.drawable.shape_clock_in_bg)
                iv_book_three_bg.setImageResource(R.drawable.shape_clock_in_bg)
                iv_book_four_bg.setImageResource(R.drawable.shape_clock_in_bg)

                tv_book_one_name.text = ""
                tv_book_two_name.text = ""
                tv_book_three_name.text = ""
                tv_book_four_name.text = ""
            }
            //判断是否关注

            when (type) {
                "my" -> {
                    // In the "my" tab the follow button is hidden.
                    btn_follow.visibility = View.GONE
                }

                "follow" -> {
                    // In the "follow" tab the button always shows, with the unfollow label, and
                    // isFollow is not checked.
                    btn_follow.visibility = View.VISIBLE
                    btn_follow.text = "取消关注"
                }

                else -> {
                    // In the first tab, isFollow decides: followed entries hide the button, and
                    // others show the follow label.
                    if (clockInListBean.isFollow) {
                        btn_follow.visibility = View.GONE //已关注
                    } else {
                        btn_follow.visibility = View.VISIBLE
                        btn_follow.text = "+ 关注"
                    }
                }
            }

            // The callback is chosen by type when tapped, not when bound. The "follow" tab reports
            // onUnFollow, any other tab reports onFollow, and both pass the current type along.
            btn_follow.setOnClickListener {
                if (mItemClickListener != null) {
                    if (type == "follow") {
                        mItemClickListener?.onUnFollow(type, clockInListBean, pos)
                    } else {
                        mItemClickListener?.onFollow(type, clockInListBean, pos)
                    }
                }
            }

            // Avatar and name open the user's clock-in list through the same callback. A tap
            // anywhere else on the row reports onItemClick.
            iv_avatar.setOnClickListener {
                mItemClickListener?.onJumpUserClockList(clockInListBean, pos)
            }
            tv_user_name.setOnClickListener {
                mItemClickListener?.onJumpUserClockList(clockInListBean, pos)
            }
            itemView.setOnClickListener {
                mItemClickListener?.onItemClick(clockInListBean, pos)
            }
        }
    }

    /**
     * Clock-in records for the calendar header. The adapter owns this list, and setAllClockData
     * replaces it wholesale. It is declared after the inner classes but set up in the constructor,
     * before any holder can be bound.
     */
    private val mAllClockBean: MutableList<AllClockBean> = ArrayList()
    /**
     * Only stores the flags. The visible slot count changes for entries bound afterwards.
     */
    fun setCurrentCurOriLand(isLand: Boolean, isTab: Boolean) {
        this.isLand = isLand
        this.isTab = isTab
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not reach the calendar. The header shows the new data only when it is bound again.
     */
    fun setAllClockData(allClockBean: List<AllClockBean>) {
        mAllClockBean.clear()
        mAllClockBean.addAll(allClockBean)
    }

    /**
     * Same effect as assigning mItemClickListener directly; passing null turns off every row
     * callback.
     */
    fun setItemClickListener(listener: OnStudyClockInItemClick<ClockInListBean>?) {
        mItemClickListener = listener
    }
}
