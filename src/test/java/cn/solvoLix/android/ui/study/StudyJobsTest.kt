/*
 * Drives the study tab's check-in features after a phone login. A second account, "o1", posts
 * reads and check-ins through the call helper. The tests then read the feed's RecyclerView by
 * position: rows 0 to 2 are headers and check-ins start at row 3. They also check the server's
 * clockIn/index lists. The calendar test taps synthetic touch points in last month's view. The
 * recording test uploads a file over multipart and registers every media URL with
 * ShadowMediaPlayer before anything plays.
 */
package cn.solvoLix.android.ui.study

import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.solvoLix.android.JobTest
import cn.solvoLix.android.R
import cn.solvoLix.android.ui.HomeReadActivity
import cn.solvoLix.android.ui.study.audio.MyAudioActivity
import cn.solvoLix.android.ui.study.audio.MyAudioReadActivity
import cn.solvoLix.android.ui.study.calendar.MyCalendarActivity
import cn.solvoLix.android.ui.study.clockin.ReplaceClockInActivity
import cn.solvoLix.android.widget.calendarlistview.library.SimpleMonthAdapter
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** F1-F5: the check-in feed, follows, clocking in, a check-in's detail and a user's history; another reader's part goes through the stand-in's endpoints. */
class StudyJobsTest : JobTest() {

    /**
     * If the row has no such view, the nullable text becomes the string "null", so comparisons
     * fail instead of throwing.
     */
    private fun RecyclerView.text(pos: Int, id: Int) = row(pos).findViewById<TextView?>(id)?.text.toString()

    /** Opens the study tab; its list is 3 headers, the check-ins, a footer. */
    private fun study(home: HomeReadActivity): RecyclerView {
        // Index 2 is the study tab. There is no idle here, so callers wait for the list to fill.
        home.mBind.bottomNavigation.currentItem = 2
        return home.supportFragmentManager.fragments.filterIsInstance<StudyPlanFragment>()[0].mBind.rvStudyClockIn
    }

    @Test
    fun f1TheFeedTabsAndTheDaysCounts() {
        val other = server.loginForTest("o1")
        call(other, "clockIn/store", "content" to "好书")
        val home = loginByPhone()
        // Four finishes covering three distinct books. The counts below are 3, so a repeated book
        // counts once for the day.
        listOf("b1", "b2", "b3", "b1").forEach { call(myToken(), "book/readFinish", "bookId" to it) }
        val list = study(home)
        // Row 1 is the second header, which holds the day, week and month counts and the clock-in
        // button.
        waitUntil { list.text(1, R.id.tv_study_today_count) == "3" }
        assertEquals("3", list.text(1, R.id.tv_study_week_count))
        assertEquals("3", list.text(1, R.id.tv_study_month_count))
        assertEquals("今日读了3本，打个卡", list.text(1, R.id.btn_clock_in))
        // Row 3 is the first check-in after the three header rows, here o1's note.
        assertEquals("好书", list.text(3, R.id.tv_clock_content))
        list.row(2).findViewById<View>(R.id.ll_study_clock_follow).performClick()
        // In the follow tab there are 4 items: three headers plus the footer, because no one is
        // followed yet.
        waitUntil { list.adapter!!.itemCount == 4 }
        list.row(2).findViewById<View>(R.id.ll_study_clock_my).performClick()
        // The "my" tab also settles at 4, since this user has not clocked in.
        idle()
        waitUntil { list.adapter!!.itemCount == 4 }
    }

    @Test
    fun f2FollowAndUnfollowAReader() {
        val other = server.loginForTest("o1")
        call(other, "clockIn/store", "content" to "好书")
        val home = loginByPhone()
        val list = study(home)
        // 5 items means three headers, o1's check-in and the footer.
        waitUntil { list.adapter!!.itemCount == 5 }
        list.row(3).findViewById<Button>(R.id.btn_follow).performClick()
        // The server's follow list now holds exactly one entry.
        waitUntil { call(myToken(), "clockIn/index", "type" to "follow").getJSONObject("data").getJSONArray("list").length() == 1 }
        list.row(2).findViewById<View>(R.id.ll_study_clock_follow).performClick()
        // In the follow tab, o1's check-in shows with its button now reading 取消关注.
        waitUntil { list.adapter!!.itemCount == 5 && list.text(3, R.id.tv_clock_content) == "好书" && list.text(3, R.id.btn_follow) == "取消关注" }
        list.row(3).findViewById<Button>(R.id.btn_follow).performClick()
        // Tapping again empties the server's follow list.
        waitUntil { call(myToken(), "clockIn/index", "type" to "follow").getJSONObject("data").getJSONArray("list").length() == 0 }
    }

    @Test
    fun f3ClockInIsRefusedWithNothingReadAndANoteIsStoredAndShown() {
        val home = loginByPhone()
        val list = study(home)
        waitUntil { list.adapter!!.itemCount >= 4 }
        list.row(1).findViewById<View>(R.id.btn_clock_in).performClick()
        val refused = next<ClockInActivity>(home)
        refused.mBind.btnClock.performClick()
        assertEquals("今日还未阅读，不能打卡", ShadowToast.getTextOfLatestToast())
        // The refused attempt shows a toast and starts no screen.
        assertNull(shadowOf(refused).peekNextStartedActivity())

        call(myToken(), "book/readFinish", "bookId" to "b1")
        // Leaving the tab and coming back reloads the header, so the new read shows as one book.
        home.mBind.bottomNavigation.currentItem = 0
        study(home)
        waitUntil { list.text(1, R.id.btn_clock_in) == "今日读了1本，打个卡" }
        list.row(1).findViewById<View>(R.id.btn_clock_in).performClick()
        val clockIn = next<ClockInActivity>(home)
        clockIn.mBind.contentEdit.setText("读了动物")
        clockIn.mBind.btnClock.performClick()
        // A successful clock-in goes straight to the new check-in's detail screen.
        val detail = next<ClockInDetailActivity>(clockIn)
        waitUntil { detail.mBind.tvClockContent.text == "读了动物" }
        // The first entry in the server's "my" list holds the submitted note.
        assertEquals("读了动物", call(myToken(), "clockIn/index", "type" to "my").getJSONObject("data").getJSONArray("list").getJSONObject(0).getString("content"))
    }

    @Test
    fun f4AndF5ACheckInsDetailAndItsReadersHistory() {
        val other = server.loginForTest("o1")
        call(other, "book/readFinish", "bookId" to "b1")
        call(other, "clockIn/store", "content" to "好书")
        // b2 is read after the check-in, and the detail below still shows one book.
        call(other, "book/readFinish", "bookId" to "b2")
        val home = loginByPhone()
        val list = study(home)
        waitUntil { list.adapter!!.itemCount == 5 }
        list.row(3).performClick()
        val detail = next<ClockInDetailActivity>(home)
        waitUntil { detail.mBind.tvClockContent.text == "好书" }
        assertEquals("读了1本", detail.mBind.tvBookContentCount.text)
        // Tapping the user name in the same row opens that reader's check-in history.
        list.row(3).findViewById<View>(R.id.tv_user_name).performClick()
        val history = next<ClockInRecordActivity>(home)
        waitUntil { history.mBind.recyclerView.adapter!!.itemCount >= 1 }
    }
    @Test
    fun f6TheCalendarOpensAMakeUpForADayWithoutACheckInAndTheDetailOfADayWithOne() {
        // The first day of the previous month, formatted with Locale.US so the digits are ASCII.
        val first = Calendar.getInstance().apply { add(Calendar.MONTH, -1); set(Calendar.DAY_OF_MONTH, 1) }
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(first.time)
        val home = loginByPhone()
        // A check-in is stored for that earlier date by passing date to clockIn/store.
        call(myToken(), "clockIn/store", "date" to date, "content" to "补读")
        val list = study(home)
        waitUntil { list.adapter!!.itemCount >= 4 }
        list.row(1).findViewById<View>(R.id.con_clock_calendar).performClick()
        val calendar = next<MyCalendarActivity>(home)
        waitUntil { !calendar.isShowLoadingDialog() }
        val picker = calendar.mBind.dayPicker
        // currentMonthPosition - 1 is the previous month, the one that holds the stored check-in.
        val pos = (picker.adapter as SimpleMonthAdapter).currentMonthPosition - 1
        picker.scrollToPosition(pos)
        val month = picker.row(pos)
        // Sends a synthetic touch to the month view and returns whether the view handled it.
        val at = { x: Float, y: Float, action: Int -> month.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0)) }
        // This samples every 8 px down the view and the centre of each of 7 columns, width × (2k +
        // 1) / 14; a 700 px width gives x = 50, 150, …, 650. Only points where ACTION_DOWN is
        // handled are kept.
        val days = (0 until month.height step 8).flatMap { y -> (0 until 7).map { month.width * (2 * it + 1) / 14f to y.toFloat() } }
            .filter { at(it.first, it.second, MotionEvent.ACTION_DOWN) }
        // The last hit point, bottom-most and then right-most, is a late day with no check-in, so
        // the make-up screen opens with an empty clockId.
        days.last().let { at(it.first, it.second, MotionEvent.ACTION_UP) }
        val makeUp = next<ReplaceClockInActivity>(calendar)
        assertEquals("", makeUp.intent.getStringExtra("clockId"))
        // The first hit point, top row and left-most, is taken as the 1st, which has the stored
        // check-in, so its detail opens for that date.
        days.first().let { at(it.first, it.second, MotionEvent.ACTION_UP) }
        val detail = next<ClockInDetailActivity>(calendar)
        assertEquals(date, detail.intent.getStringExtra("date"))
        waitUntil { detail.mBind.tvClockContent.text == "补读" }
    }

    @Test
    fun f7MyRecordingsAreListedAndTheReplayShowsThePages() {
        // Each file is registered with a 400 ms duration and no preparation delay, so
        // ShadowMediaPlayer can prepare these URLs.
        listOf("silence.wav", "tone_a.wav", "tone_c.wav", "tone_e.wav", "word.wav")
            .forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.fileUrl(it)), ShadowMediaPlayer.MediaInfo(400, 0)) }
        val home = loginByPhone()
        // Uploads a 417-byte recording for book b1, page b1-p1, as multipart form data, and reads
        // the stored file URL from data.file.
        val file = JSONObject(OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "recording/store").header("authorization", myToken())
            .post(MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("bookId", "b1").addFormDataPart("pageId", "b1-p1")
                .addFormDataPart("file", "r.mp3", ByteArray(417).toRequestBody()).build()).build()).execute().body!!.string())
            .getJSONObject("data").getString("file")
        // The uploaded file's URL has to be registered as well before it can play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file), ShadowMediaPlayer.MediaInfo(400, 0))
        val list = study(home)
        waitUntil { list.adapter!!.itemCount >= 4 }
        // The my-recordings entry is in header row 0.
        list.row(0).findViewById<View>(R.id.ll_my_record).performClick()
        val mine = next<MyAudioActivity>(home)
        waitUntil { mine.mBind.rvAudioRecord.adapter!!.itemCount > 0 && mine.mBind.rvAudioRecord.text(0, R.id.tv_audio_title) == "The Cat" }
        mine.mBind.rvAudioRecord.row(0).performClick()
        val replay = next<MyAudioReadActivity>(mine)
        // The replay pager shows 3 pages.
        waitUntil { replay.mBind.readViewPager.adapter!!.itemCount == 3 }
    }
}
