/*
 * Provides a search screen for picture books on the bookshelf, keeping a per-language history of
 * past queries and showing the results in a list. The "lan" intent extra picks which stored
 * history key is used and is passed with every query to the view model. Every search path runs
 * through setSearchData, which hides the history views, moves the query to the end of the history,
 * saves the history as JSON, and asks BookShelfViewModel to search. Results come back through
 * observe, which fills the shared result list or shows a "not found" message. Tapping a result
 * opens either a book list or the reading screen.
 */
package cn.solvoLix.android.ui.bookshelf.search

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.recyclerview.widget.GridLayoutManager

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.SearchBookList
import cn.solvoLix.android.click.OnMulClickListener
import cn.solvoLix.android.click.OnTitleItemClickListener
import cn.solvoLix.android.databinding.ActivitySearchBinding
import cn.solvoLix.android.ui.bookshelf.BookShelfViewModel
import cn.solvoLix.android.ui.bookshelf.adapter.SearchContentAdapter
import cn.solvoLix.android.ui.bookshelf.adapter.SearchRecordAdapter
import cn.solvoLix.android.ui.bookshelf.booklist.BookListActivity
import cn.solvoLix.android.ui.bookshelf.reading.BookReadingActivity
import cn.solvoLix.android.widget.MySpaceItemDecoration
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.SharePreferenceUtils

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 搜索界面
 */
class SearchActivity : BaseActivity<ActivitySearchBinding>() {
    
    /**
     * Built in initView over searchRecordItemList, so every change to that list must be followed
     * by a notify call before the chips update.
     */
    private lateinit var searchRecordAdapter: SearchRecordAdapter
    private val searchRecordItemList = mutableListOf<String>()
    /**
     * Shares searchContentItemList with the result list; observe and the text watcher change the
     * list and then call notifyDataSetChanged.
     */
    private lateinit var searchContentAdapter: SearchContentAdapter
    private val searchContentItemList = mutableListOf<SearchBookList>()
    /**
     * Assigned in init with a key chosen by lan; setSearchData writes through it, so it must be
     * set before any search runs.
     */
    private lateinit var sharePreferenceUtils: SharePreferenceUtils<String>
    private val bookShelfViewModel: BookShelfViewModel by viewModel()

    //是否是 国语 还是英语
    private var lan: String? = null

    override fun getLayoutID(): Int = R.layout.activity_search


    /**
     * Does nothing when no view has focus, because the window token is taken from the focused
     * view.
     */
    fun hideKeyboard() {
        val view = currentFocus
        if (view != null) {
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Runs for the search key, the search button, the search icon and history taps. An empty query
     * is not stored, but it is still sent to the view model whenever lan is set.
     */
    private fun setSearchData(toString: String) {
        mBind.searchRecord.visibility = View.GONE
        mBind.clearText.visibility = View.GONE
        mBind.hintText.visibility = View.GONE
        if (toString.isNotEmpty()) {
            // Removing and re-adding keeps each query once and moves a repeated query to the end,
            // e.g. [a, b] searched with "a" becomes [b, a].
            if (searchRecordItemList.indexOf(toString) >= 0) {
                searchRecordItemList.remove(toString)
            }
            searchRecordItemList.add(toString)
            // The whole list is serialized as a JSON string array and replaces the stored value,
            // so the store always matches the list in memory.
            val json = Gson().toJson(searchRecordItemList)
            sharePreferenceUtils.value = json
        }
        // With no "lan" extra, no request is made and the screen only hides the history views.
        lan?.let { bookShelfViewModel.searchBookListInfo(toString, it) }
    }

    private fun initView() {
        // The adapter holds the same list instance that init fills and setSearchData changes.
        searchRecordAdapter = SearchRecordAdapter(searchRecordItemList)
        //标签布局管理器
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        //item水平排列
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        mBind.searchRecord.layoutManager = flexboxLayoutManager
        mBind.searchRecord.addItemDecoration(
            MySpaceItemDecoration(
                0,
                0,
                5,
                0, true
            )
        )
        mBind.searchRecord.adapter = searchRecordAdapter
        searchRecordAdapter.setItemClickListener(object : OnTitleItemClickListener<String> {
            override fun onItemClick(data: String, pos: Int) {
                mBind.searchRecord.visibility = View.GONE //搜索记录消失
                mBind.hintText.visibility = View.GONE
                mBind.clearText.visibility = View.GONE
                // The tapped record is put back into the edit box so the empty-result message and
                // later searches read the same text.
                mBind.layoutTopSearch.searchEdit.setText(data)
                setSearchData(data)
            }
        })
        searchContentAdapter = SearchContentAdapter(searchContentItemList)
        //图片适配器
        mBind.searchList.layoutManager =
            GridLayoutManager(
                this,
                1,
                GridLayoutManager.VERTICAL,
                false
            )
        mBind.searchList.adapter = searchContentAdapter
        searchContentAdapter.setItemClickListener(object : OnMulClickListener<SearchBookList> {
            // When i is 0 the tap opens the album's book list; any other value opens the sub-book,
            // falling back to the album list when book is null or empty.
            override fun onItemClick(data: SearchBookList, pos: Int, i: Int) {
                val intent = if (i == 0)
                    Intent().apply {
                        putExtra("userAlbumId", data.userAlbumId)
                        putExtra("title", data.title)
                        setClass(this@SearchActivity, BookListActivity::class.java)
                    }
                else {
                    //子书的
                    if (data.book.isNullOrEmpty())
                        Intent().apply {
                            putExtra("userAlbumId", data.userAlbumId)
                            putExtra("title", data.title)
                            setClass(this@SearchActivity, BookListActivity::class.java)
                        }
                    else {
                        var name = ""
                        //处理 书籍 标题
                        try {
                            // The book title is taken as the part after the first full-width
                            // colon, e.g. "Level 1：Cat" gives "Cat". A title with no colon gives a
                            // one-item split, so name stays empty.
                            if (data.book?.length!! > 0 && data.book!!.split("：").isNotEmpty()&&data.book!!.split("：").size>1) {
                                name = data.book!!.split("：")[1]
                            }
                            // When nothing follows a colon, or there is no colon, the whole book
                            // string is used as the title.
                            name = name.ifEmpty { data.book!! }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        Intent().apply {
                            putExtra("id", data.bookId)
                            putExtra("title", name)
                            putExtra("position", pos)
                            putExtra("source", "search")
                            // The reading screen receives a one-item JSON list holding only this
                            // bookId, together with the "search" source tag.
                            putExtra("itemList", Gson().toJson(mutableListOf(data.bookId)))
                            setClass(this@SearchActivity, BookReadingActivity::class.java)
                        }
                    }
                }
                startActivity(intent)
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun init() {
        mBind.layoutTitle.tvTitle.text = "搜索书架绘本"
        // lan is read before the preference key is chosen; "cn" picks the Chinese history, and any
        // other value, including null, picks the English one.
        lan = intent.getStringExtra("lan")
        initView()
        // Each language keeps a separate history under its own preference key, with an empty
        // string as the default.
        sharePreferenceUtils = if (lan == "cn") SharePreferenceUtils("search_record_cn", "") else
            SharePreferenceUtils("search_record_en", "")
        val searchRecord = sharePreferenceUtils.value
        // An empty stored value means no history, so the label, the clear action and the chips
        // stay hidden.
        if (searchRecord.isEmpty()) {
            mBind.searchRecord.visibility = View.GONE //搜索记录消失
            mBind.hintText.visibility = View.GONE
            mBind.clearText.visibility = View.GONE
        } else {
            searchRecordItemList.clear()
            mBind.searchRecord.visibility = View.VISIBLE //搜索记录展示出来
            mBind.hintText.visibility = View.VISIBLE
            mBind.clearText.visibility = View.VISIBLE
            val userListType: Type = object : TypeToken<List<String>>() {}.getType()
            // The stored value is parsed back as a JSON array of strings, the same form
            // setSearchData writes.
            val values: List<String> = Gson().fromJson(searchRecord, userListType)
            if (values.isEmpty()) return
            for (element in values) {
                // Blank or whitespace-only entries are dropped while the list is rebuilt.
                if (element.trim().isEmpty())
                    continue
                searchRecordItemList.add(element)
            }
            searchRecordAdapter.notifyDataSetChanged()
        }
    }

    override fun initClick() {
        super.initClick()
        mBind.layoutTitle.ivBack.setOnClickListener {
            finish()
        }
        // Empties the in-memory history and clears only the preference key for the current
        // language.
        mBind.clearText.setOnClickListener {
            searchRecordItemList.clear()
            if (lan == "cn") SharePreferenceUtils.clearPreference("search_record_cn") else SharePreferenceUtils.clearPreference("search_record_en")
            searchRecordAdapter.notifyDataSetChanged()
        }
        // Reacts only to the keyboard's search action. Returning false leaves the event
        // unconsumed, so the editor's default handling still runs.
        mBind.layoutTopSearch.searchEdit.setOnEditorActionListener { _, actionId, _ ->
            //软键盘上的搜索键
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden only when the input method manager reports that it is
                // active.
                if (manager.isActive) {
                    manager.hideSoftInputFromWindow(mBind.layoutTopSearch.searchEdit.windowToken, 0)
                }
                setSearchData(mBind.layoutTopSearch.searchEdit.text.toString().trim())
            }
            false
        }
        mBind.layoutTopSearch.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }


            override fun afterTextChanged(po: Editable?) {
                Log.d(TAG, "afterTextChanged==po==${po}")
                // The clear button is shown only while there is text. Emptying the box, whether by
                // typing or by the clear button, also removes the shown results.
                if (po.toString().isNotEmpty()) {
                    mBind.layoutTopSearch.clearButton.visibility = View.VISIBLE
                } else {
                    mBind.layoutTopSearch.clearButton.visibility = View.GONE
                    if (searchContentItemList.size > 0) {
                        searchContentItemList.clear()
                        searchContentAdapter.notifyDataSetChanged()
                    }
                }
            }

        })
        mBind.layoutTopSearch.searchButton.setOnClickListener {
            //按下搜索按钮
            setSearchData(mBind.layoutTopSearch.searchEdit.text.toString().trim())
        }
        mBind.layoutTopSearch.clearButton.setOnClickListener {
            // Setting empty text fires afterTextChanged, which hides this button and clears the
            // result list.
            mBind.layoutTopSearch.searchEdit.setText("")
        }
        mBind.layoutTopSearch.searchIcon.setOnClickListener {
            //按下搜索按钮
            setSearchData(mBind.layoutTopSearch.searchEdit.text.toString().trim())
        }
    }

    /**
     * Receives the results of searchBookListInfo. Failure and success both hide the keyboard.
     */
    override fun observe() {
        bookShelfViewModel.searchBookListBeanData.observe(
            this,
            object : BaseStateObserver<List<SearchBookList>>(null) {
                override fun getRespDataFai() {
                    super.getRespDataFai()
                    hideKeyboard()
                    mBind.searchList.visibility = View.GONE
                    mBind.emptyText.visibility = View.VISIBLE
                    val infooo = mBind.layoutTopSearch.searchEdit.text.toString().trim()
                    // The message uses the edit box text at the time of the response, not the
                    // query that was sent.
                    mBind.emptyText.text = "未找到 “" + infooo + "” 相关的绘本"
                }

                override fun getRespDataStart() {
                    super.getRespDataStart()
                }

                // An empty list shows the same message as a failure and leaves the earlier items
                // in the adapter untouched, with the list hidden.
                override fun getRespDataSuccess(it: List<SearchBookList>) {
                    super.getRespDataSuccess(it)
                    hideKeyboard()
                    if (it.isEmpty()) {
                        mBind.emptyText.visibility = View.VISIBLE
                        mBind.searchList.visibility = View.GONE
                        val infooo = mBind.layoutTopSearch.searchEdit.text.toString().trim()
                        mBind.emptyText.text = "未找到 “" + infooo + "” 相关的绘本"
                        return
                    }
                    mBind.emptyText.visibility = View.GONE
                    mBind.searchList.visibility = View.VISIBLE
                    // Results replace the earlier ones rather than being appended.
                    searchContentItemList.clear()
                    searchContentItemList.addAll(it)
                    searchContentAdapter.notifyDataSetChanged()
                }
            }
        )
    }

}
