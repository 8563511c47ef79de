/*
 * Loads a plan's audio list for the planId and day passed in the intent, plays its items one at a
 * time through AudioMediaPlayerUtils, and keeps the list selection, bottom bar, seek bar and play
 * icons in step with playback. init requests the list, observe() copies the result into
 * audioListBean and resets currentPos, and clicks or a finished track move currentPos and call
 * playAudio. playAudio only starts an asynchronous prepare; the onPrepared callback then starts
 * playback and sets videoPlayIsPrepared, which the play buttons read to choose between resuming
 * and a fresh start. A Timer set from the clock dialog pauses playback after the chosen minutes,
 * and onDestroy stops the timer, the player and the service component.
 */
package cn.solvoLix.android.ui.study.ear

import android.content.res.ColorStateList
import android.media.MediaPlayer
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.AudioRecentBean
import cn.solvoLix.android.click.OnMulClickListener
import cn.solvoLix.android.databinding.ReadPlanEarListBinding
import cn.solvoLix.android.dialog.EarClockDialog
import cn.solvoLix.android.service.ForeReadService
import cn.solvoLix.android.ui.study.OnEarMediaPlayListener
import cn.solvoLix.android.ui.study.StudyPlanViewModel
import cn.solvoLix.android.ui.study.adapter.MyEarListAdapter
import cn.solvoLix.android.utils.AudioMediaPlayerUtils
import cn.solvoLix.android.widget.MySpaceItemDecoration
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.Timer
import cn.solvoLix.lib_base.utils.ToastUtil
import kotlin.random.Random
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReadPlanRubEarListActivity : BaseActivity<ReadPlanEarListBinding>() {

    /**
     * Created in init; playAudio asks it whether it is running, so playAudio must not run before
     * init.
     */
    private lateinit var checkTimeTimer: Timer
    /**
     * Holds the play type, the timer minutes, the prepared flag and the list and delete results
     * observed below.
     */
    internal val studyPlanViewModel: StudyPlanViewModel by viewModel()
    private var foreReadService: ForeReadService? = null
    /**
     * The adapter is built on this same list instance, so clearing and refilling it changes what
     * the RecyclerView shows once a notify call runs.
     */
    private val audioListBean = mutableListOf<AudioRecentBean>()
    /**
     * Index into audioListBean of the current track, shared by every play, move and selection
     * call; each list load sets it back to 0.
     */
    private var currentPos = 0
    private lateinit var myAudioAdapter: MyEarListAdapter
    private var planId: String? = ""
    private var day: String? = ""

    /**
     * Created in init before any click or callback can use it.
     */
    private lateinit var mediaPlayerUtils: AudioMediaPlayerUtils

    /**
     * Runs from onCompletion to choose the next track. Types -1 and 0 step forward and wrap: with
     * 5 items, position 3 becomes 4, and position 4 takes the else branch and becomes 0. Type 1
     * picks any index at random. Any other type leaves currentPos as it is, so the same track
     * plays again.
     */
    private fun autoPlayAudio() {
        if (audioListBean.size > 0 && currentPos < audioListBean.size - 1) {
            when (studyPlanViewModel.myPlayTypeData.value) {
                -1, 0 -> currentPos += 1
                1 -> currentPos = Random.nextInt(audioListBean.size)
            }
            playAudio()
            myAudioAdapter.setSelectedPos(currentPos)
        } else {
            when (studyPlanViewModel.myPlayTypeData.value) {
                -1, 0 -> currentPos = 0
                1 -> currentPos = Random.nextInt(audioListBean.size)
            }
            playAudio()
            myAudioAdapter.setSelectedPos(currentPos)
        }

        // Both branches end the same way: reset the load flag, rebind every row and scroll to the
        // new track.
        myAudioAdapter.setLoadImg(false)
        notifyRangeItem()
        scrollToView()
    }

    /**
     * Moves currentPos and returns it. Used by the previous and next buttons; type "pre" steps
     * back, any other string steps forward. With 5 items, "pre" from 0 sets the position to 5 and
     * then 4, and a forward step from 4 wraps to 0. Type 1 ignores the direction and picks a
     * random index.
     */
    private fun getNexPosForType(type: String): Int {
        when (studyPlanViewModel.myPlayTypeData.value) {
            -1, 0 -> {
                if (type == "pre") {
                    if (currentPos == 0) {
                        currentPos = audioListBean.size
                    }
                    currentPos -= 1
                } else if (currentPos >= audioListBean.size - 1) {
                    currentPos = 0
                } else {
                    currentPos += 1
                }

            }
            1 -> currentPos = Random.nextInt(audioListBean.size)
        }
        return currentPos
    }

    /**
     * Rebinds every row so the old and new selected rows both redraw. Turning off change
     * animations stops the item animator from cross-fading each changed row.
     */
    private fun notifyRangeItem() {
        try {
            (mBind.rvEarList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false
            myAudioAdapter.notifyItemRangeChanged(0, audioListBean.size)
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                myAudioAdapter.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Pauses without clearing videoPlayIsPrepared, so the play buttons later resume instead of
     * preparing the track again.
     */
    private fun pauseAudio() {
        mediaPlayerUtils.pauseMusic()
        mBind.ivBack.setImageResource(R.mipmap.listen_play)
        mBind.playVideoBottom.playBtn.setImageResource(R.mipmap.listen_play)
        mBind.playVideoBottom.audioPlayer.pauseAnimation()
    }

    /**
     * Starts loading the track at currentPos. The loading icon stays until onPrepared or onError
     * replaces it. An empty list or an empty audio URL only resets the icons and shows a toast.
     */
    private fun playAudio() {
        if (audioListBean.isEmpty()) {
            mBind.ivBack.setImageResource(R.mipmap.listen_play)
            mBind.playVideoBottom.playBtn.setImageResource(R.mipmap.listen_play)
            ToastUtil.showMsg("暂无音频资源")
            return
        }

        if (currentPos > audioListBean.size) {
            return
        }
        val audio = audioListBean[currentPos].audio
        if (audio.isNullOrEmpty()) {
            mBind.ivBack.setImageResource(R.mipmap.listen_play)
            mBind.playVideoBottom.playBtn.setImageResource(R.mipmap.listen_play)
            ToastUtil.showMsg("音频加载错误")
            return
        }
        mBind.ivBack.setImageResource(R.drawable.ic_audio_loading)
        mBind.playVideoBottom.playBtn.setImageResource(R.drawable.ic_audio_loading)
        setBottomIcon()
        // Prepares asynchronously; playback starts in the onPrepared callback, not here.
        mediaPlayerUtils.asyncMediaPlayer(audio)
        mediaPlayerUtils.getNetFileLen(audio)

        // The sleep timer is started only when it is not already running, so changing tracks does
        // not restart a countdown that is under way.
        if (!checkTimeTimer.getRunState()) {
            startCheckEarPlayTime()
        }
    }

    private fun resumeAudio() {
        mediaPlayerUtils.playMusic()
        mBind.ivBack.setImageResource(R.mipmap.listen_pause)
        mBind.playVideoBottom.playBtn.setImageResource(R.mipmap.listen_pause)
        mBind.playVideoBottom.audioPlayer.resumeAnimation()
    }

    /**
     * Smooth-scrolls the list to the current track when the index is inside the list.
     */
    private fun scrollToView() {
        try {
            if (currentPos <= audioListBean.size - 1) {
                mBind.rvEarList.smoothScrollToPosition(currentPos)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Puts the current track's cover and title in the bottom bar; a null title shows as empty
     * text.
     */
    private fun setBottomIcon() {
        if (audioListBean.size > 0 && currentPos < audioListBean.size) {
            mBind.playVideoBottom.audioPlayer.setImage(audioListBean[currentPos].cover)
            mBind.playVideoBottom.tvPlayTitle.text = audioListBean[currentPos].title ?: ""
        }
    }

    /**
     * Stops any running countdown first, so a newly chosen time replaces the old one. Zero or a
     * null value leaves the timer stopped, which cancels the sleep timer. For 15 minutes the delay
     * is 15 × 1000 × 60 = 900000 ms, after which playback pauses.
     */
    internal fun startCheckEarPlayTime() {
        checkTimeTimer.stop()
        val minutes = studyPlanViewModel.myEarPlayTimeData.value ?: 0
        if (minutes > 0) {
            checkTimeTimer.start(minutes * 1000L * 60) {
                pauseAudio()
            }
        }

    }

    /**
     * Clears videoPlayIsPrepared, so the next press of a play button calls playAudio instead of
     * resuming.
     */
    private fun stopAudio() {
        mediaPlayerUtils.stopMusic()
        studyPlanViewModel.videoPlayIsPrepared.value = false
        mBind.ivBack.setImageResource(R.mipmap.listen_play)
        mBind.playVideoBottom.playBtn.setImageResource(R.mipmap.listen_play)
        mBind.playVideoBottom.audioPlayer.stopAnimation()
    }

    override fun getLayoutID(): Int {
        return R.layout.read_plan_ear_list
    }

    /**
     * The timer, player helper and adapter are created here, before the list request at the end,
     * because later callbacks and clicks use all three.
     */
    override fun init() {
        checkTimeTimer = Timer();

        foreReadService = ForeReadService()
        foreReadService?.startComponent(this)

        mBind.titleLayout.tvTitle.text = "磨耳朵"
        planId = intent.getStringExtra("planId") ?: ""
        day = intent.getStringExtra("day") ?: ""
        studyPlanViewModel.initReadingData()

        mediaPlayerUtils = AudioMediaPlayerUtils()
        // The callbacks below drive the UI. maxProgress and onUpdatePos feed the seek bar, and
        // onPrepared, onCompletion and onError set the icons, the prepared flag and the cover
        // animation.
        mediaPlayerUtils.initMediaPlayer(1f, object : OnEarMediaPlayListener<MediaPlayer> {
            override fun maxProgress(data: MediaPlayer?, max: Int) {
                mBind.seekBar.max = max
                Log.d(TAG, "maxProgress==${max}")
            }

            // Resets the controls and stops position updates for the finished track, then
            // autoPlayAudio moves on and prepares the next one.
            override fun onCompletion(data: MediaPlayer?) {
                Log.d(TAG, "onCompletion==")
                mBind.ivBack.setImageResource(R.mipmap.listen_play)
                mBind.playVideoBottom.playBtn.setImageResource(R.mipmap.listen_play)
                studyPlanViewModel.videoPlayIsPrepared.value = false
                mBind.playVideoBottom.audioPlayer.stopAnimation()
                mediaPlayerUtils.stopUpdatePos()

                autoPlayAudio()
            }

            // Unlike completion, an error leaves currentPos unchanged and does not move to another
            // track.
            override fun onError(data: MediaPlayer?) {
                Log.d(TAG, "onError==")
                mBind.ivBack.setImageResource(R.mipmap.listen_play)
                mBind.playVideoBottom.playBtn.setImageResource(R.mipmap.listen_play)
                studyPlanViewModel.videoPlayIsPrepared.value = false
                mediaPlayerUtils.stopUpdatePos()
                mBind.playVideoBottom.audioPlayer.stopAnimation()
            }

            // Starts playback as soon as the player is prepared and marks the track as prepared so
            // the play buttons can resume it.
            override fun onPrepared(data: MediaPlayer?) {
                Log.d(TAG, "onPrepared==")
                mediaPlayerUtils.playMusic()
                studyPlanViewModel.videoPlayIsPrepared.value = true
                mBind.ivBack.setImageResource(R.mipmap.listen_pause)
                mBind.playVideoBottom.playBtn.setImageResource(R.mipmap.listen_pause)

                // Uses the player's own duration only when maxProgress has not already set a
                // maximum.
                if (mBind.seekBar.max == 0) {
                    val maxDuration = mediaPlayerUtils.maxDuration()
                    mBind.seekBar.max = maxDuration.toInt()
                }
                mBind.playVideoBottom.audioPlayer.startAnimation()
            }

            override fun onUpdatePos(data: MediaPlayer?, pos: Int) {
                Log.d(TAG, "onUpdatePos==${pos}")
                mBind.seekBar.progress = pos
            }
        })

        myAudioAdapter = MyEarListAdapter(audioListBean)
        myAudioAdapter.setAudioType("plan")
        mBind.rvEarList.layoutManager = GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false)
        mBind.rvEarList.addItemDecoration(
            MySpaceItemDecoration(
                0,
                5,
                0,
                0,
                true
            )
        )
        mBind.rvEarList.adapter = myAudioAdapter
        myAudioAdapter.setItemClickListener(object : OnMulClickListener<AudioRecentBean> {
            // A tap on the track that is already playing is ignored. A tap on a paused or stopped
            // track prepares it again from the start.
            override fun onItemClick(data: AudioRecentBean, pos: Int, type: Int) {
                // 300: delete the item, 200: play the item
                if (type == 300) {
                    // Playback stops only when the deleted row is the current one. The delete
                    // observer then reloads the list, which resets currentPos to 0.
                    if (currentPos == pos) {
                        stopAudio()
                    }
                    studyPlanViewModel.getPlanAudioDel(data.id)
                    return
                }
                if (currentPos == pos && (mediaPlayerUtils.isPlayMusic() == true)) {
                    return
                }
                if (type == 200) {
                    stopAudio()
                    currentPos = pos
                    playAudio()
                    myAudioAdapter.setSelectedPos(currentPos)
                    myAudioAdapter.setLoadImg(false)
                    notifyRangeItem()
                }
            }
        })
        // The result arrives in the myAudioReadPlanListData observer, which fills the list.
        studyPlanViewModel.getReadAudioPlan(planId ?: "", day ?: "")

        // 设置滑动条的进度颜色
        mBind.seekBar.progressTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.purple_300))
        // 设置滑动条的背景颜色
        mBind.seekBar.progressBackgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.transparent))
    }

    override fun initClick() {
        super.initClick()
        //返回键
        mBind.titleLayout.ivBack.setOnClickListener { finish() }

        // Progress changes are only logged; the player seeks once, when the user releases the
        // thumb.
        mBind.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                Log.d(TAG, "onProgressChanged==${progress}")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                val integer = seekBar?.progress
                Log.d(TAG, "onStartTrackingTouch==${integer}")
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val integer = seekBar?.progress
                Log.d(TAG, "onStopTrackingTouch==${integer}")
                integer?.run {
                    mediaPlayerUtils.setMusicSeek(this)
                }
            }
        })

        // Has three states: pause while playing, resume a prepared track, or otherwise prepare the
        // current track from the start. Does nothing while the list is empty.
        mBind.ivBack.setOnClickListener {
            if (audioListBean.size <= 0) return@setOnClickListener

            if (mediaPlayerUtils.isPlayMusic() == true) {
                pauseAudio()
            } else if (studyPlanViewModel.videoPlayIsPrepared.value == true) {
                resumeAudio()
                mBind.playVideoBottom.audioPlayer.resumeAnimation()
            } else {
                playAudio()
            }
        }

        // A chosen time is stored in the view model and restarts the countdown at once; cancel
        // only closes the dialog.
        mBind.playVideoBottom.earClockView.setOnClickListener {
            EarClockDialog.Builder()
                .setOnCheckedChangeListener(object : EarClockDialog.OnClickListener {
                    override fun onCancel(dialog: EarClockDialog) {
                        dialog.dismiss()
                    }

                    override fun onSelect(dialog: EarClockDialog, time: Int) {
                        studyPlanViewModel.myEarPlayTimeData.value = time
                        startCheckEarPlayTime()
                    }
                })
                .build(this)
                .show()
        }

        // Follows the same three-state logic as ivBack.
        mBind.playVideoBottom.playBtn.setOnClickListener {
            if (audioListBean.size <= 0) return@setOnClickListener
            if (mediaPlayerUtils.isPlayMusic() == true) {
                pauseAudio()
            } else if (studyPlanViewModel.videoPlayIsPrepared.value == true) {
                resumeAudio()
                mBind.playVideoBottom.audioPlayer.resumeAnimation()
            } else {
                playAudio()
            }
        }

        // stopAudio runs first so that the prepared flag is cleared before the new track is
        // prepared.
        mBind.playVideoBottom.prevBtn.setOnClickListener {
            if (audioListBean.size <= 0) return@setOnClickListener
            stopAudio()
            currentPos = getNexPosForType("pre")
            playAudio()
            myAudioAdapter.setSelectedPos(currentPos)
            myAudioAdapter.setLoadImg(false)
            notifyRangeItem()
            scrollToView()
        }

        mBind.playVideoBottom.nextBtn.setOnClickListener {
            if (audioListBean.size <= 0) return@setOnClickListener
            stopAudio()
            currentPos = getNexPosForType("next")
            playAudio()
            myAudioAdapter.setSelectedPos(currentPos)
            myAudioAdapter.setLoadImg(false)
            notifyRangeItem()
            scrollToView()
        }

        // getNexPosForType and autoPlayAudio read myPlayTypeData each time they run, so a change
        // made here applies to the next move.
        mBind.playVideoBottom.playTypeBtn.setOnClickListener {
            studyPlanViewModel.setVideoTypeData()
        }
    }

    override fun initVariable() {
        super.initVariable()
        // Gives the layout binding the view model so the layout can bind to its data.
        mBind.viewModel = studyPlanViewModel
    }

    override fun observe() {
        studyPlanViewModel.myAudioReadPlanListData.observe(this, object :
            BaseStateObserver<List<AudioRecentBean>>(null) {
            // Each successful load replaces the whole list and selects the first item, but does
            // not start playback.
            override fun getRespDataSuccess(it: List<AudioRecentBean>) {
                super.getRespDataSuccess(it)
                dismissLoadingDialog()
                // An empty result clears the old items, resets currentPos and hides the play list.
                if (it.isEmpty()) {
                    audioListBean.clear()
                    currentPos = 0
                    myAudioAdapter.notifyDataSetChanged()
                    mBind.playVideoBottom.llPlayList.visibility = View.INVISIBLE
                    return
                }
                mBind.playVideoBottom.llPlayList.visibility = View.VISIBLE
                audioListBean.clear()
                // Refills the list instance the adapter holds instead of giving the adapter a new
                // list.
                audioListBean.addAll(it)
                currentPos = 0
                myAudioAdapter.setSelectedPos(currentPos)
                myAudioAdapter.setLoadImg(true)
                myAudioAdapter.notifyDataSetChanged()
                setBottomIcon()
                // Shows the total count in the progress label, for example "(共12首)" for 12 items.
                mBind.tvProgress.text = "(共${audioListBean.size}首)"
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }

            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
                mBind.playVideoBottom.llPlayList.visibility = View.INVISIBLE
            }
        })

        studyPlanViewModel.myAudioRecentDeleteData.observe(this, object :
            BaseStateObserver<List<AudioRecentBean>>(null) {
            // A successful delete triggers a fresh request for the plan's list, and its result
            // replaces the rows.
            override fun getRespDataSuccess(it: List<AudioRecentBean>) {
                super.getRespDataSuccess(it)
                dismissLoadingDialog()
                studyPlanViewModel.getReadAudioPlan(planId ?: "", day ?: "")
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }

            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
            }
        })
    }

    /**
     * The timer is stopped here so that a pending countdown cannot call pauseAudio after the
     * player has been destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        checkTimeTimer.stop()
        mediaPlayerUtils.destroyMusic()
        foreReadService?.stopComponent(this)
    }

    /**
     * initReadingData runs once in init and again each time the screen resumes.
     */
    override fun onResume() {
        super.onResume()
        studyPlanViewModel.initReadingData()
    }
}
