/*
 * Lets the user submit a daily reading check-in with an optional comment. It works in one of two
 * modes, chosen by the "date" extra. Without a date, the book count comes from the "bookTotal"
 * extra. With a date, the count is loaded through StudyPlanViewModel, and the todayClockInnData
 * observer caches it in todayClockBean. The clock button checks that the count is non-zero, fills
 * in a default comment, and calls getNewClockIn. On success, the screen posts refresh events,
 * opens ClockInDetailActivity and closes itself.
 */
package cn.solvoLix.android.ui.study

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.ClockSuccessBean
import cn.solvoLix.android.bean.clock.TodayReadBean
import cn.solvoLix.android.databinding.ActivityClockInBinding
import cn.solvoLix.android.ui.classes.ClassesViewModel
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.ToastUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class ClockInActivity : BaseActivity<ActivityClockInBinding>() {
    /**
     * Null or empty selects the intent-count mode; otherwise the value is both the day to load and
     * the date sent with the check-in.
     */
    private var date: String? = null;
    private val studyPlanViewModel: StudyPlanViewModel by viewModel()
    private val classesViewModel: ClassesViewModel by viewModel()
    private var clockName:String= ""
    private var bookTotal:String? = null
    /**
     * Set only by a successful today-data response, so in dated mode a tap made before loading
     * finishes stays null and is rejected.
     */
    private var todayClockBean: TodayReadBean? = null;
    /**
     * Any exception from the input manager is printed and swallowed, so a tap on the background
     * never crashes the screen.
     */
    private fun hideKeyboard(view: View) {
        try {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun getLayoutID(): Int = R.layout.activity_clock_in
    override fun init() {
        mBind.layoutTitle.tvTitle.setText("打卡");
        val intent = intent;
        date = intent.getStringExtra("date");
        clockName = intent.getStringExtra("clockName") ?: ""
        bookTotal=intent.getStringExtra("bookTotal");
        // Without a date the count comes from the intent; otherwise it is loaded for that day
        if(date.isNullOrEmpty()){
            // For example, bookTotal "3" gives "今天读了3本书"; null, "" and "0" all give the zero-books
            // text.
            mBind.readBooksText.text=if(!bookTotal.isNullOrEmpty() && bookTotal!="0")"今天读了"+bookTotal+"本书" else "今天读了0本书"
        }else{
            date?.let {
                studyPlanViewModel.getReadTodayDataInfo(it);
            }
        }

    }

    override fun initClick() {
        super.initClick()
        mBind.layoutTitle.ivBack.setOnClickListener { finish() }
        mBind.rootView.setOnClickListener {
            hideKeyboard(mBind.rootView);
        }
        mBind.btnClock.setOnClickListener {
            // Uses the same date test as init, so validation reads whichever count source that
            // mode filled.
            if(date.isNullOrEmpty()){
                if(bookTotal.isNullOrEmpty() || bookTotal=="0"){
                    ToastUtil.showMsg("今日还未阅读，不能打卡");
                    return@setOnClickListener
                }
                // Trimming makes a whitespace-only entry count as empty. With bookTotal "2", that
                // produces the default "今天读了2本书".
                var comment =mBind.contentEdit.text.toString().trim();
                if(comment.isEmpty()){
                    comment="今天读了$bookTotal" + "本书";
                }
                // In undated mode, an empty string is sent as the date.
                studyPlanViewModel.getNewClockIn("",comment);
            }else{
                // Rejects a tap when loading has not succeeded yet, or when the loaded count is
                // empty or "0".
                if(todayClockBean==null || todayClockBean?.today.isNullOrEmpty() || todayClockBean?.today=="0" ){
                    ToastUtil.showMsg("今日还未阅读，不能打卡");
                    return@setOnClickListener
                }
                var comment= mBind.contentEdit.text.toString().trim();
                if(comment.isEmpty()){
                    comment="今天读了${todayClockBean?.today}本书";
                }
                // The date is already known to be non-empty here; let only satisfies nullability.
                date?.let { it1 -> studyPlanViewModel.getNewClockIn(it1, comment) }
            }

        }
    }
    override fun observe() {
        studyPlanViewModel.todayClockInnData.observe(this,object : BaseStateObserver<TodayReadBean>(null){
            override fun getRespDataSuccess(it: TodayReadBean) {
                super.getRespDataSuccess(it)
                dismissLoadingDialog();
                todayClockBean = it;
                val today = it.today;
                // An empty today shows zero; any other value, "0" included, is inserted as-is.
                mBind.readBooksText.text = if (today.isEmpty()) "今天读了0本书" else "今天读了${today}本书"
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }
            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
            }
        })

        studyPlanViewModel.newClockInBeanData.observe(this,object : BaseStateObserver<ClockSuccessBean>(null){
            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog();
            }

            override fun getRespDataSuccess(it: ClockSuccessBean) {
                super.getRespDataSuccess(it)
                dismissLoadingDialog();
                // These events are posted before navigating, so listening screens can refresh
                // while this one closes.
                studyPlanViewModel.postEvent("clockInSuccess");
                classesViewModel.postEvent("clockInSuccess");
                studyPlanViewModel.postEvent("calendarClockInSuccess");
                val intent = Intent();
                // The result's date travels under the key "clockName".
                intent.putExtra("clockName",it.date);
                intent.putExtra("clockUserId",it.userId);
                intent.putExtra("clockId",it.id);
                intent.setClass(this@ClockInActivity,ClockInDetailActivity::class.java);
                startActivity(intent);
                // Finishing removes this screen, so Back from the detail screen skips the check-in
                // form.
                finish();
            }

            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog();
            }
        })
    }
}
