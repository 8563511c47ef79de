/*
 * Exercises classes, homework and the class check-in tab. The logged-in user acts through the UI
 * while other users act by calling server endpoints with their own tokens. myClass and homework
 * build server state in a fixed order: a class must exist before homework can be stored in it, and
 * homework must exist before a student can finish reading it. page finds a screen's fragments,
 * including child fragments, once they attach. texts concatenates every TextView's text with a
 * trailing space, so checks on it are substring matches.
 */
package cn.solvoLix.android.ui.classes

import android.Manifest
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
import cn.solvoLix.android.ui.bookshelf.reading.BookReadingActivity
import cn.solvoLix.android.ui.bookshelf.reading.MyHomeworkAudioActivity
import cn.solvoLix.android.ui.classes.homework.AddHomeworkEnActivity
import cn.solvoLix.android.ui.classes.homework.CorrectDetailActivity
import cn.solvoLix.android.ui.classes.homework.CreateHomeWorkActivity
import cn.solvoLix.android.ui.classes.homework.HomeworkDetailActivity
import cn.solvoLix.android.ui.classes.homework.HomeworkFinishStateActivity
import cn.solvoLix.android.ui.classes.homework.HomeworkListFragment
import cn.solvoLix.android.ui.classes.homework.HwFinishListFragment
import cn.solvoLix.android.ui.classes.homework.HwNoFinishListFragment
import cn.solvoLix.android.ui.classes.main.ClassesClockFragment
import cn.solvoLix.android.ui.classes.main.ClassesHwFragment
import cn.solvoLix.android.ui.classes.main.ClassesMemberFragment
import cn.solvoLix.android.ui.classes.search.SelectBookActivity
import cn.solvoLix.android.ui.study.ClockInActivity
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/** H1-H13: classes, homework and the class check-in tab; a second user's part goes through the stand-in's endpoints. */
class ClassJobsTest : JobTest() {

    /** The logged-in user creates class [name]; [students] join it by its code as 学生1, 学生2, ... */
    private fun myClass(name: String, vararg students: String, owner: String = myToken()): JSONObject {
        // After creating the class, the owner's current class from classes/index is the one
        // returned; the code, id and other fields are read from it.
        call(owner, "classes/store", "name" to name, "realName" to "王老师")
        val k = call(owner, "classes/index").getJSONObject("data").getJSONObject("classes")
        // Students are named by their position: the first token joins as 学生1 and the second as
        // 学生2.
        students.forEachIndexed { i, t -> call(t, "classes/join", "code" to k.getString("code"), "realName" to "学生${i + 1}") }
        return k
    }

    /** A homework on book b1 in the default class of its teacher [teacher], read through by [done]; returns its id. */
    private fun homework(teacher: String, done: String): String {
        // The homework goes into the teacher's current class, with book b1.
        val k = call(teacher, "classes/index").getJSONObject("data").getJSONObject("classes")
        call(teacher, "homework/store", "classesId" to k.getString("id"), "title" to "读动物", "showDate" to "2030-01-01", "bookIds" to "b1", "finishType" to "1", "bookType" to "1")
        // The first entry of the teacher's homework list is taken as the homework just stored.
        val hw = call(teacher, "homework/index").getJSONObject("data").getJSONArray("list").getJSONObject(0).getString("id")
        // The student must open b1 in homework mode first: that reply gives the recordId that
        // readFinish needs to mark the homework done.
        val rec = call(done, "book/detail", "id" to "b1", "type" to "homework", "homeworkId" to hw).getJSONObject("data").getString("recordId")
        call(done, "book/readFinish", "recordId" to rec)
        return hw
    }

    private fun classesTab(home: HomeReadActivity): ClassesFragment {
        // Tab index 3 is the classes tab; page then waits for ClassesFragment to attach.
        home.mBind.bottomNavigation.currentItem = 3
        return home.page()
    }

    /**
     * Walks depth-first and adds a space after each TextView, so TextViews "一班" and "(2人)" yield
     * "一班 (2人) ". It does not check visibility, so hidden views are included.
     */
    private fun View.texts(): String = when (this) {
        is TextView -> "$text "
        is ViewGroup -> (0 until childCount).joinToString("") { getChildAt(it).texts() }
        else -> ""
    }

    private inline fun <reified F> HomeReadActivity.page(): F {
        // A lambda so that each poll re-reads the fragment managers, since fragments attach later;
        // it looks one level into child fragments.
        val pages = { supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments } }
        waitUntil { pages().any { it is F } }
        return pages().filterIsInstance<F>()[0]
    }

    private fun RecyclerView.shown() = laidOut().texts()

    /**
     * Counts adapter items rather than laid-out children, so header and footer rows are included;
     * it throws if no adapter is set.
     */
    private fun RecyclerView.count() = adapter!!.itemCount

    @Test
    fun h1TheTabsAreFilledAndTheDefaultClassSwitches() {
        // s1 is a second user's token and acts only through call.
        val s1 = server.loginForTest("s1")
        val home = loginByPhone()
        // Builds 一班 with s1, a homework s1 finishes and a check-in by s1, then creates 二班 with no
        // students.
        myClass("一班", s1)
        homework(myToken(), s1)
        call(s1, "clockIn/store", "content" to "好书")
        myClass("二班")
        val classes = classesTab(home)
        // The class created last is the one the header shows first.
        waitUntil { classes.mBind.tvClassesName.text == "二班(1人)" }
        classes.mBind.ivChangeClasses.performClick()
        val picker = ShadowDialog.getLatestDialog() as ClassesListDialog
        // Picker row 0 is 一班; choosing it closes the picker and switches the header.
        picker.mBind.classesList.row(0).performClick()
        // "(2人)" counts the teacher and s1.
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
        // With no class, the empty layout offers to create one.
        classes.mBind.tvCreateClasses.performClick()
        val create = next<CreateClassesActivity>(home)
        create.mBind.teacherNickEdit.setText("王老师")
        // A nickname alone is refused: the class title is required.
        create.mBind.btnUpload.performClick()
        assertEquals("班级名称不能为空", ShadowToast.getTextOfLatestToast())
        create.mBind.classesTitleEdit.setText("一班")
        create.mBind.btnUpload.performClick()
        waitUntil { create.isFinishing && classes.mBind.tvClassesName.text == "一班(1人)" }
        classes.mBind.tvClassesManage.performClick()
        val manager = next<ClassesManagerActivity>(home)
        // This screen's binding is nullable, hence the !! on each use.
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
        val code = myClass("一班", owner = teacher).getString("code")
        val home = loginByPhone()
        val classes = classesTab(home)
        waitUntil { classes.mBind.layoutClassesEmpty.visibility == View.VISIBLE }
        classes.mBind.tvJoinClasses.performClick()
        val join = next<JoinClassesActivity>(home)
        join.mBind.etClassesCode.setText(code)
        // The code alone is refused: the student name is required.
        join.mBind.btnJoin.performClick()
        assertEquals("学生姓名不能为空", ShadowToast.getTextOfLatestToast())
        join.mBind.etStudentName.setText("小明")
        join.mBind.btnJoin.performClick()
        // Two members: the teacher t1 and the logged-in user.
        waitUntil { join.isFinishing && classes.mBind.tvClassesName.text == "一班(2人)" }
        // A member who does not own the class sees the leave action where the manage action would
        // be.
        assertEquals("退出班级", classes.mBind.tvClassesManage.text)
        classes.mBind.tvCopyCode.performClick()
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!
        // The clipboard holds the code after a fixed "班级口令：" prefix.
        assertEquals("班级口令：$code", clip.getItemAt(0).text.toString())
    }

    @Test
    fun h5AStudentLeavesTheClass() {
        val teacher = server.loginForTest("t1")
        val code = myClass("一班", owner = teacher).getString("code")
        val home = loginByPhone()
        // Joins through the API, so the tab opens already in the class.
        call(myToken(), "classes/join", "code" to code, "realName" to "小明")
        val classes = classesTab(home)
        waitUntil { classes.mBind.tvClassesManage.text == "退出班级" }
        classes.mBind.tvClassesManage.performClick()
        (ShadowDialog.getLatestDialog() as DeleteDialog).mBind.okButton.performClick()
        waitUntil { classes.mBind.layoutClassesEmpty.visibility == View.VISIBLE }
        // After the leave is confirmed, the teacher's member count is back to 1.
        assertEquals(1, call(teacher, "classes/index").getJSONObject("data").getInt("count"))
    }

    @Test
    fun h6TheTeacherKicksLocksTransfersAndDeletes() {
        val home = loginByPhone()
        // 二班 is created first and kept for the transfer step; 一班 with two students becomes the
        // class shown.
        val other = myClass("二班").getString("id")
        myClass("一班", server.loginForTest("s1"), server.loginForTest("s2"))
        val classes = classesTab(home)
        waitUntil { classes.mBind.tvClassesName.text == "一班(3人)" }
        classes.mBind.tvClassesManage.performClick()
        val manager = next<ClassesManagerActivity>(home)
        // Confirms whichever CommonDialog opened last; each action below that needs confirming
        // calls it.
        val ok = { (ShadowDialog.getLatestDialog() as CommonDialog).mBind.okButton.performClick() }
        waitUntil { manager.mBind!!.rvClassesMember.shown().contains("学生1") }
        // Removes the member in row 0, which drops the count from 3 to 2.
        manager.mBind!!.rvClassesMember.row(0).findViewById<View>(R.id.user_delete).performClick()
        ok()
        waitUntil { manager.mBind!!.tvUsersCount.text == "班级成员(2人)" }
        // Locking needs a confirm; unlocking goes straight through.
        manager.mBind!!.tvClassesLock.performClick()
        ok()
        waitUntil { manager.mBind!!.tvClassesLock.text == "[解锁]" }
        manager.mBind!!.tvClassesLock.performClick()
        waitUntil { manager.mBind!!.tvClassesLock.text == "[锁定]" }
        // Makes 二班 the default on the server before the transfer, so afterwards the header moves
        // to 二班.
        call(myToken(), "classes/changeDefault", "classesId" to other)
        manager.mBind!!.tvClassesTransfer.performClick()
        (ShadowDialog.getLatestDialog() as TransferClassDialog).mBind.recyclerView.row(0).findViewById<View>(R.id.btn_transfer_class).performClick()
        ok()
        // Transferring 一班 closes the manager; the user is left owning only 二班.
        waitUntil { manager.isFinishing && classes.mBind.tvClassesName.text == "二班(1人)" }
        classes.mBind.tvClassesManage.performClick()
        val second = next<ClassesManagerActivity>(home)
        waitUntil { second.mBind!!.tvClassesNameTitle.text == "二班" }
        // Deleting 二班 returns the header to 一班, where the user is now an ordinary member.
        second.mBind!!.ivClassesDel.performClick()
        ok()
        waitUntil { second.isFinishing && classes.mBind.tvClassesName.text == "一班(2人)" }
        assertEquals("退出班级", classes.mBind.tvClassesManage.text)
    }

    @Test
    fun h7AStudentEditsTheirNameInTheClass() {
        val teacher = server.loginForTest("t1")
        val code = myClass("一班", owner = teacher).getString("code")
        val home = loginByPhone()
        call(myToken(), "classes/join", "code" to code, "realName" to "小明")
        val classes = classesTab(home)
        waitUntil { classes.mBind.layoutClassesContent.visibility == View.VISIBLE }
        classes.mBind.layoutTabMember.performClick()
        val members = home.page<ClassesMemberFragment>().mBind.recyclerView
        waitUntil { members.shown().contains("小明") }
        // laidOut makes the member rows exist; the edit icon is clicked on the first row where it
        // is visible.
        members.laidOut()
        (0 until members.childCount).map { members.getChildAt(it).findViewById<View>(R.id.iv_name_edit) }.first { it.visibility == View.VISIBLE }.performClick()
        val edit = next<EditUserNameActivity>(home)
        // Clearing the name and saving is refused with a toast.
        edit.mBind.etTeacherNick.setText("")
        edit.mBind.btnUpload.performClick()
        assertEquals("修改的姓名不能为空", ShadowToast.getTextOfLatestToast())
        edit.mBind.etTeacherNick.setText("王小明")
        edit.mBind.btnUpload.performClick()
        waitUntil { edit.isFinishing && members.shown().contains("王小明") }
    }

    /** Media info for each sound the stand-in serves and for [more], as a device would play them. */
    private fun media(vararg more: String) = (listOf("silence.wav", "tone_a.wav", "tone_c.wav", "tone_e.wav", "word.wav").map { server.fileUrl(it) } + more)
        .forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it), ShadowMediaPlayer.MediaInfo(400, 0)) }

    /** The class tab's homework row showing [title], clicked. */
    private fun openHomework(home: HomeReadActivity, title: String): HomeworkFinishStateActivity {
        val hw = home.page<ClassesHwFragment>().mBind.recyclerView
        waitUntil { hw.shown().contains(title) }
        (0 until hw.adapter!!.itemCount).map { hw.row(it) }.first { it.texts().contains(title) }.performClick()
        return next(home)
    }

    @Test
    fun h10AStudentOpensAnAssignedBookInHomeworkMode() {
        media()
        val teacher = server.loginForTest("t1")
        val code = myClass("一班", owner = teacher).getString("code")
        val home = loginByPhone()
        call(myToken(), "classes/join", "code" to code, "realName" to "小明")
        // s2 joins and finishes the homework, so it has a finisher; the logged-in student has not
        // read it.
        val hw = homework(teacher, server.loginForTest("s2").also { call(it, "classes/join", "code" to code, "realName" to "小红") })
        classesTab(home)
        val screen = openHomework(home, "读动物")
        // The homework's book list lives in HomeworkListFragment and holds the single book b1.
        val books = screen.supportFragmentManager.fragments.filterIsInstance<HomeworkListFragment>()[0].mBind.homeworkList
        waitUntil { books.adapter!!.itemCount == 1 }
        books.row(0).performClick()
        val reading = next<BookReadingActivity>(screen)
        // The reader is opened for this homework: typeId is its id and source is "homework".
        assertEquals(hw, reading.intent.getStringExtra("typeId"))
        assertEquals("homework", reading.intent.getStringExtra("source"))
        waitUntil { (reading.mBind.readViewpager.adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun h11AndH12TheTeacherReviewsAStudentsHomeworkAndCommentsIt() {
        val home = loginByPhone()
        val s1 = server.loginForTest("s1")
        myClass("一班", s1)
        val hw = homework(myToken(), s1)
        // s1 uploads a 417-byte empty recording for page b1-p1 directly with OkHttp; the reply's
        // data.file is then registered with media so it can play.
        val file = JSONObject(OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "recording/store").header("authorization", s1)
            .post(MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("bookId", "b1").addFormDataPart("pageId", "b1-p1")
                .addFormDataPart("type", "homework").addFormDataPart("homeworkId", hw)
                .addFormDataPart("file", "r.mp3", ByteArray(417).toRequestBody()).build()).build()).execute().body!!.string())
            .getJSONObject("data").getString("file")
        media(file)
        classesTab(home)
        val screen = openHomework(home, "读动物")
        screen.mBind.tvHwFinish.performClick()
        // The finished tab lists s1 alone.
        val finished = screen.supportFragmentManager.fragments.filterIsInstance<HwFinishListFragment>()[0].mBind.finishList
        waitUntil { finished.adapter!!.itemCount == 1 }
        finished.row(0).performClick()
        val detail = next<HomeworkDetailActivity>(screen)
        // The title names the student, and the one assigned book is listed.
        waitUntil { detail.mBind.tvHomeworkTitle.text == "读动物(学生1的作业)" && detail.mBind.rvHomeworkBooks.adapter!!.itemCount == 1 }
        assertEquals("已完成", detail.mBind.tvHomeworkState.text)
        detail.mBind.rvHomeworkBooks.row(0).performClick()
        val replay = next<MyHomeworkAudioActivity>(detail)
        // Replaying the student's recording shows a pager with 3 items.
        waitUntil { replay.mBind.readViewPager.adapter!!.itemCount == 3 }

        // A rating with no comment is refused with a toast.
        detail.mBind.btnCorrect.performClick()
        val correct = next<CorrectDetailActivity>(detail)
        correct.mBind.ratingBar.rating = 4f
        correct.mBind.btnSubmit.performClick()
        assertEquals("请输入评语！", ShadowToast.getTextOfLatestToast())
        // Grants the microphone permission; the two taps then start and stop a recording, after
        // which the play control shows.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        correct.mBind.ivTape.performClick()
        correct.mBind.ivTape.performClick()
        waitUntil { correct.mBind.layoutPlayRecord.visibility == View.VISIBLE }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(400, 0) } // the upload's name is the server's choice
        correct.mBind.ivPlayRecord.performClick() // no saved grade yet: the fresh upload plays
        // Playback has started once the play icon's resource is listen_pause.
        waitUntil { shadowOf(correct.mBind.ivPlayRecord.drawable).createdFromResId == R.mipmap.listen_pause }
        correct.mBind.etComment.setText("读得好")
        correct.mBind.btnSubmit.performClick()
        waitUntil { correct.isFinishing }
        // Reads the stored correction for s1's user id back from the server: star, comment, and an
        // audio name containing "up_".
        val stored = call(myToken(), "homework/correctDetail", "userId" to server.userIdOfToken(s1), "homeworkId" to hw).getJSONObject("data")
        assertEquals("4", stored.getString("star"))
        assertEquals("读得好", stored.getString("comment"))
        assertTrue(stored.getString("audio").contains("up_"))
        waitUntil { detail.mBind.tvCorrectComment.text == "读得好" }
    }

    @Test
    fun h8HomeworkIsRefusedWithoutBooksOnceThenCreatedWithABook() {
        val home = loginByPhone()
        myClass("一班", server.loginForTest("s1"))
        classesTab(home)
        val hw = home.page<ClassesHwFragment>().mBind.recyclerView
        // A lambda so that each poll looks up row 0 again; findViewById may return null while row
        // 0 has no create button.
        val button = { hw.row(0).findViewById<View?>(R.id.btn_create_hw) }
        // Waits until the button has a click listener.
        waitUntil { hw.adapter!!.itemCount > 0 && button()?.hasOnClickListeners() == true }
        button()!!.performClick()
        val create = next<CreateHomeWorkActivity>(home)
        // Submitting with no books is refused with a toast.
        create.mBind.btnSubmit.performClick()
        assertEquals("还未添加作业书籍", ShadowToast.getTextOfLatestToast())
        create.mBind.btnAddBook.performClick()
        val shelf = next<AddHomeworkEnActivity>(create)
        val albums = shelf.mBind.rvEnBookshelf
        waitUntil { albums.shown().contains("Animals") }
        (0 until albums.adapter!!.itemCount).map { albums.row(it) }.first { it.texts().contains("Animals") }.performClick()
        val select = next<SelectBookActivity>(shelf)
        waitUntil { select.mBind.bookList.adapter!!.itemCount > 0 }
        // Picks the first book of Animals, which the final check expects to be b1.
        select.mBind.bookList.row(0).findViewById<View>(R.id.iv_book_select).performClick()
        select.mBind.selectButton.performClick()
        // Lets the chosen book reach the create screen before submitting.
        idle()
        create.mBind.btnSubmit.performClick()
        // The new homework is listed under the title held in the create screen's title field.
        waitUntil { create.isFinishing && hw.shown().contains(create.mBind.etHomeworkTitle.text.toString()) }
        assertEquals("b1", call(myToken(), "homework/index").getJSONObject("data").getJSONArray("list").getJSONObject(0).getString("bookIds"))
    }

    @Test
    fun h9TheTeacherSeesTheBooksAndWhoFinished() {
        val home = loginByPhone()
        val s1 = server.loginForTest("s1")
        myClass("一班", s1, server.loginForTest("s2"))
        homework(myToken(), s1)
        classesTab(home)
        val hw = home.page<ClassesHwFragment>()
        // Row 0 holds the create button used in h8 and row 1 is the homework, so at least two rows
        // are needed.
        waitUntil { hw.mBind.recyclerView.count() >= 2 }
        hw.mBind.recyclerView.row(1).performClick()
        val screen = next<HomeworkFinishStateActivity>(home)
        // s1 has finished and s2 has not, giving one in each tab; all three lists then hold
        // exactly one entry.
        waitUntil { screen.mBind.tvHwFinish.text == "已完成(1)" }
        val lists = screen.supportFragmentManager.fragments
        assertEquals("未完成(1)", screen.mBind.tvHwNoFinish.text)
        assertEquals(1, lists.filterIsInstance<HomeworkListFragment>()[0].mBind.homeworkList.count())
        assertEquals(1, lists.filterIsInstance<HwFinishListFragment>()[0].mBind.finishList.count())
        assertEquals(1, lists.filterIsInstance<HwNoFinishListFragment>()[0].mBind.noFinishList.count())
    }

    @Test
    fun h13TheClassTabShowsTheDaysReadingClocksInOnceAndTheMembersClockedIn() {
        val home = loginByPhone()
        val s1 = server.loginForTest("s1")
        myClass("一班", s1)
        call(s1, "clockIn/store", "content" to "好书")
        // The logged-in user finishes b1 by bookId, so the clock-in button counts one book read
        // today.
        call(myToken(), "book/readFinish", "bookId" to "b1")
        val classes = classesTab(home)
        waitUntil { classes.mBind.layoutClassesContent.visibility == View.VISIBLE }
        classes.mBind.layoutTabClock.performClick()
        val list = home.page<ClassesClockFragment>().mBind.recyclerView
        val button = { list.row(0).findViewById<TextView>(R.id.btn_clock_in) }
        // The button text includes the number of books read today, here 1.
        waitUntil { button().text == "今日读了1本，打个卡" }
        button().performClick()
        val clockIn = next<ClockInActivity>(home)
        clockIn.mBind.contentEdit.setText("读了动物")
        clockIn.mBind.btnClock.performClick()
        waitUntil { clockIn.isFinishing && list.shown().contains("读了动物") }
        // Twenty rounds of a 20 ms sleep and idle let any late reload land before counting, so a
        // duplicated row would show up in the count.
        repeat(20) { Thread.sleep(20); idle() }
        // the header, the two check-ins once each, the footer
        assertEquals(4, list.count())
        classes.mBind.layoutTabMember.performClick()
        val members = home.page<ClassesMemberFragment>().mBind.recyclerView
        // Splitting on "已打卡" gives 3 parts only when the marker appears exactly twice, once for
        // each member.
        waitUntil { members.shown().split("已打卡").size == 3 }
    }
}
