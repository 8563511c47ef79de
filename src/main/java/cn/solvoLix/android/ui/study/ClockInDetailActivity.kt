/*
 * Shows one clock-in record. `init` reads the source, clockName, clockUserId and clockId extras,
 * sets up a grid of books and asks StudyPlanViewModel to load the detail for clockId. `observe`
 * listens to clockInDetailDataBeanData and shows a loading dialog while the request runs. On
 * success it stores the record, fills the avatar, name, content, time, day and book counts, and
 * appends the record's books to the list the adapter shares. `initClick` wires the back button, a
 * mini-program share for clockId, and a clock button that opens ClockInActivity with the stored
 * record's date.
 */
package cn.solvoLix.android.ui.study

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.Book
import cn.solvoLix.android.bean.ClockInListBean
import cn.solvoLix.android.databinding.ActivityClockDetailBinding
import cn.solvoLix.android.ui.study.adapter.ClockInDetailAdapter
import cn.solvoLix.android.utils.WxShareUtils
import cn.solvoLix.android.widget.MySpaceItemDecoration
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.getRomSize
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

class ClockInDetailActivity :
    BaseActivity<ActivityClockDetailBinding>() {


    /**
     * Koin's `viewModel()` delegate resolves this lazily, on first use in `init` or `observe`.
     */
    private val studyPlanViewModel: StudyPlanViewModel by viewModel()

    private lateinit var clockInDetailAdapter: ClockInDetailAdapter
    private var clockName = ""
    private var source = ""
    private var clockUserId = ""
    private var clockId = ""
    /**
     * Stays null until a success response arrives, so a clock tap before then passes a null date
     * extra.
     */
    private var clockDetailBean: ClockInListBean? = null
    /**
     * The adapter is given this same list, so filling it later only shows after
     * `notifyDataSetChanged`.
     */
    private val bookList = mutableListOf<Book>()

    override fun getLayoutID(): Int {
        return R.layout.activity_clock_detail
    }

    override fun init() {
        // Every missing extra falls back to an empty string, so the later code never sees null.
        source = intent.getStringExtra("source") ?: ""
        clockName = intent.getStringExtra("clockName") ?: ""
        clockUserId = intent.getStringExtra("clockUserId") ?: ""
        clockId = intent.getStringExtra("clockId") ?: ""
        mBind.layoutTitle.tvTitle.text = "${clockName}的打卡详情"
        // Any non-empty source shows the clock button; an absent or empty source hides it.
        if (source.isEmpty()) {
            mBind.btnClock.visibility = View.GONE
        } else {
            mBind.btnClock.visibility = View.VISIBLE
        }
        clockInDetailAdapter = ClockInDetailAdapter(bookList)
        // The column count is whatever `getRomSize` returns for this context.
        mBind.rvClock.layoutManager = GridLayoutManager(this, getRomSize(this))
        mBind.rvClock.addItemDecoration(MySpaceItemDecoration(0, 5, 0, 0, true))
        mBind.rvClock?.adapter = clockInDetailAdapter
        // This only starts the request; the result comes back through clockInDetailDataBeanData in
        // `observe`.
        studyPlanViewModel.getClockDetail(clockId)

    }

    override fun initClick() {
        super.initClick()
        mBind.layoutTitle.ivBack.setOnClickListener {
            finish()
        }
        mBind.btnFollow.setOnClickListener {
            WxShareUtils.shareMiniPro(
                this,
                "YOUR_WX_APP_ID",
                "YOUR_MINI_PROGRAM_ID",
                "pages/clockIn/detail?id=${clockId}",
                "${clockName}的打卡详情",
                "${clockName}的打卡详情"
            )
        }
        mBind.btnClock.setOnClickListener {
            val intent = Intent()
            intent.putExtra("date", clockDetailBean?.date)
            intent.setClass(this, ClockInActivity::class.java)
            this@ClockInDetailActivity.startActivity(intent)
            // Closing this screen after launching ClockInActivity keeps Back from returning to
            // this detail.
            finish()
        }

    }

    override fun observe() {
        studyPlanViewModel.clockInDetailDataBeanData
            .observe(this, object : BaseStateObserver<ClockInListBean>(null) {

                override fun getRespDataStart() {
                    super.getRespDataStart()
                    showLoadingDialog()
                }

                // Both failure overloads close the dialog opened in `getRespDataStart`, so neither
                // failure path leaves it showing.
                override fun getRespDataFai() {
                    super.getRespDataFai()
                    dismissLoadingDialog()
                }

                override fun getRespDataFai(it: Int?, msg: String?) {
                    super.getRespDataFai(it, msg)
                    dismissLoadingDialog()
                }

                override fun getRespDataSuccess(it: ClockInListBean) {
                    super.getRespDataSuccess(it)
                    dismissLoadingDialog()
                    // This is kept for the clock button, which reads its date.
                    clockDetailBean = it
                    val options = RequestOptions.bitmapTransform(CircleCrop())
                    Glide.with(mBind.ivAvatar.context)
                        .asDrawable()
                        .load(it.avatar)
                        .apply(options)
                        //不使用缓存
                        .skipMemoryCache(true)
                        .into(mBind.ivAvatar)
                    mBind.tvUserName.text = it.nickname
                    mBind.tvClockContent.text = it.content
                    mBind.tvUserName.setTextColor(
                        (ContextCompat.getColor(
                            mBind.tvUserName.context,
                            R.color.purple_100
                        ))
                    )
                    mBind.tvClockTime.text = it.createTime
                    mBind.tvClockDay.text = "打卡第${it.days}天"
                    mBind.tvClockBookCount.text = " . 读了${it.booksNum}本"
                    mBind.tvBookContentCount.text = "读了${it.booksNum}本"
                    val books = it.books
                    // If there are no books, the list is left as it was; the text fields above are
                    // already filled by then.
                    if (books == null || books.isEmpty()) return
                    // Books are appended to any already held rather than replacing them.
                    bookList.addAll(books)
                    clockInDetailAdapter.notifyDataSetChanged()

                }


            })
    }

}
