/*
 * Shows one user's recorded audio for the pages of a book, one page at a time in a ViewPager2. The
 * flow starts in init: it reads the intent extras, builds the adapter and asks BookShelfViewModel
 * for the book detail. observe() attaches bookDetailData, which decrypts the payload and hands the
 * JSON to changePageContent. That method either shows HomeToReadingAudioFragment or fills
 * readPageBeanList for the pager. After that, each page selection runs clearState, then
 * changePageView, which posts StartMediaTask 500 ms later to play that page's recording. The
 * handler, the MediaPlayerUtils instance and the observer are all released in onDestroy.
 */
package cn.solvoLix.android.ui.study.audio

import cn.solvoLix.lib_base.http.HttpConstant
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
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
import cn.solvoLix.android.ui.bookshelf.reading.BookReadingActivity
import cn.solvoLix.android.ui.bookshelf.reading.HomeToReadingAudioFragment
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
import java.lang.reflect.Type

class MyAudioReadActivity : BaseActivity<ActivityMyAudioReadBinding>(), WeakHandler.IHandler {

    private var id: String? = null
    private var title: String? = null
    private var source: String? = ""
    private var typeId: String? = ""
    private var userId: String? = ""


    private lateinit var readPageAdapter: ReadMyAudioAdapter

    /**
     * Only the fragment shown for textMode "2" is held here; removeFragmentByTag sets it back to
     * null.
     */
    private var toReadingFragment: HomeToReadingAudioFragment? = null

    private val bookShelfViewModel by viewModel<BookShelfViewModel>()
    private val userInfoViewModel by viewModel<UserInfoViewModel>()


    /**
     * Holds the last parsed book detail. changePageContent(null) re-renders from it, and the share
     * action reads the title, id and page images from it.
     */
    private var pageContent: RecordPageBean? = null
    private lateinit var mediaPlayerUtils: MediaPlayerUtils

    /**
     * Index into readPageBeanList used by playback, the audio button and the page counter.
     * clearState resets it to 0 before changePageView sets the real position.
     */
    private var currentPage: Int = 0
    /**
     * Last positionOffset reported while scrolling. onActivityResult replays it as a fake drag.
     */
    private var lastOffset: Float = 0f


    /**
     * Null when the intent has no "realName" extra, which makes titles fall back to the nickname
     * and then to "我的". An empty string gives titles with the book title only.
     */
    private var realName: String? = ""


    /**
     * Replaces whatever is in layout_to_read. commitAllowingStateLoss lets the commit run even
     * after the state has been saved. With a null fragment, the transaction can only record a
     * back-stack entry.
     */
    private fun addFragment(fragment: Fragment?, addBackStack: Boolean, tag: String) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        if (fragment != null) {
            transaction.replace(R.id.layout_to_read, fragment, tag)
        }
        if (addBackStack) {
            transaction.addToBackStack(tag)
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * A null argument keeps the previous pageContent, so the last parsed book is shown again.
     * Parsing goes through a TypeToken so that Gson builds a RecordPageBean.
     */
    private fun changePageContent(detailJson1: String?) {
        if (detailJson1 != null) {
            val type: Type = object : TypeToken<RecordPageBean?>() {}.type
            pageContent = Gson().fromJson(detailJson1, type)
        }
        pageContent?.let { pageContentBean ->
            bookShelfViewModel.readActionShow.value = true
            removeFragmentByTag("ToReadFragment")
            // Books with textMode "2" skip the pager entirely. The audio fragment is added to the
            // back stack, and the method returns before the page list or the title is touched.
            if (pageContentBean.book.textMode == "2") {
                mBind.readingLayout.visibility = View.GONE
                mBind.layoutToRead.visibility = View.VISIBLE
                val fragment = HomeToReadingAudioFragment.newInstance()
                fragment.receiveDataFromActivity(pageContent, "", "", typeId ?: "")
                toReadingFragment = fragment
                addFragment(fragment, true, "ToReadFragment")
                return
            }
            mBind.readingLayout.visibility = View.VISIBLE
            mBind.layoutToRead.visibility = View.GONE
            val dataList: List<RecordPage> = pageContentBean.pages
            // Clears the list before adding pages, so a second response replaces the old pages
            // instead of appending to them. The adapter shares this same list object.
            readPageBeanList.clear()
            readPageBeanList.addAll(dataList)
            // Trailing placeholder page that marks the end of the book
            val readPageBean = RecordPage("", "", "", "", "", "", "", "", "", "", "", null, null)
            readPageBean.type = -1
            // With the placeholder added, the list is one longer than the book. For 5 pages the
            // size is 6 and the placeholder sits at index 5.
            readPageBeanList.add(readPageBean)
            readPageAdapter.setReadBean(pageContent)
            readPageAdapter.notifyDataSetChanged()
            currentPage = 0
            // Name choice runs in this order: realName, then the loaded user's nickname, then
            // "我的". A name N and book title T give "N的配音(T)".
            val name = realName
                ?: (userInfoViewModel.userBeanData.value?.data?.nickname ?: "我的")
            mBind.layoutTitle.tvTitle.text =
                if (name.isNotEmpty()) "${name}的配音(${pageContentBean.book.title})"
                else pageContentBean.book.title
            if (readPageBeanList.size > 0) {
                // Jumps to page 0 without animation. The resulting page selection calls
                // changePageView and starts playback.
                setPageItem(currentPage)
            }
            val isPort =
                SharePreferenceUtils("screen_dir", -1).value
            // Orientation follows the book only when the saved "screen_dir" value is neither
            // portrait nor landscape, such as the -1 default. Book orientation "1" calls
            // setCurOriLand with 2 unless the screen is already landscape. Any other value calls
            // it with 1 when the screen is landscape.
            if (isPort != Configuration.ORIENTATION_PORTRAIT && isPort != Configuration.ORIENTATION_LANDSCAPE) {
                if (pageContentBean.book.orientation == "1") {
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

    /**
     * Does nothing if no fragment has the tag. Otherwise it removes the fragment and drops the
     * toReadingFragment reference.
     */
    private fun removeFragmentByTag(tag: String) {
        supportFragmentManager.findFragmentByTag(tag)?.let { fragment ->
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(fragment)
            transaction.commitAllowingStateLoss()
            toReadingFragment = null
        }
    }


    private fun changePageView(position: Int) {
        currentPage = position
        // Every index except the trailing placeholder counts as a real page. With size 6,
        // positions 0 to 4 show "1/5" to "5/5", and position 5 takes the last-page branch.
        if (position <= readPageBeanList.size - 2) {
            val pageText = "" + (currentPage + 1) + "/" + (readPageBeanList.size - 1)
            mBind.pageText.text = pageText
            bookShelfViewModel.isLastPage.value = false
            try {
                val name = realName
                    ?: (userInfoViewModel.userBeanData.value?.data?.nickname ?: "我的")
                mBind.layoutTitle.tvTitle.text =
                    if (name.isNotEmpty()) "${name}的配音(${pageContent?.book?.title})"
                    else pageContent?.book?.title
                // If the page has no recording, the play button and score are hidden. If there is
                // a recording, the score text is only overwritten when the score is non-empty.
                val audioFile = readPageBeanList[currentPage].recording?.file
                val audioScore = readPageBeanList[currentPage].recording?.score
                if (audioFile.isNullOrEmpty()) {
                    mBind.ivReadAudio.visibility = View.GONE
                    mBind.audioScoreText.visibility = View.GONE
                    mBind.ivReadAudio.setImageResource(R.mipmap.tape_play_disable)
                    mBind.audioScoreText.text = ""
                } else {
                    mBind.ivReadAudio.visibility = View.VISIBLE
                    mBind.audioScoreText.visibility = View.VISIBLE
                    mBind.ivReadAudio.setImageResource(R.mipmap.tape_play)
                    if (!audioScore.isNullOrEmpty()) mBind.audioScoreText.text = audioScore
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                mBind.ivReadAudio.visibility = View.GONE
                mBind.audioScoreText.visibility = View.GONE
                mBind.ivReadAudio.setImageResource(R.mipmap.tape_play_disable)
                mBind.audioScoreText.text = ""
            }
            // Playback starts 500 ms after the page settles. clearState removes this callback if
            // the user leaves the page first.
            weakHandler.postDelayed(startMediaTask, 500)
        } else {
            // On the placeholder page the title is cleared and isLastPage is set, and no audio is
            // queued.
            mBind.layoutTitle.tvTitle.text = ""
            bookShelfViewModel.isLastPage.value = true
        }

    }

    /**
     * Without a book id no request is made. The user id falls back to the logged-in id read in
     * init whenever the "userId" extra is blank.
     */
    private fun getBookPageInfo() {
        if (id.isNullOrEmpty()) return
        val checkedId = userId
        val uid = if (checkedId.isNullOrBlank()) loginUserId else checkedId
        bookShelfViewModel.getRecordBookDetailInfo(id.orEmpty(), uid)
    }

    private fun initAdapter() {
        readPageAdapter = ReadMyAudioAdapter(readPageBeanList)
        mBind.readViewPager.adapter = readPageAdapter
        // One page is kept alive on each side of the current page.
        mBind.readViewPager.offscreenPageLimit = 1
        mBind.readViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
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
                // Stops the previous page's audio and pending start task before the new page is
                // shown.
                clearState()
                changePageView(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })

        readPageAdapter.setItemClickListener(object : OnTitleItemClickListener<Int> {
            override fun onItemClick(data: Int, pos: Int) {
                // The adapter sends an action code. 0 replays from the first page. 1 opens
                // BookReadingActivity for the same book with source "myAudio" and closes this
                // screen. 2 shares the recording.
                if (data == 0) {
                    clearState()
                    setPageItem(0)
                } else if (data == 1) {
                    val readIntent =
                        Intent().apply {
                            putExtra("id", id)
                            putExtra("title", title)
                            putExtra("source", "myAudio")
                        }
                    readIntent.setClass(this@MyAudioReadActivity, BookReadingActivity::class.java)
                    startActivity(readIntent)
                    finish()
                } else if (data == 2) {
                    val name = realName
                        ?: (userInfoViewModel.userBeanData.value?.data?.nickname ?: "我的")
                    val bookTitle = pageContent?.book?.title
                    val mineTitle = if (name.isNotEmpty()) {
                        "${name}的配音(${bookTitle})"
                    } else {
                        "我的配音($bookTitle)"
                    }
                    val bookId = pageContent?.book?.id
                    val userId = userInfoViewModel.userBeanData.value?.data?.id
                    // The share path carries the book id and the logged-in user's id. Either one
                    // becomes the text "null" when it is missing.
                    val pagePath =
                        "pages/shareRecording/shareRecording?bookId=$bookId&userId=$userId"

                    // The cover is the first page's image. If that is empty, it is the second
                    // page's image when at least two pages exist, and otherwise an empty string.
                    val cover = if (pageContent?.pages?.get(0)?.image.isNullOrEmpty()) {
                        if (pageContent?.pages?.size ?: 0 >= 2) {
                            pageContent?.pages?.get(1)?.image ?: ""
                        } else {
                            ""
                        }

                    } else {
                        pageContent?.pages?.get(0)?.image
                    }
                    val intent =
                        this@MyAudioReadActivity.intent.apply {
                            putExtra("path", pagePath)
                            putExtra("title", mineTitle)
                            putExtra("cover", cover)
                        }
                    intent.setClass(this@MyAudioReadActivity, WxShareTempActivity::class.java)
                    // Request code 100 leads back to onActivityResult, which acts only in
                    // landscape.
                    startActivityForResult(intent, 100)
                    overridePendingTransition(0, 0)
                }
            }

        })
    }

    /**
     * Backing list shared with ReadMyAudioAdapter. The last item is always the type -1 placeholder
     * once a book is loaded.
     */
    private val readPageBeanList = mutableListOf<RecordPage>()

    private val weakHandler = WeakHandler(this)
    private val startMediaTask = StartMediaTask()

    /**
     * Filled from preferences in init, before getBookPageInfo needs it as a fallback user id.
     */
    private var loginUserId = ""
    /**
     * Plays the recording of whatever page is current when the task runs, not when it was posted.
     * Empty recordings end the task silently.
     */
    inner class StartMediaTask : Runnable {
        override fun run() {
            try {

                val audioFile = readPageBeanList[currentPage].recording?.file
                if (audioFile.isNullOrEmpty()) return
                Log.d(TAG, "audioFile==${readPageBeanList[currentPage].recording?.file}")
                mBind.ivReadAudio.setImageResource(R.mipmap.audio_loading1)
                mediaPlayerUtils.asyncMediaPlayer(
                    1f,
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

                        // Playback starts only after async preparation finishes. The pause icon
                        // then shows that the audio is playing.
                        override fun onPrepared(data: MediaPlayer?) {
                            Log.d(TAG, "onPrepared==")
                            mediaPlayerUtils.playMusic()
                            mBind.ivReadAudio.setImageResource(R.mipmap.pause)
                        }

                    })
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    /**
     * A "set_book_title" event with text S sets the title to exactly S. Registering with this
     * activity ties the subscription to it.
     */
    private fun subscribeEvent() {
        EventBus.with<String>("set_book_title")
            .register(
                this,
                { result: String ->
                    "$result".also { mBind.layoutTitle.tvTitle.text = it }
                }
            )
    }

    /**
     * Back key and back navigation both end here, so the activity always finishes.
     */
    override fun backFinish() {
        super.backFinish()
        finish()
    }

    /**
     * Order matters: the user id and MediaPlayerUtils must exist before the request, and the
     * adapter must exist before a response can reach changePageContent.
     */
    override fun init() {
        loginUserId = SharePreferenceUtils("login_userId", "").value as String
        subscribeEvent()
        mediaPlayerUtils = MediaPlayerUtils()

        id = intent?.getStringExtra("id")
        realName = intent?.getStringExtra("realName")
        title = intent?.getStringExtra("title")
        source = intent?.getStringExtra("source")
        typeId = intent?.getStringExtra("typeId")
        userId = intent?.getStringExtra("userId")
        mBind.layoutTitle.tvTitle.text = title
        initAdapter()
        userInfoViewModel.getUserInfo()
        getBookPageInfo()

    }

    override fun initClick() {
        super.initClick()
        mBind.layoutTitle.ivBack.setOnClickListener {
            finish()
        }
        with(mBind) {
            ivReadAudio.setOnClickListener {
                // A null recording file skips the block through let, and an empty one returns
                // early. Only a real file toggles playback.
                readPageBeanList[currentPage].recording?.file?.let {
                    if (it.isEmpty()) return@setOnClickListener
                    setAutoPlayOrPause()
                }
            }
        }
    }

    override fun initVariable() {
        super.initVariable()
        mBind.setViewModel(bookShelfViewModel)
    }

    /**
     * observeForever is not bound to the lifecycle, so onDestroy removes this observer by hand.
     */
    private val bookDetailData = object : BaseStateObserver<BookDetailBean>(null) {
        // A failure without a code forgets the loaded book and hides the read actions.
        // uploadTempIdData is reset to "-1" here, in both other response paths, and in the success
        // path.
        override fun getRespDataFai() {
            super.getRespDataFai()
            pageContent = null
            bookShelfViewModel.uploadTempIdData.value = "-1"
            dismissLoadingDialog()
            bookShelfViewModel.readActionShow.value = false
        }

        // Every coded failure shows the membership-expired dialog. Both of its buttons close this
        // screen; "立即购买" first opens the purchase web page.
        override fun getRespDataFai(rspCode: Int?, msg: String?) {
            super.getRespDataFai(rspCode, msg)
            dismissLoadingDialog()
            bookShelfViewModel.uploadTempIdData.value = "-1"
            bookShelfViewModel.readActionShow.value = false
            val build = HintDialog.Builder()
                .setTitle("系统提示")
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
                        gotoPage(
                            WebActivity::class.java,
                            "购买会员",
                            Constants.buyVipUrl
                        )
                        dialog.dismiss()
                        finish()
                    }
                })
                .build(this@MyAudioReadActivity)
            // Back key closes the dialog and leaves the page
            build.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && build.isShowing) {
                    build.dismiss()
                    finish()
                }
                // Returning false lets the dialog's own key handling run after the dismissal.
                false
            }
            build.show()
        }

        override fun getRespDataStart() {
            super.getRespDataStart()
            showLoadingDialog()
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun getRespDataSuccess(data: BookDetailBean) {
            dismissLoadingDialog()
            bookShelfViewModel.uploadTempIdData.value = "-1"
            try {
                // The response body is AES-decrypted with the key and IV from HttpConstant. A
                // decrypt or parse error is only printed, so the pager stays empty.
                val detailJson = AESCrypt.decrypt(data.data, HttpConstant.AES_KEY, HttpConstant.AES_IV)
                Log.d(TAG, "detailJson==$detailJson")
                changePageContent(detailJson)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }


    override fun observe() {
        bookShelfViewModel.bookDetailBeanData.observeForever(bookDetailData)
    }

    @SuppressLint("SetTextI18n")
    private fun setPageItem(pos: Int) {
        // The false argument jumps without a smooth scroll. A jump to the current position does
        // not fire onPageSelected again.
        mBind.readViewPager.setCurrentItem(pos, false)
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_my_audio_read
    }

    /**
     * A null isPlayMusic result counts as not playing, so the tap starts playback. The icon then
     * shows the action now available: play after a pause, pause after a resume.
     */
    private fun setAutoPlayOrPause() {
        val playState = mediaPlayerUtils.isPlayMusic() == true
        if (playState) {
            mediaPlayerUtils.pauseMusic()
        } else {
            mediaPlayerUtils.playMusic()
        }
        mBind.ivReadAudio.setImageResource(if (playState) R.mipmap.tape_play else R.mipmap.pause)
    }

    /**
     * Messages are ignored; the handler is used only to post StartMediaTask.
     */
    override fun handleMsg(msg: Message?) {}

    override fun onPause() {
        super.onPause()
        Log.i(TAG, "onPause: current==$currentPage")
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume: current==$currentPage")
    }

    /**
     * Same as stopState, and also resets currentPage to 0. Callers that need the real page must
     * set it afterwards, as changePageView does.
     */
    fun clearState() {
        currentPage = 0
        mediaPlayerUtils.stopMusic()
        mBind.ivReadAudio.setImageResource(R.mipmap.tape_play_disable)
        mBind.audioScoreText.text = ""
        weakHandler.removeCallbacks(startMediaTask)
    }

    private fun stopState() {
        mediaPlayerUtils.stopMusic()
        mBind.ivReadAudio.setImageResource(R.mipmap.tape_play_disable)
        mBind.audioScoreText.text = ""
        weakHandler.removeCallbacks(startMediaTask)
    }

    /**
     * Back is consumed here, so backFinish runs instead of the default back handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backFinish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fullscreen is requested after super.onCreate, once the window exists.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

    }

    /**
     * Releases the player and every pending handler post so that nothing runs after destruction.
     * It also removes the forever-observer from the shared view model.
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


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Portrait returns do nothing. In landscape, the work waits for the pager's next layout
        // pass.
        if (!isCurrentCurOriLand(this)) return
        // After returning in landscape, restore the last scroll offset and jump to the last page
        mBind.readViewPager.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                try {
                    // A zero offset skips the drag, and the listener then stays registered for
                    // later layout passes. Otherwise it removes itself and jumps to the last
                    // index, the placeholder page.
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
