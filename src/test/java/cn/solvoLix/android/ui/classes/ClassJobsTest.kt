package cn.solvoLix.android.ui.classes

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.solvoLix.android.JobTest
import cn.solvoLix.android.ui.HomeReadActivity
import cn.solvoLix.android.ui.classes.homework.HomeworkFinishStateActivity
import cn.solvoLix.android.ui.classes.homework.HomeworkListFragment
import cn.solvoLix.android.ui.classes.homework.HwFinishListFragment
import cn.solvoLix.android.ui.classes.homework.HwNoFinishListFragment
import cn.solvoLix.android.ui.classes.main.ClassesClockFragment
import cn.solvoLix.android.ui.classes.main.ClassesHwFragment
import cn.solvoLix.android.ui.study.ClockInActivity
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** H1-H13: classes, homework and the class check-in tab; a second user's part goes through the stand-in's endpoints. */
class ClassJobsTest : JobTest() {

    private fun call(token: String, path: String, vararg p: Pair<String, String>): JSONObject {
        val q = p.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }
        val c = URL(server.baseUrl() + path + "?" + q).openConnection() as HttpURLConnection
        c.setRequestProperty("authorization", token)
        val o = JSONObject(c.inputStream.bufferedReader().readText())
        assertEquals(o.toString(), 0, o.getInt("code"))
        return o
    }

    private fun myToken() = SharePreferenceUtils("token", "").value as String

    /** The logged-in user teaches a class that [students] join (student 0 finishes the homework); returns the homework id. */
    private fun classWithHomework(vararg students: String): String {
        call(myToken(), "classes/store", "name" to "一班", "realName" to "王老师")
        val klass = call(myToken(), "classes/index").getJSONObject("data").getJSONObject("classes")
        students.forEach { call(it, "classes/join", "code" to klass.getString("code"), "realName" to "学生$it".take(6)) }
        call(myToken(), "homework/store", "classesId" to klass.getString("id"), "title" to "读动物", "showDate" to "2030-01-01", "bookIds" to "b1", "finishType" to "1", "bookType" to "1")
        val hw = call(myToken(), "homework/index").getJSONObject("data").getJSONArray("list").getJSONObject(0).getString("id")
        val rec = call(students[0], "book/detail", "id" to "b1", "type" to "homework", "homeworkId" to hw).getJSONObject("data").getString("recordId")
        call(students[0], "book/readFinish", "recordId" to rec)
        return hw
    }

    private inline fun <reified F> HomeReadActivity.page(): F = supportFragmentManager.fragments.filterIsInstance<F>().first()

    private fun RecyclerView.row(pos: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun RecyclerView.count() = adapter!!.itemCount

    @Test
    fun h9TheTeacherSeesTheBooksAndWhoFinished() {
        val home = loginByPhone()
        classWithHomework(server.loginForTest("s1"), server.loginForTest("s2"))
        home.mBind.bottomNavigation.currentItem = 3
        val hw = home.page<ClassesHwFragment>()
        waitUntil { hw.mBind.recyclerView.count() >= 2 }
        hw.mBind.recyclerView.row(1).performClick()
        val screen = next<HomeworkFinishStateActivity>(home)
        waitUntil { screen.mBind.tvHwFinish.text == "已完成(1)" }
        val lists = screen.supportFragmentManager.fragments
        assertEquals("未完成(1)", screen.mBind.tvHwNoFinish.text)
        assertEquals(1, lists.filterIsInstance<HomeworkListFragment>()[0].mBind.homeworkList.count())
        assertEquals(1, lists.filterIsInstance<HwFinishListFragment>()[0].mBind.finishList.count())
        assertEquals(1, lists.filterIsInstance<HwNoFinishListFragment>()[0].mBind.noFinishList.count())
    }

    @Test
    fun h13TheClassTabShowsTheDaysReadingAndClocksIn() {
        val home = loginByPhone()
        classWithHomework(server.loginForTest("s1"))
        call(myToken(), "book/readFinish", "bookId" to "b1")
        home.mBind.bottomNavigation.currentItem = 3
        val classes = home.page<ClassesFragment>()
        waitUntil { classes.mBind.layoutClassesContent.visibility == View.VISIBLE }
        classes.mBind.layoutTabClock.performClick()
        val clock = home.page<ClassesClockFragment>()
        val button = { clock.mBind.recyclerView.row(0).findViewById<android.widget.Button>(cn.solvoLix.android.R.id.btn_clock_in) }
        waitUntil { button().text == "今日读了1本，打个卡" }
        button().performClick()
        val clockIn = next<ClockInActivity>(home)
        clockIn.mBind.contentEdit.setText("读了动物")
        clockIn.mBind.btnClock.performClick()
        waitUntil { clockIn.isFinishing }
        waitUntil { clock.mBind.recyclerView.count() == 3 }
        idle()
        assertEquals(3, clock.mBind.recyclerView.count())
    }
}
