/*
 * Each test logs in, opens an album's book list from the shelf and taps its download button, then
 * follows the download job in the list's view model. Inside the waits, timers advances the main
 * looper 100 ms at a time, so work posted with a delay also runs. Files land under the folders
 * DownloadGO names for each book ID, and the tests inspect them directly. The StubServer is
 * stopped partway through, to read from disk alone or to make fetches fail.
 */
package cn.solvoLix.android.ui.bookshelf

import android.app.Activity
import android.os.Looper
import cn.solvoLix.android.JobTest
import cn.solvoLix.android.bean.Page
import cn.solvoLix.android.ui.bookshelf.booklist.BookListActivity
import cn.solvoLix.android.ui.bookshelf.reading.BookReadingActivity
import cn.solvoLix.lib_base.flowdown.DownloadGO
import cn.solvoLix.lib_base.http.BaseResponse.ResponseState
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.URL
import java.time.Duration

/** C8: a free album downloads for offline reading, a paid one does not; the download reads with the server gone. */
class OfflineDownloadTest : JobTest() {

    @Test
    fun aFreeAlbumDownloadsEveryBookAndReadsWithoutTheServer() {
        val home = loginByPhone()
        val list = download(home, "Animals")
        val books = listOf("b1", "b2").map { DownloadGO.getBookListFile2(it) }
        // The job must also have completed, so the folder counts below are read after its last
        // write.
        waitUntil(20_000) { timers(); books.all { File(it, "text/${it.name}.text").exists() } && list.mBind.viewModel!!.downloadJob!!.isCompleted }
        for (book in books) {
            // Each media folder holds two files per book, one per page; the reader later shows the
            // title as (1/2).
            for (dir in listOf("pic", "audio_mp3", "upload_mp3")) assertEquals(dir, 2, File(book, dir).list()!!.size)
            assertTrue(File(book, "text/${book.name}.text").readText().contains("\"pages\""))
        }
        assertArrayEquals(URL(server.fileUrl("page_red.png")).readBytes(), File(books[0], "pic/0.png").readBytes())

        val paid = download(home, "Colours")
        // The paid album's detail comes back as REQUEST_NO_VIP. The timers that follow let any
        // further work run before b3's folder is checked as absent.
        waitUntil { paid.mBind.viewModel!!.bookDetailUploadBeanData.value?.responseState == ResponseState.REQUEST_NO_VIP }
        timers()
        assertFalse(DownloadGO.getBookListParentFileIsFile("b3"))

        server.stop()
        // With the server stopped, ShadowMediaPlayer needs media info for each local file: a 400
        // ms duration and no preparation delay. Without it, playing these paths fails.
        File(books[0], "audio_mp3").listFiles()!!.forEach {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.path), ShadowMediaPlayer.MediaInfo(400, 0))
        }
        list.mBind.rvBookList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val reader = next<BookReadingActivity>(list)
        waitUntil { reader.mBind.layoutTitle.tvTitle.text.toString() == "(1/2)The Cat" }
        val adapter = reader.mBind.readViewpager.adapter!!
        @Suppress("UNCHECKED_CAST")
        val pages = adapter.javaClass.getDeclaredField("itemList").apply { isAccessible = true }.get(adapter) as List<Page>
        assertEquals(File(books[0], "pic/0.png").path, pages[0].image)
        assertEquals(File(books[0], "audio_mp3/0.wav").path, pages[0].audioFile)
    }

    @Test
    fun filesThatCannotBeFetchedFailOneByOneWithoutEndingTheApp() {
        val home = loginByPhone()
        val list = download(home, "Animals")
        val model = list.mBind.viewModel!!
        waitUntil { model.bookDetailUploadBeanData.value?.responseState == ResponseState.REQUEST_SUCCESS }
        // The detail has arrived, but the files are fetched after the server stops, so each fetch
        // fails. The text file, written from the detail, still exists.
        server.stop()
        waitUntil { timers(); model.downloadJob?.isCompleted == true }
        val book = DownloadGO.getBookListFile2("b1")
        assertEquals(0, File(book, "pic").list()!!.size)
        assertEquals(0, File(book, "audio_mp3").list()!!.size)
        assertTrue(File(book, "text/b1.text").exists())
        assertFalse(list.isFinishing)
    }

    @Test
    fun cancellingBeforeTheBookDetailArrivesDownloadsNothing() {
        val list = download(loginByPhone(), "Animals")
        // A second tap cancels the download before the book detail returns. The job must then be
        // inactive, the label back to its first text, and nothing written for b1.
        list.mBind.tvBookListUpload.performClick()
        val model = list.mBind.viewModel!!
        waitUntil { model.bookDetailUploadBeanData.value?.responseState == ResponseState.REQUEST_SUCCESS }
        waitUntil { timers(); model.downloadJob?.isActive != true }
        assertEquals("离线下载", list.mBind.tvBookListUpload.text.toString())
        assertFalse(DownloadGO.getBookListParentFileIsFile("b1"))
    }

    /** Opens [album]'s book list from the shelf and, once its two books show, taps its download button. */
    private fun download(home: Activity, album: String): BookListActivity {
        home.click(album)
        val list = next<BookListActivity>(home)
        waitUntil { list.mBind.rvBookList.adapter!!.itemCount == 2 }
        list.mBind.tvBookListUpload.performClick()
        return list
    }

    private fun timers() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}
