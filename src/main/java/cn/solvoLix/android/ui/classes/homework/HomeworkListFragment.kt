/*
 * Shows the homework's assigned books as a single-column list and opens the reading screen for a
 * tapped book. Data arrives only through EventBus: init subscribes first, then builds the adapter
 * over book2List. Each hw_list event replaces that list's contents and stores the bean whose
 * homework id is later sent with a click. An hw_detail event carrying index 0 scrolls the list
 * back to the top, and hw_isTeacher is stored but not read in this class.
 */
package cn.solvoLix.android.ui.classes.homework

import android.content.Intent

import androidx.recyclerview.widget.GridLayoutManager

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.classes.Book2
import cn.solvoLix.android.bean.classes.HomeworkFinishBean
import cn.solvoLix.android.click.OnMulClickListener
import cn.solvoLix.android.databinding.FragmentHomeworkListBinding
import cn.solvoLix.android.ui.bookshelf.reading.BookReadingActivity
import cn.solvoLix.android.ui.classes.adapter.HwListAdapter
import cn.solvoLix.android.widget.MySpaceItemDecoration
import cn.solvoLix.lib_base.base.BaseFragment
import cn.solvoLix.lib_base.event.EventBus

import com.google.gson.Gson

import java.util.ArrayList

class HomeworkListFragment : BaseFragment<FragmentHomeworkListBinding>() {
    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private val book2List: MutableList<Book2> = ArrayList()
    private var hwBookListBean: HomeworkFinishBean? = null
    private lateinit var hwListAdapter: HwListAdapter
    private var isTeacher: Boolean? = null
    override fun getLayoutID(): Int {
        return R.layout.fragment_homework_list
    }

    override fun init() {
        subscribeEvent()
        hwListAdapter = HwListAdapter(book2List)
        // A span count of 1 makes the grid a plain vertical list.
        mBind.homeworkList.layoutManager = GridLayoutManager(requireContext(), 1, GridLayoutManager.VERTICAL, false)
        mBind.homeworkList.addItemDecoration(MySpaceItemDecoration(0, 5, 0, 0, true))
        mBind.homeworkList.adapter = hwListAdapter
        hwListAdapter.setItemClickListener(object : OnMulClickListener<Book2> {
            override fun onItemClick(data: Book2, pos: Int, type: Int) {

                val bundle = Intent()
                bundle.putExtra("id", data.id)
                bundle.putExtra("title", data.title)
                bundle.putExtra("position", pos)
                bundle.putExtra("source", "homework")
                bundle.putExtra("subSource", "homework")
                // typeId is null until an hw_list event has set the bean.
                bundle.putExtra("typeId", hwBookListBean?.homework?.id)
                // itemList always holds just the tapped book's id, so for id "42" it becomes the
                // JSON text ["42"], while position is still the row index in this list.
                val arrayList: ArrayList<String> = ArrayList<String>()
                arrayList.add(data.id)
                val json: String = Gson().toJson(arrayList)
                bundle.putExtra("itemList", json)
                bundle.setClass(requireActivity(), BookReadingActivity::class.java)
                startActivity(bundle)
            }
        })
    }

    private fun subscribeEvent() {
        // 0 is this list's tab index on the homework detail screen
        EventBus.with<Int>("hw_detail").register(this) { index: Int ->
            if (index == 0) {
                mBind.homeworkList.scrollToPosition(0)
            }

        }
        EventBus.with<Boolean>("hw_isTeacher").register(this) { teacher: Boolean ->
            isTeacher = teacher
        }
        EventBus.with<HomeworkFinishBean>("hw_list").register(this) { bean: HomeworkFinishBean ->
            hwBookListBean = bean
            // An empty books list leaves the previous rows and adapter untouched, though
            // hwBookListBean has already been replaced above.
            if (bean.books.isNotEmpty()) {
                book2List.clear()
                book2List.addAll(bean.books)
                hwListAdapter.setHwBookListBean(bean)
                hwListAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun observe() {

    }

    override fun reLoadData() {
        super.reLoadData()
    }
}
