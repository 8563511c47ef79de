/*
 * Binds a paged list of clock-in records, each showing the poster's avatar, name, time, day count,
 * books read, text and up to four book covers with titles. The base paging adapter calls
 * getContentViewHolder and onBindContentViewHolder for content rows, and ViewHolder.bindData fills
 * a row. How many book slots are visible depends on the tablet and landscape flags from
 * setCurrentCurOriLand, which bindData reads on each bind. Row clicks go to mItemClickListener
 * with the record and its position.
 */
package cn.solvoLix.android.ui.study.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import cn.ralrario.recyclerview_tool.adapter.PageListMoreCommonRecyclerAdapter
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.ClockInListBean
import cn.solvoLix.android.click.OnStudyClockInItemClick

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class ClockInRecordAdapter(mContext: Context?, mListData: MutableList<ClockInListBean?>) :
    PageListMoreCommonRecyclerAdapter<ClockInListBean>(mContext, mListData) {

    /**
     * bindData reads these flags, so a change affects only rows bound afterwards, and visible rows
     * keep their old slot layout until they are rebound.
     */
    private var isLand = false
    private var isTab = false
    /**
     * The click handler reads this field at click time, so a listener set after binding still
     * works, and while it is null a click does nothing.
     */
    var mItemClickListener: OnStudyClockInItemClick<ClockInListBean>? = null
    override fun getContentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PageListMoreCommonRecyclerAdapter.ContentViewHolder {
        val view: View = View.inflate(parent.context, R.layout.item_clock_in_list, null)
        return ViewHolder(view)
    }

    override fun onBindContentViewHolder(holder: PageListMoreCommonRecyclerAdapter.ContentViewHolder, position: Int) {
        val holder1: ViewHolder = holder as ViewHolder
        val data: ClockInListBean = mListData[position]
        holder1.bindData(data, position)
    }

    inner class ViewHolder(itemView: View) :
        PageListMoreCommonRecyclerAdapter.ContentViewHolder(itemView) {
        /**
         * bindData overwrites the text and image of every view below on each bind, so a recycled
         * row keeps no values from an earlier record.
         */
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
        fun bindData(clockInListBean: ClockInListBean, pos: Int) {
            // The avatar gets the CircleCropTransformation through bitmapTransform and skips
            // Glide's memory cache, so it is fetched again on each bind.
            val options: RequestOptions = RequestOptions.bitmapTransform(image.transform.CircleCropTransformation())
            Glide.with(ivAvatar.context).asDrawable().load(clockInListBean.avatar).apply(options)
                .skipMemoryCache(true).into(ivAvatar)
            tvUserName.text = clockInListBean.nickname
            tvClockContent.text = clockInListBean.content
            tvUserName.setTextColor(ContextCompat.getColor(tvUserName.context, R.color.purple_100))
            tvClockTime.text = clockInListBean.createTime
            // Builds the day label from days, e.g. days = 5 gives 打卡第5天; the two labels below both
            // print booksNum, one with a leading separator.
            tvClockDay.text = "打卡第${clockInListBean.days}天"
            tvClockBookCount.text = " . 读了${clockInListBean.booksNum}本"
            tvBookContentCount.text = "读了${clockInListBean.booksNum}本"
            // 根据状态来进行展示bookItem//根据横竖屏展示效果
            val books = clockInListBean.books
            // Tablet landscape shows slots four and five; tablet portrait shows four and hides
            // five; phone landscape shows four; phone portrait hides four. Slot five is hidden on
            // every phone, and slots one to three are never changed here.
            if (isTab) {
                if (isLand) {
                    llBookFour.visibility = View.VISIBLE
                    llBookFive.visibility = View.VISIBLE
                } else {
                    llBookFour.visibility = View.VISIBLE
                    llBookFive.visibility = View.GONE
                }
            } else {
                if (isLand) {
                    llBookFour.visibility = View.VISIBLE
                } else {
                    llBookFour.visibility = View.GONE
                }
                llBookFive.visibility = View.GONE
            }
            //判断显示
            Glide.with(ivBookOneBg.context).clear(ivBookOneBg)
            // Together with the clear call just above, this cancels any cover request still
            // pending for the recycled row, so an earlier record's image cannot arrive after the
            // new one is set.
            Glide.with(ivBookTwoBg.context).clear(ivBookTwoBg)
            Glide.with(ivBookThreeBg.context).clear(ivBookThreeBg)
            Glide.with(ivBookFourBg.context).clear(ivBookFourBg)
            // Null or empty books fill all four slots with the shape_clock_in_bg placeholder and
            // blank titles.
            if (books.isNullOrEmpty()) {
                ivBookOneBg.setImageResource(R.drawable.shape_clock_in_bg)
                ivBookTwoBg.setImageResource(R.drawable.shape_clock_in_bg)
                ivBookThreeBg.setImageResource(R.drawable.shape_clock_in_bg)
                ivBookFourBg.setImageResource(R.drawable.shape_clock_in_bg)
                tvBookOneName.text = ""
                tvBookTwoName.text = ""
                tvBookThreeName.text= ""
                tvBookFourName.text = ""
            } else {
                // Exactly one book goes to the outer else branch; two or more go through the
                // nested size checks.
                if (books.size > 1) {
                    // Two books fill slots one and two, and slots three and four get the
                    // placeholder.
                    if (books.size <= 2) {
                        Glide.with(ivBookOneBg.context).asDrawable()
                            .load(books[0].cover).skipMemoryCache(true).into(ivBookOneBg)
                        Glide.with(ivBookTwoBg.context).asDrawable()
                            .load(books[1].cover).skipMemoryCache(true).into(ivBookTwoBg)
                        tvBookOneName.text = books[0].title
                        tvBookTwoName.text = books[1].title

                        ivBookThreeBg.setImageResource(R.drawable.shape_clock_in_bg)
                        ivBookFourBg.setImageResource(R.drawable.shape_clock_in_bg)
                        tvBookThreeName.text = ""
                        tvBookFourName.text = ""
                    } else if (books.size <= 3) {
                        Glide.with(ivBookOneBg.context).asDrawable()
                            .load(books[0].cover).skipMemoryCache(true).into(ivBookOneBg)
                        Glide.with(ivBookTwoBg.context).asDrawable()
                            .load(books[1].cover).skipMemoryCache(true).into(ivBookTwoBg)
                        Glide.with(ivBookThreeBg.context).asDrawable()
                            .load(books[2].cover).skipMemoryCache(true).into(ivBookThreeBg)
                        tvBookOneName.text = books[0].title
                        tvBookTwoName.text = books[1].title
                        tvBookThreeName.text = books[2].title

                        ivBookFourBg.setImageResource(R.drawable.shape_clock_in_bg)
                        tvBookFourName.text = ""
                    } else {
                        Glide.with(ivBookOneBg.context).asDrawable()
                            .load(books[0].cover).skipMemoryCache(true).into(ivBookOneBg)
                        Glide.with(ivBookTwoBg.context).asDrawable()
                            .load(books[1].cover).skipMemoryCache(true).into(ivBookTwoBg)
                        Glide.with(ivBookThreeBg.context).asDrawable()
                            .load(books[2].cover).skipMemoryCache(true).into(ivBookThreeBg)
                        Glide.with(ivBookThreeBg.context).asDrawable()
                            .load(books[3].cover).skipMemoryCache(true).into(ivBookFourBg)
                        tvBookOneName.text = books[0].title
                        tvBookTwoName.text = books[1].title
                        tvBookThreeName.text = books[2].title
                        tvBookFourName.text = books[3].title
                    }
                } else {
                    // One book fills only slot one, and slots two to four get the placeholder with
                    // blank titles.
                    Glide.with(ivBookOneBg.context).asDrawable()
                        .load(books[0].cover).skipMemoryCache(true).into(ivBookOneBg)
                    tvBookOneName.text = books[0].title
                    ivBookTwoBg.setImageResource(R.drawable.shape_clock_in_bg)
                    ivBookThreeBg.setImageResource(R.drawable.shape_clock_in_bg)
                    ivBookFourBg.setImageResource(R.drawable.shape_clock_in_bg)
                    tvBookTwoName.text= ""
                    tvBookThreeName.text= ""
                    tvBookFourName.text = ""
                }
            }
            // The follow button is hidden on every row, whatever the record.
            btnFollow.visibility=View.GONE

            // Replaces the listener left from the row's previous record and reports this record
            // with pos as it was at bind time.
            itemView.setOnClickListener {
                mItemClickListener?.onItemClick(clockInListBean,pos)
            }
        }

    }

    /**
     * Only stores the flags and does not notify the adapter, so the caller must refresh rows for
     * the new slot layout to show.
     */
    fun setCurrentCurOriLand(isLand: Boolean, isTab: Boolean) {
        this.isLand = isLand
        this.isTab = isTab
    }

    fun setItemClickListener(listener: OnStudyClockInItemClick<ClockInListBean>?) {
        mItemClickListener = listener
    }

}
