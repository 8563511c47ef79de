/*
 * Searches albums by text, keeps a history of the search terms in shared preferences, and passes a
 * tapped album on to SelectBookActivity. init loads the history into searchRecordItemList after
 * initView has built the adapters. History taps, the search button, the search icon and the
 * keyboard search action all go through setSearchData. That method updates the history and asks
 * ClassesViewModel for results. observe fills searchContentItemList from the reply or shows a
 * not-found line, and onActivityResult closes this screen once a book pick succeeds.
 */
package cn.solvoLix.android.ui.classes.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.classes.SearchHwBookListBean
import cn.solvoLix.android.click.OnMulClickListener
import cn.solvoLix.android.click.OnTitleItemClickListener
import cn.solvoLix.android.databinding.ActivitySearchHoneworkBinding
import cn.solvoLix.android.ui.bookshelf.adapter.SearchRecordAdapter
import cn.solvoLix.android.ui.classes.ClassesViewModel
import cn.solvoLix.android.ui.classes.adapter.SearchHomeworkAdapter
import cn.solvoLix.android.widget.MySpaceItemDecoration
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.SharePreferenceUtils

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Searches albums for a homework; a chosen album opens SelectBookActivity, and when books are
 * picked there this screen returns RESULT_OK to AddHomeworkEnActivity.
 */
class SearchHomeWorkActivity : BaseActivity<ActivitySearchHoneworkBinding>() {
    private lateinit var searchRecordAdapter: SearchRecordAdapter
    private lateinit var searchContentAdapter: SearchHomeworkAdapter
    private val classesViewModel by viewModel<ClassesViewModel>()
    /**
     * Created in init for the "search_homework" key. The clear link wipes the same key through
     * clearPreference.
     */
    private lateinit var sharePreferenceUtils: SharePreferenceUtils<String>
    private val searchRecordItemList = mutableListOf<String>()
    private val searchContentItemList = mutableListOf<SearchHwBookListBean>()
    /**
     * Passed unchanged to SelectBookActivity, as are classesId and bookType.
     */
    private var bookListSize: Int = 0 // 已选书本数量
    private var classesId: String = "" // 班级id
    private var bookType: String = "1" // 作业类型

    override fun getLayoutID(): Int {
        return R.layout.activity_search_honework
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun init() {
        bookListSize = intent.getIntExtra("bookListSize", 0)
        classesId = intent.getStringExtra("classesId") ?: ""
        bookType = intent.getStringExtra("bookType") ?: "1"
        mBind.layoutTitle.tvTitle.text = ""
        mBind.layoutTopSearch.searchEdit.hint = "搜索专辑"
        // Must run before the history is read, because it creates searchRecordAdapter, which the
        // else branch below notifies.
        initView()

        // The search history is kept as a JSON array of strings under "search_homework".
        sharePreferenceUtils = SharePreferenceUtils("search_homework", "")
        val searchConText = sharePreferenceUtils.getValue()
        // An empty stored value means there is no history, so the history list, its hint and the
        // clear link are all hidden.
        if (searchConText.isEmpty()) {
            mBind.searchRecord.visibility = View.GONE
            mBind.hintText.visibility = View.GONE
            mBind.clearText.visibility = View.GONE
        } else {
            searchRecordItemList.clear()
            mBind.searchRecord.visibility = View.VISIBLE
            mBind.hintText.visibility = View.VISIBLE
            mBind.clearText.visibility = View.VISIBLE
            val type = object : TypeToken<List<String>>() {}.type
            val list = Gson().fromJson<List<String>>(searchConText, type)
            // Blank entries are dropped. For example, a stored ["cat", " ", "dog"] loads as cat
            // and dog.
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
        // Tapping a past term puts it in the box and searches again, which also moves the term to
        // the end of the history.
        searchRecordAdapter.setItemClickListener(object : OnTitleItemClickListener<String> {
            override fun onItemClick(data: String, pos: Int) {
                mBind.searchRecord.visibility = View.GONE
                mBind.hintText.visibility = View.GONE
                mBind.clearText.visibility = View.GONE
                mBind.layoutTopSearch.searchEdit.setText(data)
                //根据搜索内容 查询列表
                setSearchData(data)
            }
        })

        searchContentAdapter = SearchHomeworkAdapter(searchContentItemList)
        // A grid with one span laid out vertically, so the results show as a single column.
        mBind.searchList.layoutManager = GridLayoutManager(this, 1, RecyclerView.VERTICAL, false)
        mBind.searchList.adapter = searchContentAdapter
        searchContentAdapter.setItemClickListener(object : OnMulClickListener<SearchHwBookListBean> {
            override fun onItemClick(data: SearchHwBookListBean, pos: Int, type: Int) {
                // The same extras AddHomeworkEnActivity gives SelectBookActivity for an album.
                val intent = Intent()
                intent.putExtra("albumId", data.id)
                intent.putExtra("title", data.title ?: "")
                intent.putExtra("bookListSize", bookListSize)
                intent.putExtra("classesId", classesId)
                intent.putExtra("bookType", bookType)
                intent.setClass(this@SearchHomeWorkActivity, SelectBookActivity::class.java)
                // Request code 100 is the one onActivityResult checks for.
                startActivityForResult(intent, 100)
            }
        })
    }

    /**
     * Runs the search and moves the term to the newest place in the history.
     */
    private fun setSearchData(po: String) {
        mBind.searchRecord.visibility = View.GONE
        mBind.clearText.visibility = View.GONE
        mBind.hintText.visibility = View.GONE
        // An empty term is searched but never stored. A repeated term is removed and then
        // appended, so history [a, b, c] searched with a becomes [b, c, a]. The whole list is then
        // written back as JSON.
        if (po.isNotEmpty()) {
            if (searchRecordItemList.indexOf(po) >= 0) {
                searchRecordItemList.remove(po)
            }
            searchRecordItemList.add(po)
            sharePreferenceUtils.setValue(Gson().toJson(searchRecordItemList))
        }
        // Runs on every call, empty terms included. The reply comes back through
        // searchHomeWorkBookListBeanData in observe.
        classesViewModel.searchHomeworkBookList(po)
    }

    override fun initClick() {
        super.initClick()

        mBind.layoutTitle.ivBack.setOnClickListener { finish() }

        // Empties both the in-memory history and the stored key it was loaded from.
        mBind.clearText.setOnClickListener {
            this.searchRecordItemList.clear()
            SharePreferenceUtils.clearPreference("search_homework")
            searchRecordAdapter.notifyDataSetChanged()
        }

        mBind.layoutTopSearch.searchEdit.setOnEditorActionListener(SearchEditorActionListener(this))
        mBind.layoutTopSearch.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // The clear button shows only while the box has text. Emptying the box also removes
            // any results already shown.
            override fun afterTextChanged(po: Editable?) {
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
            // The text is trimmed before searching, so "  cat " is searched and stored as "cat".
            setSearchData(mBind.layoutTopSearch.searchEdit.text.trim().toString())
        }
        // Setting empty text triggers afterTextChanged, which hides this button and clears the
        // results.
        mBind.layoutTopSearch.clearButton.setOnClickListener { mBind.layoutTopSearch.searchEdit.setText("") }
        mBind.layoutTopSearch.searchIcon.setOnClickListener {
            setSearchData(mBind.layoutTopSearch.searchEdit.text.trim().toString())
        }
    }

    /**
     * Does nothing when no view has focus, because hiding the keyboard needs that view's window
     * token.
     */
    fun hideKeyboard() {
        val view: View = this.currentFocus ?: return
        val imManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun observe() {
        classesViewModel.searchHomeWorkBookListBeanData.observe(this, object :
            BaseStateObserver<List<SearchHwBookListBean>>(null) {
            override fun getRespDataSuccess(it: List<SearchHwBookListBean>) {
                super.getRespDataSuccess(it)
                hideKeyboard()
                // An empty reply hides the list but does not clear searchContentItemList. The
                // not-found line names the current trimmed text in the box.
                if (it.isEmpty()) {
                    mBind.emptyText.visibility = View.VISIBLE
                    mBind.searchList.visibility = View.GONE
                    val searchText: String = mBind.layoutTopSearch.searchEdit.text.trim().toString()
                    mBind.emptyText.text = "未找到 “${searchText}” 相关的绘本"
                    return
                }

                mBind.emptyText.visibility = View.GONE
                mBind.searchList.visibility = View.VISIBLE

                // A non-empty reply replaces the earlier results instead of adding to them.
                searchContentItemList.clear()
                searchContentItemList.addAll(it)
                searchContentAdapter.notifyDataSetChanged()
            }

            // A failure leaves the screen looking the same as an empty reply.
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
        /**
         * Being nested inside the activity lets it call the private setSearchData. It keeps the
         * activity it was given.
         */
        class SearchEditorActionListener(private val activity: SearchHomeWorkActivity) :
            TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // 3 is EditorInfo.IME_ACTION_SEARCH.
                if (actionId == 3) {
                    val manager =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Hides the keyboard only when the input method is active, then searches the
                    // trimmed text.
                    if (manager.isActive) {
                        manager.hideSoftInputFromWindow(activity.mBind.layoutTopSearch.searchEdit.windowToken, 0)
                    }
                    activity.setSearchData(activity.mBind.layoutTopSearch.searchEdit.text.trim().toString())
                }
                // Returning false leaves the action unhandled, so the editor's default handling
                // for it still runs.
                return false
            }
        }
    }

    /**
     * Any other request code, or any result other than RESULT_OK, keeps this screen open for
     * another search.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // SelectBookActivity (request 100) has posted the chosen books; pass RESULT_OK up so
        // AddHomeworkEnActivity closes too.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
