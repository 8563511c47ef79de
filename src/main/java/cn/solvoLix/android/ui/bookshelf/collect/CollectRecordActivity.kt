/*
 * Shows a paged grid of the user's favourites, either books or book lists depending on type, and
 * opens or deletes them. Every full load goes through reLoadData, which empties the shared list,
 * resets currentPage to 1 and asks BookShelfViewModel for the first page. The adapter's load-more
 * callback asks for the following pages. Results come back through the LiveData observers in
 * observe: each page of favourites is added to recordItemList, the same list the adapter displays.
 * A successful delete, a tab switch or any of three event-bus keys triggers another reLoadData.
 */
package cn.solvoLix.android.ui.bookshelf.collect

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.CollectBean
import cn.solvoLix.android.bean.CollectInfo
import cn.solvoLix.android.click.OnItemClickListener
import cn.solvoLix.android.databinding.FragmentCollectShelfBinding
import cn.solvoLix.android.dialog.DeleteDialog
import cn.solvoLix.android.ui.bookshelf.BookShelfViewModel
import cn.solvoLix.android.ui.bookshelf.adapter.CollectAdapter
import cn.solvoLix.android.ui.bookshelf.booklist.BookListActivity
import cn.solvoLix.android.ui.bookshelf.reading.BookReadingActivity
import cn.solvoLix.android.widget.MySpaceItemDecoration
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.event.EventBus
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.getRomSize
import cn.solvoLix.lib_base.utils.ToastUtil

import com.google.gson.Gson

import java.util.ArrayList

import org.koin.androidx.viewmodel.ext.android.viewModel

class CollectRecordActivity : BaseActivity<FragmentCollectShelfBinding>(){
    private val bookShelfViewModel:BookShelfViewModel by viewModel()
    private lateinit var collectAdapter: CollectAdapter
    /**
     * This list instance is handed to CollectAdapter, so clearing or filling it here changes what
     * the adapter shows once it is notified.
     */
    private val recordItemList:MutableList<CollectInfo> = mutableListOf()
    /**
     * One-based number of the page last requested. reLoadData sets it to 1 and load-more raises it
     * by one before each request.
     */
    private var currentPage = 1
    /**
     * Drives the query, the click target and the delete call. Any value other than "book" takes
     * the book-list branch everywhere.
     */
    var type = "book" // book album
    /**
     * Each key leads to a full reload from page 1. For the two string keys, a blank payload is
     * ignored and nothing is reloaded.
     */
    private fun subscribeEvent() {
        EventBus.with<Int>("collect").register(this) {
            reLoadData()
        }
        EventBus.with<String>("collect_book").register(this) {
            if (it.isBlank())return@register
            reLoadData()
        }
        EventBus.with<String>("collect_book_list").register(this) {
            if (it.isBlank())return@register
            reLoadData()
        }
    }

    override fun getLayoutID(): Int = R.layout.fragment_collect_shelf

    /**
     * The adapter must exist before reLoadData runs, because reLoadData calls notifyDataSetChanged
     * on it. setTitleState comes first so the tab highlight matches the type being loaded.
     */
    override fun init() {
        mBind.layoutTitle.tvTitle.text = "我的收藏"
        subscribeEvent()
        collectAdapter = CollectAdapter(this,recordItemList)
        // The column count comes from getRomSize rather than a fixed number.
        mBind.rvCollect.layoutManager = GridLayoutManager(this,this.getRomSize(), GridLayoutManager.VERTICAL, false)
        mBind.rvCollect.addItemDecoration(MySpaceItemDecoration(0, 5, 0, 5, true))
        mBind.rvCollect.adapter = collectAdapter
        // currentPage is raised before the request, so the success handler sees the new number and
        // appends instead of clearing. For example, after page 1 a scroll requests page 2.
        collectAdapter.setOnLoadMoreListener {
            ++currentPage
            bookShelfViewModel.getCollectListRecordInfo(type,currentPage)
        }
        collectAdapter.setItemClickListener(object : OnItemClickListener<CollectInfo> {
            override fun onItemClick(data: CollectInfo, pos: Int) {
                // Book items open the reader with a one-element id list as JSON, for example
                // ["42"] for id 42. Other types open the book list screen.
                if (type == "book") {
                    val intent = Intent()
                    intent.putExtra("id", data.id) // 阅读id
                    intent.putExtra("title", data.title)
                    intent.putExtra("position", pos) // 排序
                    intent.putExtra("source", "fav")
                    val itemList = ArrayList<String>()
                    itemList.add(data.id)
                    intent.putExtra("itemList", Gson().toJson(itemList)) // 集合id
                    intent.setClass(this@CollectRecordActivity, BookReadingActivity::class.java)
                    this@CollectRecordActivity.startActivity(intent)
                }else {
                    val intent = Intent()
                    intent.putExtra("albumId", data.id) // 书单id
                    intent.putExtra("fav", "fav") // 是否是收藏书单
                    intent.putExtra("title", data.title)
                    intent.setClass(this@CollectRecordActivity,BookListActivity::class.java)
                    this@CollectRecordActivity.startActivity(intent)
                }
            }

            // The delete call is chosen from the activity's current type, not from typeInt.
            override fun onTitleDelete(typeInt: Int, data: CollectInfo, pos: Int) {
                DeleteDialog.Builder()
                    .setTitle("提示")
                    .setContent("确定要删除该收藏吗？")
                    .setOnCheckedChangeListener(object :DeleteDialog.OnClickListener{
                        override fun onCancel(dialog: DeleteDialog) {
                            dialog.dismiss()
                        }

                        // The list is not changed here. It is refreshed only when the
                        // deleteBookData observer reports success and reloads.
                        override fun onOk(dialog: DeleteDialog) {
                            if (type == "book") {
                                bookShelfViewModel.deleteFav(data.id)
                            }else {
                                bookShelfViewModel.deleteBookListFav(data.id)
                            }
                            dialog.dismiss()
                        }

                    })
                    .build(this@CollectRecordActivity).show()
            }
        })
        // Shows the first page of the default "book" type as soon as the screen opens.
        setTitleState()
        reLoadData()
    }

    override fun initClick() {
        super.initClick()
        mBind.layoutTitle.ivBack.setOnClickListener {
            finish()
        }
        // Both tabs set type first, then repaint the tab bar, then reload, so the request uses the
        // new type.
        mBind.tvTabBook.setOnClickListener {
            type ="book"
            setTitleState()
            reLoadData()
        }
        mBind.tvTabAlbum.setOnClickListener {
            type ="album"
            setTitleState()
            reLoadData()
        }

    }

    override fun initVariable() {
        super.initVariable()
        mBind.setViewModel(bookShelfViewModel)
    }

    override fun observe() {
        // Gets every page of favourites, both the first page from reLoadData and later pages from
        // load-more.
        bookShelfViewModel.collectRefreshBeanData.observe(this,object :BaseStateObserver<CollectBean>(null) {
            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
                setEmptyView()
            }
            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun getRespDataSuccess(it: CollectBean) {
                super.getRespDataSuccess(it)
                dismissLoadingDialog()
                // An empty page means two different things. If the server's page is 1, there are
                // no favourites: the list is cleared and the empty text is shown. On a later page,
                // for example page 3 coming back empty, the items already loaded stay and the
                // adapter is only told there is no more.
                if (it.list.isEmpty()) {
                    if (it.page == 1) {
                        recordItemList.clear()
                        collectAdapter.setType(type)
                        collectAdapter.setPage(currentPage)
                        collectAdapter.setShowLoadMore(false)
                        setEmptyView()
                    }else {
                        collectAdapter.setNoMore(true)
                    }
                    return
                }
                // Whether to clear is decided by the local currentPage, not by the page number in
                // the response.
                if (currentPage == 1 ) {
                    recordItemList.clear()
                }
                recordItemList.addAll(it.list)
                collectAdapter.setType(type)
                collectAdapter.setPage(currentPage)
                collectAdapter.notifyDataSetChanged()
                setEmptyView()
                // Posts "collectRecord" after each page that has items.
                bookShelfViewModel.postEvent("collectRecord")
            }

        })
        // Gets the result of both deleteFav and deleteBookListFav, since both kinds of delete
        // report here.
        bookShelfViewModel.deleteBookData.observe(this,object :BaseStateObserver<Any>(null) {
            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
                // On failure the list is left as it was and only a toast is shown.
                ToastUtil.showMsg("删除失败，请检查网络")
            }
            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }

            // Success does not close the loading dialog itself. The reload that follows shows and
            // closes it through the favourites observer.
            override fun getRespDataSuccess(it: Any) {
                super.getRespDataSuccess(it)
                reLoadData()
            }

        })
    }
    /**
     * Clearing and notifying before the request hides the old items at once. This matters after a
     * tab switch, when the old items belong to the other type.
     */
    fun reLoadData() {
        recordItemList.clear()
        collectAdapter.notifyDataSetChanged()
        currentPage = 1
        // Turns paging back on after an earlier empty page set the no-more flag.
        collectAdapter.setNoMore(false)
        bookShelfViewModel.getCollectListRecordInfo(type,currentPage)
    }
    /**
     * Exactly one of tvEmpty and rvCollect is visible: tvEmpty when the list is empty, rvCollect otherwise.
     */
    fun setEmptyView() {
        // Called after each load outcome, so the screen follows recordItemList even when a request
        // fails.
        if (recordItemList.size == 0) {
            mBind.tvEmpty.visibility = View.VISIBLE
            mBind.rvCollect.visibility = View.GONE
        }else {
            mBind.tvEmpty.visibility = View.GONE
            mBind.rvCollect.visibility = View.VISIBLE
        }
    }
    /**
     * Exactly one of tvTabBook and tvTabAlbum is highlighted, and exactly one of viewTabBook and viewTabAlbum is visible, depending on
     * type.
     */
    fun setTitleState() {
        // Only "book" highlights the book tab. Any other type highlights the album tab.
        if (type == "book") {
            mBind.tvTabBook.setTextColor(
                ContextCompat.getColor(
                    mBind.tvTabBook.context,
                    R.color.purple_300
                )
            )
            mBind.tvTabAlbum.setTextColor(
                ContextCompat.getColor(
                    mBind.tvTabAlbum.context,
                    R.color.black
                )
            )
            mBind.viewTabAlbum.visibility = View.INVISIBLE
            mBind.viewTabBook.visibility = View.VISIBLE
        }else {
            mBind.tvTabAlbum.setTextColor(
                ContextCompat.getColor(
                    mBind.tvTabAlbum.context,
                    R.color.purple_300
                )
            )
            mBind.tvTabBook.setTextColor(
                ContextCompat.getColor(
                    mBind.tvTabBook.context,
                    R.color.black
                )
            )
            mBind.viewTabBook.visibility = View.INVISIBLE
            mBind.viewTabAlbum.visibility = View.VISIBLE
        }
    }
}
