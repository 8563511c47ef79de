/*
 * Runs a picture-book reader. It loads a book's pages from the server as an encrypted detail
 * payload, which is decrypted and parsed with Gson, or from a downloaded folder. It shows the
 * pages in a ViewPager2 with one extra end page appended, and drives narration audio, timed auto
 * paging, word hints and the user's own per-page recordings. Results flow from BookShelfViewModel
 * LiveData into observers, then into changePageContent, which fills readPageBeanList, the list
 * ReadPageAdapter also holds. Page changes run through changePageView and a WeakHandler whose
 * message codes 0 to 3 turn pages, start the next book, reset or refresh hints; clearState must
 * run before another book loads.
 */
package cn.solvoLix.android.ui.bookshelf.reading

import cn.solvoLix.lib_base.http.HttpConstant
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import cn.solvoLix.android.AudioFocusManager
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.BookDetailBean
import cn.solvoLix.android.bean.BookWordBean
import cn.solvoLix.android.bean.BookWordQueryBean
import cn.solvoLix.android.bean.Page
import cn.solvoLix.android.bean.ReadPageBean
import cn.solvoLix.android.bean.Recording
import cn.solvoLix.android.bean.UploadAudioBean
import cn.solvoLix.android.bean.UserBean
import cn.solvoLix.android.click.OnTitleItemClickListener
import cn.solvoLix.android.databinding.ActivityBookReadingBinding
import cn.solvoLix.android.dialog.HintDialog
import cn.solvoLix.android.dialog.PermissionDialog
import cn.solvoLix.android.dialog.ReadingSelectDialog
import cn.solvoLix.android.dialog.WordDetailDialog
import cn.solvoLix.android.service.ForeBookReadingService
import cn.solvoLix.android.ui.bookshelf.BookShelfViewModel
import cn.solvoLix.android.ui.bookshelf.WxShareTempActivity
import cn.solvoLix.android.ui.bookshelf.adapter.ReadPageAdapter
import cn.solvoLix.android.ui.me.UserInfoViewModel
import cn.solvoLix.android.utils.FileUtils2
import cn.solvoLix.android.utils.MediaPlayerUtils
import cn.solvoLix.android.utils.RecordPlayCallback
import cn.solvoLix.android.utils.ViewSizeUtils
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.event.EventBus
import cn.solvoLix.lib_base.flowdown.DownloadGO
import cn.solvoLix.lib_base.http.BaseResponse
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.AESCrypt
import cn.solvoLix.lib_base.utils.DeviceInfoUtils
import cn.solvoLix.lib_base.utils.PermissionUtils
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import cn.solvoLix.lib_base.utils.ToastUtil
import cn.solvoLix.lib_base.utils.WeakHandler
import cn.solvoLix.lib_base.utils.copyUploadFile
import cn.solvoLix.lib_base.utils.getInnerSDCardPath
import cn.solvoLix.lib_base.utils.isCurrentCurOriLand
import cn.solvoLix.lib_base.utils.setCurOriLand
import cn.solvoLix.lib_base.widget.CircleProgressView
import com.example.mp3library.MP3Recorder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.io.IOException

/**
 * Implements WeakHandler.IHandler so messages posted on weakHandler arrive in handleMsg, and
 * ObjectTransferListener for the fragment used by text mode "2".
 */
class BookReadingActivity : BaseActivity<ActivityBookReadingBinding>(), WeakHandler.IHandler,
    ObjectTransferListener {
    internal val bookShelfViewModel: BookShelfViewModel by viewModel()
    private val userInfoViewModel: UserInfoViewModel by viewModel()
    /**
     * Settings dialog from showMenu; kept so an open one can be dismissed before a new one is
     * built.
     */
    private var build: ReadingSelectDialog? = null
    var mRecorder: MP3Recorder? = null
    /**
     * Word detail dialog; a second query result while it is showing only closes it, and onDestroy
     * dismisses it.
     */
    private var wordDetailBuild: WordDetailDialog? = null
    /**
     * Set when text mode "2" hands the book to a fragment; removeFragmentByTag clears it again.
     */
    private var toReadingFragment: ToReadingFragment? = null
    private var source: String? = ""//书籍来源：书籍列表、作业、收藏、我的录音、计划
    private var subSource: String? = ""//书籍子来源：作业、计划
    private var typeId: String? = ""//来源为作业时，作业id
    private var planId: String? = ""//来源为计划时，计划id
    private var day: String? = ""//计划中任务的天数
    private var id: String? = ""
    private var textTitle: String? = ""
    /**
     * Position of the book in the caller's list; it is sent back through postEvent after a reading
     * report or after an upload from the myAudio source.
     */
    private var listPos: Int = 0
    /**
     * Set by onActivityResult after the share screen returns OK while the screen is landscape; the
     * next onPageScrolled jumps to the end page and clears it, and clearState clears it too.
     */
    private var isShare = false
    /**
     * True while the end page (index size - 1) is selected; together with isDragPage it lets a
     * drag past the end open the next book.
     */
    private var isLastPage = false
    /**
     * Pages given to ReadPageAdapter. After a load with pages it holds every page of the book plus
     * one appended end page, so its size is one more than the real page count.
     */
    private val readPageBeanList: MutableList<Page> = ArrayList()
    /**
     * Last parsed book content; changePageContent keeps the previous value when given null, and it
     * is set to null when the detail request fails.
     */
    private var pageContent: ReadPageBean? = null
    private lateinit var audioFocusManager: AudioFocusManager
    /**
     * True only while ViewPager2 reports scroll state 1, the dragging state.
     */
    private var isDragPage = false
    /**
     * Index into readPageBeanList. MyAutoReadTask increments it before handleMsg applies it, and
     * clearState resets it to 0.
     */
    private var currentPage = 0
    private var lastOffset: Float = 0F
    private var readPageAdapter: ReadPageAdapter? = null
    /**
     * Handler for the message codes in handleMsg and the three Runnable tasks below; onDestroy
     * removes all of its callbacks and messages.
     */
    internal val weakHandler = WeakHandler(this)
    internal val autoReadTask = MyAutoReadTask()
    private val startMediaTask = StartMediaTask()
    private val showWordTask = ShowWordTask()
    internal lateinit var mediaPlayerUtils: MediaPlayerUtils
    /**
     * Separate player for the user's own recording, so it can be paused without touching the
     * narration in mediaPlayerUtils; each play creates a new instance.
     */
    internal var myMediaPlayerUtils: MediaPlayerUtils? = null
    /**
     * Keeps repeated onPageScrolled calls from starting the next book more than once; clearState
     * sets it back to true.
     */
    private var canJumpPage = true
    /**
     * Read from the read_mode preference in init and handed to the adapter before any book data
     * arrives.
     */
    private var readMode: Int = -1
    /**
     * From the show_word_state preference; when false, changeWordView hides layoutToWord
     * completely.
     */
    private var showWordState = true
    /**
     * Folder for raw recordings, created in startAudioPermission and deleted by clearState and
     * onDestroy.
     */
    var myRecAudioDir: File? = null
    private val SUFFIX = ".mp3"
    var myRecAudioFile: File? = null
    /**
     * True when no recording runs; onRecord uses it to decide between starting and stopping.
     */
    internal var isStopRecord = true
    /**
     * Hint views currently added to layoutToWord; every path that removes them from the layout
     * also clears this list.
     */
    internal val showHintViewList: MutableList<View> = ArrayList()
    /**
     * Word positions cached by page id, so revisiting a page reuses them instead of calling
     * getBookWordInfo again; cleared by startNextBook and onDestroy.
     */
    private val wordLocationList: MutableMap<String, List<BookWordBean>> = LinkedHashMap()
    private var foreBookReadingService: ForeBookReadingService? = null
    /**
     * Next book id restored from saved state in reInnerCreate; when it is not empty, init uses it
     * instead of the intent id.
     */
    private var nextId: String? = ""

    /**
     * Observed with observeForever and removed in onDestroy, so detail results still arrive while
     * the activity is not started.
     */
    private val bookDetailData: BaseStateObserver<BookDetailBean> =
        object : BaseStateObserver<BookDetailBean>(null) {
            override fun getRespDataFai() {
                super.getRespDataFai()
                Log.d(TAG, "getRespDataFai()")
                pageContent = null
                // Resetting the report guard to -1 lets the next book report again when its last
                // real page is reached.
                bookShelfViewModel.uploadTempIdData.value = "-1"
                dismissLoadingDialog()
                bookShelfViewModel.readActionShow.value = false
                // Reading this property runs its getter, which tries to load the same book from
                // the downloaded folder instead.
                offNetData
            }

            override fun getRespDataFai(it: Int?, msg: String?) {
                super.getRespDataFai(it, msg)
                dismissLoadingDialog()
                bookShelfViewModel.uploadTempIdData.value = "-1"
                bookShelfViewModel.readActionShow.value = false
                // A missing or empty server message falls back to the fixed default text.
                var content = msg
                if(null == msg || msg.isEmpty()){
                    content = "您的会员已到期，请点击确定购买VIP后再使用，也可以通过分享获得VIP"
                }
                val build = HintDialog.Builder()
                    .setTitle("系统提示")
                    .setContent(content)
                    .setBtnOkText("确定")
                    .setBtnCancelText("取消")
                    .setOutCancelState(1)
                    .setOnCheckedChangeListener(BookDetailHintClickListener(it, this@BookReadingActivity))
                    .build(this@BookReadingActivity)
                // Back on this dialog dismisses it and finishes the activity; returning false
                // still passes the key to the dialog's own handling.
                build.setOnKeyListener { _, keyCode, event ->
                    if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && build.isShowing) {
                        build.dismiss()
                        finish()
                    }
                    false
                }
                build.show()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun getRespDataSuccess(it: BookDetailBean) {
                dismissLoadingDialog()
                bookShelfViewModel.uploadTempIdData.value = "-1"
                try {
                    // The payload is decrypted with the key and IV from HttpConstant into JSON.
                    // Any decrypt, parse or display exception is only printed, and pageContent
                    // stays as it was.
                    val detailJson = AESCrypt.decrypt(it.data, HttpConstant.AES_KEY, HttpConstant.AES_IV)
                    Log.d(TAG, "detailJson==$detailJson")
                    changePageContent(detailJson)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    /**
     * Also observed forever and removed in onDestroy. Both success callbacks notify the caller
     * with (source, listPos) and post a book_study event.
     */
    private val bookReportData: BaseStateObserver<Array<String>> =
        object : BaseStateObserver<Array<String>>(null) {
            override fun getRespDataFai() {
                super.getRespDataFai()
            }

            override fun getRespDataSuccess(it: Array<String>) {
                super.getRespDataSuccess(it)
                // Nothing is posted for the caller's list when source is null.
                source?.let { it1 -> bookShelfViewModel.postEvent(it1, listPos) }
                bookShelfViewModel.postEvent("book_study", "study")
            }

            override fun getRespSuccess() {
                super.getRespSuccess()
                source?.let { it1 -> bookShelfViewModel.postEvent(it1, listPos) }
                bookShelfViewModel.postEvent("book_study", "study")
            }
        }

    //将fragment添加到FragmentManager
    private fun addFragment(fragment: Fragment?, addToBackStack: Boolean, tag: String?) {
        val transaction = supportFragmentManager.beginTransaction()
        fragment?.let {
            transaction.replace(R.id.layout_to_read, it, tag)
        }
        //如果需要添加到回退栈
        if (addToBackStack) {
            transaction.addToBackStack(tag)
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * Parses the JSON into pageContent and rebuilds the screen; a null argument re-applies the
     * previous content. With no pages, the empty view is shown. With textMode "2", the book goes
     * to ToReadingFragment. Otherwise the pages plus an end page go to the adapter, the pager
     * returns to page 0 and the orientation may change.
     */
    private fun changePageContent(detailJson: String?) {
        if (detailJson != null) {
            pageContent = Gson().fromJson(
                detailJson,
                object : TypeToken<ReadPageBean?>() {}.type
            )
        }
        pageContent?.let { content ->
            if (content.pages.isEmpty()) {
                bookShelfViewModel.readActionShow.value = false
                currentPage = 0
                readPageBeanList.clear()
                readPageAdapter?.notifyDataSetChanged()
                mBind.layoutTitle.tvTitle.text = "绘本阅读器"
                mBind.layoutReading.visibility = View.VISIBLE
                mBind.layoutToRead.visibility = View.GONE


                mBind.tvEmptyNext.visibility = View.VISIBLE
                mBind.readViewpager.visibility = View.GONE
                return
            }
            // Any earlier text-mode fragment is removed first, so a new book never stacks on top
            // of an old one.
            removeFragmentByTag("ToReadFragment")
            // Text mode "2" hides the pager layout and passes the whole content and all source
            // parameters to a new ToReadingFragment, which is put on the back stack.
            if (content.book.textMode == "2") {
                mBind.layoutReading.visibility = View.GONE
                mBind.layoutToRead.visibility = View.VISIBLE
                val toReadingFragment = ToReadingFragment.newInstance()
                toReadingFragment.setObjectTransferListener(this)
                toReadingFragment.receiveDataFromActivity(pageContent, source?:"", subSource?:"", typeId?:"", planId?:"", day?:"")
                this.toReadingFragment = toReadingFragment
                addFragment(
                    toReadingFragment,
                    true,
                    "ToReadFragment"
                )
                return
            } else {
                mBind.layoutReading.visibility = View.VISIBLE
                mBind.layoutToRead.visibility = View.GONE
                // The id is set to the shown book's id. Later offline lookups and saving
                // recordings use this value.
                this.id = content.book.id
                // Action bar visibility and the favourite state come from the loaded content.
                bookShelfViewModel.readActionShow.value = true
                bookShelfViewModel.favState = content.isFav
                bookShelfViewModel.favSrcData.value = if (content.isFav) 1 else 0

                // The list is refilled in place because ReadPageAdapter holds this same list
                // object from initAdapter.
                val pages = content.pages
                readPageBeanList.clear()
                readPageBeanList.addAll(pages)
                //添加最后一页数据
                val lastPage = Page(
                    "",
                    0.0,
                    "",
                    "",
                    "",
                    0.0,
                    "",
                    "addLastPage",
                    "",
                    "",
                    "",
                    "",
                    0.0,
                    Recording("", "", ""),
                    null
                )
                lastPage.type = -1
                readPageBeanList.add(lastPage)
                readPageAdapter?.setReadBean(content)
                // Bookshelf mode comes from the loaded user info and defaults to "1" when the user
                // data or the field is missing.
                readPageAdapter?.setUserMode(userInfoViewModel.userBeanBookData.value?.data?.let {
                    it.bookshelfMode
                        ?: "1"
                } ?: "1")
                val readMode = bookShelfViewModel.readModeBookData.value?:-1
                readPageAdapter?.setReadMode(readMode)
                // textMode "1" forces the reading mode through setTextReadMode, which does not
                // write the read_mode preference. Other books keep the current background toggle.
                if (content.book.textMode == "1") {
                    setTextReadMode(1)
                } else {
                    bookShelfViewModel.readModeBgClick.value?.let {
                        readPageAdapter?.setReadModeShowBgSize(it)
                    }
                }
                readPageAdapter?.notifyDataSetChanged()
                currentPage = 0
                textTitle = content.book.title
                // The count leaves out the end page: a book with 5 pages gives a list of 6 and a
                // title that starts "(1/5)".
                mBind.layoutTitle.tvTitle.text =
                    "(" + (currentPage + 1) + "/" + (readPageBeanList.size - 1) + ")" + content.book.title
                if (readPageBeanList.size > 0) {
                    // If the pager already shows page 0, setCurrentItem would not fire
                    // onPageSelected, so the same reset, page update and word refresh (message 3)
                    // run here directly.
                    if (mBind.readViewpager.getCurrentItem() == currentPage) {
                        mBind.readViewpager.setUserInputEnabled(bookShelfViewModel.pageAnimateBookData.value != 0)
                        clearState()
                        changePageView(currentPage)
                        weakHandler.sendEmptyMessage(3)
                    } else {
                        setPageItem(currentPage)
                    }
                }

                // When the screen_dir preference is 1 or 2 the orientation is left alone.
                // Otherwise orientation "1" calls setCurOriLand with 2 when isCurrentCurOriLand is
                // false, and any other value calls it with 1 when isCurrentCurOriLand is true.
                if (((SharePreferenceUtils(
                        "screen_dir",
                        -1
                    ).value) as Int) == 1 || (SharePreferenceUtils(
                        "screen_dir",
                        -1
                    ).value) as Int == 2
                ) {

                } else {
                    if (content.book.orientation == "1") {
                        if (!isCurrentCurOriLand(this)) {
                            setCurOriLand(this, 2)
                        }
                    } else {
                        if (isCurrentCurOriLand(this)) {
                            setCurOriLand(this, 1)
                        }
                    }
                }
            }
        }
    }

    /**
     * Updates the title, score, recording button and narration for one index. Indices up to size -
     * 2 are real pages, and size - 1 is the end page. Example with 6 entries: position 4 is the
     * last real page and sends the reading report, while position 5 blanks the title and sets
     * isLastPage in the view model.
     */
    private fun changePageView(position: Int) {
        isLastPage = position == readPageBeanList.size - 1
        currentPage = position
        if (position <= readPageBeanList.size - 2) {
            bookShelfViewModel.isLastPage.value = false

            try {
                mBind.layoutTitle.tvTitle.text =
                    "(" + (position + 1) + "/" + (readPageBeanList.size - 1) + ")" + pageContent?.book?.title
                // Any exception while reading the recording leaves a disabled play button and an
                // empty score.
                val recording = readPageBeanList[position].recording
                val url = recording?.file
                val score = recording?.score
                Log.d(TAG, "changePageView: position==$position,score==$score")
                if (score.isNullOrEmpty()) {
                    mBind.tvAudioScore.text = ""
                } else {
                    mBind.tvAudioScore.text = score
                }
                if (url.isNullOrEmpty()) {
                    mBind.ivPlayMyAudio.setImageResource(R.mipmap.tape_play_disable)
                } else {
                    mBind.ivPlayMyAudio.setImageResource(R.mipmap.tape_play)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mBind.ivPlayMyAudio.setImageResource(R.mipmap.tape_play_disable)
                mBind.tvAudioScore.text = ""
            }
            // Narration starts 500 ms later through StartMediaTask; a page without an audio file
            // hides the button and schedules nothing here.
            if (readPageBeanList[position].audioFile.isNullOrEmpty()) {
                mBind.ivReadAudio.visibility = View.GONE
            } else {
                mBind.ivReadAudio.visibility = View.VISIBLE
                weakHandler.postDelayed(startMediaTask, 500)
            }
            // Reaching the last real page reports the reading once per book. uploadTempIdData
            // holds the last reported id, and an equal value returns early.
            if (position == readPageBeanList.size - 2) {
                //上传书籍信息
                if (!id.isNullOrEmpty() && id!!.length > 0 &&
                    DownloadGO.getBookListParentFileIsFile(
                        pageContent?.book?.id ?: "offline"
                    ) == true && source == "bookList"
                ) {
                    if (bookShelfViewModel.uploadTempIdData.value == pageContent?.book?.id) {
                        return
                    }
                    bookShelfViewModel.uploadTempIdData.value = pageContent?.book?.id
                    bookShelfViewModel.apply {
                        reportBookInfoByOffline(
                            pageContent?.book?.id ?: "",
                            source ?: "",
                            planId ?: "",
                            day ?: ""
                        )
                    }
                } else {
                    // No detail response or no recordId means no report is sent.
                    val bookDetailBean: BaseResponse<BookDetailBean>? =
                        bookShelfViewModel.bookDetailBeanData.value as BaseResponse<BookDetailBean>?

                    bookDetailBean?.data?.let { it ->
                        it.recordId?.let { recordId ->
                            if (bookShelfViewModel.uploadTempIdData.value == recordId) {
                                return
                            }
                            bookShelfViewModel.uploadTempIdData.value = recordId
                            bookShelfViewModel.apply {
                                reportBookInfo(
                                    recordId,
                                    source ?: "",
                                    planId ?: "",
                                    day ?: ""
                                )
                            }
                        }
                    }
                }
            }
        } else {
            mBind.layoutTitle.tvTitle.text = ""
            bookShelfViewModel.isLastPage.value = true
        }
    }

    private fun changeWordView() {
        // Hints are hidden when switched off or on the end page. In read mode 0 with the
        // background toggle off, existing hint views are removed; otherwise the hints are loaded
        // or taken from the cache.
        if ((!showWordState || currentPage >= readPageBeanList.size - 1)) {
            mBind.layoutToWord.visibility = View.GONE
            return
        } else {
            mBind.layoutToWord.visibility = View.VISIBLE
            val readMode = bookShelfViewModel.readModeBookData.value
            val bgMode = bookShelfViewModel.readModeBgClick.value
            if ((readMode == 0 && bgMode == false)) {
                for (view in showHintViewList) {
                    mBind.layoutToWord.removeView(view)
                }
                showHintViewList.clear()
            } else {
                getBookWord()
            }
        }
    }

    /**
     * A getter with side effects: each read loads the book from its downloaded folder. It needs
     * textTitle and id, parses the first file in the txt subfolder through changePageContent, and
     * then maps files in the image, audioFile and recording subfolders onto pages by the number
     * before the first dot, for example 2.jpg sets the image at list index 2.
     */
    private val offNetData: Unit
        private get() {
            if (textTitle.isNullOrEmpty()) {
                return
            }
            if (id.isNullOrEmpty()) {
                return
            }
            var file: File? = null
            try {
                if (!DownloadGO.getBookListParentFileIsFile(id!!)) {
                    return
                }
                file = DownloadGO.getBookListFile2(id!!)
                // The text is parsed first because the loops below write into readPageBeanList,
                // which changePageContent rebuilds.
                val subBookFile = DownloadGO.getSubBookFileByType(file!!.path, "txt")
                if (subBookFile.exists()) {
                    subBookFile.listFiles()?.let {
                        if (it.isNotEmpty()) {
                            val txtContent =
                                DownloadGO.getTxtContentByStream(it[0].absolutePath)
                            Log.d(TAG, "txtContent==$txtContent")
                            if (txtContent.isNotEmpty()) {
                                changePageContent(txtContent)
                            }
                        }
                    }
                }
                val imageSubBookFile = DownloadGO.getSubBookFileByType(file!!.path, "image")
                if (imageSubBookFile.exists()) {
                    try {
                        imageSubBookFile.listFiles()?.let { it1 ->
                            if (it1.isNotEmpty()) {
                                for (listFile in it1) {
                                    val split = listFile.name.split(".")
                                    // Indices at or beyond the list size are skipped. A name whose
                                    // first part is not a number throws, and the catch ends this
                                    // folder's loop while keeping the matches already made.
                                    if (split[0].isNotEmpty()) {
                                        val index = Integer.parseInt(split[0])
                                        if (index < readPageBeanList.size) {
                                            readPageBeanList[index].image = listFile.absolutePath
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
            try {
                // file is set here: the block above returns on every path that did not assign it a
                // value it could use.
                val audioSubBookFile = DownloadGO.getSubBookFileByType(file!!.path, "audioFile")
                if (audioSubBookFile.exists()) {
                    try {
                        audioSubBookFile.listFiles()?.let { it1 ->
                            if (it1.isNotEmpty()) {
                                for (listFile in it1) {
                                    val split = listFile.name.split(".")
                                    if (split[0].isNotEmpty()) {
                                        val index = Integer.parseInt(split[0])
                                        if (index < readPageBeanList.size) {
                                            readPageBeanList[index].audioFile = listFile.absolutePath
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                val recordSubBookFile = DownloadGO.getSubBookFileByType(file!!.path, "recording")
                if (recordSubBookFile.exists()) {
                    try {
                        recordSubBookFile.listFiles()?.let { it1 ->
                            if (it1.isNotEmpty()) {
                                for (listFile in it1) {
                                    val split = listFile.name.split(".")
                                    if (split[0].isNotEmpty()) {
                                        val index = Integer.parseInt(split[0])
                                        if (index < readPageBeanList.size) {
                                            readPageBeanList[index].recording?.let { recording ->
                                                if (!listFile.absolutePath.contains(".text")) {
                                                    recording.file = listFile.absolutePath
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // One notify after all three folders are applied redraws the pages with the local
                // paths.
                readPageAdapter?.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    /**
     * Uses the cached word positions for the current page when present; otherwise it asks the view
     * model, and the answer arrives in the bookWordBeanData observer.
     */
    private fun getBookWord() {
            val pageId = readPageBeanList[currentPage].id
            if (wordLocationList.isNotEmpty() && wordLocationList.containsKey(pageId)) {
                showBookWordHintView(wordLocationList[pageId])
            }else{
                bookShelfViewModel.apply {
                    getBookWordInfo(pageId)
                }
            }

    }

    /**
     * Only the word text is sent, as an empty string when it is missing; the result opens the word
     * dialog through bookWordQueryBeanData.
     */
    internal fun getWordDetail(index: Int, wordLocation: BookWordBean) {
        bookShelfViewModel.getBookWordQueryInfo(wordLocation.word ?: "")
    }

    /**
     * Loads a book by id and does nothing for a null id. A downloaded book from the bookList
     * source loads offline. Other sources request the detail: fav sends only the source, homework
     * needs typeId, plan needs planId, and a null value for either ends the call without a
     * request. Any other source sends empty strings.
     */
    private fun getBookPageInfo(bookId: String?) {
        Log.d(TAG, "id==$bookId")
        if (bookId != null) {
            this.id = bookId
            if (DownloadGO.getBookListParentFileIsFile(bookId) == true && source == "bookList") {
                offNetData
            } else {
                var source_: String?
                var typeId_: String?
                var planId_: String?
                var day_: String?
                if (source != null && source!!.equals("fav", ignoreCase = false)) {
                    source_ = "fav"
                    typeId_ = ""
                    planId_ = ""
                    day_ = ""
                }else if(source != null && source!!.equals("homework",ignoreCase = false)){
                    source_ = "homework"
                    typeId_ = typeId?:return
                    planId_ = ""
                    day_ = ""
                }else if(source != null && source!!.equals("plan",ignoreCase = false)){
                    source_ = "plan"
                    typeId_ = ""
                    planId_ = planId?:return
                    day_ = day?:""
                } else {
                    source_ = ""
                    typeId_ = ""
                    planId_ = ""
                    day_ = ""
                }

                bookShelfViewModel.apply {
                    getBookDetailInfo(
                        bookId,
                        "app-android",
                        DeviceInfoUtils.getAndroidID(),
                        source_,
                        typeId_,
                        planId_,
                        day_,
                    )
                }
            }
        }
    }

    /**
     * The parameterless init has no work; setup happens in init(savedInstanceState).
     */
    override fun init() {}

    /**
     * The foreground component and audio focus start first. Event subscriptions, initReadingData,
     * the preferences and the intent extras follow, and initAdapter runs before any load so
     * changePageContent finds the adapter.
     */
    override fun init(savedInstanceState: Bundle?) {
        foreBookReadingService = ForeBookReadingService()
        foreBookReadingService?.startComponent(this)
        audioFocusManager = AudioFocusManager(this)
        val audioFocusRequestParams = AudioFocusManager.RequestParams.REQUEST_MUSIC
        audioFocusRequestParams.willPauseWhenDucked = false
        audioFocusManager.requestFocus(audioFocusRequestParams)
        subscribeEvent()
        bookShelfViewModel.initReadingData()
        // The stored preference value is cast straight to Int, and show_word_state below to
        // Boolean.
        readMode = (SharePreferenceUtils(
            "read_mode",
            -1
        ).value) as Int
        showWordState = (SharePreferenceUtils(
            "show_word_state",
            true
        ).value) as Boolean
        mediaPlayerUtils = MediaPlayerUtils()
        this.id = intent.getStringExtra("id")
        Log.d(TAG, "bookId==$id")
        this.textTitle = intent.getStringExtra("title")
        this.source = intent.getStringExtra("source")
        this.subSource = intent.getStringExtra("subSource")
        this.typeId = intent.getStringExtra("typeId")
        this.planId = intent.getStringExtra("planId")
        this.day = intent.getStringExtra("day")
        this.listPos = intent.getIntExtra("position", 0)
        mBind.layoutTitle.tvTitle.text = "绘本阅读"
        initAdapter()
        userInfoViewModel.getBookUserInfo()
        // A restored nextId replaces the intent id.
        if (!nextId.isNullOrEmpty()) {
            id = nextId
        }
        // The book is fetched only on a fresh start, not when the activity is recreated with saved
        // state.
        if (savedInstanceState == null) {
            getBookPageInfo(id)
        }
    }

    override fun initClick() {
        super.initClick()
        mBind.layoutTitle.ivBack.setOnClickListener {
            finish()
        }
        // The favourite icon flips at once, before the request returns. The book id is taken from
        // the content page at currentPage.
        mBind.ivReadFav.setOnClickListener {
            if (pageContent == null) {
                return@setOnClickListener
            }
            if (bookShelfViewModel.favSrcData.value == 0) {
                val bookId = pageContent?.pages?.get(currentPage)?.bookId
                bookShelfViewModel.setCollectBookInfo(bookId)
                bookShelfViewModel.favSrcData.value = 1
            } else {
                bookShelfViewModel.favSrcData.value = 0
                val bookId = pageContent?.pages?.get(currentPage)?.bookId
                bookShelfViewModel.deleteFav(bookId)
            }
        }
        mBind.ivReadSetting.setOnClickListener {
            showMenu()
        }

        mBind.ivReadTranslate.setOnClickListener {
            bookShelfViewModel.translateViewData.value?.let {
                setShowTran(it)
            }
        }
        mBind.ivReadPageMode.setOnClickListener {
            val readAutoClick = bookShelfViewModel.autoReadBookData.value
            readAutoClick?.let {
                setAutoNextPage(it)
            }
        }
        mBind.ivReadAudio.setOnClickListener {
            // Narration can only be toggled once its player has been prepared by StartMediaTask.
            if (!mediaPlayerUtils.isPrepared()) {
                return@setOnClickListener
            }
            setAutoPlayOrPause()
        }
        mBind.ivTapeMyAudio.setOnClickListener {
            startAudioPermission()
        }
        // Toggles the user's recording for the current page. A running player is paused. Otherwise
        // narration and auto paging stop, and a new player starts with the loading icon; on
        // completion the play icon is restored and auto reading resumes.
        mBind.ivPlayMyAudio.setOnClickListener {
            val url = readPageBeanList[currentPage].recording?.file
            if (url.isNullOrEmpty()) {
                return@setOnClickListener
            }
            if (myMediaPlayerUtils?.isPlayMusic() == true) {
                myMediaPlayerUtils?.pauseMusic()
                mBind.ivPlayMyAudio.setImageResource(R.mipmap.tape_play)
            } else {
                pauseAutoAction()
                myMediaPlayerUtils?.stopMusic()
                myMediaPlayerUtils = MediaPlayerUtils()
                mBind.ivPlayMyAudio.setImageResource(R.mipmap.audio_loading1)
                myMediaPlayerUtils?.asyncMediaPlayer(1.0f, url, object : RecordPlayCallback {
                    override fun onPrepared(mp: MediaPlayer?) {
                    }

                    override fun onCompletion(mp: MediaPlayer?) {
                        mBind.ivPlayMyAudio.setImageResource(R.mipmap.tape_play)
                        startAutoRead()
                    }

                })
            }
        }
    }

    override fun initVariable() {
        super.initVariable()
        mBind.setViewModel(bookShelfViewModel)
    }

    override fun observe() {
        // The two forever observers are registered here. The others are tied to this activity's
        // lifecycle.
        bookShelfViewModel.bookDetailBeanData.observeForever(bookDetailData)
        bookShelfViewModel.bookWordBeanData.observe(this, object :
            BaseStateObserver<List<BookWordBean>>(null) {
            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }

            override fun getRespDataSuccess(it: List<BookWordBean>) {
                super.getRespDataSuccess(it)
                dismissLoadingDialog()
                //显示提示
                if (it.isNotEmpty()) {
                    // Results are cached under the page id of their first entry and shown only if
                    // that page is still current, because a response can arrive after the user has
                    // turned the page.
                    wordLocationList[it[0].pageId] = it
                    if (readPageBeanList[currentPage].id == it[0].pageId) {
                        showBookWordHintView(it)
                    }
                }
            }
        })
        bookShelfViewModel.bookWordQueryBeanData.observe(this, object :
            BaseStateObserver<BookWordQueryBean>(null) {
            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }

            // Each word query result opens or closes the word dialog.
            override fun getRespDataSuccess(it: BookWordQueryBean) {
                super.getRespDataSuccess(it)
                dismissLoadingDialog()
                //显示单词相关信息
                showDialogView(it)
            }
        })
        bookShelfViewModel.reportBookData.observeForever(bookReportData)
        bookShelfViewModel.setFavBookData.observe(this, object : BaseStateObserver<Any>(null) {
            override fun getRespDataFai() {
                super.getRespDataFai()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
            }

            // Success marks the book as a favourite and posts collect_book; getRespSuccess only
            // updates the state.
            override fun getRespDataSuccess(it: Any) {
                super.getRespDataSuccess(it)
                bookShelfViewModel.favState = true
                bookShelfViewModel.postEvent("collect_book", "collect_book")
            }

            override fun getRespSuccess() {
                super.getRespSuccess()
                bookShelfViewModel.favState = true
            }
        })
        bookShelfViewModel.uploadAudioBeanData.observe(this, object :
            BaseStateObserver<UploadAudioBean>(null) {
            override fun getRespDataFai() {
                super.getRespDataFai()
                mBind.tvAudioScore.text = ""
            }

            override fun getRespDataFai(it: Int?, msg: String?) {
                super.getRespDataFai(it, msg)
                mBind.tvAudioScore.text = ""
                msg?.let {
                    ToastUtil.showMsg(it)
                }
            }

            // The score field shows three dots while the upload runs.
            override fun getRespDataStart() {
                super.getRespDataStart()
                mBind.tvAudioScore.text = "..."
            }

            // The result is applied by refreshData to the page at uploadAudioIndex. The score and
            // play button on screen change only when the current page belongs to the same book as
            // the result.
            override fun getRespDataSuccess(it: UploadAudioBean) {
                super.getRespDataSuccess(it)
                if(!source.isNullOrEmpty() && source.equals("myAudio",ignoreCase = false)){
                    source?.let { source ->
                        bookShelfViewModel.postEvent(source, listPos)
                    }
                }
                // A score of "-" with a message shows that message as a toast.
                if (it.score == "-" && it.msg != null) {
                    ToastUtil.showMsg(it.msg)
                }
                refreshData(it.file, it.score, it.pageId)
                if (readPageBeanList[currentPage].bookId == it.bookId) {
                    mBind.ivPlayMyAudio.setImageResource(R.mipmap.tape_play)
                    mBind.tvAudioScore.text = it.score
                } else {
                    mBind.ivPlayMyAudio.setImageResource(R.mipmap.tape_play_disable)
                    mBind.tvAudioScore.text = ""
                }
            }
        })
        bookShelfViewModel.deleteBookData.observe(this, object : BaseStateObserver<Any>(null) {
            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }

            // Removing a favourite clears favState and also posts collect_book.
            override fun getRespDataSuccess(it: Any) {
                super.getRespDataSuccess(it)
                dismissLoadingDialog()
                bookShelfViewModel.favState = false
                bookShelfViewModel.postEvent("collect_book", "collect_book")
            }

            override fun getRespSuccess() {
                super.getRespSuccess()
                dismissLoadingDialog()
                bookShelfViewModel.favState = false
            }
        })
        userInfoViewModel.userBeanBookData.observe(this, object : BaseStateObserver<UserBean>(null) {
            override fun getRespDataFai() {
                super.getRespDataFai()
            }

            override fun getRespDataFai(it: Int?, msg: String?) {
                super.getRespDataFai(it, msg)
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
            }

            override fun getRespDataSuccess(it: UserBean) {
                super.getRespDataSuccess(it)
                Log.d(TAG, "userBeanBookData id==$id")
            }
        })
    }

    /**
     * Event bus handlers bound to this activity. test_status "fail" finishes and "success" starts
     * the next book and posts bookList 0. next_book starts the next book, to_read_book reloads the
     * current book as homework, and set_book_title overwrites the title.
     */
    private fun subscribeEvent() {
        val bus = EventBus
        bus.with<String>("test_status").register(this) { it: String ->
            Log.d("subscribeEvent", "test_status:$it")
            if (it == "fail") {
                finish()
            } else if (it == "success") {
                startNextBook()
                bookShelfViewModel.postEvent("bookList", 0)
            }
        }
        bus.with<String>("next_book").register(this) { it: String ->
            startNextBook()
        }
        // The current book id replaces id, and startToReadBook reloads it with the homework
        // source.
        bus.with<String>("to_read_book").register(this) { it: String ->
            id = pageContent?.book?.id
            id?.let { bookId ->
                startToReadBook(bookId)
            }
        }
        bus.with<String>("set_book_title").register(this) { it: String ->
            mBind.layoutTitle.tvTitle.text = it
        }
        bus.with<String>("set_read_settings").register(this) { it: String ->
            Log.d("subscribeEvent", "set_read_settings:$it")
        }
    }

    /**
     * Message 0 applies currentPage after MyAutoReadTask has advanced it. Message 1 starts the
     * next book, message 2 resets and shows currentPage (0 after clearState), and message 3
     * refreshes the word hints.
     */
    override fun handleMsg(msg: Message?) {
        when (msg?.what) {
            0 -> {
                //继续播放
                if ( userInfoViewModel.userBeanBookData.value?.data?.bookshelfMode != "2") {
                    // The range only matches currentPage == size - 1, the end page. Repeat mode 1
                    // restarts at page 0, and auto next book 1 sends message 1; otherwise the end
                    // page is shown. In bookshelf mode "2" currentPage is always just shown.
                    if (currentPage > readPageBeanList.size - 2 && currentPage <= readPageBeanList.size - 1) {
                        val repeatMode= bookShelfViewModel.readRepeatModeBookData.value
                        if (repeatMode == 1) {
                            currentPage = 0
                            setPageItem(0)
                        } else {
                            if (bookShelfViewModel.autoNextBookData.value == 1) {
                                weakHandler.sendEmptyMessage(1)
                                return
                            } else {
                                setPageItem(currentPage)
                            }
                        }
                    } else {
                        setPageItem(currentPage)
                    }
                } else {
                    setPageItem(currentPage)
                }

            }

            1 -> {
                startNextBook()
            }

            2 -> {
                clearState()
                setPageItem(currentPage)
            }

            3 -> changeWordView()

            else -> {

            }
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_book_reading
    }


    override fun backFinish() {
        super.backFinish()
        finish()
    }

    /**
     * Back goes to backFinish and is consumed, so the default back handling does not run as well.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backFinish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * The adapter gets the shared readPageBeanList and startup values: the saved read mode, user
     * mode "1" and the background toggle off. changePageContent replaces them with the book's
     * values.
     */
    private fun initAdapter() {
        readPageAdapter = ReadPageAdapter(this, readPageBeanList)
        readPageAdapter?.setReadMode(readMode)
        readPageAdapter?.setUserMode("1")
        readPageAdapter?.setReadModeShowBgSize(false)
        mBind.readViewpager.setAdapter(readPageAdapter)
        // One page is kept on each side of the current one.
        mBind.readViewpager.setOffscreenPageLimit(1)
        mBind.readViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                lastOffset = positionOffset
                // After a share result the next scroll event fakes a drag and moves to the end
                // page, once.
                if (isShare) {
                    mBind.readViewpager.beginFakeDrag()
                    mBind.readViewpager.fakeDragBy(lastOffset)
                    mBind.readViewpager.endFakeDrag()
                    currentPage = readPageBeanList.size - 1
                    setPageItem(currentPage)
                    isShare = false
                }
                Log.d(TAG, "onPageScrolled lastOffset==$lastOffset")
                // On the end page, a drag that settles with zero pixel offset starts the next
                // book. This happens once until clearState, and only when the bookshelf mode is
                // not "2".
                if (isLastPage && isDragPage && positionOffsetPixels == 0 && canJumpPage) {
                    canJumpPage = false
                    if ( userInfoViewModel.userBeanBookData.value?.data?.bookshelfMode != "2") {
                        startNextBook()
                    }
                    return
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Log.d(TAG, "onPageSelected: position==$position")
                // Every selection resets the per-page state, updates the page and posts message 3
                // for the word hints.
                clearState()
                changePageView(position)
                weakHandler.sendEmptyMessage(3)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                Log.d(TAG, "onPageScrollStateChanged state==$state")
                // Any other scroll state, including settling, clears the drag flag.
                isDragPage = state == 1
            }
        })
        // Click codes from ReadPageAdapter: 0 replays from the first page through message 2, 1
        // starts the next book, 2 opens sharing, 200 jumps to pos, 400 toggles readActionShow, 100
        // and 300 toggle the background size, and 1000 opens VideoTestActivity.
        readPageAdapter?.setItemClickListener(object : OnTitleItemClickListener<Int> {
            override fun onItemClick(data: Int, pos: Int) {
                when (data) {
                    0 -> weakHandler.sendEmptyMessage(2)
                    1 -> startNextBook()

                    2 -> {
                        run {
                            // The share title uses the user's nickname once user data is loaded.
                            // The cover prefers the first page's image, then the second page's
                            // image when there are at least two pages, and otherwise an empty
                            // string.
                            val name = if (userInfoViewModel.userBeanBookData.value != null) {
                                userInfoViewModel.userBeanBookData.value?.data?.nickname + "的配音(" + pageContent?.book?.title + ")"
                            } else {
                                "我的配音(" + pageContent?.book?.title + ")"
                            }
                            val bookId = pageContent?.book?.id
                            val userId = userInfoViewModel.userBeanBookData.value?.data?.id
                            val path = "pages/shareRecording/shareRecording?bookId=$bookId&userId=$userId"
                            val cover =
                                if (pageContent?.pages?.get(0)?.image.isNullOrEmpty()) (if ((pageContent?.pages?.size
                                        ?: 0) >= 2
                                ) if (pageContent?.pages?.get(1)?.image != null) pageContent?.pages?.get(
                                    1
                                )?.image else "" else "") else pageContent?.pages?.get(
                                    0
                                )?.image
                            // The extras are put on this activity's own launch intent, which is
                            // then retargeted to the share activity; request code 100 is checked
                            // in onActivityResult.
                            val intent = intent
                            intent.putExtra("path", path)
                            intent.putExtra("title", name)
                            intent.putExtra("cover", cover)
                            intent.setClass(
                                this@BookReadingActivity,
                                WxShareTempActivity::class.java
                            )
                            startActivityForResult(intent, 100)
                            isShare = false
                        }
                    }

                    200 -> {
                        // A pos equal to the list size lies past the end page and starts the next
                        // book unless the bookshelf mode is "2". Other positions jump only when
                        // page animation is not 1.
                        if (pos == readPageBeanList.size) {
                            if ( userInfoViewModel.userBeanBookData.value?.data?.bookshelfMode != "2") {
                                startNextBook()
                            }
                            return
                        }
                        if (bookShelfViewModel.pageAnimateBookData.value != 1) {
                            setPageItem(pos)
                        }
                    }

                    // readActionShow flips only when the show_reading_action preference is true.
                    400 -> {
                        ((SharePreferenceUtils(
                            "show_reading_action",
                            false
                        ).value) as Boolean).let {
                            if (it) {
                                bookShelfViewModel.readActionShow.value =
                                    bookShelfViewModel.readActionShow.value != true
                            }
                        }
                    }

                    100, 300 -> {
                        // The background toggle flips, the adapter redraws with it, and the word
                        // hints are recomputed, because changeWordView depends on this toggle.
                        bookShelfViewModel.readModeBgClick.value = bookShelfViewModel.readModeBgClick.value != true
                        bookShelfViewModel.readModeBgClick.value?.let {
                            readPageAdapter?.setReadModeShowBgSize(it)
                        }
                        readPageAdapter?.notifyDataSetChanged()
                        ((SharePreferenceUtils(
                            "show_reading_action",
                            false
                        ).value) as Boolean).let {
                            if (it) {
                                bookShelfViewModel.readActionShow.value =
                                    bookShelfViewModel.readActionShow.value != true
                            }
                        }
                        changeWordView()
                    }

                    1000 -> {
                        //查看视频测试
                        val intent = Intent()
                        // The whole page content is passed as JSON in the data extra.
                        intent.putExtra("data", Gson().toJson(pageContent))
                        intent.putExtra("isLan", pageContent?.book?.orientation)
                        intent.putExtra("bookshelfMode", userInfoViewModel.userBeanBookData.value?.data?.bookshelfMode ?: "1")
                        intent.setClass(this@BookReadingActivity, VideoTestActivity::class.java)
                        startActivity(intent)
                    }
                }
            }
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate")
        // The window is full screen for this activity.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result while the screen is landscape sets isShare.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (!isCurrentCurOriLand(this)) {
                return
            }
            isShare = true
        }
    }

    /**
     * Any running recorder is stopped and dropped when the activity stops; a failure while
     * stopping is only printed.
     */
    override fun onStop() {
        try {
            mRecorder?.let {
                it.stop()
                mRecorder = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onStop()
    }

    /**
     * Releases everything the reader holds: both players, all handler work, the two forever
     * observers (which would otherwise keep this activity referenced), the recording folder, the
     * text-mode fragment, audio focus, the foreground component, the word dialog and both word
     * lists.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayerUtils.destroyMusic()
        myMediaPlayerUtils?.destroyMusic()
        weakHandler.removeCallbacks(autoReadTask)
        weakHandler.removeCallbacks(startMediaTask)
        weakHandler.removeCallbacks(showWordTask)
        weakHandler.removeCallbacksAndMessages(null)
        try {
            bookShelfViewModel.bookDetailBeanData.removeObserver(bookDetailData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            bookShelfViewModel.reportBookData.removeObserver(bookReportData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            FileUtils2.deleteFile(myRecAudioDir)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            removeFragmentByTag("ToReadFragment")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        audioFocusManager.releaseAudioFocus()
        foreBookReadingService?.stopComponent(this)
        wordDetailBuild?.dismiss()
        wordLocationList.clear()
        showHintViewList.clear()
    }

    override fun onPause() {
        super.onPause()
        Log.i(TAG, "onPause: current==$currentPage")
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume: current==$currentPage")
    }

    /**
     * Pauses both players and cancels the pending page turn; called before recording and before
     * playing the user's recording.
     */
    internal fun pauseAutoAction() {
        mediaPlayerUtils.pauseMusic()
        myMediaPlayerUtils?.pauseMusic()
        weakHandler.removeCallbacks(autoReadTask)
    }

    override fun reInnerCreate(savedInstanceState: Bundle?) {
        super.reInnerCreate(savedInstanceState)
        if (savedInstanceState != null) {
            nextId = savedInstanceState.getString("nextId")
        }
    }

    /**
     * Only the next book's id is saved; reInnerCreate reads it back into nextId.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        pageContent?.let {
            outState.putString("nextId", it.nextId)
        }
    }

    /**
     * Builds a new settings dialog each time, dismissing an open one first. Each switch passes 0
     * for true and 1 for false to its setter, which inverts the value again, so a switch that is
     * on stores 1.
     */
    override fun showMenu() {
        super.showMenu()
        if (build?.isShowing == true) {
            build?.dismiss()
        }
        build = ReadingSelectDialog.Builder()
            .setIsShowReadMode(pageContent?.book?.textMode == "1")
            .setBookShelfMode( userInfoViewModel.userBeanBookData.value?.data?.bookshelfMode ?: "1")
            .setOnCheckedChangeListener(object : ReadingSelectDialog.OnCheckedChangeListener {
                override fun onAutoPageTime(autoPageTime: Int) {
                    bookShelfViewModel.autoPageTimeData.value = autoPageTime
                    // The page time is saved, with 1 stored when the value is null.
                    SharePreferenceUtils(
                        "auto_page_time",
                        1
                    ).value = bookShelfViewModel.autoPageTimeData.value ?: 1
                }

                override fun onAudioSpeedChange(audioSpeed: Float) {
                    bookShelfViewModel.audioSpeedBookData.value = audioSpeed
                    mediaPlayerUtils.setSpeedRate(bookShelfViewModel.audioSpeedBookData.value ?: 1.0f)
                }

                override fun onAutoAudioChange(autoReadAudio: Boolean) {
                    setAutoAudio(if (autoReadAudio) 0 else 1)
                }

                override fun onAutoNextBookChange(autoNextBook: Boolean) {
                    setAutoNextBook(if (autoNextBook) 0 else 1)
                }

                override fun onPageAnimateChange(pageAnimate: Boolean) {
                    setPageAnimate(if (pageAnimate) 0 else 1)
                }

                override fun onReadRepeatMode(repeatMode: Boolean) {
                    setRepeatMode(if (repeatMode) 0 else 1)
                }

                override fun onAutoPagerChange(autoReadBook: Boolean) {
                    setAutoNextPage(if (autoReadBook) 0 else 1)
                }

                override fun onShowTranslateChange(showTranslate: Boolean) {
                    setShowTranButton(if (showTranslate) 0 else 1)
                }

                // After the read mode changes, the word hints are recomputed for the current page.
                override fun onReadModeChange(readMode: Boolean) {
                    setReadMode(if (readMode) 0 else 1)
                    changeWordView()
                }
            })
            .build(this)
        build?.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && build?.isShowing== true) {
                build?.dismiss()
            }
            false
        }
        build?.show()
    }

    /**
     * Removes the fragment in layout_to_read and pops the back stack. The plain commit throws if
     * it is called after the state has been saved.
     */
    private fun removeCurrentFragment() {
        val fragmentManager = supportFragmentManager
        val currentFragment = fragmentManager.findFragmentById(R.id.layout_to_read)
        val transaction = fragmentManager.beginTransaction()
        currentFragment?.let {
            transaction.remove(it)
        }
        transaction.commit()
        fragmentManager.popBackStack()
    }

    /**
     * Removing by tag also drops the toReadingFragment reference; nothing happens when no fragment
     * has that tag.
     */
    private fun removeFragmentByTag(tag: String?) {
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        fragment?.let {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(it)
            transaction.commitAllowingStateLoss()
            toReadingFragment = null
        }

    }

    /**
     * Same pattern as the toggles below: the argument is inverted (1 stores 0, anything else
     * stores 1), kept in the view model and saved under its preference key. Turning auto audio on
     * schedules StartMediaTask after 500 ms.
     */
    private fun setAutoAudio(autoAudio: Int) {
        bookShelfViewModel.autoAudioBookData.value = if(autoAudio==1) 0 else 1
        SharePreferenceUtils(
            "auto_audio",
            -1
        ).value = bookShelfViewModel.autoAudioBookData.value ?:-1
        if(bookShelfViewModel.autoAudioBookData.value==1){
            weakHandler.postDelayed(startMediaTask, 500)
        }
    }

    private fun setAutoNextBook(autoNextBook: Int) {
        bookShelfViewModel.autoNextBookData.value = if(autoNextBook==1) 0 else 1
        SharePreferenceUtils(
            "auto_next_book",
            -1
        ).value = bookShelfViewModel.autoNextBookData.value ?:-1
        // Playing narration started by StartMediaTask calls startAutoRead when it completes, so it
        // is not called here.
        if (mediaPlayerUtils.isPlayMusic() == true) {
            return
        }
        startAutoRead()
    }

    private fun setAutoNextPage(autoPage: Int) {
        bookShelfViewModel.autoReadBookData.value = if(autoPage==1) 0 else 1
        SharePreferenceUtils(
            "auto_pager",
            -1
        ).value = bookShelfViewModel.autoReadBookData.value ?:-1
        if (mediaPlayerUtils.isPlayMusic() == true) {
            return
        }
        startAutoRead()
    }

    /**
     * Toggles narration. Both branches cancel the pending page turn, and playing also pauses the
     * user's recording and applies the chosen speed again.
     */
    private fun setAutoPlayOrPause() {
        if (mediaPlayerUtils.isPlayMusic() == true) {
            weakHandler.removeCallbacks(autoReadTask)
            mediaPlayerUtils.pauseMusic()
            mBind.ivReadAudio.setImageResource(R.mipmap.play)
        } else {
            weakHandler.removeCallbacks(autoReadTask)
            myMediaPlayerUtils?.pauseMusic()
            mediaPlayerUtils.playMusic()
            mediaPlayerUtils.setSpeedRate(bookShelfViewModel.audioSpeedBookData.value ?: 1.0f)
            mBind.ivReadAudio.setImageResource(R.mipmap.pause)
        }
    }

    /**
     * The current page is applied again so the new animation and swipe setting take effect.
     */
    private fun setPageAnimate(pageAnimate: Int) {
        bookShelfViewModel.pageAnimateBookData.value = if(pageAnimate==1) 0 else 1
        SharePreferenceUtils(
            "page_animate",
            -1
        ).value = bookShelfViewModel.pageAnimateBookData.value ?:-1
        setPageItem(currentPage)
    }

    @SuppressLint("SetTextI18n")
    private fun setPageItem(position: Int) {
        val animate = bookShelfViewModel.pageAnimateBookData.value
        if (animate == 1 && position > 0 && position <= readPageBeanList.size - 1 ) {
            mBind.readViewpager.setUserInputEnabled(true)
            mBind.readViewpager.setCurrentItem(position, true)
        } else {
            if (position < 0 || position > readPageBeanList.size - 1) {
                return
            }
            mBind.readViewpager.setUserInputEnabled(bookShelfViewModel.pageAnimateBookData.value != 0)
            mBind.readViewpager.setCurrentItem(position, false)
        }
    }

    /**
     * An argument of 0 stores read mode 1; anything else stores 0 and turns the background toggle
     * off. Unlike setTextReadMode, this saves read_mode and redraws the adapter.
     */
    private fun setReadMode(readMode: Int) {
        if (readMode == 0) {
            bookShelfViewModel.readModeBookData.value = 1
        } else {
            bookShelfViewModel.readModeBookData.value = 0
            bookShelfViewModel.readModeBgClick.value = false
        }
        SharePreferenceUtils(
            "read_mode",
            -1
        ).value = bookShelfViewModel.readModeBookData.value ?:-1
        readPageAdapter?.setReadMode(bookShelfViewModel.readModeBookData.value ?: -1)
        bookShelfViewModel.readModeBgClick.value?.let {
            readPageAdapter?.setReadModeShowBgSize(it)
        }
        readPageAdapter?.notifyDataSetChanged()
    }

    private fun setRepeatMode(repeatMode: Int) {
        bookShelfViewModel.readRepeatModeBookData.value = if(repeatMode==1) 0 else 1
        SharePreferenceUtils(
            "read_repeat_mode",
            -1
        ).value = bookShelfViewModel.readRepeatModeBookData.value ?:-1
    }

    /**
     * The translate button passes the current value, which flips it: 1 becomes 0, while 0 or null
     * becomes 1.
     */
    private fun setShowTran(showTran: Int) {
        bookShelfViewModel.translateViewData.value = if(showTran==1) 0 else 1
        SharePreferenceUtils(
            "show_translate",
            -1
        ).value = bookShelfViewModel.translateViewData.value ?:-1
        readPageAdapter?.notifyDataSetChanged()
    }

    private fun setShowTranButton(showTranButton: Int) {
        bookShelfViewModel.translateViewDataButton.value = if(showTranButton==1) 0 else 1
        SharePreferenceUtils(
            "show_translate_button",
            -1
        ).value = bookShelfViewModel.translateViewDataButton.value ?: -1
        readPageAdapter?.notifyDataSetChanged()
    }

    /**
     * Same mapping as setReadMode without saving or notifying; changePageContent notifies the
     * adapter afterwards.
     */
    private fun setTextReadMode(readMode: Int) {
        if (readMode == 0) {
            bookShelfViewModel.readModeBookData.value = 1
        } else {
            bookShelfViewModel.readModeBookData.value = 0
            bookShelfViewModel.readModeBgClick.value = false
        }
        readPageAdapter?.setReadMode(bookShelfViewModel.readModeBookData.value ?: -1)
        bookShelfViewModel.readModeBgClick.value?.let {
            readPageAdapter?.setReadModeShowBgSize(it)
        }
    }

    /**
     * A tap while recording stops the recording and uploads it; otherwise a new recording starts.
     */
    internal fun onRecord() {
        if (isStopRecord) {
            startRecord()
        } else {
            stopRecord()
            finishRecord()
        }
    }

    //开始录音
    private fun startRecord() {
        try {
            isStopRecord = false
            mBind.ivTapeMyAudio.setImageResource(R.mipmap.tapeing)
            // Narration and the user's own player were paused by pauseAutoAction, so their icons
            // are reset to play.
            mBind.ivReadAudio.setImageResource(R.mipmap.play)
            val url = readPageBeanList[currentPage].recording?.file
            if (!url.isNullOrEmpty()) {
                mBind.ivPlayMyAudio.setImageResource(R.mipmap.tape_play)
            }
            mBind.circleProgress.startAnimProgress()
            val number = mediaPlayerUtils.musicDuration()
            number?.let {
                val time = it.toInt()
                if (time > 0) {
                    // The limit is 60 * 100 plus a tenth of the narration duration: a duration of
                    // 12000 gives 6000 + 1200 = 7200. A missing or non-positive duration gives
                    // 6000.
                    mBind.circleProgress.setMaxTime(60 * 100 + time / 10)
                } else {
                    mBind.circleProgress.setMaxTime(60 * 100)
                }
            } ?: run {
                mBind.circleProgress.setMaxTime(60 * 100)
            }
            val dateSimple = FileUtils2.getFileName()
            // 输出mp3文件位置
            myRecAudioFile = File(myRecAudioDir, dateSimple + SUFFIX)
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }
        // A recorder failure is only printed; the progress view and isStopRecord still show a
        // recording until it is stopped.
        try {
            // 按照输出audio文件创建recorder
            mRecorder = MP3Recorder(myRecAudioFile)
            // 开始录制
            mRecorder?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val animator = mBind.circleProgress
            animator.setOnAnimProgressListener(object : CircleProgressView.OnAnimProgressListener {
                override fun valueUpdate(value: Int) {}
                // When the progress view reaches its limit, the recording stops and uploads, just
                // as on a second tap.
                override fun recordFinish(time: Int) {
                    stopRecord()
                    finishRecord()
                }
            })
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Resets the page state and loads the given book with both source fields set to homework,
     * which makes getBookPageInfo require typeId.
     */
    private fun startToReadBook(bookId: String) {
        clearState()
        Log.d(TAG, "startToReadBook id==$bookId")
        this.source = "homework"
        this.subSource = "homework"
        getBookPageInfo(bookId)
    }

    /**
     * Clears the per-book state, hint views and word cache, then loads pageContent.nextId; a null
     * nextId leaves the screen cleared without loading.
     */
    private fun startNextBook() {
        clearState()
        wordLocationList.clear()
        for (view in showHintViewList) {
            mBind.layoutToWord.removeView(view)
        }
        showHintViewList.clear()
        Log.d(TAG, "startNextBook id==${pageContent?.nextId}")
        getBookPageInfo(pageContent?.nextId)
    }

    /**
     * With auto paging at 1, the next turn is scheduled after the page time in seconds plus the
     * narration duration: 3 seconds and a duration of 4000 give 7000 ms. Any other value only
     * cancels the pending turn, and a null duration schedules nothing.
     */
    fun startAutoRead() {
        val readAutoClick = bookShelfViewModel.autoReadBookData.value
        if (readAutoClick == null || readAutoClick != 1) {
            weakHandler.removeCallbacks(autoReadTask)
        } else {
            weakHandler.removeCallbacks(autoReadTask)
            val number = mediaPlayerUtils.musicDuration()
            number?.let {
                weakHandler.postDelayed(
                    autoReadTask,
                    (bookShelfViewModel.autoPageTimeData.value ?: 1) * 1000L + it
                )
            }
        }
    }

    /**
     * Same as startAutoRead without the duration; StartMediaTask uses it for pages without
     * narration.
     */
    fun startAutoRead2() {
        val readAutoClick = bookShelfViewModel.autoReadBookData.value
        if (readAutoClick == null || readAutoClick != 1) {
            weakHandler.removeCallbacks(autoReadTask)
        } else {
            weakHandler.removeCallbacks(autoReadTask)
            weakHandler.postDelayed(
                autoReadTask,
                (bookShelfViewModel.autoPageTimeData.value ?: 1) * 1000L
            )
        }
    }

    /**
     * Without RECORD_AUDIO, a PermissionDialog is shown first, and OK requests the permission
     * through PermissionUtils. That callback only creates the super_start folder, so recording
     * starts on a later tap. With the permission already granted, the folder is prepared and
     * onRecord runs.
     */
    private fun startAudioPermission() {
        pauseAutoAction()
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            PermissionDialog.Builder()
                .setOnCheckedChangeListener(object : PermissionDialog.OnClickListener {
                    override fun onCancel(dialog: PermissionDialog) {
                        dialog.dismiss()
                    }

                    override fun onOk(dialog: PermissionDialog) {
                        dialog.dismiss()
                        PermissionUtils.audio(this@BookReadingActivity) {
                            myRecAudioDir = File("${getInnerSDCardPath(this@BookReadingActivity)}/super_start")
                            if (myRecAudioDir?.exists() == false || myRecAudioDir?.isDirectory == false) {
                                myRecAudioDir?.mkdirs()
                            }
                        }
                    }
                }).build(this).show()
        } else {
            PermissionUtils.audio(this) {
                myRecAudioDir = File("${getInnerSDCardPath(this@BookReadingActivity)}/super_start")
                // 目录不存在或不是文件夹时新建
                if (myRecAudioDir?.exists() == false || myRecAudioDir?.isDirectory == false) {
                    myRecAudioDir?.mkdirs() //新建文件夹
                    Log.d(TAG, "创建录音文件！${myRecAudioDir?.exists()}")
                }
                pauseAutoAction()
                onRecord()
            }

        }
    }

    /**
     * Resets everything tied to the current page or book. Any exception is printed, and the steps
     * after it are skipped.
     */
    fun clearState() {
        try {
            isShare = false
            currentPage = 0
            stopRecord()
            canJumpPage = true
            weakHandler.removeCallbacks(autoReadTask)
            weakHandler.removeCallbacks(showWordTask)
            mediaPlayerUtils.destroyMusic()
            myMediaPlayerUtils?.destroyMusic()

            mBind.ivReadAudio.setImageResource(R.mipmap.play)
            mBind.ivPlayMyAudio.setImageResource(R.mipmap.tape_play_disable)
            mBind.tvAudioScore.text = ""
            // Deleting the folder removes recordings that are still there; finishRecord uploads
            // the file returned by copyUploadFile.
            FileUtils2.deleteFile(myRecAudioDir)
            weakHandler.removeCallbacks(startMediaTask)
            for (view in showHintViewList) {
                mBind.layoutToWord.removeView(view)
            }
            showHintViewList.clear()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A stop failure is printed and mRecorder keeps its value, but isStopRecord becomes true and
     * the progress view is reset anyway.
     */
    private fun stopRecord() {
        mRecorder?.let {
            try {
                it.stop()
                mRecorder = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        isStopRecord = true
        try {
            mBind.circleProgress.stopRecord()
            mBind.circleProgress.reset()
            mBind.ivTapeMyAudio.setImageResource(R.mipmap.tape)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uploads the last recording for currentPage, tagged by source: fav, homework with typeId (a
     * null typeId skips the upload), or empty for everything else. currentPage is passed as the
     * index, and refreshData later reads uploadAudioIndex from the view model.
     */
    fun finishRecord() {
        val absolutePath = myRecAudioFile?.absolutePath
        absolutePath?.let {
            //上传
            val copyFile = copyUploadFile(File(it), SUFFIX)
            copyFile?.let { it1 ->
                if (!source.isNullOrEmpty() && source.equals("fav", ignoreCase = false)) {
                    bookShelfViewModel.apply {
                        uploadFile(
                            it1,
                            readPageBeanList[currentPage].bookId,
                            readPageBeanList[currentPage].id,
                            currentPage,
                            "fav",
                            ""
                        )
                    }
                }else if (!source.isNullOrEmpty() && source.equals("homework", ignoreCase = false)) {
                    bookShelfViewModel.apply {
                        uploadFile(
                            it1,
                            readPageBeanList[currentPage].bookId,
                            readPageBeanList[currentPage].id,
                            currentPage,
                            "homework",
                            typeId?:return
                        )
                    }
                } else {
                    bookShelfViewModel.apply {
                        uploadFile(
                            it1,
                            readPageBeanList[currentPage].bookId,
                            readPageBeanList[currentPage].id,
                            currentPage,
                            "",
                            ""
                        )
                    }
                }
            }
        }
    }

    override fun onConfigTransfer(config: String) {
        TODO("Not yet implemented")
    }

    override fun onBookTransfer(book: String) {
        TODO("Not yet implemented")
    }

    override fun onUserTransfer(user: String) {
        TODO("Not yet implemented")
    }

    /**
     * Applies an upload result to the page at uploadAudioIndex: it increments recordingNum, stores
     * file, pageId and score in that page's recording and redraws, and returns when the index is
     * beyond the list. For a downloaded book it also rewrites the txt JSON with the updated pages
     * and replaces the recording whose numeric name matches, for example 3.mp3 for index 3.
     */
    fun refreshData(file: String, score: String, pageId: String) {
        if (bookShelfViewModel.uploadAudioIndex.value!! <= readPageBeanList.size - 1) {
            val page: Page = readPageBeanList[bookShelfViewModel.uploadAudioIndex.value!!]
            pageContent?.let {
                it.recordingNum += 1
            }

            page.recording?.let {
                it.file = file
                it.pageId = pageId
                it.score = score
            }
            readPageAdapter?.setReadBean(pageContent)
            readPageAdapter?.notifyDataSetChanged()
        } else {
            return
        }
        if (DownloadGO.getBookListParentFileIsFile(id!!)) {
            val bookListParentFile = DownloadGO.getBookListFile2(id!!)
            // 使用Gson库将列表转换为json
            val subBookFile = DownloadGO.getSubBookFileByType(bookListParentFile.path, "txt")
            if (subBookFile.exists()) {
                subBookFile.listFiles()?.let {
                    if (it.isNotEmpty()) {
                        // The content's pages are replaced by readPageBeanList, so the saved JSON
                        // also includes the appended end page.
                        pageContent?.pages = readPageBeanList
                        val json = Gson().toJson(pageContent)
                        bookShelfViewModel.apply {
                            saveStringToFile(it[0].name, it[0].path, json)
                        }
                    }
                }
            }
            val recordSubBookFile = DownloadGO.getSubBookFileByType(bookListParentFile.path, "recording")
            if (recordSubBookFile.exists()) {
                recordSubBookFile.listFiles()?.let { it1 ->
                    if (it1.isNotEmpty()) {
                        var recording: File? = null
                        for (listFile in it1) {
                            val split = listFile.name.split(".")
                            if (split[0].isNotEmpty()) {
                                val index = Integer.parseInt(split[0])
                                if (index == bookShelfViewModel.uploadAudioIndex.value) {
                                    recording = listFile
                                    break
                                }
                            }
                        }
                        recording?.let { it2 ->
                            if (it2.exists()) {
                                it2.delete()
                                bookShelfViewModel.uploadAudioIndex.value?.let { audioIndex ->
                                    bookShelfViewModel.saveAudioContentByStream(
                                        audioIndex.toString(),
                                        recordSubBookFile.path,
                                        file
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    //显示单词信息
    private fun showDialogView(bookWordQueryBean: BookWordQueryBean) {

        // A result that arrives while the dialog is open only closes it; otherwise a new dialog is
        // built with the word data.
        if (wordDetailBuild != null && wordDetailBuild?.isShowing == true) {
            wordDetailBuild?.dismiss()
            return
        }
        wordDetailBuild = WordDetailDialog.Builder()
            .setData(bookWordQueryBean)
            .setOnCheckedChangeListener(object : WordDetailDialog.OnClickListener {
                // Pronunciation reuses the narration player, which is destroyed even for an empty
                // URL. For a non-empty URL, all handler callbacks and messages are also cancelled,
                // stopping auto paging and pending narration.
                override fun ukSpeech(uskUrl: String, dialog: WordDetailDialog) {
                    mediaPlayerUtils.destroyMusic()
                    try {
                        if (uskUrl.isEmpty()) {
                            return
                        }
                        weakHandler.removeCallbacksAndMessages(null)
                        mediaPlayerUtils.asyncMediaPlayer(
                            1.0f, uskUrl,
                            object : RecordPlayCallback {
                                override fun onPrepared(mp: MediaPlayer?) {
                                }

                                override fun onCompletion(mp: MediaPlayer?) {
                                }
                            }
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun usSpeech(uskUrl: String, dialog: WordDetailDialog) {
                    mediaPlayerUtils.destroyMusic()
                    try {
                        if (uskUrl.isEmpty()) {
                            return
                        }
                        weakHandler.removeCallbacksAndMessages(null)
                        mediaPlayerUtils.asyncMediaPlayer(
                            1.0f, uskUrl,
                            object : RecordPlayCallback {
                                override fun onPrepared(mp: MediaPlayer?) {
                                }

                                override fun onCompletion(mp: MediaPlayer?) {
                                }
                            }
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
            .build(this)
        wordDetailBuild?.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && wordDetailBuild?.isShowing == true) {
                wordDetailBuild?.dismiss()
            }
            false
        }
        wordDetailBuild?.show()
    }

    //显示单词提示
    @SuppressLint("MissingInflatedId", "SetTextI18n")
    private fun showBookWordHintView(bookWordBeans: List<BookWordBean>?) {
        val readMode = bookShelfViewModel.readModeBookData.value
        val bgMode = bookShelfViewModel.readModeBgClick.value
        if ((readMode == 0 && bgMode == false)) {
            return
        }
        if(bookWordBeans==null){
            return
        }
        for (view in showHintViewList) {
            mBind.layoutToWord.removeView(view)
        }
        showHintViewList.clear()
        // Words for another page are dropped after the old hints are removed.
        if(readPageBeanList[currentPage].id!=bookWordBeans[0].pageId){
            return
        }
            pageContent?.let {
                if (it.pages.isEmpty()) {
                    return
                }
                val url = it.pages[currentPage].image
                // Any pending ShowWordTask is replaced, so after quick page changes only the
                // newest page's words are placed, 300 ms later.
                weakHandler.removeCallbacks(showWordTask)
                showWordTask.setData(bookWordBeans,url)
                weakHandler.postDelayed(showWordTask, 300)
            }

    }



    /**
     * Plays the current page's narration at the chosen speed. With auto audio off, the prepared
     * player is paused straight away so the play button, which needs isPrepared, can start it.
     * Completion resets the icon and schedules the next turn.
     */
    inner class StartMediaTask : Runnable {
        override fun run() {
            try {

                val audioFile = readPageBeanList[currentPage].audioFile
                if (audioFile.isNullOrEmpty()) {
                    // A page without audio still schedules the page turn, using the page time
                    // only.
                    startAutoRead2()
                    return
                }
                if (bookShelfViewModel.autoAudioBookData.value == 1) {
                    mBind.ivReadAudio.setImageResource(R.mipmap.audio_loading1)
                }
                mediaPlayerUtils.asyncMediaPlayer(
                    bookShelfViewModel.audioSpeedBookData.value ?: 1.0f,
                    audioFile,
                    object : RecordPlayCallback {
                        override fun onPrepared(mp: MediaPlayer?) {
                            if (bookShelfViewModel.autoAudioBookData.value == 1) {
                                mBind.ivReadAudio.setImageResource(R.mipmap.pause)
                            } else {
                                mediaPlayerUtils.pauseMusic()
                                mBind.ivReadAudio.setImageResource(R.mipmap.play)
                            }
                        }

                        override fun onCompletion(mp: MediaPlayer?) {
                            mBind.ivReadAudio.setImageResource(R.mipmap.play)
                            startAutoRead()
                        }
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Holds a copy of the words and the page image. run calls ViewSizeUtils.getImageSizeWithGlide
     * once per word with a ShowWordHintLambda carrying that word and its index. A null image
     * places no hints.
     */
    inner class ShowWordTask : Runnable {
        private var bookWordBeans: MutableList<BookWordBean> = mutableListOf()
        private var image: String? = null

        // 定义一个方法来设置数据
        fun setData(bookWordBeansParam: List<BookWordBean>, imageParam: String?) {
            this.bookWordBeans = bookWordBeansParam.toMutableList()
            this.image = imageParam
        }

        override fun run() {
            var index = 0
            for (bookWordBean in bookWordBeans) {
                val wordIndex = index
                image?.let { it1 ->
                    ViewSizeUtils.getImageSizeWithGlide(
                        this@BookReadingActivity,
                        it1,
                        ShowWordHintLambda(this@BookReadingActivity, bookWordBean, wordIndex)
                    )
                }
                index += 1
            }
        }
    }

    /**
     * Advances currentPage and lets message 0 apply it; does nothing if auto paging was turned off
     * after it was posted.
     */
    inner class MyAutoReadTask : Runnable {
        override fun run() {
            val readAutoClick = bookShelfViewModel.autoReadBookData.value
            if (readAutoClick != null && readAutoClick == 1) {
                currentPage += 1
                weakHandler.sendEmptyMessage(0)
            }
        }
    }
}
