/*
 * Drives the reading screens end to end through the shared job helpers, starting from a logged-in
 * home screen. openBook logs in once per test, taps an album, then a book, and returns the reader
 * activity. playable registers the served audio files with ShadowMediaPlayer so that they can be
 * prepared. record grants the microphone and taps the record button twice. Each test then checks
 * what the reader shows, and through ask it checks what the server stored.
 */
package cn.solvoLix.android.ui.bookshelf.reading

import android.Manifest
import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.solvoLix.android.JobTest
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.HearTempListBean
import cn.solvoLix.android.bean.Page
import cn.solvoLix.android.dialog.HintDialog
import cn.solvoLix.android.dialog.PermissionDialog
import cn.solvoLix.android.dialog.WordDetailDialog
import cn.solvoLix.android.ui.bookshelf.WxShareTempActivity
import cn.solvoLix.android.ui.bookshelf.booklist.BookListActivity
import cn.solvoLix.android.utils.MediaPlayerUtils
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** D1-D8: reading a book, from the home screen's bookshelf through the album's list into the reader. */
class ReadingJobsTest : JobTest() {

    @Test
    fun d1ReadAPictureBookPageByPageWithAudio() {
        // Each served clip is registered at 400 ms, so the page audio has a known, short length.
        playable()
        val reader = openBook("Animals", "The Cat")
        val page = pageView(reader, 0)
        waitUntil { page.findViewById<ImageView>(R.id.read_mode_detail_bg).drawable is BitmapDrawable }
        assertEquals("I see a cat. The cat is big.", page.findViewById<TextView>(R.id.tv_read_mode_translate).text.toString())

        // Advancing 600 ms should find the page audio playing. After 1500 ms more, 2100 ms have
        // passed in all, well past the 400 ms clip, and the test expects the reader to have turned
        // to page 1 on its own.
        later(600)
        assertEquals(true, reader.mediaPlayerUtils.isPlayMusic())
        later(1500)
        assertEquals(1, reader.mBind.readViewpager.currentItem)

        // The same last-page buttons are tried twice. The first returns to page 0, and after a
        // second jump to the end the next one opens the reading fragment.
        toLastPage(reader)
        reader.click("重新阅读")
        assertEquals(0, reader.mBind.readViewpager.currentItem)
        toLastPage(reader)
        reader.click("下一本")
        waitUntil { reader.supportFragmentManager.findFragmentByTag("ToReadFragment") != null }

        // The earlier home screen is cached by loginIfNeeded, so this goes back to it without
        // logging in again; the test expects a HintDialog to show for this book.
        openBook("Colours", "Red and Blue")
        waitUntil { ShadowDialog.getLatestDialog() is HintDialog && ShadowDialog.getLatestDialog().isShowing }
    }

    @Test
    fun d2RecordAPageAndGetAScore() {
        playable()
        val reader = openBook("Animals", "The Cat")
        // The first tap happens before RECORD_AUDIO is granted, so a PermissionDialog is expected;
        // it is dismissed so that record can grant the permission and tap again.
        reader.mBind.ivTapeMyAudio.performClick()
        idle()
        assertTrue(ShadowDialog.getLatestDialog() is PermissionDialog)
        ShadowDialog.getLatestDialog().dismiss()

        record(reader)
        assertTrue(reader.mBind.tvAudioScore.text.toString().toInt() >= 60)
        // The server's list of the user's recordings must now mention this book's id, which shows
        // the take was sent.
        assertTrue(ask("recording/my").contains("\"bookId\":\"b1\""))
    }

    @Test
    fun d3PlayBackOnesOwnTake() {
        playable()
        val reader = openBook("Animals", "The Cat")
        record(reader)
        @Suppress("UNCHECKED_CAST")
        val take = (reader.field("readPageBeanList") as List<Page>)[0].recording!!.file!!
        // The local take also has to be registered with ShadowMediaPlayer before its player can
        // prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(take), ShadowMediaPlayer.MediaInfo(400, 0))
        reader.mBind.ivPlayMyAudio.performClick()
        waitUntil { reader.myMediaPlayerUtils?.isPlayMusic() == true }
    }

    @Test
    fun d4LookUpAWordAndHearIt() {
        playable()
        val reader = openBook("Animals", "The Cat")
        val page = pageView(reader, 0)
        page.findViewById<View>(R.id.read_mode_detail_bg).performClick()
        // Each poll advances the clock by 100 ms, so delayed work that places the word hints gets
        // a chance to run.
        waitUntil { later(100); reader.showHintViewList.isNotEmpty() }
        val hint = reader.showHintViewList[0]
        // A positive left margin shows that the hint was placed at an offset inside the page
        // rather than left at the origin.
        assertTrue((hint.layoutParams as ViewGroup.MarginLayoutParams).leftMargin > 0)
        hint.performClick()
        waitUntil { ShadowDialog.getLatestDialog() is WordDetailDialog }
        val dialog = ShadowDialog.getLatestDialog() as WordDetailDialog
        assertTrue(dialog.isShowing)
        dialog.mBind.ukSpeechButton.performClick()
        waitUntil { reader.mediaPlayerUtils.isPlayMusic() == true }
    }

    @Test
    fun d5FavouriteAndUnfavouriteWhileReading() {
        playable()
        val reader = openBook("Animals", "The Cat")
        val fav = reader.mBind.ivReadFav
        // createdFromResId tells which mipmap the icon was loaded from, so the favourite state can
        // be read from the icon alone.
        assertEquals(R.mipmap.fav_0, shadowOf(fav.drawable).createdFromResId)
        fav.performClick()
        waitUntil { shadowOf(fav.drawable).createdFromResId == R.mipmap.fav_1 }
        // After each toggle the server's first page of favourite books must gain and then lose the
        // book id.
        assertTrue(ask("fav/index?type=book&page=1").contains("\"b1\""))
        fav.performClick()
        waitUntil { shadowOf(fav.drawable).createdFromResId == R.mipmap.fav_0 }
        assertTrue(!ask("fav/index?type=book&page=1").contains("\"b1\""))
    }

    @Test
    fun d6FollowReadATextModeBookSentenceBySentence() {
        playable()
        // The permission is granted before the book opens, because this flow records per sentence
        // without going through record.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val reader = openBook("Animals", "The Dog")
        val fragment = reader.supportFragmentManager.findFragmentByTag("ToReadFragment") as ToReadingFragment
        waitUntil { later(100); fragment.showHintViewList.isNotEmpty() }
        val hint = fragment.showHintViewList[0]
        hint.performClick()
        val tape = fragment.showReadViewList.last().findViewById<View>(R.id.iv_audio_read)
        tape.performClick()
        // Real wall-clock time passes between the start and stop taps, not looper time, so the
        // recording has a non-zero length.
        Thread.sleep(300)
        tape.performClick()
        waitUntil { hint.findViewById<View>(R.id.rl_global_score).isShown }
        assertTrue(hint.findViewById<TextView>(R.id.tv_global_score).text.toString().toInt() >= 60)
        assertTrue(ask("recording/my").contains("\"bookId\":\"b2\""))
    }

    @Test
    fun d7ListeningTestAsksAWrongAnswerAgainAndAPassOpensTheNextBook() {
        playable()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) } // the right/wrong sounds are asset files
        val reader = openBook("Animals", "The Cat")
        toLastPage(reader)
        reader.click("听力测试")
        val test = next<VideoTestActivity>(reader)
        @Suppress("UNCHECKED_CAST")
        val questions = test.field("hearPageBeanList") as List<HearTempListBean>
        waitUntil { questions.size > 1 }
        // A wrong answer is expected to append the question once more, so the list grows by
        // exactly one.
        val asked = questions.size
        answer(test, questions, right = false)
        assertEquals(asked + 1, questions.size)
        assertEquals(true, (test.field("selectMediaPlayer") as MediaPlayerUtils).isPlayMusic())
        later(1600)
        // Right answers are given until the pager reaches the last question, advancing 1600 ms
        // after each so that the feedback sound and the page turn finish.
        while (test.mBind.hearViewpager.currentItem < questions.size - 1) answer(test, questions, right = true).also { later(1600) }
        test.click("下一步")
        // The next-step button must close the test, and the reader underneath must then open the
        // reading fragment.
        assertTrue(test.isFinishing)
        waitUntil { reader.supportFragmentManager.findFragmentByTag("ToReadFragment") != null }
    }

    @Test
    fun d8ShareOnesDubbing() {
        playable()
        val reader = openBook("Animals", "The Cat")
        record(reader)
        toLastPage(reader)
        reader.click("我的配音")
        val share = next<WxShareTempActivity>(reader)
        // The expected share path holds the user id that the server links to the stored login
        // token.
        val userId = server.userIdOfToken(SharePreferenceUtils("token", "").value as String)
        assertEquals("pages/shareRecording/shareRecording?bookId=b1&userId=$userId", share.intent.getStringExtra("path"))
    }

    @Test
    fun d9ATapOnTheLastPageDoesNotOpenTheNextBook() {
        playable()
        val reader = openBook("Animals", "The Cat")
        toLastPage(reader)
        val last = reader.mBind.readViewpager.adapter!!.itemCount - 1
        val page = pageView(reader, last)
        // DOWN and UP at the same point 50 ms apart make a tap with no movement.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500f, 400f, 0))
        page.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 500f, 400f, 0))
        idle()
        // waitUntil is expected to fail when the fragment never appears within 3000 ms, so a
        // success here means the tap did open the next book.
        val opened = runCatching { waitUntil(3000) { reader.supportFragmentManager.findFragmentByTag("ToReadFragment") != null } }.isSuccess
        assertFalse("a tap on the last page opened the next book", opened)
        assertEquals(last, reader.mBind.readViewpager.currentItem)
    }

    @Test
    fun d10ASwipeThatDriftsSlightlyDownTurnsThePage() {
        // This fixes a stored page-animation setting before the reader opens, so the swipe goes
        // through a known page-turn path.
        SharePreferenceUtils("page_animate", -1).value = 0
        val reader = openBook("Animals", "The Cat")
        val text = pageView(reader, 0).findViewById<View>(R.id.tv_read_mode_translate)
        // The start height is the middle of the translation text, given relative to the pager: the
        // text's window y minus the pager's window y, plus half the text's height.
        val y = IntArray(2).also { text.getLocationInWindow(it) }[1] - IntArray(2).also { reader.mBind.readViewpager.getLocationInWindow(it) }[1] + text.height / 2f
        fun touch(action: Int, x: Float, y: Float) = reader.mBind.readViewpager.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, 290f, y)
        // The finger moves 250 px left (290 to 40) and drifts 15 px down; the test expects the
        // page to turn to 1 in spite of the drift.
        touch(MotionEvent.ACTION_MOVE, 40f, y + 15)
        touch(MotionEvent.ACTION_UP, 40f, y + 15)
        idle()
        assertEquals(1, reader.mBind.readViewpager.currentItem)
    }

    /** Picks the right (or a wrong) option of the question on screen. */
    private fun answer(test: VideoTestActivity, questions: List<HearTempListBean>, right: Boolean) {
        val pos = test.mBind.hearViewpager.currentItem
        val q = questions[pos]
        // Chooses the first option whose id equals the question id when right is true, or the
        // first that differs (or is null) when it is false. For example, if option three holds the
        // question id, a right answer picks slot 2 and a wrong one picks slot 0. If no option
        // qualifies, slot is -1 and ids[slot] throws.
        val slot = listOf(q.selectItemOne, q.selectItemTwo, q.selectItemThree, q.selectItemFour).indexOfFirst { (it?.id == q.id) == right }
        val ids = listOf(R.id.hear_selected_bg_1, R.id.hear_selected_bg_2, R.id.hear_selected_bg_3, R.id.hear_selected_bg_4)
        // The pager's first child, cast to RecyclerView, holds the question pages. The waitUntil
        // makes sure the current page has a view holder before it is clicked.
        val rv = test.mBind.hearViewpager.getChildAt(0) as RecyclerView
        waitUntil { rv.findViewHolderForAdapterPosition(pos) != null }
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(ids[slot]).performClick()
    }

    /**
     * getDeclaredField sees only fields declared on the runtime class itself, not inherited ones;
     * it makes the field accessible and reads it.
     */
    private fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

    private fun toLastPage(reader: BookReadingActivity) {
        // Passing false jumps without a smooth scroll, and the idle lets the page change settle.
        reader.mBind.readViewpager.setCurrentItem(reader.mBind.readViewpager.adapter!!.itemCount - 1, false)
        idle()
    }

    /** Records the current page with the permission granted, until its score shows. */
    private fun record(reader: BookReadingActivity) {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        reader.mBind.ivTapeMyAudio.performClick()
        Thread.sleep(300)
        reader.mBind.ivTapeMyAudio.performClick()
        // The score text is taken as final only when it is non-empty and no longer "...".
        waitUntil { reader.mBind.tvAudioScore.text.toString().let { it.isNotEmpty() && it != "..." } }
    }

    private fun playable() {
        for (f in listOf("tone_a.wav", "tone_c.wav", "tone_e.wav", "word.wav", "silence.wav"))
            // Each file's server URL gets a 400 ms, zero-delay media info, and the tests' timing
            // assumes that length.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.fileUrl(f)), ShadowMediaPlayer.MediaInfo(400, 0))
    }

    private fun openBook(album: String, book: String): BookReadingActivity {
        val home = loginIfNeeded()
        home.click(album)
        val list = next<BookListActivity>(home)
        waitUntil { list.find(book) != null }
        list.click(book)
        // The activity type for next is inferred from the return type, so this returns the reader
        // that the book tap opened.
        return next(list)
    }

    private var home: Activity? = null
    /**
     * Caches the home screen for this test instance only. The first call logs in and waits until
     * the album list shows, and later calls reuse it.
     */
    private fun loginIfNeeded(): Activity = home ?: loginByPhone().also { home = it; waitUntil { it.find("Animals") != null } }

    private fun pageView(reader: BookReadingActivity, pos: Int): View {
        val rv = reader.mBind.readViewpager.getChildAt(0) as RecyclerView
        waitUntil { rv.findViewHolderForAdapterPosition(pos) != null }
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

}
