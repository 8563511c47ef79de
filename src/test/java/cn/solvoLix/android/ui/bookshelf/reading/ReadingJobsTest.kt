package cn.solvoLix.android.ui.bookshelf.reading

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.solvoLix.android.JobTest
import cn.solvoLix.android.R
import cn.solvoLix.android.dialog.HintDialog
import cn.solvoLix.android.ui.bookshelf.booklist.BookListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/** D1-D8: reading a book, from the home screen's bookshelf through the album's list into the reader. */
class ReadingJobsTest : JobTest() {

    @Test
    fun d1ReadAPictureBookPageByPageWithAudio() {
        playable()
        val reader = openBook("Animals", "The Cat")
        val page = pageView(reader, 0)
        waitUntil { page.findViewById<ImageView>(R.id.read_mode_detail_bg).drawable is BitmapDrawable }
        assertEquals("I see a cat. The cat is big.", page.findViewById<TextView>(R.id.tv_read_mode_translate).text.toString())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(true, reader.mediaPlayerUtils.isPlayMusic())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(1, reader.mBind.readViewpager.currentItem)

        reader.mBind.readViewpager.setCurrentItem(reader.mBind.readViewpager.adapter!!.itemCount - 1, false)
        idle()
        reader.click("重新阅读")
        assertEquals(0, reader.mBind.readViewpager.currentItem)
        reader.mBind.readViewpager.setCurrentItem(reader.mBind.readViewpager.adapter!!.itemCount - 1, false)
        idle()
        reader.click("下一本")
        waitUntil { reader.supportFragmentManager.findFragmentByTag("ToReadFragment") != null }

        val paid = openBook("Colours", "Red and Blue")
        waitUntil { ShadowDialog.getLatestDialog() is HintDialog && ShadowDialog.getLatestDialog().isShowing }
        assertTrue(!paid.isFinishing)
    }

    private fun playable() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        for (f in listOf("tone_a.wav", "tone_c.wav", "tone_e.wav", "word.wav", "silence.wav"))
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.fileUrl(f)), ShadowMediaPlayer.MediaInfo(400, 0))
    }

    private fun openBook(album: String, book: String): BookReadingActivity {
        val home = loginIfNeeded()
        home.click(album)
        val list = next<BookListActivity>(home)
        waitUntil { list.find(book) != null }
        list.click(book)
        return next(list)
    }

    private var home: Activity? = null
    private fun loginIfNeeded(): Activity = home ?: loginByPhone().also { home = it; waitUntil { it.find("Animals") != null } }

    private fun pageView(reader: BookReadingActivity, pos: Int): View {
        val rv = reader.mBind.readViewpager.getChildAt(0) as RecyclerView
        waitUntil { rv.findViewHolderForAdapterPosition(pos) != null }
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun View.all(): Sequence<View> =
        sequenceOf(this) + if (this is ViewGroup) (0 until childCount).asSequence().flatMap { getChildAt(it).all() } else emptySequence()

    private fun Activity.find(text: String): View? =
        window.decorView.all().firstOrNull { it is TextView && it.text.toString() == text && it.isShown }

    /** Clicks the view showing [text], or the nearest clickable view holding it. */
    private fun Activity.click(text: String) {
        generateSequence(find(text)!!) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idle()
    }
}
