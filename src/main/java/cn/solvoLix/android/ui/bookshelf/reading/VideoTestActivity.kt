/*
 * Runs a listening quiz for one book. It parses the book from the intent's JSON, fetches that
 * book's listening items and turns each item into a page with four shuffled options. The pages,
 * plus a blank closing page, are shown in a ViewPager2 whose swiping is turned off. Tapping an
 * answer plays a success or fail sound and updates the highlight. After 1.5 s MyAutoHearTask moves
 * currentHearPage and sends message 1000, and handleMsg then calls setHearPageItem to report
 * progress, move the pager and start that page's audio. Mode "1" re-queues wrong answers, while
 * mode "2" fails the test after three errors and posts the outcome as a "test_status" event.
 */
package cn.solvoLix.android.ui.bookshelf.reading

import android.annotation.SuppressLint
import android.app.Activity
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.viewpager2.widget.ViewPager2
import cn.solvoLix.android.OnMediaPlayListener
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.HearListBean
import cn.solvoLix.android.bean.HearTempListBean
import cn.solvoLix.android.bean.ReadPageBean
import cn.solvoLix.android.bean.WordSaveBean
import cn.solvoLix.android.click.OnTitleItemClickListener
import cn.solvoLix.android.databinding.ActivityBookTestingBinding
import cn.solvoLix.android.dialog.DeleteDialog
import cn.solvoLix.android.dialog.HintDialog
import cn.solvoLix.android.ui.bookshelf.BookShelfViewModel
import cn.solvoLix.android.ui.bookshelf.adapter.HearPageAdapter
import cn.solvoLix.android.ui.me.UserInfoViewModel
import cn.solvoLix.android.utils.MediaPlayerUtils
import cn.solvoLix.lib_base.base.BaseOtherActivity
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import cn.solvoLix.lib_base.utils.ToastUtil
import cn.solvoLix.lib_base.utils.WeakHandler
import cn.solvoLix.lib_base.utils.isCurrentCurOriLand
import cn.solvoLix.lib_base.utils.setCurOriLand
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.random.Random
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 听力测试
 */
class VideoTestActivity : BaseOtherActivity<ActivityBookTestingBinding>(), WeakHandler.IHandler {
    /**
     * Raw JSON of the ReadPageBean passed in the intent; init parses it into pageContent.
     */
    private var data: String? = ""
    private var isLan: String? = ""
    /**
     * Test mode read from the intent, "1" if absent: in "1" a wrong answer is inserted again to be
     * retried; in "2" wrong answers are counted and three or more fail the test.
     */
    private var bookshelfMode: String = "1"
    private val bookShelfViewModel: BookShelfViewModel by viewModel()
    private val userInfoViewModel: UserInfoViewModel by viewModel()
    /**
     * Pages shown by the pager: one per fetched item, plus copies re-queued in mode "1". After
     * each successful fetch it ends with a blank page of type -1 that has no audio.
     */
    private val hearPageBeanList = arrayListOf<HearTempListBean>()
    private lateinit var hearPageAdapter: HearPageAdapter
    /**
     * Index of the page being shown; MyAutoHearTask moves it, and setHearPageItem then brings the
     * pager to it.
     */
    private var currentHearPage = 0
    /**
     * Only incremented in mode "2"; once it reaches 3 the auto task jumps to the final page and
     * setHearPageItem stores result "0".
     */
    private var errorCount = 0
    /**
     * Outcome of the latest answer; read by setHearPageItem when it reports the previous page, and
     * reset by clearHearState on each page change.
     */
    private var isRight = false
    private var myHearMediaPlayerUtils: MediaPlayerUtils? = null
    /**
     * Delivers message 1000 to handleMsg and runs the delayed auto-advance and fail-dialog tasks;
     * emptied in onDestroy.
     */
    private val weakHandler = WeakHandler(this)
    private val autoHearTask = MyAutoHearTask()
    private var pageContent: ReadPageBean? = null
    private var selectMediaPlayer: MediaPlayerUtils? = null
    /**
     * Record id returned by the playStoreHearList response and sent with later reports; stays
     * empty until that response arrives.
     */
    private var id: String? = ""

    /**
     * 异步播放听力音频
     */
    private fun asyncHearMediaPlayer() {
        try {
            // Empty audio shows a toast and skips playback; an out-of-range currentHearPage throws
            // and is only logged by the catch below.
            if (hearPageBeanList[currentHearPage].audio.isEmpty()) {
                ToastUtil.showMsg("音频为空！")
                return
            }
            // One player is created lazily and reused for every page's clip.
            if (myHearMediaPlayerUtils == null) {
                myHearMediaPlayerUtils = MediaPlayerUtils()
            }
            // The loading icon stays until onPrepared switches it to pause; completion or error
            // switch it back to play.
            mBind.ivHearAudio.setImageResource(R.mipmap.audio_loading1)
            val audio = hearPageBeanList[currentHearPage].audio
            myHearMediaPlayerUtils?.asyncMediaPlayer(1f, audio, object : OnMediaPlayListener<MediaPlayer> {
                override fun onCompletion(data: MediaPlayer?) {
                    Log.d(TAG, "onCompletion==")
                    mBind.ivHearAudio.setImageResource(R.mipmap.play)
                }

                override fun onError(data: MediaPlayer?) {
                    Log.d(TAG, "onError==")
                    mBind.ivHearAudio.setImageResource(R.mipmap.play)
                }

                override fun onPrepared(data: MediaPlayer?) {
                    Log.d(TAG, "onPrepared==")
                    // Playback starts only once preparation has finished, at normal speed.
                    myHearMediaPlayerUtils?.playMusic()
                    myHearMediaPlayerUtils?.setSpeedRate(1f)
                    mBind.ivHearAudio.setImageResource(R.mipmap.pause)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 听力试题选择页码切换
     */
    private fun changeHearPageView(position: Int) {
        // Called from onPageSelected right after clearHearState has set currentHearPage to 0, so
        // this puts back the real position; the -1,-1 selection clears any answer highlight.
        currentHearPage = position
        hearPageAdapter.setUserMode(bookshelfMode)
        hearPageAdapter.setReadErrorCount(errorCount)
        hearPageAdapter.setSelectedPos(-1, -1)
        hearPageAdapter.notifyDataSetChanged()
        // The audio button is hidden only on the closing page: with 5 pages, positions 0 to 3 show
        // it and position 4 hides it.
        mBind.ivHearAudio.visibility = if (position <= hearPageBeanList.size - 2) View.VISIBLE else View.GONE
    }

    /**
     * 清除听力状态
     */
    private fun clearHearState() {
        // Cancelling autoHearTask drops an advance queued from the previous page, and both players
        // are stopped so no sound carries over.
        currentHearPage = 0
        isRight = false
        weakHandler.removeCallbacks(autoHearTask)
        myHearMediaPlayerUtils?.stopMusic()
        selectMediaPlayer?.stopMusic()
        mBind.ivHearAudio.setImageResource(R.mipmap.play)
    }

    /**
     * 获取听力列表
     */
    private fun getHearList() {
        // Does nothing when the intent JSON was missing or had no book; the response is handled in
        // observe through hearListData.
        pageContent?.book?.let { bookShelfViewModel.getHearList(it.id) }
    }

    /**
     * 听力自动跳转
     */
    private fun hearAutoNextPage() {
        // Removing first keeps at most one pending advance, so repeated taps restart the 1.5 s
        // delay instead of skipping several pages.
        weakHandler.removeCallbacks(autoHearTask)
        weakHandler.postDelayed(autoHearTask, 1500)
    }

    /**
     * 初始化听力页码适配器
     */
    private fun initHearAdapter() {
        hearPageAdapter = HearPageAdapter(this, hearPageBeanList)
        hearPageAdapter.setUserMode(bookshelfMode)
        hearPageAdapter.setReadErrorCount(errorCount)
        hearPageAdapter.setSelectedPos(-1, -1)
        mBind.hearViewpager.adapter = hearPageAdapter
        mBind.hearViewpager.offscreenPageLimit = 1
        // Every page change, including programmatic ones from setCurrentItem, resets playback
        // state before the page view is updated.
        mBind.hearViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 清除播放状态
                clearHearState()
                changeHearPageView(position)
            }
        })
        // 听力试题题目选项点击事件监听
        hearPageAdapter.setItemClickListener(object : OnTitleItemClickListener<Int> {
            override fun onItemClick(data: Int, pos: Int) {
                // The question's own id counts as the correct answer, because selectRandomItems
                // always puts the question itself among the options.
                val hearListBean = hearPageBeanList[pos]
                val bookId = hearListBean.id
                var isRightId: String? = null
                isRight = false
                // Codes 1 to 4 choose an option slot, 100 finishes the test as passed, and any
                // other code is ignored.
                when (data) {
                    1 -> {
                        // A null option slot, as on pages built without options, leaves isRightId
                        // null, so the answer counts as wrong.
                        isRightId = hearListBean.selectItemOne?.id
                    }
                    2 -> {
                        isRightId = hearListBean.selectItemTwo?.id
                    }
                    3 -> {
                        isRightId = hearListBean.selectItemThree?.id
                    }
                    4 -> {
                        isRightId = hearListBean.selectItemFour?.id
                    }
                    100 -> {
                        // 测试通过，结束页面
                        bookShelfViewModel.postEvent("test_status", "success")
                        finish()
                        return
                    }
                    else -> return
                }
                // 设置选中效果
                setSelectView(hearListBean,isRightId,bookId)
                // 延时自动跳转到下一页
                hearAutoNextPage()
            }
        })
    }

    /**
     * 选择正确或者错误播放音频
     */
    private fun selectMediaPlayer(isRight: Boolean) {
        try {
            Log.d(TAG, "selectMediaPlayer isRight==$isRight")
            // Feedback sounds come from the app assets; if opening one throws, the error is only
            // logged and no sound plays.
            val descriptor = if (isRight) assets.openFd("success.mp3") else assets.openFd("fail.mp3")
            // A second player is kept apart from the question audio so the feedback sound does not
            // replace the clip; it is created once and reused.
            if (selectMediaPlayer == null) {
                selectMediaPlayer = MediaPlayerUtils()
            }
            selectMediaPlayer?.singleMediaPlayer(descriptor)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setBack() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * 设置听力单个item数据
     */
    private fun setHearPageItem(pos: Int) {
        // In mode "2" only the first and last pages are recorded. Page 0 opens a record with "0",
        // and the final page closes it with "1" only when fewer than three answers were wrong.
        if (bookshelfMode == "2") {
            // 记录学习记录
            if (pos == 0) {
                val bid = pageContent?.book?.id ?: ""
                bookShelfViewModel.playStoreHearList("", bid, "0")
            } else if (pos == hearPageBeanList.size - 1) {
                val bid = pageContent?.book?.id ?: ""
                if (errorCount >= 3) {
                    // 不通过
                    bookShelfViewModel.playStoreHearList(id ?: "", bid, "0")
                } else {
                    // 通过
                    bookShelfViewModel.playStoreHearList(id ?: "", bid, "1")
                }
            }
        } else {
            // 记录学习记录
            if (pos == 0) {
                val bid = pageContent?.book?.id ?: ""
                bookShelfViewModel.playStoreHearList("", bid, "0")
            } else if (pos <= hearPageBeanList.size - 1) {
                val hearTempListBean = hearPageBeanList[pos - 1]
                // Reporting happens before setCurrentItem because the page-change callback clears
                // isRight.
                bookShelfViewModel.reportHearList(id ?: "", pageContent?.book?.id ?: "", hearTempListBean.id,
                    if (isRight) "1" else "0", hearTempListBean.english ?: "", if (isRight) "1" else "0")
            }
        }
        // With swiping disabled, pages change only through this method.
        mBind.hearViewpager.isUserInputEnabled = false
        mBind.hearViewpager.setCurrentItem(pos, false)
        // The closing page has no audio; every other page starts its clip.
        if (pos == hearPageBeanList.size - 1) {
            mBind.ivHearAudio.visibility = View.GONE
        } else {
            mBind.ivHearAudio.visibility = View.VISIBLE
            asyncHearMediaPlayer()
        }
    }

    /**
     * 设置横竖屏
     */
    private fun setLanScreen() {
        val screenDir = SharePreferenceUtils("screen_dir", -1).getValue().toInt()
        if (screenDir != 1 && screenDir != 2) {
            if (isLan == "1") {
                if (isCurrentCurOriLand(this@VideoTestActivity)) return
                setCurOriLand(this@VideoTestActivity, 2)
            } else {
                if (!isCurrentCurOriLand(this@VideoTestActivity)) return
                setCurOriLand(this@VideoTestActivity, 1)
            }
        }
    }

    /**
     * 设置听力播放或者暂停
     */
    private fun setPlayOrPauseHearVideo() {
        // Switches between pause and play based on whether the player reports that it is playing;
        // it does nothing before asyncHearMediaPlayer has created the player.
        if (myHearMediaPlayerUtils?.isPlayMusic() == true) {
            myHearMediaPlayerUtils?.pauseMusic()
        } else {
            myHearMediaPlayerUtils?.playMusic()
        }
        mBind.ivHearAudio.setImageResource(R.mipmap.play)
    }

    /**
     * 选中效果，播放选中音效
     */
    private fun setSelectView(hearTempListBean: HearTempListBean, selectId: String?, rightId: String) {
        // rightId is the question's id and selectId the chosen option's id; they match only when
        // the option built from the question itself was picked.
        if (bookshelfMode == "1") {
            if (rightId != selectId) {
                // 答错的题目重新插入列表，稍后再答
                hearPageBeanList.add(hearPageBeanList.size - 2, hearTempListBean)
            }
        } else {
            if (rightId != selectId) {
                errorCount++
            }
        }
        // Stored for setHearPageItem, which reports this answer when the next page is shown.
        isRight = rightId == selectId
        selectMediaPlayer(isRight)
        // 设置选中高亮
        selectId?.let {
            // Both ids are parsed as Int for the highlight, so non-numeric ids throw
            // NumberFormatException here; a null selection skips the highlight.
            hearPageAdapter.setSelectedPos( it.toInt(), rightId.toInt())
        }
        hearPageAdapter.setUserMode(bookshelfMode)
        hearPageAdapter.setReadErrorCount(errorCount)
        hearPageAdapter.notifyDataSetChanged()
    }

    override fun backFinish() {
        super.backFinish()
        // Leaving from the closing page posts a fail event; leaving from any earlier page posts
        // none.
        if (currentHearPage == hearPageBeanList.size - 1) {
            bookShelfViewModel.postEvent("test_status", "fail")
        }
        finish()
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_book_testing
    }

    override fun handleMsg(msg: Message?) {
        // Message 1000 is sent by MyAutoHearTask after it has updated currentHearPage.
        if (msg?.what == 1000) {
            setHearPageItem(currentHearPage)
        }
    }

    override fun init() {
        // 获取传递过来的参数
        intent.run {
            isLan = getStringExtra("isLan");
            getStringExtra("title")
            this@VideoTestActivity.data = getStringExtra("data")
            bookshelfMode = getStringExtra("bookshelfMode") ?: "1"
        }
        val gson = Gson()
        val listType = object : TypeToken<ReadPageBean>() {}.type
        // Gson returns null for a null string, which leaves pageContent null and makes getHearList
        // do nothing.
        pageContent = gson.fromJson(data, listType)
        mBind.layoutTitle.tvTitle.text = "听力测试"

        // The adapter must exist before the list is requested, because the response handler
        // updates it.
        initHearAdapter()
        userInfoViewModel.getUserInfo()
        getHearList()
    }

    override fun initClick() {
        super.initClick()
        mBind.layoutTitle.ivBack.setOnClickListener { backFinish() }
        mBind.ivHearAudio.setOnClickListener { setPlayOrPauseHearVideo() }
    }

    override fun initVariable() {
        super.initVariable()
        mBind.setViewModel(bookShelfViewModel)
    }

    override fun observe() {
        //获取听力列表
        bookShelfViewModel.hearListData.observe(this, object :
            BaseStateObserver<Array<HearListBean>>(null) {
            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }

            override fun getRespDataSuccess(it: Array<HearListBean>) {
                super.getRespDataSuccess(it)
                dismissLoadingDialog()
                // An empty response keeps the current pages and starts nothing.
                if (it.isEmpty()) {
                    return
                }
                // 每次听力都清除数据
                hearPageBeanList.clear()
                val arrayList = it.toList()
                Log.d(TAG, "toList: " + arrayList.size)
                arrayList.forEach { it2 ->
                    // 题目不足4个时无法凑齐选项
                    val selectRandomItems =
                        if (arrayList.size > 3) selectRandomItems(arrayList, 3, it2) else emptyList()
                    // selectRandomItems returns the question plus three others here, so this
                    // branch holds whenever more than three items came back; shorter lists produce
                    // pages with null options.
                    if (selectRandomItems.size >= 4) {
                        val hearTempListBean = HearTempListBean(it2.audio, it2.bookId, it2.chinese, it2.createTime,
                            it2.english, it2.id, it2.pic, it2.source ?: "", it2.status ?: "",
                            selectRandomItems[0], selectRandomItems[1],
                            selectRandomItems[2], selectRandomItems[3])
                        hearPageBeanList.add(hearTempListBean)
                    } else {
                        val hearTempListBean = HearTempListBean(it2.audio, it2.bookId, it2.chinese, it2.createTime,
                            it2.english, it2.id, it2.pic, it2.source ?: "", it2.status ?: "",
                            null, null, null, null)
                        hearPageBeanList.add(hearTempListBean)
                    }
                }
                Log.d(TAG, "hearPageBeanList size: ${hearPageBeanList.size}")
                // A blank trailing page of type -1 marks the end of the test and is where the
                // audio button is hidden.
                val hearTempListBean = HearTempListBean("", "", "", "", "", "", "", "",
                    "", null, null, null, null).apply {
                    type = -1
                }
                hearPageBeanList.add(hearTempListBean)
                hearPageAdapter.setUserMode(bookshelfMode)
                hearPageAdapter.setReadErrorCount(errorCount)
                hearPageAdapter.setSelectedPos(-1, -1)
                hearPageAdapter.notifyDataSetChanged()
                // Restarts at page 0, which opens a new learning record and plays the first clip.
                currentHearPage = 0
                if (hearPageBeanList.size > 0) {
                    setHearPageItem(currentHearPage)
                }
                // Orientation follows the book only when the saved screen_dir is neither 1 nor 2.
                // A book orientation of "1" calls setCurOriLand with 2 unless isCurrentCurOriLand
                // is already true; any other value calls it with 1 unless isCurrentCurOriLand is
                // false.
                val screenDir = SharePreferenceUtils("screen_dir", -1).getValue().toInt()
                if (screenDir != 1 && screenDir != 2) {
                    pageContent?.let { content ->
                        if (content.book?.orientation == "1") {
                            // These returns exit getRespDataSuccess, which has no further steps.
                            if (isCurrentCurOriLand(this@VideoTestActivity)) return
                            setCurOriLand(this@VideoTestActivity, 2)
                        } else {
                            if (!isCurrentCurOriLand(this@VideoTestActivity)) return
                            setCurOriLand(this@VideoTestActivity, 1)
                        }
                    }
                }
            }

            // A failure that carries a message shows it in a dialog, and both of its buttons close
            // the activity.
            override fun getRespDataFai(it: Int?, msg: String?) {
                super.getRespDataFai(it, msg)
                dismissLoadingDialog()
                val dialog =
                    HintDialog.Builder().setTitle("温馨提示")
                        .setContent(msg)
                        .setBtnOkText("确定")
                        .setBtnCancelText("取消")
                        .setOutCancelState(1)
                        .setOnCheckedChangeListener(object : HintDialog.OnClickListener {
                            override fun onCancel(dialog: HintDialog) {
                                dialog.dismiss()
                                finish()
                            }

                            override fun onOk(dialog: HintDialog) {
                                dialog.dismiss()
                                finish()
                            }
                        }).build(this@VideoTestActivity)
                // The back key on the dialog also closes the activity; returning false leaves the
                // event unconsumed.
                dialog.setOnKeyListener { _, keyCode, event ->
                    if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && dialog.isShowing) {
                        dialog.dismiss()
                        finish()
                    }
                    false
                }
                dialog.show()
            }
        })
        // 上报听力答题结果
        bookShelfViewModel.reportHearData.observe(this, object : BaseStateObserver<Any>(null) {
            override fun getRespDataFai() {
                super.getRespDataFai()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
            }

            override fun getRespDataSuccess(it: Any) {
                super.getRespDataSuccess(it)
                // Only hides the loading dialog; the report result itself is not used.
                dismissLoadingDialog()
            }
        })
        // 保存听力记录返回的id
        bookShelfViewModel.playStoreHearData.observe(this, object : BaseStateObserver<WordSaveBean>(null) {
            override fun getRespDataFai() {
                super.getRespDataFai()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
            }

            override fun getRespDataSuccess(it: WordSaveBean) {
                super.getRespDataSuccess(it)
                // Kept for the later reportHearList calls and for the closing playStoreHearList
                // call in mode "2".
                this@VideoTestActivity.id = it.id
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs the test full screen, hiding the status bar.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases both players and clears every pending task and message, including the delayed
        // fail dialog and message 1000, so none of them runs after destroy.
        myHearMediaPlayerUtils?.destroyMusic()
        selectMediaPlayer?.destroyMusic()
        weakHandler.removeCallbacks(autoHearTask)
        weakHandler.removeCallbacksAndMessages(null)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key always goes through backFinish and is consumed here.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            backFinish()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    inner class MyAutoHearTask : Runnable {
        override fun run() {
            // 如果是测试题模式，如果答错3个以上，跳转到最后一页
            if (bookshelfMode == "2" && errorCount >= 3) {
                currentHearPage = hearPageBeanList.size - 1
                weakHandler.postDelayed({
                        DeleteDialog.Builder().setTitle("温馨提示")
                            .setContent("闯关失败，请再接再厉")
                            .setBtnOkText("确定")
                            .setBtnCancelText("取消")
                            .setOnCheckedChangeListener(object : DeleteDialog.OnClickListener {
                                override fun onCancel(dialog: DeleteDialog) {
                                    bookShelfViewModel.postEvent("test_status", "fail")
                                    dialog.dismiss()
                                    finish()
                                }

                                override fun onOk(dialog: DeleteDialog) {
                                    bookShelfViewModel.postEvent("test_status", "fail")
                                    dialog.dismiss()
                                    finish()
                                }
                            }).build(this@VideoTestActivity).show()
                }, 1500)
            } else {
                // Otherwise it moves on by one page; after the last question this reaches the
                // closing page.
                currentHearPage += 1
            }
            // handleMsg then shows the page at currentHearPage through setHearPageItem.
            weakHandler.sendEmptyMessage(1000)
        }
    }

    fun selectRandomItems(array: List<HearListBean>, count: Int, selectKey: HearListBean): List<HearListBean> {
        // count must lie in 1..array.size; the caller passes 3 only when at least 4 items were
        // fetched.
        require(!(count < 1 || count > array.size)) { "Count must be between 1 and the size of the array" }

        val selectedItems = mutableSetOf<HearListBean>()
        // Random indices are drawn until count distinct items whose id differs from selectKey's
        // have been collected, so the loop ends only if at least count such items exist.
        while (selectedItems.size < count) {
            val randomIndex = Random.nextInt(array.size)
            val randomItem = array[randomIndex]
            if (!selectedItems.contains(randomItem) && randomItem.id != selectKey.id) {
                selectedItems.add(randomItem)
            }
        }
        // The key is added last and the list is then shuffled. For count 3 the result is four
        // items with the correct answer in a random slot.
        selectedItems.add(selectKey)
        return selectedItems.toList().shuffled()
    }
}
