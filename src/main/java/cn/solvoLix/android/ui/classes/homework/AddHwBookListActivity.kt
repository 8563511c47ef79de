package cn.solvoLix.android.ui.classes.homework

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.BookData
import cn.solvoLix.android.bean.BookListBean
import cn.solvoLix.android.bean.UserBean
import cn.solvoLix.android.click.OnItemClickListener
import cn.solvoLix.android.databinding.ActivityBookListBinding
import cn.solvoLix.android.ui.bookshelf.BookShelfViewModel
import cn.solvoLix.android.ui.bookshelf.adapter.BookListAdapter
import cn.solvoLix.android.ui.classes.search.SelectTextBookActivity
import cn.solvoLix.android.ui.me.UserInfoViewModel
import cn.solvoLix.android.widget.MySpaceItemDecoration
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.event.EventBus
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.ToastUtil
import cn.solvoLix.lib_base.utils.WeakHandler
import cn.solvoLix.lib_base.utils.getRomSize
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen that lists the books of one album in a grid and lets the user mark the album as a
 * favourite or remove it. Tapping a book opens SelectTextBookActivity for a result, and a
 * RESULT_OK from it is passed back to this screen's caller before it closes.
 */
class AddHwBookListActivity : BaseActivity<ActivityBookListBinding>(), WeakHandler.IHandler {

    private val bookShelfViewModel by viewModel<BookShelfViewModel>()
    private val userInfoViewModel by viewModel<UserInfoViewModel>()
    /**
     * Holds the last list response that loaded successfully, from either sort order. The collect
     * button reads the album id from it, so before the first load succeeds that id is null.
     */
    private var bookListBean: BookListBean? = null
    private var currentPos: Int = 0

    /**
     * Backing list that the adapter holds by reference. The observers clear and refill it in place
     * instead of replacing it, so the adapter keeps seeing the current items.
     */
    private val bookItemList = mutableListOf<BookData>()

    private lateinit var bookListAdapter: BookListAdapter

    /**
     * Falls back to "1" when the intent carries no "bookType" extra. It is sent unchanged to
     * SelectTextBookActivity with each book tap.
     */
    private var bookType = "1"

    /**
     * Pending messages are removed in onDestroy. handleMsg ignores every message.
     */
    private val weakHandler = WeakHandler(this)

    /**
     * When a "bookList" event arrives, the list is reloaded from bookSortListBeanData. Nothing
     * happens if that value has not been set yet.
     */
    private fun subscribeEvent() {
        EventBus.with<Int>("bookList").register(this) {
            bookShelfViewModel.bookSortListBeanData.value?.let {
                bookShelfViewModel.getRefreshBookListInfo(it)
            }
        }
    }

    /**
     * Called from onKeyDown for the back key. It runs the base handling first, then closes this
     * screen.
     */
    override fun backFinish() {
        super.backFinish()
        finish()
    }

    override fun getLayoutID(): Int = R.layout.activity_book_list

    override fun handleMsg(msg: Message?) {

    }

    /**
     * Copies the intent extras into the view model before the list is built. This way the title,
     * album ids and fav flag are ready for the first load, which asks for the default order
     * (false) and also fetches the user info that decides whether the sort bar shows.
     */
    override fun init() {
        mBind.layoutTitle.tvTitle.text = ""
        val data: Intent = getIntent()
        subscribeEvent()
        bookShelfViewModel.userAlbumIdData.value = data.getStringExtra("userAlbumId")
        bookShelfViewModel.albumIdData.value = data.getStringExtra("albumId")
        bookShelfViewModel.bookListNameData.value = data.getStringExtra("title")
        bookShelfViewModel.userListFavData.value = data.getStringExtra("fav")
        bookType = data.getStringExtra("bookType") ?: "1"

        // The title is cleared first and only then set here. If the "title" extra is missing, the
        // text view gets null.
        mBind.layoutTitle.tvTitle.text = bookShelfViewModel.bookListNameData.value

        bookListAdapter = BookListAdapter(bookItemList)
        // The column count comes from getRomSize(this), not a fixed number.
        mBind.rvBookList.layoutManager = GridLayoutManager(this, getRomSize(this), GridLayoutManager.VERTICAL, false)
        mBind.rvBookList.addItemDecoration(MySpaceItemDecoration(0, 5, 0, 5, true))
        mBind.rvBookList.adapter = bookListAdapter
        // A zero change duration turns off the fade on changed items, so a full refresh redraws
        // the grid at once.
        mBind.rvBookList.itemAnimator?.changeDuration = 0
        //书籍button监听
        bookListAdapter.setItemClickListener(object : OnItemClickListener<BookData> {
            override fun onItemClick(data: BookData, pos: Int) {
                val bundle = Intent()
                bundle.putExtra("id", data.id)
                bundle.putExtra("title", data.title)
                bundle.putExtra("bookType", bookType)
                bundle.setClass(this@AddHwBookListActivity, SelectTextBookActivity::class.java)
                // Request code 100 is one of the two codes that onActivityResult forwards.
                startActivityForResult(bundle, 100)
            }

            override fun onTitleDelete(type: Int, data: BookData, pos: Int) {
            }
        })
        bookShelfViewModel.getBookListDefaultInfo(false)
        userInfoViewModel.getUserInfo()
    }

    override fun initClick() {
        super.initClick()

        //时间点击监听
        mBind.tvSortDefault.setOnClickListener {
            // Jumps to the top before reloading, so the refilled list is shown from its first
            // item. The other sort button does the same.
            mBind.rvBookList.scrollToPosition(0)
            bookShelfViewModel.getBookListDefaultInfo(false)
        }
        //年级点击监听
        mBind.tvSortFav.setOnClickListener {
            mBind.rvBookList.scrollToPosition(0)
            bookShelfViewModel.getBookListDefaultInfo(true)
        }

        //收藏点击
        mBind.tvCollect.setOnClickListener {
            // Acts as a toggle on the current fav flag: true removes the favourite, anything else
            // (false or not yet known) adds it. Both paths first need at least one loaded book;
            // with an empty list only a toast appears and no request is sent.
            if (bookShelfViewModel.bookSortListFavData.value == true) {
                if (bookItemList.size > 0) {
                    Log.d(TAG, "deleteBookListFav albumId==${bookListBean?.album?.id},  bookShelfViewModel.albumIdData==${bookShelfViewModel.albumIdData.value}")
                    bookShelfViewModel.deleteBookListFav(bookListBean?.album?.id)
                } else {
                    ToastUtil.showMsg("暂无绘本集，无法取消收藏！")
                }
            } else {
                if (bookItemList.size > 0) {
                    Log.d(TAG, "setCollectBookListInfo albumId==${bookListBean?.album?.id},  bookShelfViewModel.albumIdData==${bookShelfViewModel.albumIdData.value}")
                    bookShelfViewModel.setCollectBookListInfo(bookListBean?.album?.id)
                } else {
                    ToastUtil.showMsg("暂无绘本集，无法收藏！")
                }
            }
        }

        //返回点击
        mBind.layoutTitle.ivBack.setOnClickListener {
            finish()
        }
        // The print and upload views are hidden on this screen whatever the view model holds.
        mBind.tvShowPrint.visibility = View.GONE
        mBind.tvBookListUpload.visibility = View.GONE
    }

    override fun initVariable() {
        super.initVariable()
        // Gives the layout's data-binding expressions access to bookShelfViewModel.
        mBind.setViewModel(bookShelfViewModel)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observe() {

        userInfoViewModel.userBeanData.observe(this, object : BaseStateObserver<UserBean>(null) {//获取个人信息
            override fun getRespDataSuccess(resp: UserBean) {
                super.getRespDataSuccess(resp)
                // A bookshelf mode of "2" hides the sort bar. Any other value shows it.
                if (resp.bookshelfMode.equals("2")){
                    mBind.llSort.visibility = View.GONE
                }else{
                    mBind.llSort.visibility = View.VISIBLE

                }

            }

            override fun getRespDataFai() {
                super.getRespDataFai()
            }

            override fun getRespDataFai(code: Int?, msg: String?) {
                super.getRespDataFai(code, msg)
            }
        })

        //收藏
        bookShelfViewModel.setFavBookData.observe(this, object : BaseStateObserver<Any>(null) {
            override fun getRespDataSuccess(resp: Any) {
                super.getRespDataSuccess(resp)
                dismissLoadingDialog()
                ToastUtil.showMsg("收藏成功")
                // The fav flag is updated only after the server confirms. The event then tells
                // listeners on "collect_book_list" that the favourite state changed.
                bookShelfViewModel.bookSortListFavData.value = true
                bookShelfViewModel.postEvent("collect_book_list", "collect_book_list")
            }

            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }
        })

        //取消收藏
        bookShelfViewModel.deleteBookData.observe(this, object : BaseStateObserver<Any>(null) {
            override fun getRespDataSuccess(resp: Any) {
                super.getRespDataSuccess(resp)
                dismissLoadingDialog()
                ToastUtil.showMsg("成功取消收藏")
                // Mirrors the collect observer: the flag turns false only after a successful
                // response, and the same event key is posted.
                bookShelfViewModel.bookSortListFavData.value = false
                bookShelfViewModel.postEvent("collect_book_list", "collect_book_list")
            }

            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }
        })

        //时间排序
        bookShelfViewModel.bookDefaultListBeanData.observe(this, object : BaseStateObserver<BookListBean>(null) {
            // Replaces the grid contents with the response list and takes the fav flag from the
            // response. It keeps resp for later album-id lookups. The print flag is true only when
            // the album's resourceShare is neither null nor empty; for example, "" gives false.
            override fun getRespDataSuccess(resp: BookListBean) {
                super.getRespDataSuccess(resp)
                dismissLoadingDialog()
                val books = resp.list
                bookItemList.clear()
                bookItemList.addAll(books)
                bookListAdapter.notifyDataSetChanged()
                bookShelfViewModel.bookSortListFavData.value = resp.isFav
                bookListBean = resp
                bookShelfViewModel.isShowPrintData.value = !resp.album.resourceShare.isNullOrEmpty()
            }

            // On failure the list is emptied, so books from an earlier load are not left on
            // screen.
            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
                bookItemList.clear()
                bookListAdapter.notifyDataSetChanged()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }
        })

        //年级排序
        bookShelfViewModel.bookTitleListBeanData.observe(this, object : BaseStateObserver<BookListBean>(null) {
            // Same handling as the default-order observer, except that isShowPrintData is not
            // updated here.
            @SuppressLint("NotifyDataSetChanged")
            override fun getRespDataSuccess(resp: BookListBean) {
                dismissLoadingDialog()
                super.getRespDataSuccess(resp)
                val books = resp.list
                bookItemList.clear()
                bookItemList.addAll(books)
                bookListAdapter.notifyDataSetChanged()
                bookShelfViewModel.bookSortListFavData.value = resp.isFav
                bookListBean = resp
            }

            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
                bookItemList.clear()
                bookListAdapter.notifyDataSetChanged()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }
        })
    }

    /**
     * Only request codes 10 and 100 with RESULT_OK close this screen, and they first set RESULT_OK
     * for the caller. Any other code or result keeps the screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            10, 100 -> {
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears work still queued on weakHandler so none of it runs after the activity is
        // destroyed.
        weakHandler.removeCallbacksAndMessages(null)
    }

    /**
     * The back key goes through backFinish and returns true to consume the event. All other keys
     * get the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                backFinish()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
