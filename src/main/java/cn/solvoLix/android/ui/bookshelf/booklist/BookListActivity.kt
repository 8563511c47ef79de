/*
 * Shows one picture-book album as a grid, lets the user switch between default and favourite
 * sorting, toggle the album's favourite state, copy its share link, open a book in the reader, and
 * download every book for offline use. Intent extras are copied into BookShelfViewModel in init,
 * which then starts the list and user requests; the LiveData observers in observe fill the shared
 * bookItemList and adapter and mirror the favourite and share state back into the ViewModel.
 * Offline download runs one book at a time: a detail request, then decryption, then a file list
 * handed to the ViewModel's download, with updateCallBackInterface choosing the next book.
 * isBookUploadState, currentPos and downReadBean carry that chain between handlers, and switching
 * sort, cancelling or destroying the screen stops it and deletes the book's partial directory.
 */
package cn.solvoLix.android.ui.bookshelf.booklist

import cn.solvoLix.lib_base.http.HttpConstant
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.BookData
import cn.solvoLix.android.bean.BookDetailBean
import cn.solvoLix.android.bean.BookListBean
import cn.solvoLix.android.bean.ReadPageBean
import cn.solvoLix.android.bean.UserBean
import cn.solvoLix.android.click.OnItemClickListener
import cn.solvoLix.android.databinding.ActivityBookListBinding
import cn.solvoLix.android.interface_.UpdateAllCallBackInterface
import cn.solvoLix.android.ui.bookshelf.BookShelfViewModel
import cn.solvoLix.android.ui.bookshelf.adapter.BookListAdapter
import cn.solvoLix.android.ui.bookshelf.reading.BookReadingActivity
import cn.solvoLix.android.ui.me.UserInfoViewModel
import cn.solvoLix.android.widget.MySpaceItemDecoration
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.event.EventBus
import cn.solvoLix.lib_base.flowdown.DownloadGO
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.AESCrypt
import cn.solvoLix.lib_base.utils.DeviceInfoUtils
import cn.solvoLix.lib_base.utils.ToastUtil
import cn.solvoLix.lib_base.utils.WeakHandler
import cn.solvoLix.lib_base.utils.getRomSize

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 绘本集活动
 */
class BookListActivity : BaseActivity<ActivityBookListBinding>(), WeakHandler.IHandler {
    private val bookShelfViewModel by viewModel<BookShelfViewModel>()
    private val userInfoViewModel by viewModel<UserInfoViewModel>()
    private lateinit var bookListAdapter: BookListAdapter
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place and followed by
     * notifyDataSetChanged, so the adapter sees the same instance.
     */
    private val bookItemList = mutableListOf<BookData>()
    private val weakHandler: WeakHandler = WeakHandler(this)
    /**
     * Last successful list response; supplies the album id for the favourite calls and the share
     * text for the copy button, and stays null until a load succeeds.
     */
    private var bookListBean: BookListBean? = null
    /**
     * Parsed detail of the book being downloaded; its book id picks the directory to delete on
     * cancel, and it is nulled once that book finishes so a completed book is not deleted.
     */
    private var downReadBean: ReadPageBean? = null
    /**
     * Index into bookItemList of the book in progress; the detail observer and the download
     * callbacks use it to tell the adapter which row's progress to change.
     */
    private var currentPos : Int = 0 //当前下载的绘本位置

    @SuppressLint("NotifyDataSetChanged")
    private fun subscribeEvent() {
        // A "bookList" event reloads with the current sort settings; if bookSortListBeanData holds
        // no value, nothing is requested.
        EventBus.with<Int>("bookList").register(this) {
            bookShelfViewModel.bookSortListBeanData.value?.let { it1 ->
                bookShelfViewModel.getRefreshBookListInfo(it1)
            }
        }
    }

    override fun backFinish() {
        super.backFinish()
        finish()
    }

    public override fun getLayoutID()= R.layout.activity_book_list

    override fun handleMsg(msg: Message?) {
    }

    override fun init() {
        mBind.layoutTitle.tvTitle.text = ""
        subscribeEvent()
        // The extras are stored in the ViewModel before the first load request at the end of init
        // is issued.
        bookShelfViewModel.userAlbumIdData.value = intent.getStringExtra("userAlbumId")//绘本集id
        bookShelfViewModel.albumIdData.value = intent.getStringExtra("albumId")//绘本集id
        bookShelfViewModel.bookListNameData.value = intent.getStringExtra("title")
        bookShelfViewModel.userListFavData.value = intent.getStringExtra("fav")

        mBind.layoutTitle.tvTitle.text = bookShelfViewModel.bookListNameData.value

        bookListAdapter = BookListAdapter(bookItemList)
        //设置网格布局
        mBind.rvBookList.layoutManager = GridLayoutManager(this, this.getRomSize(), GridLayoutManager.VERTICAL, false)
        // 设置条目间距
        mBind.rvBookList.addItemDecoration(
            MySpaceItemDecoration(
                0,
                5,
                0,
                5,
                true
            )
        )
        mBind.rvBookList.adapter = bookListAdapter
        //数据刷新时闪屏处理
        mBind.rvBookList.itemAnimator?.changeDuration =
            0
        bookListAdapter.setItemClickListener(object : OnItemClickListener<BookData> {
            override fun onItemClick(data: BookData, pos: Int) {
                val intent = Intent()
                intent.putExtra("id", data.id)
                intent.putExtra("title", data.title)
                intent.putExtra("position", pos)
                intent.putExtra("source", "bookList")
                // The ids of all loaded books, in list order, go along as JSON with the tapped
                // position so the reader gets the whole album and knows where to start.
                val idList: MutableList<String?> = ArrayList()
                for (iBookData: BookData in bookItemList) {
                    idList.add(iBookData.id)
                }

                intent.putExtra("itemList", Gson().toJson(idList))
                intent.setClass(this@BookListActivity, BookReadingActivity::class.java)
                startActivity(intent)

            }

            override fun onTitleDelete(i: Int, data: BookData, pos: Int) {
            }
        })


        // Loads the default (non-favourite) sort first; the sort buttons reissue this request with
        // false or true.
        bookShelfViewModel.getBookListDefaultInfo(false)
        userInfoViewModel.getUserInfo()
    }

    public override fun initClick() {
        super.initClick()
        mBind.tvSortDefault.setOnClickListener {
            // Changing sort while a download runs stops it, deletes the partial folder of the book
            // in progress and resets the label and state, because a new list would make currentPos
            // point at a different book.
            if (bookShelfViewModel.isBookUploadState.value == true) {
                mBind.tvBookListUpload.text = "离线下载"
                bookShelfViewModel.cancelDownload()
                downReadBean?.book?.id?.let { bookId -> bookShelfViewModel.deleteDirectory(bookId) }
                bookShelfViewModel.isBookUploadState.value = false
            }

            mBind.rvBookList.scrollToPosition(0)
            bookShelfViewModel.getBookListDefaultInfo(false)
        }
        mBind.tvSortFav.setOnClickListener {
            if (bookShelfViewModel.isBookUploadState.value == true) {
                mBind.tvBookListUpload.text = "离线下载"
                bookShelfViewModel.cancelDownload()
                downReadBean?.book?.id?.let { bookId -> bookShelfViewModel.deleteDirectory(bookId) }
                bookShelfViewModel.isBookUploadState.value = false
            }
            mBind.rvBookList.scrollToPosition(0)
            bookShelfViewModel.getBookListDefaultInfo(true)
        }

        mBind.tvCollect.setOnClickListener {
            // bookSortListFavData, set from the last list response, decides whether this removes
            // or adds the favourite; both need at least one loaded book and use the album id of
            // the last response.
            if(bookShelfViewModel.bookSortListFavData.value == true){
                if(bookItemList.size > 0){
                    Log.d(TAG, "deleteBookListFav albumId==" + bookListBean?.album?.id
                            +",  bookShelfViewModel.albumIdData=="+bookShelfViewModel.albumIdData.value.toString()
                    )
                    bookShelfViewModel.deleteBookListFav(
                        bookListBean?.album?.id,
                    )
                }else{
                    ToastUtil.showMsg("暂无绘本集，无法取消收藏！")
                }
            }else{
                if(bookItemList.size > 0){
                    Log.d(TAG, "setCollectBookListInfo albumId==" + bookListBean?.album?.id
                            +",  bookShelfViewModel.albumIdData=="+bookShelfViewModel.albumIdData.value.toString()
                    )
                    bookShelfViewModel.setCollectBookListInfo(
                        bookListBean?.album?.id,
                    )
                }else{
                    ToastUtil.showMsg("暂无绘本集，无法收藏！")
                }

            }

        }
        mBind.layoutTitle.ivBack.setOnClickListener {
            finish()
        }
        mBind.tvShowPrint.setOnClickListener {
            if(bookListBean == null) return@setOnClickListener
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the album's resourceShare text, or an empty string when it is missing.
            val clip = ClipData.newPlainText("simple text", bookListBean?.album?.resourceShare?:"")
            clipboard.setPrimaryClip(clip)
            ToastUtil.showMsg("pdf资源分享地址已复制，请在浏览器中打开并保存到网盘")
        }
        mBind.tvBookListUpload.setOnClickListener {
            // The button toggles: when idle it starts the download chain, otherwise it cancels and
            // deletes the current book's partial directory.
            if(bookItemList.isEmpty()){
                ToastUtil.showMsg("暂无内容")
            }else{
                if (bookShelfViewModel.isBookUploadState.value == false){
                    //需要进行请求下载真实数据
                    for ((index,book) in bookItemList.withIndex()){
                        if(!DownloadGO.getBookListParentFileIsFile(book.id)){
                            //需要下载
                            currentPos = index
                            bookShelfViewModel.getBookDetailUploadInfo(book.id, "app-android", DeviceInfoUtils.getAndroidID(), "", "", "","")
                            break
                        }
                    }
                    mBind.tvBookListUpload.text = "取消下载"

                }else{
                    bookShelfViewModel.cancelDownload()
                    downReadBean?.book?.id?.let { bookId -> bookShelfViewModel.deleteDirectory(bookId) }
                    mBind.tvBookListUpload.text = "离线下载"
                }
                // Flips the state after the request is issued; a null state counts as not
                // downloading and becomes true.
                bookShelfViewModel.isBookUploadState.value = !(bookShelfViewModel.isBookUploadState.value == true)
            }

        }

    }

    override fun initVariable() {
        super.initVariable()
        mBind.setViewModel(bookShelfViewModel)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observe() {
        // A bookshelfMode of "2" in the user profile hides the sort bar; any other value shows it.
        userInfoViewModel.userBeanData.observe(this, object : BaseStateObserver<UserBean>(null) {
            override fun getRespDataFai() {
                super.getRespDataFai()
            }

            override fun getRespDataFai(it: Int?, msg: String?) {
                super.getRespDataFai(it, msg)
            }

            override fun getRespDataSuccess(it: UserBean) {
                super.getRespDataSuccess(it)
                if(it.bookshelfMode == "2"){
                    mBind.llSort.visibility = View.GONE
                }else{
                    mBind.llSort.visibility = View.VISIBLE
                }
            }
        })
        bookShelfViewModel.bookDetailUploadBeanData.observe(this, object : BaseStateObserver<BookDetailBean>(null) {

            override fun getRespDataFai() {
                super.getRespDataFai()
            }

            override fun getRespDataFai(it: Int?, msg: String?) {
                super.getRespDataFai(it, msg)
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
            }

            override fun getRespDataSuccess(it: BookDetailBean) {
                super.getRespDataSuccess(it)
                // Detail responses that arrive after the download was cancelled are ignored.
                if (bookShelfViewModel.isBookUploadState.value != true) return
                try {
                    var detailJson: String? = it.data
                    // A null data field is decrypted as an empty string; any decrypt or parse
                    // failure ends in the catch below, so no download starts for that book.
                    detailJson = AESCrypt.decrypt(detailJson.orEmpty(), HttpConstant.AES_KEY, HttpConstant.AES_IV)

                    Log.d(TAG, "detailJson==$detailJson")
                    val typeBean = object : TypeToken<ReadPageBean?>() {}.type
                    val bean: ReadPageBean = Gson().fromJson(detailJson, typeBean)
                    downReadBean = bean
                    downReadBean?.let{
                        // Passes -1 as the progress of the row at currentPos before any file is
                        // fetched; completion later passes 100.
                        bookListAdapter.setBookUploadProgressItem(-1, currentPos)
                        // The 100 ms delay is followed by a second state check because the user
                        // can cancel in between; pending posts are removed in onDestroy.
                        weakHandler.postDelayed({
                            if (bookShelfViewModel.isBookUploadState.value != true) return@postDelayed
                            val downloadUrlList : MutableList<String> = mutableListOf()
                            //添加大图
                            if(!it.pages.isNullOrEmpty()){
                                for(i in it.pages.indices){
                                    if(!it.pages[i].image.isNullOrEmpty()){
                                        val bookImageUrl = "image::$i::${it.pages[i].image}"
                                        downloadUrlList.add(bookImageUrl)
                                    }
                                }
                                //音频
                                for(i in it.pages.indices){
                                    if(!it.pages[i].audioFile.isNullOrEmpty()){
                                        val bookImageUrl = "audioFile::$i::${it.pages[i].audioFile}"
                                        downloadUrlList.add(bookImageUrl)
                                    }
                                }
                                //录音
                                for(i in it.pages.indices){
                                    val file = if(!it.pages[i].recording?.file.isNullOrEmpty()){
                                        val bookImageUrl = "recording::$i::${it.pages[i].recording?.file}"
                                        bookImageUrl
                                    }else{
                                        "recording::$i::empty.text"
                                    }
                                    downloadUrlList.add(file)
                                }
                            }
                                //数据
                            if(detailJson != null){
                                // The decrypted detail JSON itself is added last, under a name
                                // built from the book id, so it is stored beside the media files.
                                val bookImageUrl = "${it.book.id}.text::readInfo::$detailJson"
                                downloadUrlList.add(bookImageUrl)
                            }

                            //下载
                            bookShelfViewModel.download(downloadUrlList,it.book.id,updateCallBackInterface)
                        },100)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        // On favourite add or remove success, the flag is updated locally and a
        // "collect_book_list" event is posted so other screens can refresh.
        bookShelfViewModel.setFavBookData.observe(this, object : BaseStateObserver<Any>(null) {
            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
            }
            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }

            override fun getRespDataSuccess(it: Any) {
                super.getRespDataSuccess(it)
                dismissLoadingDialog()
                ToastUtil.showMsg("收藏成功")
                bookShelfViewModel.bookSortListFavData.value = true
                bookShelfViewModel.postEvent("collect_book_list","collect_book_list")
            }
        })
        bookShelfViewModel.deleteBookData.observe(this,object :BaseStateObserver<Any>(null){
            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }

            override fun getRespDataSuccess(it: Any) {
                super.getRespDataSuccess(it)
                dismissLoadingDialog()
                ToastUtil.showMsg("成功取消收藏")
                bookShelfViewModel.bookSortListFavData.value = false
                bookShelfViewModel.postEvent("collect_book_list","collect_book_list")
            }

        })
        bookShelfViewModel.bookDefaultListBeanData.observe(this, object : BaseStateObserver<BookListBean>(null) {
                override fun getRespDataFai() {
                    super.getRespDataFai()
                    dismissLoadingDialog()
                    // A failed load empties the grid so books from the previous sort are not
                    // shown.
                    bookItemList.clear()
                    bookListAdapter.notifyDataSetChanged()
                }

                override fun getRespDataStart() {
                    super.getRespDataStart()
                    showLoadingDialog()
                }

                override fun getRespDataSuccess(it: BookListBean) {
                    super.getRespDataSuccess(it)
                    dismissLoadingDialog()
                    val list: List<BookData> = it.list
                    bookItemList.clear()
                    bookItemList.addAll(list)
                    bookListAdapter.notifyDataSetChanged()
                    // The response decides the favourite flag and whether the share button shows:
                    // visible only when resourceShare is non-empty.
                    bookShelfViewModel.bookSortListFavData.value = it.isFav
                    bookListBean = it
                    bookShelfViewModel.isShowPrintData.value = !it.album.resourceShare.isNullOrEmpty()
                }
            })
        // The title-list response is handled the same way as the default list: the grid is
        // replaced and the favourite and share state are set from it.
        bookShelfViewModel.bookTitleListBeanData.observe(
            this,
            object : BaseStateObserver<BookListBean>(null) {
                @SuppressLint("NotifyDataSetChanged")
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

                @SuppressLint("NotifyDataSetChanged")
                override fun getRespDataSuccess(it: BookListBean) {
                    dismissLoadingDialog()
                    super.getRespDataSuccess(it)
                    val list: List<BookData> = it.list
                    bookItemList.clear()
                    bookItemList.addAll(list)
                    bookListAdapter.notifyDataSetChanged()
                    bookShelfViewModel.bookSortListFavData.value = it.isFav
                    bookListBean = it
                    bookShelfViewModel.isShowPrintData.value = !it.album.resourceShare.isNullOrEmpty()
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any running download and removes the partial directory of the book in progress;
        // downReadBean is null after a book completes, so finished books are kept.
        try {
            bookShelfViewModel.cancelDownload()
            downReadBean?.book?.id?.let { bookShelfViewModel.deleteDirectory(it) }
        }catch (e:Exception){
            e.printStackTrace()
        }
        // Drops the delayed download start so it cannot run after the screen is gone.
        weakHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Download callbacks shared by every book in the chain; they read currentPos, so it must not
     * change while a book is downloading.
     */
    val updateCallBackInterface = object : UpdateAllCallBackInterface<String> {
        override fun onProgress(data: String, pos: Long?, fileSize: Long?) {
        }

        override fun updateAllSuccess() {
            // Cleared first so a later cancel does not delete the directory of the book that just
            // finished.
            downReadBean =null
            bookListAdapter.setBookUploadProgressItem(100, currentPos)
            // After a cancel the finished row still shows 100, but no further book is requested.
            if(bookShelfViewModel.isBookUploadState.value == false) return
            // Continues from the next index, skipping books whose files already exist; if none
            // remain the loop ends and the chain stops.
            for(i in currentPos+1 until bookItemList.size){
                val book = bookItemList[i]
                if(!DownloadGO.getBookListParentFileIsFile(book.id)){
                    //需要下载
                    currentPos = i
                    bookShelfViewModel.getBookDetailUploadInfo(book.id, "app-android", DeviceInfoUtils.getAndroidID(), "", "", "","")
                    return
                }
            }
        }

        override fun updateFail() {
        }

        override fun updateSuccess(downPos: Int, totalPos: Int) {
            // downPos is turned into a percentage of totalPos; for example downPos 4 of totalPos
            // 10 gives (5*100)/10 = 50 for the row at currentPos.
            bookListAdapter.setBookUploadProgressItem(((downPos+1)*100)/totalPos, currentPos)

        }
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is routed through backFinish, which closes the screen, and the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backFinish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
