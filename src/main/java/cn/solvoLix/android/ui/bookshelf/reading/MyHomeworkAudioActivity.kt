/*
 * Shows one user's recorded homework audio for a book. init reads the intent extras and requests
 * the record detail through BookShelfViewModel. The observer decrypts the response and hands the
 * JSON to changePageContent. That either hosts HomeToReadingAudioFragment or fills a ViewPager2
 * with the pages plus one trailing blank page. changePageView then updates the counter, title and
 * audio controls, and posts StartMediaTask to auto-play the page's recording after 500 ms.
 * currentPage is shared by the click handlers, the page callback and that task. clearState and
 * stopState cancel any pending task and stop playback.
 */
package cn.solvoLix.android.ui.bookshelf.reading

import cn.solvoLix.lib_base.http.HttpConstant
import android.annotation.SuppressLint
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import cn.solvoLix.android.OnMediaPlayListener
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.BookDetailBean
import cn.solvoLix.android.bean.RecordPage
import cn.solvoLix.android.bean.RecordPageBean
import cn.solvoLix.android.click.OnTitleItemClickListener
import cn.solvoLix.android.databinding.ActivityMyAudioReadBinding
import cn.solvoLix.android.dialog.HintDialog
import cn.solvoLix.android.ui.WebActivity
import cn.solvoLix.android.ui.bookshelf.BookShelfViewModel
import cn.solvoLix.android.ui.bookshelf.WxShareTempActivity
import cn.solvoLix.android.ui.me.UserInfoViewModel
import cn.solvoLix.android.ui.study.adapter.ReadMyAudioAdapter
import cn.solvoLix.android.utils.MediaPlayerUtils
import cn.solvoLix.lib_base.Constants
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.event.EventBus
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.AESCrypt
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import cn.solvoLix.lib_base.utils.WeakHandler
import cn.solvoLix.lib_base.utils.isCurrentCurOriLand
import cn.solvoLix.lib_base.utils.setCurOriLand
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * WeakHandler.IHandler is implemented only so the activity can be handed to weakHandler. handleMsg
 * ignores messages, and the handler is used just to post and cancel startMediaTask.
 */
class MyHomeworkAudioActivity : BaseActivity<ActivityMyAudioReadBinding>(),
    WeakHandler.IHandler {
    /**
     * Record id from the intent; when it is null or empty, getBookPageInfo sends no request and
     * the pager stays empty.
     */
    private var id: String? = null
    private var title: String? = null
    private var source: String? = ""
    private var subSource: String? = ""
    private var typeId: String? = ""
    private var realName: String? = ""
    /**
     * User whose recording is shown; when blank, loginUserId is requested instead.
     */
    private var userId: String? = ""
    private var loginUserId = ""
    private val bookShelfViewModel: BookShelfViewModel by viewModel()
    private val userInfoViewModel: UserInfoViewModel by viewModel()
    /**
     * Decoded record detail. It is null after a no-argument failure and is read for the title, the
     * share cover and the fragment or adapter data.
     */
    private var pageContent: RecordPageBean? = null
    /**
     * This same list instance is given to ReadMyAudioAdapter, so clearing and refilling it
     * followed by notifyDataSetChanged updates the pager. After a load, the last entry is always
     * the blank page with type -1.
     */
    private val readPageBeanList: MutableList<RecordPage> = ArrayList()
    private lateinit var readPageAdapter: ReadMyAudioAdapter
    /**
     * Index of the shown page in readPageBeanList. clearState resets it to 0, and changePageView
     * sets it to the selected position.
     */
    private var currentPage = 0
    /**
     * Latest positionOffset from onPageScrolled; onActivityResult replays it as a fake drag.
     */
    private var lastOffset = 0f
    private lateinit var mediaPlayerUtils: MediaPlayerUtils
    private val weakHandler = WeakHandler(this)
    private val startMediaTask = StartMediaTask()

    private var toReadingFragment: HomeToReadingAudioFragment? = null
    /**
     * Registered with observeForever in observe(), so it is not tied to the lifecycle; onDestroy
     * removes it explicitly.
     */
    private val bookDetailData = object : BaseStateObserver<BookDetailBean>(null) {
        // No-argument failure: drops any earlier page content and hides the reading actions.
        override fun getRespDataFai() {
            super.getRespDataFai()
            pageContent = null
            bookShelfViewModel.uploadTempIdData.value = "-1"
            dismissLoadingDialog()
            bookShelfViewModel.readActionShow.value = false
        }

        // Failure with a code shows a modal dialog; cancel, buy and the back key all end by
        // finishing this activity.
        override fun getRespDataFai(it: Int?, msg: String?) {
            super.getRespDataFai(it, msg)
            dismissLoadingDialog()
            bookShelfViewModel.uploadTempIdData.value = "-1"
            bookShelfViewModel.readActionShow.value = false


            val hintDialog = HintDialog.Builder()
                .setTitle("系统提示")//设置标题
                .setContent("您的会员已到期，请购买VIP后再使用，也可以通过分享获得VIP")
                .setBtnOkText("立即购买")
                .setBtnCancelText("取消")
                .setOutCancelState(1)
                .setOnCheckedChangeListener(object : HintDialog.OnClickListener {

                    override fun onCancel(dialog: HintDialog) {
                        dialog.dismiss()

                        finish()
                    }

                    override fun onOk(dialog: HintDialog) {
                        gotoPage(WebActivity::class.java,"购买会员", Constants.buyVipUrl)
                        dialog.dismiss()

                        finish()
                    }
                }).build(this@MyHomeworkAudioActivity)
            // Acts on key release only, and returns false so the dialog still receives the key
            // event.
            hintDialog.setOnKeyListener { dialog, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && hintDialog.isShowing) {
                        hintDialog.dismiss()

                        finish()
                    }
                }
                false
            }


            hintDialog.show()
        }

        override fun getRespDataStart() {
            super.getRespDataStart()
            showLoadingDialog()
        }

        // The response data is decrypted with the AES key and IV from HttpConstant. A decrypt or
        // parse exception is only printed, and the loading dialog has already been dismissed.
        @SuppressLint("NotifyDataSetChanged")
        override fun getRespDataSuccess(it: BookDetailBean) {

            dismissLoadingDialog()

            bookShelfViewModel.uploadTempIdData.value = "-1"

            try {
                val data = it.data
                val detailJson = AESCrypt.decrypt(data, HttpConstant.AES_KEY, HttpConstant.AES_IV)
                Log.d(TAG, "detailJson==$detailJson")

                changePageContent(detailJson)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_my_audio_read
    }

    /**
     * Reached from the back key via onKeyDown; it finishes after the base handling.
     */
    override fun backFinish() {
        super.backFinish()
        finish()
    }

    override fun handleMsg(msg: Message?) {}
    /**
     * mediaPlayerUtils is created before initAdapter, because the page callbacks call clearState,
     * which uses it. User info is requested so its nickname can serve as a title fallback.
     */
    override fun init() {
        loginUserId = SharePreferenceUtils("login_userId", "").value as String
        subscribeEvent()
        mediaPlayerUtils = MediaPlayerUtils()
        // Extras are read once here; title is shown right away and is replaced once the detail
        // loads.
        intent.let {
            id = it.getStringExtra("id")
            realName = it.getStringExtra("realName")
            title = it.getStringExtra("title")
            source = it.getStringExtra("source")
            subSource = it.getStringExtra("subSource")
            typeId = it.getStringExtra("typeId")
            userId = it.getStringExtra("userId")

            mBind.layoutTitle.tvTitle.text = title

        }
        initAdapter()
        userInfoViewModel.getUserInfo()
        getBookPageInfo()

    }

    override fun initClick() {
        super.initClick()
        mBind.layoutTitle.ivBack.setOnClickListener {

            finish()
        }
        // Taps are ignored when the current page has no recording or the recording has an empty
        // file.
        mBind.ivReadAudio.setOnClickListener {
            if ((readPageBeanList!![currentPage]!!.recording == null) || readPageBeanList!![currentPage]!!.recording!!.file.isNullOrEmpty()) {
                return@setOnClickListener
            }
            setAutoPlayOrPause()
        }
    }

    override fun initVariable() {
        super.initVariable()
        mBind.setViewModel(bookShelfViewModel)
    }

    override fun observe() {
        bookShelfViewModel.bookDetailBeanData.observeForever(bookDetailData)
    }

    /**
     * Hides the status bar by making the window fullscreen after the base onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //隐藏状态栏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    /**
     * Back is consumed here and routed through backFinish; every other key goes to the default
     * handling.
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

    /**
     * Example: an intent with userId "" requests loginUserId's recording for id under the
     * "homework" source.
     */
    private fun getBookPageInfo() {
        if (id.isNullOrEmpty()) {
            return
        }
        bookShelfViewModel.getRecordBookDetailInfoByUser(id?:"","homework",typeId?:"",
            if (userId.isNullOrBlank()) loginUserId else (userId?:loginUserId))

    }

    @SuppressLint("SetTextI18n")
    private fun initAdapter() {
        readPageAdapter = ReadMyAudioAdapter(readPageBeanList)

        mBind.readViewPager.adapter = readPageAdapter
        // Keeps one page on each side built, so neighbouring pages are ready when swiped.
        mBind.readViewPager.offscreenPageLimit = 1 //预加载
        mBind.readViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                lastOffset = positionOffset
            }

            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                clearState()

                changePageView(position)
            }
        })
        // Adapter click codes: 0 jumps back to the first page, 1 opens BookReadingActivity and
        // finishes, 2 opens the share screen.
        readPageAdapter.setItemClickListener(object : OnTitleItemClickListener<Int> {
            override fun onItemClick(data: Int, pos: Int) {
                when (data) {
                    0 ->
                        //来源页
                    {
                        clearState()
                        setPageItem(0)
                    }

                    1 ->
                        //去续读页
                    {
                        val intent = Intent()
                        intent.putExtra("id", id)
                        intent.putExtra("title", title)
                        intent.putExtra("source", "homework")
                        intent.putExtra("subSource", "homework")
                        intent.putExtra("typeId", typeId)
                        intent.setClass(this@MyHomeworkAudioActivity, BookReadingActivity::class.java)

                        startActivity(intent)
                        finish()
                    }

                    2 ->
                        //分享页
                    {
                        // realName wins when non-null; otherwise the nickname or "我的" is used. An
                        // empty realName gives the "我的配音(...)" form.
                        var barTitle = ""

                        var name = realName
                        if (name == null) {
                            val userData = userInfoViewModel.userBeanData.value
                            name = userData?.data?.nickname ?: "我的"
                        }
                        if (name.isNotEmpty()) {
                            barTitle = name + "的配音(" + pageContent?.book?.title + ")"
                        } else {
                            barTitle = "我的配音(" + pageContent?.book?.title + ")"

                        }

                        val bookId = pageContent?.book?.id
                        val user = userInfoViewModel.userBeanData.value
                        val shareUserId = user?.data?.id
                        // The share path carries the book id and the logged-in user's id from user
                        // info, not the userId extra.
                        val shareUrl =
                            "pages/shareRecording/shareRecording?bookId=$bookId&userId=$shareUserId"


                        // Cover is the first page's image, else the second page's when there are
                        // at least two pages, else "". Example: pages[0].image "" with one page
                        // gives "".
                        var cover: String? = ""
                        if (pageContent?.pages?.get(0)?.image.isNullOrEmpty()) {
                            val size = pageContent?.pages?.size ?: 0
                            if (size >= 2) {
                                cover = pageContent!!.pages[1]?.image ?: ""
                            }
                        } else {
                            cover = pageContent?.pages?.get(0)?.image ?: ""
                        }
                        // The extras are put on this activity's own launch Intent, so its "title"
                        // extra is replaced by barTitle as well.
                        val intent = intent
                        intent.putExtra("path", shareUrl)
                        intent.putExtra("title", barTitle)
                        intent.putExtra("cover", cover)
                        intent.setClass(this@MyHomeworkAudioActivity, WxShareTempActivity::class.java)
                        // Result handling below does not check request code 100 or the result
                        // code.
                        startActivityForResult(intent, 100)
                        overridePendingTransition(0, 0)
                    }
                }
            }
        })
    }

    /**
     * Only in landscape, waits for the next layout of the pager. If lastOffset is non-zero, it
     * replays it as a fake drag, removes itself and jumps to the last item, which is the blank
     * page. With a zero offset the listener stays registered.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (!isCurrentCurOriLand(this)) {
            return
        } else {
            mBind.readViewPager.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int,
                    oldTop: Int, oldRight: Int, oldBottom: Int
                ) {


                    try {
                        if (lastOffset != 0f) {

                            mBind.readViewPager.beginFakeDrag()
                            mBind.readViewPager.fakeDragBy(lastOffset)
                            mBind.readViewPager.endFakeDrag()

                            v?.removeOnLayoutChangeListener(this)

                            currentPage = readPageBeanList.size - 1
                            setPageItem(currentPage)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()

                    }

                }
            })
        }
    }

    /**
     * Unlike stopState, this also resets currentPage to 0.
     */
    fun clearState() {
        currentPage = 0
        mediaPlayerUtils.stopMusic()
        mBind.ivReadAudio.setImageResource(R.mipmap.tape_play_disable)
        mBind.audioScoreText.setText("")

        // Cancelling prevents a delayed auto-play from starting for a page that is no longer
        // shown.
        weakHandler.removeCallbacks(startMediaTask)
    }

    private fun stopState() {
        mediaPlayerUtils.stopMusic()
        mBind.ivReadAudio.setImageResource(R.mipmap.tape_play_disable)
        mBind.audioScoreText.setText("")

        weakHandler.removeCallbacks(startMediaTask)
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
     * Releases the player and drops every queued callback and message, so no task runs against a
     * destroyed view.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayerUtils.destroyMusic()
        weakHandler.removeCallbacks(startMediaTask)
        weakHandler.removeCallbacksAndMessages(null)

        try {
            bookShelfViewModel.bookDetailBeanData.removeObserver(bookDetailData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null from isPlayMusic counts as not playing, so the tap starts playback.
     */
    private fun setAutoPlayOrPause() {

        if (mediaPlayerUtils.isPlayMusic() == true) {
            mediaPlayerUtils.pauseMusic()
            mBind.ivReadAudio.setImageResource(R.mipmap.tape_play)
        } else {
            mediaPlayerUtils.playMusic()
            mBind.ivReadAudio.setImageResource(R.mipmap.pause)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setPageItem(pos: Int) {
        mBind.readViewPager.setCurrentItem(pos, false)
    }

    @SuppressLint("SetTextI18n")
    private fun changePageView(position: Int) {
        currentPage = position

        if (position <= (readPageBeanList!!.size - 2)) {
            mBind.pageText.text = "${currentPage + 1}" +
                    "/${readPageBeanList!!.size - 1}"

            bookShelfViewModel.isLastPage.value = false
            try {
                var barTitle = ""

                var name = realName
                if (name == null) {
                    val userData = userInfoViewModel.userBeanData.value
                    name = userData?.data?.nickname ?: "我的"
                }
                if (name.isNotEmpty()) {
                    barTitle = name + "的配音(" + pageContent?.book?.title + ")"
                } else {
                    // An empty name leaves just the book title here, unlike the share title.
                    barTitle = pageContent?.book?.title ?: ""

                }
                mBind.layoutTitle.tvTitle.text = barTitle

                val file = readPageBeanList!![currentPage]?.recording?.file
                val score = readPageBeanList!![currentPage]?.recording?.score
                // Pages without a recording file hide both the play button and the score.
                if (file.isNullOrEmpty()) {
                    mBind.ivReadAudio.visibility = View.GONE
                    mBind.audioScoreText.visibility = View.GONE
                    mBind.ivReadAudio.setImageResource(R.mipmap.tape_play_disable)
                    mBind.audioScoreText.text = ""
                } else {
                    mBind.ivReadAudio.visibility = View.VISIBLE
                    mBind.audioScoreText.visibility = View.VISIBLE
                    mBind.ivReadAudio.setImageResource(R.mipmap.tape_play)
                    // An empty score leaves the text as it was; clearState has already blanked it
                    // when coming from onPageSelected.
                    if (!score.isNullOrEmpty()) {
                        mBind.audioScoreText.text = score
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()

                mBind.ivReadAudio.visibility = View.GONE
                mBind.audioScoreText.visibility = View.GONE
                mBind.ivReadAudio.setImageResource(R.mipmap.tape_play_disable)
                mBind.audioScoreText.text = ""
            }

            // Posted for every real page; the task itself returns early when the page has no file.
            weakHandler.postDelayed(startMediaTask, 500)


        } else {
            mBind.layoutTitle.tvTitle.text = ""
            bookShelfViewModel.isLastPage.value = true
        }
    }

    /**
     * Any "set_book_title" event replaces the title text while this activity is registered.
     */
    private fun subscribeEvent() {
        EventBus.with<String>("set_book_title")
            .register(this) { message ->
                mBind.layoutTitle.tvTitle.text = message
            }
    }

    /**
     * Replaces whatever is in layout_to_read. With a null fragment, an empty transaction is still
     * committed. commitAllowingStateLoss lets the commit run even after state has been saved.
     */
    private fun addFragment(fragment: Fragment?, addToBackStack: Boolean, tag: String) {
        val transaction = supportFragmentManager.beginTransaction()
        fragment?.let {
            transaction.replace(R.id.layout_to_read,
                it,
                tag
            )
        }
        if (addToBackStack) {
            transaction.addToBackStack(tag)
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * Clears toReadingFragment only when a fragment with the tag was found.
     */
    private fun removeFragmentByTag(tag: String) {
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(fragment)
            transaction.commitAllowingStateLoss()
            toReadingFragment = null // 清空引用
        }
    }

    /**
     * 页面内容改变。
     */
    @SuppressLint("SetTextI18n")
    private fun changePageContent(detailJson: String?) {
        // A null JSON string keeps the previous pageContent, and the rendering below uses that
        // instead.
        if (detailJson != null) {
            val gson = Gson()
            pageContent = gson.fromJson(
                detailJson,
                object : TypeToken<RecordPageBean?>() {
                }.type
            )
        }

        pageContent?.let {

            bookShelfViewModel.readActionShow.value = true

            // Any earlier fragment is removed first, so a repeated response does not stack a
            // second one.
            removeFragmentByTag("ToReadFragment")

            // textMode "2" swaps the pager area for the fragment container and passes the detail
            // and extras to the new fragment.
            if ((it.book?.textMode ?: "") == "2") {
                mBind.readingLayout.visibility = View.GONE
                mBind.layoutToRead.visibility = View.VISIBLE

                val audioFragment = HomeToReadingAudioFragment.newInstance()
                audioFragment.receiveDataFromActivity(
                    pageContent,
                    source ?: "",
                    subSource ?: "",
                    typeId ?: ""
                )
                toReadingFragment = audioFragment
                addFragment(toReadingFragment, true, "ToReadFragment")
            } else {
                mBind.readingLayout.visibility = View.VISIBLE
                mBind.layoutToRead.visibility = View.GONE

                val pages = pageContent?.pages
                readPageBeanList?.clear()
                readPageBeanList?.addAll(pages!!)

                // The blank entry with type -1 gives the pager one extra final page;
                // changePageView treats it as the end.
                val recordPage = RecordPage("", "", "", "", "", "", "", "", "", "", "", null, null)
                recordPage.type = -1
                readPageBeanList?.add(recordPage)
                readPageAdapter?.setReadBean(pageContent)
                readPageAdapter?.notifyDataSetChanged()
                currentPage = 0
                var barTitle = ""

                var name = realName
                if (name == null) {
                    val userData = userInfoViewModel.userBeanData.value
                    name = userData?.data?.nickname ?: "我的"
                }
                if (name.isNotEmpty()) {
                    barTitle = name + "的配音(" + pageContent?.book?.title + ")"
                } else {
                    barTitle = pageContent?.book?.title ?: ""

                }
                mBind.layoutTitle.tvTitle.text = barTitle

                if (readPageBeanList?.isNotEmpty()!!) {
                    // When the pager already shows item 0, setCurrentItem would not fire
                    // onPageSelected, so the page is refreshed directly. Swiping is enabled unless
                    // pageAnimateBookData is 0, and a null value keeps it enabled.
                    if (mBind.readViewPager.currentItem == currentPage) {
                        mBind.readViewPager.isUserInputEnabled =
                            bookShelfViewModel.pageAnimateBookData.value?.let { it == 0 } != true
                        clearState()

                        changePageView(currentPage)
                    } else {
                        setPageItem(currentPage)
                    }
                }

                //默认进入当前屏幕方向
                val dir = SharePreferenceUtils("screen_dir", -1).value as Int
                // A saved screen_dir of 1 or 2 keeps the current orientation. Otherwise book
                // orientation "1" calls setCurOriLand(this, 2) unless isCurrentCurOriLand already
                // holds, and any other value calls setCurOriLand(this, 1) unless it does not.
                // return@let only skips that call.
                if (dir == 1 || dir == 2) {

                } else {
                    if (pageContent?.book?.orientation == "1") {
                        if (isCurrentCurOriLand(this)) {

                            return@let
                        }
                        setCurOriLand(this, 2)
                    } else {
                        if (!isCurrentCurOriLand(this)) {

                            return@let
                        }
                        setCurOriLand(this, 1)
                    }
                }
            }
        }

    }

    /**
     * 任务
     */
    inner class StartMediaTask : Runnable {
        /**
         * Reads currentPage when it runs, not when posted. It shows the loading icon, prepares the
         * file asynchronously and starts playback in onPrepared. Any exception, such as a bad
         * index, is printed.
         */
        override fun run() {
            try {
                if (readPageBeanList!![currentPage]!!.recording == null) {
                    return
                }

                val audioFile = readPageBeanList!![currentPage]!!.recording!!.file

                if (audioFile.isNullOrEmpty()) {
                    return
                }

                Log.d(TAG, "audioFile==" + readPageBeanList!![currentPage]!!.recording!!.file)

                mBind.ivReadAudio.setImageResource(R.mipmap.audio_loading1)
                mediaPlayerUtils.asyncMediaPlayer(
                    1.0f,
                    audioFile,
                    object : OnMediaPlayListener<MediaPlayer> {
                        override fun onCompletion(data: MediaPlayer?) {
                            Log.d(TAG, "onCompletion==")
                            mBind.ivReadAudio.setImageResource(R.mipmap.tape_play)
                        }

                        override fun onError(data: MediaPlayer?) {
                            Log.d(TAG, "onError==")

                            mBind.ivReadAudio.setImageResource(R.mipmap.tape_play_disable)
                        }

                        override fun onPrepared(data: MediaPlayer?) {
                            Log.d(TAG, "onPrepared==")
                            mediaPlayerUtils.playMusic()
                            mBind.ivReadAudio.setImageResource(R.mipmap.pause)
                        }

                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
