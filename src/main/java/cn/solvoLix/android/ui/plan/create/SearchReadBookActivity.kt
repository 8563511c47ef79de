/*
 * Lets the user search for an album and pick one, or hand it on to SelectReadBookActivity for a
 * further choice. Past search terms are kept as a JSON string list in SharePreferenceUtils and
 * shown as wrapping chips. Tapping a chip, the search button, the search icon or the keyboard's
 * search action all go through setSearchData, which records the term and asks BookShelfViewModel
 * to search. Results come back through observe() into searchContentItemList. Tapping a result
 * either posts a "select_read_group" event and closes the screen, or opens SelectReadBookActivity,
 * whose RESULT_OK closes this screen too.
 */
package cn.solvoLix.android.ui.plan.create

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.ReadPlanGroupItemBean
import cn.solvoLix.android.bean.SearchBookList
import cn.solvoLix.android.click.OnMulClickListener
import cn.solvoLix.android.click.OnTitleItemClickListener
import cn.solvoLix.android.databinding.ActivitySearchHoneworkBinding
import cn.solvoLix.android.ui.bookshelf.BookShelfViewModel
import cn.solvoLix.android.ui.bookshelf.adapter.SearchRecordAdapter
import cn.solvoLix.android.ui.plan.adapter.CreateReadGroupPlanListAdapter
import cn.solvoLix.android.ui.plan.adapter.SearchReadGroupAdapter
import cn.solvoLix.android.widget.MySpaceItemDecoration
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.SharePreferenceUtils

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchReadBookActivity : BaseActivity<ActivitySearchHoneworkBinding>() {
    private lateinit var searchRecordAdapter: SearchRecordAdapter
    private lateinit var searchContentAdapter: SearchReadGroupAdapter
    private val bookShelfViewModel by viewModel<BookShelfViewModel>()
    /**
     * Assigned in init() after initView() has run; the clear handler uses the static
     * clearPreference with the same key instead of this instance.
     */
    private lateinit var sharePreferenceUtils: SharePreferenceUtils<String>
    /**
     * The same list instance is handed to SearchRecordAdapter, so changes here only show after a
     * notifyDataSetChanged call.
     */
    private val searchRecordItemList = mutableListOf<String>()
    /**
     * Shared by reference with SearchReadGroupAdapter in the same way; it is refilled on each
     * successful search and emptied when the edit text is cleared.
     */
    private val searchContentItemList = mutableListOf<SearchBookList>()
    /** 来源：default 时直接返回所选专辑，否则进入 SelectReadBookActivity */
    private var source: String = "default"

    override fun getLayoutID(): Int {
        return R.layout.activity_search_honework
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun init() {
        // A caller that sends no "source" extra gets the default path, where picking a result
        // returns at once.
        source = intent.getStringExtra("source") ?: "default"
        mBind.layoutTitle.tvTitle.text = ""
        mBind.layoutTopSearch.searchEdit.hint = "搜索专辑"
        // Must run before the history is loaded below, because that code calls
        // notifyDataSetChanged on the lateinit searchRecordAdapter that initView creates.
        initView()

        // The default of "" is what marks "no saved history" in the isEmpty check that follows.
        sharePreferenceUtils = SharePreferenceUtils("search_read_plan", "")
        val searchConText = sharePreferenceUtils.getValue()
        if (searchConText.isEmpty()) {
            mBind.searchRecord.visibility = View.GONE
            mBind.hintText.visibility = View.GONE
            mBind.clearText.visibility = View.GONE
        } else {
            searchRecordItemList.clear()
            mBind.searchRecord.visibility = View.VISIBLE
            mBind.hintText.visibility = View.VISIBLE
            mBind.clearText.visibility = View.VISIBLE
            // The TypeToken keeps the generic List<String> type, so Gson can build a typed list
            // from the stored JSON array.
            val type = object : TypeToken<List<String>>() {}.type
            val list = Gson().fromJson<List<String>>(searchConText, type)
            // A stored "[]" passes the string check above but gives an empty list here, so the
            // method returns without touching the adapter.
            if (list.isEmpty()) {
                return
            }
            // Blank entries are dropped, so a stored ["cat"," ","dog"] shows as two chips, cat and
            // dog.
            for (item in list) {
                if (item.trim().isEmpty()) {
                    continue
                }
                this.searchRecordItemList.add(item)
            }
            searchRecordAdapter.notifyDataSetChanged()
        }
    }

    private fun initView() {
        searchRecordAdapter = SearchRecordAdapter(searchRecordItemList)

        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        mBind.searchRecord.layoutManager = flexboxLayoutManager

        mBind.searchRecord.addItemDecoration(MySpaceItemDecoration(0, 0, 5, 0, true))
        mBind.searchRecord.adapter = searchRecordAdapter
        searchRecordAdapter.setItemClickListener(object : OnTitleItemClickListener<String> {
            override fun onItemClick(data: String, pos: Int) {
                mBind.searchRecord.visibility = View.GONE
                mBind.hintText.visibility = View.GONE
                mBind.clearText.visibility = View.GONE
                // setText fires the TextWatcher below, which shows the clear button for the
                // non-empty term.
                mBind.layoutTopSearch.searchEdit.setText(data)
                //根据搜索内容 查询列表
                setSearchData(data)
            }
        })

        searchContentAdapter = SearchReadGroupAdapter(searchContentItemList)
        mBind.searchList.layoutManager = GridLayoutManager(this, 1, RecyclerView.VERTICAL, false)
        mBind.searchList.adapter = searchContentAdapter
        searchContentAdapter.setItemClickListener(object : OnMulClickListener<SearchBookList> {
            override fun onItemClick(data: SearchBookList, pos: Int, module: Int) {
                // With "default", the chosen album is sent back through the view model's event
                // rather than through the result Intent.
                if (source == "default") {
                    val title = data.title ?: ""
                    // The event carries the album id, its title (null becomes ""), its cover and
                    // CreateReadGroupPlanListAdapter.TYPE_CONTENT as the item type.
                    bookShelfViewModel.postEvent(
                        "select_read_group",
                        ReadPlanGroupItemBean(
                            data.id,
                            title,
                            data.cover,
                            CreateReadGroupPlanListAdapter.TYPE_CONTENT
                        )
                    )
                    // The result carries no data; a listener for the "select_read_group" event has
                    // to pick up the selection.
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    val intent = Intent()
                    intent.putExtra("source", source)
                    intent.putExtra("userAlbumId", data.userAlbumId)
                    intent.putExtra("title", data.title)
                    intent.setClass(this@SearchReadBookActivity, SelectReadBookActivity::class.java)
                    // Request code 100 is the one onActivityResult checks before passing the
                    // result back.
                    startActivityForResult(intent, 100)
                }
            }
        })
    }

    /**
     * Hides the history views, saves a non-empty term, then starts the search even if the term is
     * empty.
     */
    private fun setSearchData(po: String) {
        mBind.searchRecord.visibility = View.GONE
        mBind.clearText.visibility = View.GONE
        mBind.hintText.visibility = View.GONE
        if (po.isNotEmpty()) {
            // A repeated term is moved to the end, so history ["a","b"] searched with "a" becomes
            // ["b","a"]; the whole list is then rewritten as JSON.
            if (searchRecordItemList.indexOf(po) >= 0) {
                searchRecordItemList.remove(po)
            }
            searchRecordItemList.add(po)
            val userJsonList: String = Gson().toJson(searchRecordItemList)
            sharePreferenceUtils.setValue(userJsonList)
        }
        bookShelfViewModel.searchBookListInfo(po, "en")
    }

    override fun initClick() {
        super.initClick()

        mBind.layoutTitle.ivBack.setOnClickListener { finish() }

        // Empties both the in-memory history and its stored preference. The history views stay as
        // they are.
        mBind.clearText.setOnClickListener {
            this.searchRecordItemList.clear()
            SharePreferenceUtils.clearPreference("search_read_plan")
            searchRecordAdapter.notifyDataSetChanged()
        }

        // The keyboard's action key is handled by the nested SearchEditorActionListener, which
        // also calls setSearchData.
        mBind.layoutTopSearch.searchEdit.setOnEditorActionListener(SearchEditorActionListener(this))
        mBind.layoutTopSearch.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // When the text becomes empty, including through clearButton, the old results are
            // dropped so the list is blank.
            override fun afterTextChanged(po: Editable?) {
                Log.d(TAG, "afterTextChanged==po==" + po)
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
            // The trimmed text is used, so a query of only spaces becomes "", which is searched
            // but not saved.
            setSearchData(mBind.layoutTopSearch.searchEdit.text.trim().toString())
        }
        mBind.layoutTopSearch.clearButton.setOnClickListener { mBind.layoutTopSearch.searchEdit.setText("") }
        mBind.layoutTopSearch.searchIcon.setOnClickListener {
            setSearchData(mBind.layoutTopSearch.searchEdit.text.trim().toString())
        }
    }

    fun hideKeyboard() {
        // Returns quietly when no view has focus, since there is then no window token to hide the
        // keyboard from.
        val view: View = this.currentFocus ?: return
        val imManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun observe() {
        bookShelfViewModel.searchBookListBeanData.observe(this, object :
            BaseStateObserver<List<SearchBookList>>(null) {
            override fun getRespDataStart() {
                super.getRespDataStart()
            }

            override fun getRespDataSuccess(it: List<SearchBookList>) {
                super.getRespDataSuccess(it)
                hideKeyboard()

                // On an empty result the earlier items stay in searchContentItemList, but the list
                // view is hidden and only the message shows.
                if (it.isEmpty()) {
                    mBind.emptyText.visibility = View.VISIBLE
                    mBind.searchList.visibility = View.GONE
                    val searchText: String = mBind.layoutTopSearch.searchEdit.text.trim().toString()
                    // The message quotes the edit text as it is now, trimmed, not the term that
                    // was sent.
                    mBind.emptyText.text = "未找到 “${searchText}” 相关的绘本"
                    return
                }

                mBind.emptyText.visibility = View.GONE
                mBind.searchList.visibility = View.VISIBLE

                searchContentItemList.clear()
                searchContentItemList.addAll(it)
                searchContentAdapter.notifyDataSetChanged()
            }

            // A failed request shows the same "not found" message as an empty result.
            override fun getRespDataFai() {
                super.getRespDataFai()
                hideKeyboard()
                mBind.searchList.visibility = View.GONE
                mBind.emptyText.visibility = View.VISIBLE
                val searchText: String = mBind.layoutTopSearch.searchEdit.text.trim().toString()
                mBind.emptyText.text = "未找到 “${searchText}” 相关的绘本"
            }
        })
    }

    companion object {
        /** The static form of the search action, as the top-level SearchEditorActionListener calls it. */
        @JvmStatic
        fun handleEditorAction(activity: SearchReadBookActivity, view: TextView, actionId: Int, event: KeyEvent?): Boolean =
            SearchEditorActionListener(activity).onEditorAction(view, actionId, event)

        /**
         * Declared inside the companion but still nested in the activity, so it may call the
         * private setSearchData and read mBind through the activity it holds.
         */
        class SearchEditorActionListener(private val activity: SearchReadBookActivity) :
            TextView.OnEditorActionListener {
            override fun onEditorAction(
                view: TextView,
                actionId: Int,
                event: KeyEvent?
            ): Boolean {
                // 3 is EditorInfo.IME_ACTION_SEARCH; other actions fall through and return false
                // without searching.
                if (actionId == 3) {
                    val manager =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // The keyboard is hidden only when the input method manager reports itself
                    // active.
                    if (manager.isActive) {
                        manager.hideSoftInputFromWindow(
                            activity.mBind.layoutTopSearch.searchEdit.windowToken,
                            0
                        )
                    }
                    activity.setSearchData(activity.mBind.layoutTopSearch.searchEdit.text.trim().toString())
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // of it still runs.
                return false
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK from the SelectReadBookActivity started with code 100 closes this screen
        // and passes OK on; any other result keeps the search open.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
