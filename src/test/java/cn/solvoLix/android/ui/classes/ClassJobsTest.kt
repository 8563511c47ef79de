package cn.solvoLix.android.ui.classes

import android.content.ClipboardManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.solvoLix.android.JobTest
import cn.solvoLix.android.R
import cn.solvoLix.android.dialog.ClassesListDialog
import cn.solvoLix.android.dialog.CommonDialog
import cn.solvoLix.android.dialog.DeleteDialog
import cn.solvoLix.android.dialog.TransferClassDialog
import cn.solvoLix.android.ui.HomeReadActivity
import cn.solvoLix.android.ui.classes.homework.HomeworkFinishStateActivity
import cn.solvoLix.android.ui.classes.homework.HomeworkListFragment
import cn.solvoLix.android.ui.classes.homework.HwFinishListFragment
import cn.solvoLix.android.ui.classes.homework.HwNoFinishListFragment
import cn.solvoLix.android.ui.classes.main.ClassesClockFragment
import cn.solvoLix.android.ui.classes.main.ClassesHwFragment
import cn.solvoLix.android.ui.classes.main.ClassesMemberFragment
import cn.solvoLix.android.ui.study.ClockInActivity
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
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

    /** The logged-in user creates class [name]; [students] join it by its code as 学生1, 学生2, ... */
    private fun myClass(name: String, vararg students: String): JSONObject {
        call(myToken(), "classes/store", "name" to name, "realName" to "王老师")
        val k = call(myToken(), "classes/index").getJSONObject("data").getJSONObject("classes")
        students.forEachIndexed { i, t -> call(t, "classes/join", "code" to k.getString("code"), "realName" to "学生${i + 1}") }
        return k
    }

    /** A homework on book b1 in the default class of its teacher [teacher], read through by [done]; returns its id. */
    private fun homework(teacher: String, done: String): String {
        val k = call(teacher, "classes/index").getJSONObject("data").getJSONObject("classes")
        call(teacher, "homework/store", "classesId" to k.getString("id"), "title" to "读动物", "showDate" to "2030-01-01", "bookIds" to "b1", "finishType" to "1", "bookType" to "1")
        val hw = call(teacher, "homework/index").getJSONObject("data").getJSONArray("list").getJSONObject(0).getString("id")
        val rec = call(done, "book/detail", "id" to "b1", "type" to "homework", "homeworkId" to hw).getJSONObject("data").getString("recordId")
        call(done, "book/readFinish", "recordId" to rec)
        return hw
    }

    private fun classesTab(home: HomeReadActivity): ClassesFragment {
        home.mBind.bottomNavigation.currentItem = 3
        return home.page()
    }

    private fun View.texts(): String = when (this) {
        is TextView -> "$text "
        is ViewGroup -> (0 until childCount).joinToString("") { getChildAt(it).texts() }
        else -> ""
    }

    private inline fun <reified F> HomeReadActivity.page(): F {
        waitUntil { supportFragmentManager.fragments.any { it is F } }
        return supportFragmentManager.fragments.filterIsInstance<F>()[0]
    }

    private fun RecyclerView.laidOut() = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    private fun RecyclerView.row(pos: Int): View = laidOut().findViewHolderForAdapterPosition(pos)!!.itemView

    private fun RecyclerView.shown() = laidOut().texts()

    private fun RecyclerView.count() = adapter!!.itemCount

    @Test
    fun h1TheTabsAreFilledAndTheDefaultClassSwitches() {
        val s1 = server.loginForTest("s1")
        val home = loginByPhone()
        myClass("一班", s1)
        homework(myToken(), s1)
        call(s1, "clockIn/store", "content" to "好书")
        myClass("二班")
        val classes = classesTab(home)
        waitUntil { classes.mBind.tvClassesName.text == "二班(1人)" }
        classes.mBind.ivChangeClasses.performClick()
        val picker = ShadowDialog.getLatestDialog() as ClassesListDialog
        picker.mBind.classesList.row(0).performClick()
        waitUntil { classes.mBind.tvClassesName.text == "一班(2人)" && !picker.isShowing }
        val hw = home.page<ClassesHwFragment>().mBind.recyclerView
        waitUntil { hw.shown().contains("读动物") }
        classes.mBind.layoutTabClock.performClick()
        val clock = home.page<ClassesClockFragment>().mBind.recyclerView
        waitUntil { clock.shown().contains("好书") }
        classes.mBind.layoutTabMember.performClick()
        val members = home.page<ClassesMemberFragment>().mBind.recyclerView
        waitUntil { members.shown().contains("学生1") }
    }

    @Test
    fun h2CreateAClassWithAnEmptyNameOnceThenRenameIt() {
        val home = loginByPhone()
        val classes = classesTab(home)
        waitUntil { classes.mBind.layoutClassesEmpty.visibility == View.VISIBLE }
        classes.mBind.tvCreateClasses.performClick()
        val create = next<CreateClassesActivity>(home)
        create.mBind.teacherNickEdit.setText("王老师")
        create.mBind.btnUpload.performClick()
        assertEquals("班级名称不能为空", ShadowToast.getTextOfLatestToast())
        create.mBind.classesTitleEdit.setText("一班")
        create.mBind.btnUpload.performClick()
        waitUntil { create.isFinishing && classes.mBind.tvClassesName.text == "一班(1人)" }
        classes.mBind.tvClassesManage.performClick()
        val manager = next<ClassesManagerActivity>(home)
        waitUntil { manager.mBind!!.tvClassesNameTitle.text == "一班" }
        manager.mBind!!.tvClassesModify.performClick()
        val rename = next<CreateClassesActivity>(manager)
        rename.mBind.classesTitleEdit.setText("二班")
        rename.mBind.btnUpload.performClick()
        waitUntil { rename.isFinishing && manager.mBind!!.tvClassesNameTitle.text == "二班" }
    }

    @Test
    fun h3AndH4JoinByCodeWithAnEmptyNameOnceThenCopyTheCode() {
        val teacher = server.loginForTest("t1")
        call(teacher, "classes/store", "name" to "一班", "realName" to "王老师")
        val code = call(teacher, "classes/index").getJSONObject("data").getJSONObject("classes").getString("code")
        val home = loginByPhone()
        val classes = classesTab(home)
        waitUntil { classes.mBind.layoutClassesEmpty.visibility == View.VISIBLE }
        classes.mBind.tvJoinClasses.performClick()
        val join = next<JoinClassesActivity>(home)
        join.mBind.etClassesCode.setText(code)
        join.mBind.btnJoin.performClick()
        assertEquals("学生姓名不能为空", ShadowToast.getTextOfLatestToast())
        join.mBind.etStudentName.setText("小明")
        join.mBind.btnJoin.performClick()
        waitUntil { join.isFinishing && classes.mBind.tvClassesName.text == "一班(2人)" }
        assertEquals("退出班级", classes.mBind.tvClassesManage.text)
        classes.mBind.tvCopyCode.performClick()
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("班级口令：$code", clip.getItemAt(0).text.toString())
    }

    @Test
    fun h5AStudentLeavesTheClass() {
        val teacher = server.loginForTest("t1")
        call(teacher, "classes/store", "name" to "一班", "realName" to "王老师")
        val code = call(teacher, "classes/index").getJSONObject("data").getJSONObject("classes").getString("code")
        val home = loginByPhone()
        call(myToken(), "classes/join", "code" to code, "realName" to "小明")
        val classes = classesTab(home)
        waitUntil { classes.mBind.tvClassesManage.text == "退出班级" }
        classes.mBind.tvClassesManage.performClick()
        (ShadowDialog.getLatestDialog() as DeleteDialog).mBind.okButton.performClick()
        waitUntil { classes.mBind.layoutClassesEmpty.visibility == View.VISIBLE }
        assertEquals(1, call(teacher, "classes/index").getJSONObject("data").getInt("count"))
    }

    @Test
    fun h6TheTeacherKicksLocksTransfersAndDeletes() {
        val home = loginByPhone()
        val other = myClass("二班").getString("id")
        myClass("一班", server.loginForTest("s1"), server.loginForTest("s2"))
        val classes = classesTab(home)
        waitUntil { classes.mBind.tvClassesName.text == "一班(3人)" }
        classes.mBind.tvClassesManage.performClick()
        val manager = next<ClassesManagerActivity>(home)
        val ok = { (ShadowDialog.getLatestDialog() as CommonDialog).mBind.okButton.performClick() }
        waitUntil { manager.mBind!!.rvClassesMember.shown().contains("学生1") }
        manager.mBind!!.rvClassesMember.row(0).findViewById<View>(R.id.user_delete).performClick()
        ok()
        waitUntil { manager.mBind!!.tvUsersCount.text == "班级成员(2人)" }
        manager.mBind!!.tvClassesLock.performClick()
        ok()
        waitUntil { manager.mBind!!.tvClassesLock.text == "[解锁]" }
        manager.mBind!!.tvClassesLock.performClick()
        waitUntil { manager.mBind!!.tvClassesLock.text == "[锁定]" }
        call(myToken(), "classes/changeDefault", "classesId" to other)
        manager.mBind!!.tvClassesTransfer.performClick()
        (ShadowDialog.getLatestDialog() as TransferClassDialog).mBind.recyclerView.row(0).findViewById<View>(R.id.btn_transfer_class).performClick()
        ok()
        waitUntil { manager.isFinishing && classes.mBind.tvClassesName.text == "二班(1人)" }
        classes.mBind.tvClassesManage.performClick()
        val second = next<ClassesManagerActivity>(home)
        waitUntil { second.mBind!!.tvClassesNameTitle.text == "二班" }
        second.mBind!!.ivClassesDel.performClick()
        ok()
        waitUntil { second.isFinishing && classes.mBind.tvClassesName.text == "一班(2人)" }
        assertEquals("退出班级", classes.mBind.tvClassesManage.text)
    }

    @Test
    fun h7AStudentEditsTheirNameInTheClass() {
        val teacher = server.loginForTest("t1")
        call(teacher, "classes/store", "name" to "一班", "realName" to "王老师")
        val code = call(teacher, "classes/index").getJSONObject("data").getJSONObject("classes").getString("code")
        val home = loginByPhone()
        call(myToken(), "classes/join", "code" to code, "realName" to "小明")
        val classes = classesTab(home)
        waitUntil { classes.mBind.layoutClassesContent.visibility == View.VISIBLE }
        classes.mBind.layoutTabMember.performClick()
        val members = home.page<ClassesMemberFragment>().mBind.recyclerView
        waitUntil { members.shown().contains("小明") }
        members.laidOut()
        (0 until members.childCount).map { members.getChildAt(it).findViewById<View>(R.id.iv_name_edit) }.first { it.visibility == View.VISIBLE }.performClick()
        val edit = next<EditUserNameActivity>(home)
        edit.mBind.etTeacherNick.setText("")
        edit.mBind.btnUpload.performClick()
        assertEquals("修改的姓名不能为空", ShadowToast.getTextOfLatestToast())
        edit.mBind.etTeacherNick.setText("王小明")
        edit.mBind.btnUpload.performClick()
        waitUntil { edit.isFinishing && members.shown().contains("王小明") }
    }

    @Test
    fun h9TheTeacherSeesTheBooksAndWhoFinished() {
        val home = loginByPhone()
        val s1 = server.loginForTest("s1")
        myClass("一班", s1, server.loginForTest("s2"))
        homework(myToken(), s1)
        classesTab(home)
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
        myClass("一班", server.loginForTest("s1"))
        call(myToken(), "book/readFinish", "bookId" to "b1")
        val classes = classesTab(home)
        waitUntil { classes.mBind.layoutClassesContent.visibility == View.VISIBLE }
        classes.mBind.layoutTabClock.performClick()
        val clock = home.page<ClassesClockFragment>()
        val button = { clock.mBind.recyclerView.row(0).findViewById<TextView>(R.id.btn_clock_in) }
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
