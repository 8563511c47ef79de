/*
 * Shows a list of recently played audio items and plays them one at a time through
 * AudioMediaPlayerUtils. A top play button and a bottom bar handle play and pause, previous and
 * next, play mode and a sleep timer. Each list result from myAudioRecentListData refills
 * audioListBean and resets currentPos, the shared index that every play, skip, delete and
 * highlight step reads. The player callbacks set in init update the seek bar, icons, cover
 * animation and videoPlayIsPrepared, and onCompletion moves on to the next track through
 * autoPlayAudio. checkTimeTimer pauses playback after the number of minutes held in
 * myEarPlayTimeData.
 */
package cn.solvoLix.android.ui.study.ear

import android.content.res.ColorStateList
import android.media.MediaPlayer
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.AudioRecentBean
import cn.solvoLix.android.click.OnMulClickListener
import cn.solvoLix.android.databinding.FragmentEarListBinding
import cn.solvoLix.android.dialog.EarClockDialog
import cn.solvoLix.android.ui.study.OnEarMediaPlayListener
import cn.solvoLix.android.ui.study.StudyPlanViewModel
import cn.solvoLix.android.ui.study.adapter.MyEarListAdapter
import cn.solvoLix.android.utils.AudioMediaPlayerUtils
import cn.solvoLix.android.widget.MySpaceItemDecoration
import cn.solvoLix.lib_base.base.BaseFragment
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.Timer
import cn.solvoLix.lib_base.utils.ToastUtil
import kotlin.random.Random
import org.koin.androidx.viewmodel.ext.android.viewModel

class RubEarListFragment : BaseFragment<FragmentEarListBinding>() {
    private var id: String? = ""

    internal val studyPlanViewModel: StudyPlanViewModel by viewModel()

    private lateinit var myAudioAdapter: MyEarListAdapter
    /**
     * This list is handed to MyEarListAdapter in init and is only cleared and refilled in place,
     * each time followed by an adapter notify call.
     */
    private val audioListBean = mutableListOf<AudioRecentBean>()
    /**
     * This is the index into audioListBean of the track being played and highlighted; it is set
     * back to 0 whenever a non-empty list loads.
     */
    private var currentPos = 0

    private lateinit var mediaPlayerUtils: AudioMediaPlayerUtils

    /**
     * This is the sleep countdown; playAudio starts it only when it is not already running, so
     * switching tracks does not restart it.
     */
    private lateinit var checkTimeTimer: Timer

    override fun getLayoutID(): Int {
        return R.layout.fragment_ear_list
    }

    override fun init() {
        // The timer and the player are created before the list is wired and data is requested,
        // because later callbacks and clicks use both of them.
        checkTimeTimer = Timer()
        studyPlanViewModel.initReadingData()
        mediaPlayerUtils = AudioMediaPlayerUtils().apply {
            initMediaPlayer(1f, object : OnEarMediaPlayListener<MediaPlayer> {

                override fun onPrepared(data: MediaPlayer?) {
                    Log.d(TAG, "onPrepared==")
                    playMusic()
                    // Setting this flag to true makes the play buttons resume the loaded track
                    // instead of loading it again.
                    studyPlanViewModel.videoPlayIsPrepared.value = true
                    mBind.ivPlay.setImageResource(R.mipmap.listen_pause)
                    mBind.includeBottomLayout.playBtn.setImageResource(R.mipmap.listen_pause)
                    // The max is taken from maxDuration only while it is still 0, so a value
                    // already set through maxProgress is kept.
                    if (mBind.sbBar.max == 0) {
                        val musicDuration = maxDuration().toInt()
                        mBind.sbBar.max = musicDuration
                    }
                    mBind.includeBottomLayout.audioPlayer.startAnimation()
                }

                override fun maxProgress(data: MediaPlayer?, max: Int) {
                    mBind.sbBar.max = max
                    Log.d(TAG, "maxProgress==$max")
                }

                override fun onUpdatePos(data: MediaPlayer?, pos: Int) {
                    Log.d(TAG, "onUpdatePos==$pos")
                    mBind.sbBar.progress = pos

                }

                override fun onCompletion(data: MediaPlayer?) {
                    Log.d(TAG, "onCompletion==")
                    mBind.ivPlay.setImageResource(R.mipmap.listen_play)
                    mBind.includeBottomLayout.playBtn.setImageResource(R.mipmap.listen_play)
                    studyPlanViewModel.videoPlayIsPrepared.value = false
                    mBind.includeBottomLayout.audioPlayer.stopAnimation()
                    // Position updates stop before autoPlayAudio picks the next index and loads
                    // it, so playback keeps going through the list.
                    mediaPlayerUtils.stopUpdatePos()
                    autoPlayAudio()
                }

                // An error does not advance to another track; playback stays stopped on the same
                // currentPos until the user acts.
                override fun onError(data: MediaPlayer?) {
                    Log.d(TAG, "onError==")
                    mBind.ivPlay.setImageResource(R.mipmap.listen_play)
                    mBind.includeBottomLayout.playBtn.setImageResource(R.mipmap.listen_play)
                    studyPlanViewModel.videoPlayIsPrepared.value = false
                    mediaPlayerUtils.stopUpdatePos()
                    mBind.includeBottomLayout.audioPlayer.stopAnimation()
                }
            })
        }

        myAudioAdapter = MyEarListAdapter(audioListBean).apply {
            setAudioType("recent")
        }
        // A grid with a span count of 1 in vertical orientation lays the rows out as a single
        // column.
        mBind.listRv.layoutManager = GridLayoutManager(requireContext(), 1, LinearLayoutManager.VERTICAL, false)
        mBind.listRv.addItemDecoration(MySpaceItemDecoration(0, 5, 0, 0, true))
        mBind.listRv.adapter = myAudioAdapter
        myAudioAdapter.apply {
            setItemClickListener(object : OnMulClickListener<AudioRecentBean> {
                override fun onItemClick(data: AudioRecentBean, pos: Int, type: Int) {
                    // Type 300 deletes the row's record and type 200 switches playback to the
                    // tapped row; any other type has no effect after the check below.
                    when (type) {
                        300 -> {
                            // Deleting the playing row stops it first. currentPos is left as it
                            // is, because a successful delete reloads the list, which resets it to
                            // 0.
                            if (currentPos == pos) {
                                stopAudio()
                            }
                            data.recordId?.let { studyPlanViewModel.getAudioRecentDel(it) }
                        }
                        else -> {
                            // Tapping the row that is already playing is ignored. If that row is
                            // paused, type 200 restarts it from the beginning through stopAudio
                            // and playAudio.
                            if (currentPos == pos) {
                                if (mediaPlayerUtils.isPlayMusic() == true) {
                                    return
                                }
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
                    }
                }
            })
        }
        // The result arrives through myAudioRecentListData, which is observed in observe().
        studyPlanViewModel.getAudioRecent()
        mBind.sbBar.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.purple_300))
        mBind.sbBar.progressBackgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.transparent))
    }

    override fun initClick() {
        super.initClick()

        mBind.sbBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                Log.d(TAG, "onProgressChanged==$progress")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                val progress = seekBar?.progress
                Log.d(TAG, "onStartTrackingTouch==$progress")
            }

            // Seeking happens only when the drag ends, so moving the thumb only logs and does not
            // seek on every progress change.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val progress = seekBar?.progress
                Log.d(TAG, "onStopTrackingTouch==$progress")
                seekBar?.let {
                    mediaPlayerUtils.setMusicSeek(progress ?: 0)
                }
            }
        })


        // The dialog listener keeps this fragment, so picking a duration stores it in the view
        // model and restarts the countdown here.
        mBind.includeBottomLayout.earClockView.setOnClickListener {
            //定时器
            EarClockDialog.Builder()
                .setOnCheckedChangeListener(RubEarListFragmentClockListener(this))
                .build(requireContext())
                .show()
        }

        //播放 点击顶部播放音频
        mBind.ivPlay.setOnClickListener {
            // With an empty list the tap does nothing. Otherwise it pauses while playing, resumes
            // when a prepared track is paused, or loads currentPos afresh.
            if (audioListBean.size <= 0) {
                return@setOnClickListener
            }
            if (mediaPlayerUtils.isPlayMusic() == true) {
                pauseAudio()
            } else {
                if (studyPlanViewModel.videoPlayIsPrepared.value == true) {
                    resumeAudio()
                    mBind.includeBottomLayout.audioPlayer.resumeAnimation()
                } else {
                    playAudio()
                }
            }
        }
        //播放 点击底部播放音频
        mBind.includeBottomLayout.playBtn.setOnClickListener {
            // This is the same toggle as the top play button, so a change to one should also be
            // made in the other.
            if (audioListBean.size <= 0) {
                return@setOnClickListener
            }
            if (mediaPlayerUtils.isPlayMusic() == true) {
                pauseAudio()
            } else {
                if (studyPlanViewModel.videoPlayIsPrepared.value == true) {
                    resumeAudio()
                    mBind.includeBottomLayout.audioPlayer.resumeAnimation()
                } else {
                    playAudio()
                }
            }
        }
        //上一首
        mBind.includeBottomLayout.prevBtn.setOnClickListener {
            if (audioListBean.size <= 0) {
                return@setOnClickListener
            }
            // Playback stops before currentPos moves, so the old track's flags and animation are
            // cleared before the new track loads.
            stopAudio()
            // getNexPosForType already writes currentPos itself; this assignment stores the same
            // value again.
            currentPos = getNexPosForType("pre")
            playAudio()
            myAudioAdapter.setSelectedPos(currentPos)
            myAudioAdapter.setLoadImg(false)
            notifyRangeItem()
            scrollToView()
        }
        //下一首
        mBind.includeBottomLayout.nextBtn.setOnClickListener {
            if (audioListBean.size <= 0) {
                return@setOnClickListener
            }
            stopAudio()
            currentPos = getNexPosForType("next")
            playAudio()
            myAudioAdapter.setSelectedPos(currentPos)
            myAudioAdapter.setLoadImg(false)
            notifyRangeItem()
            scrollToView()
        }
        //变换播放模式
        mBind.includeBottomLayout.playTypeBtn.setOnClickListener {
            // Changing the play mode switches how autoPlayAudio and the previous and next buttons
            // choose the next index.
            studyPlanViewModel.setVideoTypeData()
        }
    }

    override fun initVariable() {
        super.initVariable()
        mBind.setViewModel(studyPlanViewModel)
    }

    override fun loadData() {
        super.loadData()
        // With no items this returns early and leaves the timer and the player as they are;
        // otherwise it stops both and re-runs initReadingData.
        if (audioListBean.size <= 0) {
            return
        }
        stopAudio()
        checkTimeTimer.stop()
        studyPlanViewModel.initReadingData()
    }

    override fun observe() {
        // Each success replaces the whole list. Start shows the loading dialog, and both success
        // and failure dismiss it.
        studyPlanViewModel.myAudioRecentListData.observe(this, object : BaseStateObserver<List<AudioRecentBean>>(null) {
            override fun getRespDataSuccess(it: List<AudioRecentBean>) {
                super.getRespDataSuccess(it)
                dismissLoadingDialog()
                // An empty result hides the bottom bar and clears the old items in audioListBean.
                if (it.isEmpty()) {
                    mBind.includeBottomLayout.llPlayList.visibility = View.INVISIBLE
                    audioListBean.clear()
                    myAudioAdapter.notifyDataSetChanged()
                    return
                }
                mBind.includeBottomLayout.llPlayList.visibility = View.VISIBLE
                audioListBean.clear()
                audioListBean.addAll(it)
                // Only a full load sets setLoadImg(true); every selection change elsewhere passes
                // false.
                currentPos = 0
                myAudioAdapter.setSelectedPos(currentPos)
                myAudioAdapter.setLoadImg(true)
                myAudioAdapter.notifyDataSetChanged()
                setBottomIcon()
                mBind.tvCount.text = "(共" + audioListBean.size + "首)"
            }

            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
                mBind.includeBottomLayout.llPlayList.visibility = View.INVISIBLE
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }
        })

        // A successful delete requests the whole list again instead of removing the row locally,
        // which resets the selection to index 0.
        studyPlanViewModel.myAudioRecentDeleteData.observe(this, object : BaseStateObserver<List<AudioRecentBean>>(null) {
            override fun getRespDataSuccess(it: List<AudioRecentBean>) {
                super.getRespDataSuccess(it)
                dismissLoadingDialog()
                studyPlanViewModel.getAudioRecent()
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
    }

    /**
     * Example with 3 items in sequential mode (-1 or 0): currentPos 0 becomes 1, 1 becomes 2, and
     * 2 wraps to 0. Random mode (1) picks any index from 0 to size−1 and may repeat the current
     * one. Any other mode value keeps currentPos, so the same track plays again.
     */
    private fun autoPlayAudio() {
        if (audioListBean.size > 0 && currentPos < audioListBean.size - 1) {
            when (studyPlanViewModel.myPlayTypeData.value) {
                -1, 0 -> {  //顺序播放
                    currentPos++
                }
                1 -> { //随机
                    currentPos = Random.nextInt(audioListBean.size)
                }
            }
            playAudio()
            myAudioAdapter.setSelectedPos(currentPos)
        } else {
            when (studyPlanViewModel.myPlayTypeData.value) {
                -1, 0 -> {  //顺序播放
                    currentPos = 0
                }
                1 -> { //随机
                    currentPos = Random.nextInt(audioListBean.size)
                }
            }
            playAudio()
            myAudioAdapter.setSelectedPos(currentPos)
        }
        myAudioAdapter.setLoadImg(false)
        notifyRangeItem()
        scrollToView()
    }

    /**
     * This both changes currentPos and returns it. Example with 4 items in sequential mode: "pre"
     * from 0 sets the index to 4 and then decrements it to 3, "pre" from 2 gives 1, and "next"
     * from 3 wraps to 0. Random mode ignores the direction.
     */
    private fun getNexPosForType(type: String): Int {
        when (studyPlanViewModel.myPlayTypeData.value) {
            -1, 0 -> {  //顺序播放
                if (type == "pre") {
                    currentPos = if (currentPos == 0) {
                        audioListBean.size
                    } else {
                        currentPos
                    }
                    currentPos--
                } else {
                    currentPos = if (currentPos >= audioListBean.size - 1) {
                        0
                    } else {
                        currentPos + 1
                    }
                }
            }
            1 -> { //随机
                currentPos = Random.nextInt(audioListBean.size)
            }
        }
        return currentPos
    }

    /**
     * Change animations are turned off so the rebuilt rows do not cross-fade. If the item animator
     * is not a SimpleItemAnimator, the cast throws and the code falls back to a full
     * notifyDataSetChanged.
     */
    private fun notifyRangeItem() {
        try {
            (mBind.listRv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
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

    private fun pauseAudio() {
        mediaPlayerUtils.pauseMusic()
        mBind.ivPlay.setImageResource(R.mipmap.listen_play)
        mBind.includeBottomLayout.playBtn.setImageResource(R.mipmap.listen_play)
        mBind.includeBottomLayout.audioPlayer.pauseAnimation()
    }

    private fun playAudio() {
        if (audioListBean.isEmpty()) {
            mBind.ivPlay.setImageResource(R.mipmap.listen_play)
            mBind.includeBottomLayout.playBtn.setImageResource(R.mipmap.listen_play)
            ToastUtil.showMsg("暂无音频资源")
            return
        }
        // An index equal to or below the size passes this check.
        if (currentPos > audioListBean.size) {
            return
        }
        val audio = audioListBean[currentPos].audio
        if (audio.isNullOrEmpty()) {
            mBind.ivPlay.setImageResource(R.mipmap.listen_play)
            mBind.includeBottomLayout.playBtn.setImageResource(R.mipmap.listen_play)
            ToastUtil.showMsg("音频加载错误")
            return
        }

        // The loading icon stays until onPrepared switches it to the pause icon, or until onError
        // switches it back to the play icon.
        mBind.ivPlay.setImageResource(R.drawable.ic_audio_loading)
        mBind.includeBottomLayout.playBtn.setImageResource(R.drawable.ic_audio_loading)

        setBottomIcon()

        // Preparing the track is asynchronous; playback starts only in the onPrepared callback
        // that is set up in init.
        audioListBean[currentPos].audio?.let { mediaPlayerUtils.asyncMediaPlayer(it) }

        audioListBean[currentPos].audio?.let { mediaPlayerUtils.getNetFileLen(it) }

        if (!checkTimeTimer.getRunState()) {
            //开始定时倒计时
            startCheckEarPlayTime()
        }
    }


    internal fun startCheckEarPlayTime() {
        checkTimeTimer.stop()
        // Minutes are converted to milliseconds, for example 15 becomes 15 × 1000 × 60 = 900000
        // ms. A null or zero value leaves the timer stopped, which cancels any countdown already
        // running.
        if ((studyPlanViewModel.myEarPlayTimeData.value ?: 0) > 0) {
            checkTimeTimer.start((studyPlanViewModel.myEarPlayTimeData.value ?: 0) * 1000L * 60) {
                pauseAudio()
            }
        }
    }


    private fun resumeAudio() {
        // This call assumes a track is already prepared; the click handlers call it only when
        // videoPlayIsPrepared is true.
        mediaPlayerUtils.playMusic()
        mBind.ivPlay.setImageResource(R.mipmap.listen_pause)
        mBind.includeBottomLayout.playBtn.setImageResource(R.mipmap.listen_pause)
        mBind.includeBottomLayout.audioPlayer.resumeAnimation()
    }


    private fun scrollToView() {
        try {
            // The index is checked before scrolling, and any exception from the scroll is caught
            // so that a scroll failure cannot interrupt playback.
            if (currentPos <= audioListBean.size - 1) {
                mBind.listRv.smoothScrollToPosition(currentPos)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun setBottomIcon() {
        // The index is checked before the cover and title are read, so an empty list or an index
        // past the end leaves the bottom bar unchanged.
        if (audioListBean.size > 0 && currentPos < audioListBean.size) {
            audioListBean[currentPos].let {
                mBind.includeBottomLayout.audioPlayer.setImage(it.cover)
                mBind.includeBottomLayout.tvPlayTitle.text = it.title
            }
        }
    }

    private fun stopAudio() {
        mediaPlayerUtils.stopMusic()
        // Clearing the prepared flag makes the next tap on a play button load the track again
        // instead of resuming it.
        studyPlanViewModel.videoPlayIsPrepared.value = false
        mBind.ivPlay.setImageResource(R.mipmap.listen_play)
        mBind.includeBottomLayout.playBtn.setImageResource(R.mipmap.listen_play)
        mBind.includeBottomLayout.audioPlayer.stopAnimation()
    }


    override fun onDestroy() {
        super.onDestroy()
        // The countdown is stopped before the player is released, so the timer callback cannot
        // call pauseAudio on a destroyed player.
        checkTimeTimer.stop()

        mediaPlayerUtils.destroyMusic()

    }

    override fun onResume() {
        super.onResume()
        // The reading data is initialised again on every return to the screen, as well as once in
        // init.
        studyPlanViewModel.initReadingData()
    }

}
