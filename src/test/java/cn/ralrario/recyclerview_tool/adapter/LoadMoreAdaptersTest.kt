/*
 * Tests the trailing load-more row that the list adapters add after their content rows. The first
 * test attaches a load-more adapter to a real RecyclerView in a Robolectric activity and reads
 * back the rows it lays out. The second test registers a data observer on four adapters, toggles
 * the row off and on through its setter, and checks the item counts and the change events the
 * adapter sent.
 */
package cn.ralrario.recyclerview_tool.adapter

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The list adapters' trailing load-more row. */
@RunWith(RobolectricTestRunner::class)
class LoadMoreAdaptersTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a freshly set-up activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Stops the global Koin context after each test so that no state from one test carries into
     * the next.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun aLoadMoreListShowsItsRowsAndTheLoadingRow() {
        // The bind labels a row "loading" when its view type is 1001 and shows the matching list
        // item otherwise; the assertion below expects that only at the position after the data.
        val adapter = object : LoadMoreListRecyclerAdapter<String>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = if (getItemViewType(position) == 1001) "loading" else mListData[position]
            }
        }
        // With the row switched on, two data items give three adapter positions: 0 and 1 for the
        // data and 2 for the trailing row.
        adapter.showLoadMore = true
        adapter.addData(listOf("a", "b"))
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list, ViewGroup.LayoutParams(-1, -1))
        // Draining the main looper lets the attach and layout pass run, so the RecyclerView has
        // child views to read.
        shadowOf(Looper.getMainLooper()).idle()
        // Reads the laid-out children in order, so the assertion checks both which rows exist and
        // that the loading row comes last.
        assertEquals(listOf("a", "b", "loading"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun showingOrHidingTheFooterAnnouncesTheRowItAddsOrRemoves() {
        // All four adapters share this one list, so each of them starts with the same two content
        // rows.
        val rows = mutableListOf("a", "b")
        val adapters = listOf(
            object : PageListMoreRecyclerAdapter<String>(activity, rows) {
                override fun getContentViewHolder(parent: ViewGroup, viewType: Int) = ContentViewHolder(TextView(parent.context))
                override fun onBindContentViewHolder(holder: ContentViewHolder, position: Int) {}
            },
            object : PageListMoreCommonRecyclerAdapter<String>(activity, rows) {
                override fun getContentViewHolder(parent: ViewGroup, viewType: Int) = ContentViewHolder(TextView(parent.context))
                override fun onBindContentViewHolder(holder: ContentViewHolder, position: Int) {}
            },
            object : ClassListMoreRecyclerAdapter<String>(activity, rows) {
                override fun getContentViewHolder(parent: ViewGroup, viewType: Int) = ContentViewHolder(TextView(parent.context))
                override fun onBindContentViewHolder(holder: ContentViewHolder, position: Int) {}
            },
            object : StudyListMoreRecyclerAdapter<String>(activity, rows) {
                override fun getContentViewHolder(parent: ViewGroup, viewType: Int) = ContentViewHolder(TextView(parent.context))
                override fun onBindContentViewHolder(viewHolder: ContentViewHolder, position: Int) {}
            },
        )
        for (adapter in adapters) {
            // Reflection reaches the Kotlin property setter by its JVM name, so the loop needs no
            // shared declared type that exposes the property.
            val setShowLoadMore = adapter.javaClass.getMethod("setShowLoadMore", Boolean::class.java)
            val said = mutableListOf<String>()
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { said += "removed $positionStart" }
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { said += "inserted $positionStart" }
                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { said += "changed $positionStart" }
            })
            // Switching the row off leaves only the two content rows. Because this call is
            // reported as a removal, each adapter must start with the row shown.
            setShowLoadMore.invoke(adapter, false)
            assertEquals(2, adapter.itemCount)
            setShowLoadMore.invoke(adapter, true)
            assertEquals(3, adapter.itemCount)
            // The expected events are exactly one removal and then one insertion, both at position
            // 2, right after the content rows, with no change events. The adapter's superclass
            // name is the failure message, so a failure names the adapter.
            assertEquals(adapter.javaClass.superclass.simpleName, listOf("removed 2", "inserted 2"), said)
        }
    }
}
