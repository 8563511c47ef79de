/*
 * Drives the bookshelf, album, search, favourites, history and read-plan screens from a logged-in
 * home screen, tapping as a user would and checking the text the views show. Each test starts from
 * loginByPhone and moves from screen to screen with next. It polls with waitUntil until
 * asynchronous loads show their text. The private helpers at the end find views by their shown
 * text. shown walks the visible view tree and lays out any RecyclerView tall enough that its rows
 * exist; texts collects those strings in tree order; row and tap climb from a matching TextView to
 * its list row or to its nearest clickable ancestor. Several assertions compare positions in that
 * ordered text list, so they depend on the order of the view tree.
 */
package cn.solvoLix.android.ui.bookshelf

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.solvoLix.android.JobTest
import cn.solvoLix.android.R
import cn.solvoLix.android.dialog.DeleteDialog
import cn.solvoLix.android.ui.AddBookActivity
import cn.solvoLix.android.ui.HomeReadActivity
import cn.solvoLix.android.ui.WebActivity
import cn.solvoLix.android.ui.bookshelf.booklist.BookListActivity
import cn.solvoLix.android.ui.bookshelf.collect.CollectRecordActivity
import cn.solvoLix.android.ui.bookshelf.delete.DeleteBookListActivity
import cn.solvoLix.android.ui.bookshelf.reading.BookReadingActivity
import cn.solvoLix.android.ui.bookshelf.record.ReadRecordActivity
import cn.solvoLix.android.ui.bookshelf.search.SearchActivity
import cn.solvoLix.android.ui.me.MineFragment
import cn.solvoLix.android.ui.plan.PlanJoinActivity
import cn.solvoLix.android.ui.plan.create.AddReadEnActivity
import cn.solvoLix.android.ui.plan.create.SelectReadBookActivity
import cn.solvoLix.android.ui.plan.detail.ReadPlanDetailActivity
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/** C1-C12 and G1-G3: the bookshelves, the lists that hang off them, and read plans, as a user goes. */
class ShelfJobsTest : JobTest() {

    /** The reader plays these: a device knows their length. */
    @Before
    fun media() {
        // Registers each sound the reader may play with the shadow player as a 400 ms clip with no
        // preparation delay, keyed by the server's URL for the file, so playback in the reader has
        // a known duration.
        for (f in listOf("tone_a.wav", "tone_c.wav", "tone_e.wav", "word.wav"))
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.fileUrl(f)), ShadowMediaPlayer.MediaInfo(400, 0))
    }

    @Test
    fun c1EnglishShelfShowsSeriesFiltersByCategoryAndOpensAnAlbum() {
        val home = loginByPhone()
        val shelf = shelf(home)
        assertTrue(texts(shelf).containsAll(listOf("Starter Readers", "Animals", "Colours", "Story Time", "Little Tales")))
        // The Level 2 filter reloads the shelf: Animals has to drop out while Little Tales stays,
        // which shows the filter narrows the list and does not empty it.
        tap(shelf, "Level 2")
        waitUntil { "Animals" !in texts(shelf) }
        assertTrue("Little Tales" in texts(shelf))
        tap(shelf, "Little Tales")
        val list = next<BookListActivity>(home)
        waitUntil { texts(list.window.decorView).containsAll(listOf("The Little Bird", "Rain")) }
    }

    @Test
    fun c2ChineseShelfShowsItsSeries() {
        val home = loginByPhone()
        // Index 1 of the bottom navigation brings up the Chinese shelf; the lookup then takes the
        // first attached ChineseBookShelfFragment.
        home.mBind.bottomNavigation.currentItem = 1
        val shelf = fragment<ChineseBookShelfFragment>(home).requireView()
        waitUntil { "古诗启蒙" in texts(shelf) }
        assertTrue(texts(shelf).containsAll(listOf("儿歌童谣", "动物儿歌", "国学启蒙")))
        // An English series title must not appear on the Chinese shelf.
        assertFalse("Animals" in texts(shelf))
    }

    @Test
    fun c3AGroupIsPinnedAndAnAlbumAndAGroupGoToTheRecycleBin() {
        val shelf = shelf(loginByPhone())
        // title_order on the Story Time header pins that group. The check requires Story Time to
        // come before Starter Readers in text order; a missing Story Time gives indexOf -1, which
        // also falls outside 0 until n, so absence fails too.
        row(shelf, "Story Time").findViewById<View>(R.id.title_order).performClick()
        waitUntil { texts(shelf).indexOf("Story Time") in 0 until texts(shelf).indexOf("Starter Readers") }

        row(shelf, "Animals").findViewById<View>(R.id.book_delete).performClick()
        // Cancelling first, then idling, proves the album stays unless the dialog's OK is pressed.
        dialog().mBind.cancelButton.performClick()
        idle()
        assertTrue("Animals" in texts(shelf))
        row(shelf, "Animals").findViewById<View>(R.id.book_delete).performClick()
        dialog().mBind.okButton.performClick()
        waitUntil { "Animals" !in texts(shelf) }

        // Deleting a group header removes every album in that group, here Little Tales, while
        // Colours from the other group remains.
        row(shelf, "Story Time").findViewById<View>(R.id.title_delete).performClick()
        dialog().mBind.okButton.performClick()
        waitUntil { "Little Tales" !in texts(shelf) }
        assertTrue("Colours" in texts(shelf))
    }

    @Test
    fun c4TheRecycleBinRestoresOneAlbumAndDeletesAnotherForGood() {
        val home = loginByPhone()
        val shelf = shelf(home)
        // Deleting the Starter Readers group sends its albums, Animals and Colours among them, to
        // the recycle bin used below.
        row(shelf, "Starter Readers").findViewById<View>(R.id.title_delete).performClick()
        dialog().mBind.okButton.performClick()
        waitUntil { "Animals" !in texts(shelf) }

        // The bin opens from the Mine tab's layoutDeleteList row.
        val bin = mine<DeleteBookListActivity>(home) { it.layoutDeleteList }
        val root = bin.window.decorView
        waitUntil { "Colours" in texts(root) }
        row(root, "Animals").findViewById<View>(R.id.tv_book_restore).performClick()
        waitUntil { "Animals" !in texts(root) }
        row(root, "Colours").findViewById<View>(R.id.book_delete).performClick()
        dialog().mBind.okButton.performClick()
        // The empty view shows only after one album is restored and the other is deleted for good,
        // so both have left the bin.
        waitUntil { bin.mBind.tvEmpty.visibility == View.VISIBLE }

        bin.finish()
        // Back on tab 0, the shelf must regain the restored album but not the one deleted for
        // good.
        home.mBind.bottomNavigation.currentItem = 0
        waitUntil { "Animals" in texts(shelf) }
        assertFalse("Colours" in texts(shelf))
    }

    @Test
    fun c5SearchFindsAKeywordTellsOfNoneAndRepeatsFromHistory() {
        val home = loginByPhone()
        tap(shelf(home), "搜索绘本")
        var search = next<SearchActivity>(home)
        // Three searches in turn: "tales" finds Little Tales; "zzz" and the empty keyword each
        // show the empty text quoting the keyword, and for "" nothing stands between the quotes.
        for (kw in listOf("tales", "zzz", "")) {
            search.mBind.layoutTopSearch.searchEdit.setText(kw)
            search.mBind.layoutTopSearch.searchButton.performClick()
            if (kw == "tales") waitUntil { "Little Tales" in texts(search.mBind.searchList) }
            else waitUntil { search.mBind.emptyText.isShown && search.mBind.emptyText.text == "未找到 “$kw” 相关的绘本" }
        }
        search.finish()
        tap(shelf(home), "搜索绘本")
        search = next(home)
        // On reopening, the history holds exactly the two non-empty keywords in the order
        // searched, so the empty search is not recorded.
        assertEquals(listOf("tales", "zzz"), texts(search.mBind.searchRecord))
        tap(search.mBind.searchRecord, "tales")
        waitUntil { "Little Tales" in texts(search.mBind.searchList) }
    }

    @Test
    fun c6AlbumListSortsByTitleAndABookOpensTheReaderAtItsPosition() {
        val home = loginByPhone()
        // Marks the logged-in user as a member on the server, found by the login_userId stored in
        // preferences, before the album opens.
        server.setMember(SharePreferenceUtils("login_userId", "").value, true)
        val list = album(home, "Little Tales")
        val root = list.window.decorView
        // Before sorting, The Little Bird comes before Rain; after tvSortFav the order must flip.
        // As in c3, a missing Rain (-1) fails the range check.
        assertTrue(texts(root).indexOf("The Little Bird") < texts(root).indexOf("Rain"))
        list.mBind.tvSortFav.performClick()
        waitUntil { texts(root).indexOf("Rain") in 0 until texts(root).indexOf("The Little Bird") }
        tap(root, "The Little Bird")
        // peekNextStartedActivity reads the pending intent without starting it, so next can still
        // open the reader. After sorting, The Little Bird sits at position 1.
        assertEquals(1, shadowOf(list).peekNextStartedActivity().getIntExtra("position", -1))
        val reader = next<BookReadingActivity>(list)
        waitUntil { reader.mBind.layoutTitle.tvTitle.text.endsWith("The Little Bird") }
    }

    @Test
    fun c7AnAlbumIsCollectedAndUncollected() {
        val list = album(loginByPhone(), "Animals")
        // Two taps on the same control toggle the collection, and each state has its own toast.
        list.mBind.tvCollect.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "收藏成功" }
        list.mBind.tvCollect.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "成功取消收藏" }
    }

    @Test
    fun c9ThePdfLinkGoesOnTheClipboard() {
        val list = album(loginByPhone(), "Animals")
        // The copy reads no server reply and runs no wait; the clipboard must already hold the
        // server's URL for silence.wav.
        list.mBind.tvShowPrint.performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(server.fileUrl("silence.wav"), clip.getItemAt(0).text)
    }

    @Test
    fun c10TheMoreBooksRowsOpenTheirScreens() {
        val home = loginByPhone()
        val shelf = shelf(home)
        // The join-group and make-a-book rows both open AddBookActivity, each with a different
        // layout visible; the forum row opens a WebActivity.
        tap(shelf, "加群领取绘本")
        val qun = next<AddBookActivity>(home)
        assertEquals(View.VISIBLE, qun.mBind.layoutAddQun.visibility)
        // The group QR image loads asynchronously, so the test waits for a drawable.
        waitUntil { qun.mBind.ivQunQr.drawable != null }
        tap(shelf, "制作绘本")
        assertEquals(View.VISIBLE, next<AddBookActivity>(home).mBind.layoutAddBook.visibility)
        tap(shelf, "绘本资源论坛")
        next<WebActivity>(home)
    }

    @Test
    fun c11BookAndAlbumFavouritesAreListedOpenedAndDeleted() {
        val home = loginByPhone()
        val list = album(home, "Animals")
        // Collects the book The Cat from inside the reader, then collects the whole album, so both
        // favourites tabs have one entry.
        read(list, "The Cat").mBind.ivReadFav.performClick()
        list.mBind.tvCollect.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "收藏成功" }

        val favs = mine<CollectRecordActivity>(home) { it.layoutCollect }
        val root = favs.window.decorView
        waitUntil { "The Cat" in texts(root) }
        // The row's cover opens the reader; the started intent must carry the book id b1.
        row(root, "The Cat").findViewById<View>(R.id.iv_book_bg).performClick()
        assertEquals("b1", next<BookReadingActivity>(favs).intent.getStringExtra("id"))
        // Deleting the only book favourite leaves its tab empty.
        row(root, "The Cat").findViewById<View>(R.id.book_delete).performClick()
        dialog().mBind.okButton.performClick()
        waitUntil { favs.mBind.tvEmpty.isShown }

        // The album tab lists the collected album, and its cover opens the album's book list.
        favs.mBind.tvTabAlbum.performClick()
        waitUntil { "Animals" in texts(root) }
        row(root, "Animals").findViewById<View>(R.id.iv_book_bg).performClick()
        val favList = next<BookListActivity>(favs)
        waitUntil { "The Dog" in texts(favList.window.decorView) }
        row(root, "Animals").findViewById<View>(R.id.book_delete).performClick()
        dialog().mBind.okButton.performClick()
        waitUntil { favs.mBind.tvEmpty.isShown }
    }

    @Test
    fun c12HistoryListsReadBooksDeletesOneAndClearsAll() {
        val home = loginByPhone()
        val list = album(home, "Animals")
        read(list, "The Cat")
        read(list, "The Dog")
        val history = mine<ReadRecordActivity>(home) { it.layoutReadRecord }
        val root = history.window.decorView
        waitUntil { texts(root).containsAll(listOf("The Cat", "The Dog")) }
        // A single history record is deleted with no dialog, whereas clearing everything needs the
        // dialog's OK.
        row(root, "The Dog").findViewById<View>(R.id.tv_book_delete).performClick()
        waitUntil { "The Dog" !in texts(root) }
        history.mBind.tvClearRecord.performClick()
        dialog().mBind.okButton.performClick()
        waitUntil { history.mBind.tvEmpty.isShown && "The Cat" !in texts(root) }
    }

    @Test
    fun g1ThePlanRowShowsThePlansOpensADaysBookAndHides() {
        val home = loginByPhone()
        // Builds a plan from the Animals album, then closes its detail screen.
        val detail = albumPlan(home, "Cat plan")
        detail.finish()
        home.mBind.bottomNavigation.currentItem = 1
        val shelf = shelf(home)
        // The shelf's plan row shows the plan name followed by "(第" and day 1's book, The Cat.
        waitUntil { texts(shelf).containsAll(listOf("Cat plan(第", "The Cat")) }
        tap(shelf, "The Cat")
        val book = shadowOf(home).peekNextStartedActivity()
        // Maps the extra names to their values in order: id b1, source plan, the planId the detail
        // screen was opened with, and day 1.
        assertEquals(listOf("b1", "plan", detail.intent.getStringExtra("planId"), "1"), listOf("id", "source", "planId", "day").map { book.getStringExtra(it) })
        val reader = next<BookReadingActivity>(home)
        waitUntil { reader.mBind.layoutTitle.tvTitle.text.endsWith("The Cat") }
        shelf.findViewById<View>(R.id.iv_read_plan_del).performClick()
        dialog().mBind.okButton.performClick()
        // Removing the plan row hides the "阅读计划" label and stores read_plan_state as "1".
        waitUntil { "阅读计划" !in texts(shelf) }
        assertEquals("1", SharePreferenceUtils("read_plan_state", "").value)
    }

    @Test
    fun g2APlanByAlbumAndACustomPlanAreCreated() {
        val home = loginByPhone()
        // emptyNameFirst first submits with no name and checks the toast.
        val detail = albumPlan(home, "Cat plan", emptyNameFirst = true)
        // The detail screen must list both days with one book each: The Cat on day 1 and The Dog
        // on day 2.
        waitUntil { texts(detail.window.decorView).containsAll(listOf("第1/2天", "The Cat", "第2/2天", "The Dog")) }

        tap(shelf(home), "加入计划")
        val join = next<PlanJoinActivity>(home)
        join.mBind.ivCustomCheck.performClick()
        join.mBind.etPlanName.setText("My days")
        tap(join.mBind.rvCustomPlan, "保存")
        // Saving a custom plan with no days is refused with a toast.
        assertEquals("计划不能为空", ShadowToast.getTextOfLatestToast())
        tap(join.mBind.rvCustomPlan, "添加阅读天数")
        // Its result is ignored: texts lays rvCustomPlan out tall through shown, so the holder at
        // adapter position 1 exists for the next line.
        texts(join.mBind.rvCustomPlan)
        join.mBind.rvCustomPlan.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val add = next<AddReadEnActivity>(join)
        waitUntil { "Animals" in texts(add.window.decorView) }
        tap(add.window.decorView, "Animals")
        val select = next<SelectReadBookActivity>(add)
        waitUntil { "The Dog" in texts(select.window.decorView) }
        // Selecting all puts both Animals books into one day, so the saved plan has one day
        // holding The Cat and The Dog.
        select.mBind.selectAllTitle.performClick()
        select.mBind.selectButton.performClick()
        waitUntil { "The Dog" in texts(join.mBind.rvCustomPlan) }
        tap(join.mBind.rvCustomPlan, "保存")
        val custom = next<ReadPlanDetailActivity>(join)
        waitUntil { texts(custom.window.decorView).containsAll(listOf("My days", "第1/1天", "The Cat", "The Dog")) }
    }

    @Test
    fun g3APlanIsShownModifiedWithItsDaysAndDeleted() {
        val home = loginByPhone()
        val detail = albumPlan(home, "Cat plan")
        waitUntil { detail.mBind.tvPlanName.text == "Cat plan" }
        // The progress line reads day 1 of the plan's 2 days.
        assertEquals("进度: 第1/2天", detail.mBind.tvPlanProgress.text)
        detail.mBind.tvModifyPlan.performClick()
        val modify = next<PlanJoinActivity>(detail)
        waitUntil { texts(modify.mBind.rvCustomPlan).containsAll(listOf("第1/2天", "The Cat", "第2/2天", "The Dog")) }
        assertTrue(modify.mBind.rvCustomPlan.isShown)
        modify.mBind.etPlanName.setText("Pet plan")
        // In modify mode the save row reads "修改"; saving opens a new detail screen that must show
        // the new name.
        tap(modify.mBind.rvCustomPlan, "修改")
        val again = next<ReadPlanDetailActivity>(modify)
        waitUntil { again.mBind.tvPlanName.text == "Pet plan" }
        again.mBind.tvDeletePlan.performClick()
        dialog().mBind.okButton.performClick()
        // Confirming the delete finishes the detail screen.
        waitUntil { again.isFinishing }
    }

    /** The English shelf, once its series have come. */
    private fun shelf(home: HomeReadActivity): View {
        // Always switches to tab 0 and waits for a known series, so callers get an English shelf
        // that has already loaded.
        home.mBind.bottomNavigation.currentItem = 0
        val shelf = fragment<EnglishBookShelfFragment>(home).requireView()
        waitUntil { "Starter Readers" in texts(shelf) }
        return shelf
    }

    /**
     * Takes the first attached fragment of type T; first throws if none is attached yet.
     */
    private inline fun <reified T : Fragment> fragment(home: HomeReadActivity) =
        home.supportFragmentManager.fragments.first { it is T } as T

    /** Opens a screen from the Mine tab by the row that [pick] names. */
    private fun <T : Activity> mine(home: HomeReadActivity, pick: (cn.solvoLix.android.databinding.FragmentMineBinding) -> View): T {
        // Tab index 4 brings up the Mine screen; idle lets its fragment attach before its binding
        // is read.
        home.mBind.bottomNavigation.currentItem = 4
        idle()
        pick(fragment<MineFragment>(home).mBind).performClick()
        return next(home)
    }

    /** Opens an album's book list from the English shelf. */
    private fun album(home: HomeReadActivity, title: String): BookListActivity {
        tap(shelf(home), title)
        val list = next<BookListActivity>(home)
        // Waits until the book list shows more than one text.
        waitUntil { texts(list.mBind.rvBookList).size > 1 }
        return list
    }

    /** Opens a book from a book list and waits until the reader has it. */
    private fun read(list: BookListActivity, title: String): BookReadingActivity {
        tap(list.mBind.rvBookList, title)
        val reader = next<BookReadingActivity>(list)
        waitUntil { reader.mBind.layoutTitle.tvTitle.text.endsWith(title) }
        return reader
    }

    /** Makes a one-book-a-day plan of the album Animals from the shelf's plan row; returns its detail screen. */
    private fun albumPlan(home: HomeReadActivity, name: String, emptyNameFirst: Boolean = false): ReadPlanDetailActivity {
        // Opens the plan screen from the shelf, adds the Animals album, names the plan and
        // submits.
        tap(shelf(home), "加入计划")
        val join = next<PlanJoinActivity>(home)
        if (emptyNameFirst) {
            tap(join.mBind.rvDefaultPlan, "提交")
            assertEquals("计划名称不能为空!", ShadowToast.getTextOfLatestToast())
        }
        join.mBind.btnAddAlbum.performClick()
        val add = next<AddReadEnActivity>(join)
        waitUntil { "Animals" in texts(add.window.decorView) }
        tap(add.window.decorView, "Animals")
        // The name is set and submitted only once the chosen album shows in the default plan list.
        waitUntil { "Animals" in texts(join.mBind.rvDefaultPlan) }
        join.mBind.etPlanName.setText(name)
        tap(join.mBind.rvDefaultPlan, "提交")
        return next(join)
    }

    /**
     * The latest dialog is cast to DeleteDialog; any other dialog type makes the cast throw.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as DeleteDialog
}

/** The shown views under [root]; a shown RecyclerView is laid out tall first, so that all its rows exist. */
private fun shown(root: View): List<View> {
    // A hidden view and all of its children contribute nothing, so texts and row never match text
    // the user cannot see.
    if (!root.isShown) return emptyList()
    if (root is RecyclerView) {
        // Width is at least 1080 px and height exactly 20000 px; a list still 0 px wide before its
        // first layout is measured 1080 wide.
        root.measure(MeasureSpec.makeMeasureSpec(maxOf(root.width, 1080), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY))
        root.layout(root.left, root.top, root.left + root.measuredWidth, root.top + 20000)
    }
    // Pre-order and depth-first: each view comes before its children, and children come in index
    // order.
    return listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { shown(root.getChildAt(it)) } else emptyList()
}

/**
 * Only TextViews and their subclasses contribute; other views are dropped.
 */
private fun texts(root: View) = shown(root).mapNotNull { (it as? TextView)?.text?.toString() }

/** The list row that shows [text]. */
private fun row(root: View, text: String): View {
    // Takes the first exact match, then climbs parents until the view is a direct child of a
    // RecyclerView; a match outside any list throws once the climb leaves the view tree.
    var v = shown(root).first { it is TextView && it.text.toString() == text }
    while (v.parent !is RecyclerView) v = v.parent as View
    return v
}

/** Taps what shows [text], as a finger does: the nearest view around it that takes clicks. */
private fun tap(root: View, text: String) {
    var v = shown(root).first { it is TextView && it.text.toString() == text }
    // The matched TextView itself is tapped if it has a click listener; otherwise the climb goes
    // up to the first ancestor that has one.
    while (!v.hasOnClickListeners()) v = v.parent as View
    v.performClick()
}
