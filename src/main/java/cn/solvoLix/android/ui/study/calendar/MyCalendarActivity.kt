/*
 * Shows a calendar of the user's clock-in days and routes each tapped day to the matching screen.
 * The view model loads all clock-in records, and the observer copies them into the shared
 * clockInList. That list was handed to the day picker during setup, and the picker is told to
 * redraw after each load. A "calendarClockInSuccess" event triggers a reload. A tapped day becomes
 * a yyyy-MM-dd string and is looked up in the list: a match opens ClockInDetailActivity, and no
 * match opens ReplaceClockInActivity. The picker's year range runs from the current year minus
 * index up to the current year, and updateIndex widens it one year at a time.
 */
package cn.solvoLix.android.ui.study.calendar

import android.content.Intent
import android.os.Message
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.clock.AllClockBean
import cn.solvoLix.android.databinding.ActivityMyCalendarBinding
import cn.solvoLix.android.ui.study.ClockInDetailActivity
import cn.solvoLix.android.ui.study.StudyPlanViewModel
import cn.solvoLix.android.ui.study.clockin.ReplaceClockInActivity
import cn.solvoLix.android.widget.calendarlistview.library.CalendarListener
import cn.solvoLix.android.widget.calendarlistview.library.SimpleMonthAdapter
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.event.EventBus
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.WeakHandler
import cn.solvoLix.lib_base.utils.isCurrentCurOriLand
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MyCalendarActivity : BaseActivity<ActivityMyCalendarBinding>(),
    CalendarListener, WeakHandler.IHandler {

    private val studyPlanViewModel: StudyPlanViewModel by viewModel()
    /**
     * The same list instance is passed to the day picker in setup, refilled in place on every
     * successful load, and searched on each day tap.
     */
    private val clockInList: MutableList<AllClockBean> = mutableListOf()
    /**
     * Fixed to true: it is passed to the picker by setSingle and is the only gate in
     * onDayOfMonthSelected, so range selection is not handled.
     */
    private val isSingle = true

    override fun getLayoutID(): Int {
        return R.layout.activity_my_calendar
    }

    override fun handleMsg(msg: Message?) {

    }

    override fun init() {
        //初始化
        val landIsCur = isCurrentCurOriLand(this)

        mBind.layoutTitle.tvTitle.text = "打卡日历"

        // Reloads the calendar when another screen reports a successful clock-in, so the new day
        // appears without reopening this screen.
        EventBus.with<String>("calendarClockInSuccess").register(this) {
            studyPlanViewModel.getClockCalendar()
        }

        // The list is still empty here; records arrive later through the observer.
        mBind.dayPicker.setup(
            landIsCur,
            clockInList,
            this
        )
        mBind.dayPicker.setSingle(isSingle)

        studyPlanViewModel.getClockCalendar()
    }

    override fun initClick() {
        super.initClick()
        mBind.layoutTitle.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun observe() {
        studyPlanViewModel.apply {
            allClockInnData.observe(
                this@MyCalendarActivity,
                object : BaseStateObserver<Array<AllClockBean>>(null) {
                    override fun getRespDataSuccess(it: Array<AllClockBean>) {
                        super.getRespDataSuccess(it)
                        dismissLoadingDialog()
                        // Replaces the contents rather than the list object, so the reference the
                        // picker got in setup stays valid.
                        clockInList.clear()
                        clockInList.addAll(it)
                        mBind.dayPicker.setAllClockData(clockInList)
                        mBind.dayPicker.notifyDataChanged()
                    }

                    override fun getRespDataFai() {
                        super.getRespDataFai()
                        dismissLoadingDialog()
                    }

                    override fun getRespDataFai(it: Int?, msg: String?) {
                        super.getRespDataFai(it, msg)
                        dismissLoadingDialog()
                    }

                    override fun getRespDataStart() {
                        super.getRespDataStart()
                        showLoadingDialog()
                    }
                }
            )
        }
    }

    override fun onDateRangeSelected(selectedDays: SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay>?) {

    }

    /**
     * month arrives zero-based, hence the +1; for example month 2 and day 5 give "-03-05" after
     * the year, which matches the format of bean.date.
     */
    override fun onDayOfMonthSelected(year: Int, month: Int, day: Int) {
        if (isSingle) {
            var true_month = month
            val true_day = day
            true_month += 1
            var date = ""
            // These four branches zero-pad the month and the day to two digits each, the same as
            // the yyyy-MM-dd pattern used in getYCurrentTime.
            if (true_month < 10) {
                if (true_day >= 10) {
                    date = year.toString() + "-0" + true_month + "-" + true_day;
                } else {
                    date = year.toString() + "-0" + true_month + "-0" + true_day;
                }
            } else {
                if (true_day >= 10) {
                    date = year.toString() + "-" + true_month + "-" + true_day;
                } else {
                    date = year.toString() + "-" + true_month + "-0" + true_day;
                }
            }
            //当前被点击日期对应id
            var clockId = ""
            //当前日期是否存在打卡数据里
            var count = 0
            // Linear search that stops at the first record with the same date, so count ends as 0
            // or 1 and clockId holds that record's id.
            for (bean in clockInList) {
                if (bean.date == date) {
                    count++
                    clockId = bean.id
                    break
                }
            }
            val i = Intent()
            i.putExtra("date", date)

            // A day that has a record opens its detail; any other day opens the replace clock-in
            // page, and clockId is still "" there.
            if (count > 0) {
                //进入打卡详情页（已打卡）
                i.putExtra("source", "calendar")
                i.putExtra("clockId", clockId)
                i.setClass(this, ClockInDetailActivity::class.java)

            } else {
                //进入补打卡页面
                i.putExtra("clockId", clockId)
                i.putExtra("source", "calendar")
                i.setClass(this, ReplaceClockInActivity::class.java)

            }
            startActivity(i)
        }
    }

    /**
     * Formats a date as yyyy-MM-dd in the default locale; null returns an empty string.
     */
    private fun getYCurrentTime(date: Date?): String {
        if (date == null) {
            return "";
        }
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return dateFormat.format(date)
    }

    /**
     * Lower bound of the year range: with index 1 it is one year before the current year, and each
     * completed updateIndex moves it back one more.
     */
    override fun getMinYear(): Int {
        //减
        return Calendar.getInstance().get(Calendar.YEAR) - index
    }

    override fun getMaxYear(): Int {
        return Calendar.getInstance().get(Calendar.YEAR)
    }

    private val weakHandler = WeakHandler(this@MyCalendarActivity)
    private var index = 1
    /**
     * After 500 ms this raises index and has the picker rebuild its months, so getMinYear, which
     * the picker reads, returns a year one earlier.
     */
    override fun updateIndex() {
        weakHandler.postDelayed({
            index++
            mBind.dayPicker.updateMonths()
        }, 500)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending updateIndex callback so it cannot touch mBind after the activity is
        // destroyed.
        weakHandler.removeCallbacksAndMessages(null)
    }
}
