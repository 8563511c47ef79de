/*
 * Checks the 磨耳朵 listening screens reached from the English shelf: the recent list with playing,
 * the sleep timer and deleting, plus the English albums, favourites and a read plan's daily audio.
 * home registers every audio URL with a 20-minute duration and logs in. earMain opens
 * RubEarMainActivity. playing reads the owning screen's private mediaPlayerUtils field by
 * reflection. Server state is set up with ask, and the test waits until the server reports it
 * before checking the UI.
 */
package cn.solvoLix.android.ui.study.ear

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import cn.solvoLix.android.JobTest
import cn.solvoLix.android.R
import cn.solvoLix.android.dialog.EarClockDialog
import cn.solvoLix.android.ui.HomeReadActivity
import cn.solvoLix.android.ui.bookshelf.EnglishBookShelfFragment
import cn.solvoLix.android.ui.bookshelf.booklist.BookListActivity
import cn.solvoLix.android.ui.bookshelf.reading.BookReadingActivity
import cn.solvoLix.android.utils.AudioMediaPlayerUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** E1-E4: listening ("磨耳朵") from the home screen. */
class ListeningJobsTest : JobTest() {

    @Test
    fun e1RecentAlbumsPlayDeleteAndSleepTimer() {
        val home = home()
        home.click("Animals")
        val list = next<BookListActivity>(home)
        waitUntil { list.find("The Cat") != null }
        list.click("The Cat")
        next<BookReadingActivity>(list)
        list.click("The Dog")
        next<BookReadingActivity>(list)
        // Opening two books records them as recently listened; the wait continues until the server
        // lists b2.
        waitUntil { ask("listenAudio/recent").contains("\"b2\"") }

        val main = earMain(home)
        // The first RubEarListFragment is the recent list.
        val recent = main.supportFragmentManager.fragments.filterIsInstance<RubEarListFragment>().first()
        val rows = recent.mBind.listRv
        waitUntil { rows.adapter!!.itemCount == 2 }
        main.click("The Cat")
        waitUntil { playing(recent) }
        recent.mBind.includeBottomLayout.earClockView.performClick()
        (ShadowDialog.getLatestDialog() as EarClockDialog).mBind.timer15Layout.performClick()
        // The tracks last 20 minutes and the timer 15. Playing is still on at 14 minutes and off
        // at 15, so the stop comes from the timer, not from the track ending.
        later(14 * 60_000)
        assertTrue(playing(recent))
        later(60_000)
        assertFalse(playing(recent))

        // Finds the row whose descendants include the text "The Dog", whatever its position.
        val dog = rows.children.first { r -> r.all().any { it is TextView && it.text.toString() == "The Dog" } }
        dog.findViewById<View>(R.id.iv_recent_audio_delete).performClick()
        waitUntil { rows.adapter!!.itemCount == 1 }
        // The delete also reached the server: b2 is gone from its recent list.
        assertFalse(ask("listenAudio/recent").contains("\"b2\""))

        // Deleting the last one empties the list.
        rows.row(0).findViewById<View>(R.id.iv_recent_audio_delete).performClick()
        waitUntil { recent.mBind.includeBottomLayout.llPlayList.visibility == View.INVISIBLE }
        assertEquals(0, rows.adapter!!.itemCount)
    }

    @Test
    fun e2PickAnEnglishAlbumToListenTo() {
        val main = earMain(home())
        // Switches the main screen to its English albums.
        main.mBind.tvEn.performClick()
        waitUntil { main.find("Animals") != null }
        main.click("Animals")
        val list = next<RubEarListActivity>(main)
        waitUntil { list.find("The Dog") != null }
        list.click("The Dog")
        waitUntil { playing(list) }
    }

    @Test
    fun e3ListenToCollectedAudio() {
        val home = home()
        // Marks b1 as a favourite on the server directly, before the screen loads.
        ask("fav/store?bookId=b1")
        val main = earMain(home)
        main.mBind.tvCollect.performClick()
        val collect = main.supportFragmentManager.fragments.filterIsInstance<RubEarCollectFragment>().first()
        waitUntil { main.find("The Cat") != null }
        main.click("The Cat")
        waitUntil { playing(collect) }
    }

    @Test
    fun e4ListenToAReadPlansDailyAudio() {
        val home = home()
        // Creates a read plan on the server for album a1.
        ask("plan/albumCreate?name=Animals%20plan&newNum=2&albumIds=a1")
        // Coming back to the shelf reloads its plans.
        home.supportFragmentManager.fragments.filterIsInstance<EnglishBookShelfFragment>().first().reLoadData()
        // Waits for a visible daily-audio hint anywhere in the window; a hidden view with the same
        // id is skipped.
        waitUntil { home.window.decorView.all().any { it.id == R.id.tv_plan_read_audio_hint && it.isShown } }
        home.window.decorView.all().first { it.id == R.id.tv_plan_read_audio_hint && it.isShown }.performClick()
        val list = next<ReadPlanRubEarListActivity>(home)
        waitUntil { list.find("The Dog") != null }
        list.click("The Dog")
        waitUntil { playing(list) }
    }

    private fun home(): HomeReadActivity {
        for (f in listOf("tone_a.wav", "tone_c.wav", "tone_e.wav", "word.wav", "silence.wav"))
            // The 20-minute duration is longer than the 15-minute timer used in e1.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.fileUrl(f)), ShadowMediaPlayer.MediaInfo(20 * 60_000, 0))
        // Returns home only after the shelf shows the "Animals" album.
        return loginByPhone().also { h -> waitUntil { h.find("Animals") != null } }
    }

    private fun earMain(home: FragmentActivity): RubEarMainActivity {
        home.supportFragmentManager.fragments.filterIsInstance<EnglishBookShelfFragment>().first().mBind.rubEarLayout.performClick()
        return next(home)
    }

    /**
     * Reads the private field mediaPlayerUtils by reflection, so the field's name must match in
     * every owner passed in. Any result other than true counts as not playing.
     */
    private fun playing(owner: Any) =
        (owner.javaClass.getDeclaredField("mediaPlayerUtils").apply { isAccessible = true }.get(owner) as AudioMediaPlayerUtils).isPlayMusic() == true

}
