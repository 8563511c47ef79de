/*
 * Drives a single-track audio player over an album's track list. It loads the list through
 * StudyPlanViewModel and shows it in a RecyclerView. It routes list taps, the two play toggles,
 * previous/next, the seek bar and a sleep timer into one shared index, currentPos. Playback runs
 * through AudioMediaPlayerUtils, whose listener callbacks switch the play/pause icons and the
 * cover animation and keep videoPlayIsPrepared in step. That flag decides whether a toggle resumes
 * the prepared track or prepares it again. When a track completes, autoPlayAudio picks the next
 * one according to the play mode held in myPlayTypeData.
 */
package cn.solvoLix.android.ui.study.ear

import android.content.res.ColorStateList
import android.media.MediaPlayer
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.AudioBookListBean
import cn.solvoLix.android.bean.AudioRecentBean
import cn.solvoLix.android.click.OnMulClickListener
import cn.solvoLix.android.databinding.ActivityEarListBinding
import cn.solvoLix.android.dialog.EarClockDialog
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
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class RubEarListActivity : BaseActivity<ActivityEarListBinding>(){

    /**
     * NONE skips locking on first access, so the view model must first be read on one thread; here
     * that is the lifecycle callbacks on the main thread.
     */
    private val studyPlanViewModel: StudyPlanViewModel by  lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<StudyPlanViewModel>()
    }
    /**
     * Built in init() over audioListBean itself, so clearing and refilling that list followed by a
     * notify call is how the rows change.
     */
    private lateinit var myAudioAdapter: MyEarListAdapter
    private val audioListBean: MutableList<AudioRecentBean> = ArrayList()
    /**
     * Index into audioListBean of the selected track, read by playAudio, setBottomIcon and
     * scrollToView. It is reset to 0 whenever a new list arrives.
     */
    private var currentPos =  0
    private lateinit var mediaPlayerUtils: AudioMediaPlayerUtils
    /**
     * Sleep timer. When it fires it only pauses playback; it never stops or releases the player.
     */
    private lateinit var checkTimeTimer: Timer
    override fun getLayoutID(): Int {
        return R.layout.activity_ear_list
    }
    /**
     * The timer and player are created before anything else in this method, since the adapter and
     * click handlers set up later call into them.
     */
    override fun init() {
        checkTimeTimer =  Timer()
        studyPlanViewModel.initReadingData()
        mediaPlayerUtils = AudioMediaPlayerUtils()
        // The listener is built here, before the list loads, so that every later asyncMediaPlayer
        // call reports back through the same callbacks.
        mediaPlayerUtils.initMediaPlayer(1F,object : OnEarMediaPlayListener<MediaPlayer>{
            override fun onPrepared(data: MediaPlayer?) {
                Log.d(TAG,"onPrepared==")
                // Playback starts as soon as preparation finishes, which replaces the loading icon
                // set by playAudio with the pause icon.
                mediaPlayerUtils.playMusic()
                mBind.ivPlay.setImageResource(R.mipmap.listen_pause)
                mBind.playVideoBottom.playBtn.setImageResource(R.mipmap.listen_pause)
                studyPlanViewModel.videoPlayIsPrepared.value =  true
                // The duration is read only while max is still 0; maxProgress below can overwrite
                // it at any time.
                if( mBind.seekBar.max ==0){
                    val maxDuration =   mediaPlayerUtils.maxDuration()
                    mBind.seekBar.max = maxDuration.toInt()
                }
                mBind.playVideoBottom.audioPlayer.startAnimation();
            }

            override fun onError(data: MediaPlayer?) {
                Log.d(TAG,"onError==")
                mBind.ivPlay.setImageResource(R.mipmap.listen_play)
                mBind.playVideoBottom.playBtn.setImageResource(R.mipmap.listen_play)
                // Clearing the flag makes the next toggle call playAudio and prepare again instead
                // of resuming a failed player.
                studyPlanViewModel.videoPlayIsPrepared.value =  false
                mBind.playVideoBottom.audioPlayer.stopAnimation()
                mediaPlayerUtils.stopUpdatePos()
            }

            override fun onCompletion(data: MediaPlayer?) {
                Log.d(TAG,"onCompletion==")
                mBind.ivPlay.setImageResource(R.mipmap.listen_play)
                mBind.playVideoBottom.playBtn.setImageResource(R.mipmap.listen_play)
                studyPlanViewModel.videoPlayIsPrepared.value =  false
                mBind.playVideoBottom.audioPlayer.stopAnimation()
                mediaPlayerUtils.stopUpdatePos()
                // Completion resets the UI first and then moves on, so the next track starts from
                // a stopped state.
                autoPlayAudio()
            }

            override fun maxProgress(data: MediaPlayer?, max: Int) {
                mBind.seekBar.max = max
            }

            override fun onUpdatePos(data: MediaPlayer?, pos: Int) {
                Log.d(TAG,"onUpdatePos=="+pos)
                mBind.seekBar.progress = pos
            }

        });
        val userAlbumId =   intent.getStringExtra("userAlbumId")
        val title =   intent.getStringExtra("title")
        if(title!=null){
            mBind.layoutTitle.tvTitle.text = title
        }
        myAudioAdapter =  MyEarListAdapter(audioListBean)
        mBind.rvAudioList.layoutManager =  GridLayoutManager(this,1,RecyclerView.VERTICAL,false)
        mBind.rvAudioList.addItemDecoration( MySpaceItemDecoration(0, 5,0,0,true))
        mBind.rvAudioList.adapter =  myAudioAdapter
        myAudioAdapter.setItemClickListener(object : OnMulClickListener<AudioRecentBean>{
            override fun onItemClick(data: AudioRecentBean, pos: Int, type: Int) {
                // Tapping the row that is already playing does nothing; if that row is paused, it
                // is stopped and prepared again from the start.
                if(currentPos == pos){
                    val playMusic = mediaPlayerUtils.isPlayMusic()
                    if (playMusic == true) {
                        return
                    }
                }

                // Only item events of type 200 start playback; any other type falls through and is
                // ignored.
                if(type ==  200){
                    stopAudio()
                    currentPos = pos
                    playAudio()
                    myAudioAdapter.setSelectedPos(currentPos)
                    notifyRangeItem()
                }
            }

        })

        if (userAlbumId != null) {
            studyPlanViewModel.getEnOrCnAudio(userAlbumId)
        }
        // The tint is applied after the adapter is set up and only affects the played portion of
        // the bar.
        mBind.seekBar.progressTintList = ColorStateList.valueOf(
            ContextCompat.getColor(this, R.color.purple_300)
        )
    }
    override fun initClick() {
        super.initClick()
        mBind.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                Log.d(TAG,"onProgressChanged=="+ progress)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                val progress =  seekBar?.progress
                Log.d(TAG,"onStartTrackingTouch=="+ progress)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val progress =  seekBar?.progress
                Log.d(TAG,"onStopTrackingTouch=="+ progress)
                if( seekBar!=null){
                    // Seeking happens only when the drag ends, so the player is not asked to seek
                    // on every step of a drag.
                    mediaPlayerUtils.setMusicSeek(progress?:0)
                }
            }

        } )
        mBind.layoutTitle.ivBack.setOnClickListener {
            finish()
        }
        // Three-way toggle: a playing track is paused; a prepared but paused track is resumed;
        // otherwise playAudio prepares the track at currentPos.
        mBind.ivPlay.setOnClickListener {
            if (audioListBean.size <= 0) {
                return@setOnClickListener
            }
            val playMusic = mediaPlayerUtils.isPlayMusic()
            if (playMusic == true) {
                pauseAudio()
            } else {
                if (studyPlanViewModel.videoPlayIsPrepared.value == true) {
                    resumeAudio()
                    mBind.playVideoBottom.audioPlayer.resumeAnimation()
                } else {
                    playAudio()
                }
            }
        }

        mBind.playVideoBottom.earClockView.setOnClickListener {
            EarClockDialog.Builder()
                .setOnCheckedChangeListener(object :EarClockDialog.OnClickListener{
                    // The chosen minutes are stored in the view model before startCheckEarPlayTime
                    // reads them back.
                    override fun onSelect(dialog: EarClockDialog, time: Int) {
                        studyPlanViewModel.myEarPlayTimeData.value =time
                        startCheckEarPlayTime()
                    }

                    override fun onCancel(dialog: EarClockDialog) {
                        dialog.dismiss();
                    }

                }).build(this).show()

        }

        // Same three-way toggle as ivPlay, so the header and bottom controls behave identically.
        mBind.playVideoBottom.playBtn.setOnClickListener {
            if (audioListBean.size <= 0) {
                return@setOnClickListener
            }
            val playMusic = mediaPlayerUtils.isPlayMusic()
            if (playMusic == true) {
                pauseAudio()
            } else {
                if (studyPlanViewModel.videoPlayIsPrepared.value == true) {
                    resumeAudio()
                    mBind.playVideoBottom.audioPlayer.resumeAnimation()
                } else {
                    playAudio()
                }
            }
        }
        mBind.playVideoBottom.prevBtn.setOnClickListener {
            if (audioListBean.size <= 0) {
                return@setOnClickListener
            }
            // Stopping first clears videoPlayIsPrepared before currentPos moves, so no state from
            // the old track carries over.
            stopAudio()
            currentPos = getNexPosForType("pre")
            playAudio()
            myAudioAdapter.setSelectedPos(currentPos)
            myAudioAdapter.setLoadImg(false)
            notifyRangeItem()
            scrollToView();
        }
        mBind.playVideoBottom.nextBtn.setOnClickListener {
            if (audioListBean.size <= 0) {
                return@setOnClickListener
            }
            stopAudio()
            currentPos = getNexPosForType("next")
            playAudio();
            myAudioAdapter.setSelectedPos(currentPos)
            myAudioAdapter.setLoadImg(false)
            notifyRangeItem()
            scrollToView()
        }

        mBind.playVideoBottom.playTypeBtn.setOnClickListener {
            studyPlanViewModel.setVideoTypeData()
        }
    }

    /**
     * Modes -1 and 0 step through the list with wrap-around, mode 1 picks a random index, and any
     * other mode leaves currentPos unchanged. For example, with 3 tracks, "pre" from 0 gives 3 - 1
     * = 2, and "next" from 2 gives 0. The method updates the field as well as returning it.
     */
    private fun getNexPosForType(type: String): Int {
        val value = studyPlanViewModel.myPlayTypeData.value
        if (value == -1 || value == 0) {
            if (type == "pre") {
                currentPos = if (currentPos == 0) audioListBean.size else currentPos;
                currentPos -= 1;
            } else {
                if (currentPos < audioListBean.size - 1) {
                    currentPos += 1;
                } else {
                    currentPos = 0;
                }
            }
        } else if (value == 1) {
            // The random pick can repeat the current track; callers check for an empty list first.
            val random =  Random.nextInt(audioListBean.size)
            currentPos = random

        }
        return currentPos;
    }
    /**
     * In sequential mode, playback wraps to the first track after the last one. For example, with
     * 4 tracks and currentPos 3, the else branch sets it to 0. In random mode both branches draw a
     * fresh index.
     */
    private fun autoPlayAudio() {
        if (audioListBean.size > 0 && currentPos < audioListBean.size - 1) {
            val value = studyPlanViewModel.myPlayTypeData.value
            if (value == -1 || value == 0) {
                currentPos += 1;
            }else if(value == 1){
                currentPos = Random.nextInt(audioListBean.size)
            }
            playAudio()
            myAudioAdapter.setSelectedPos(currentPos)
        } else {
            val value = studyPlanViewModel.myPlayTypeData.value
            if (value == -1 || value == 0) {
                currentPos = 0;
            }else if(value == 1){
                currentPos =  Random.nextInt(audioListBean.size)
            }
            playAudio()
            myAudioAdapter.setSelectedPos(currentPos)
        }
        myAudioAdapter.setLoadImg(false)
        notifyRangeItem()
        scrollToView();
    }

    private fun setBottomIcon() {
        // The bounds check keeps the bottom bar unchanged while the list is empty or the index is
        // out of range.
        if (audioListBean.size > 0 && currentPos < audioListBean.size) {
            mBind.playVideoBottom.audioPlayer.setImage(audioListBean[currentPos].cover)
            mBind.playVideoBottom.tvPlayTitle.text = audioListBean[currentPos].title
        }
    }

    override fun initVariable() {
        super.initVariable()
        mBind.setViewModel(studyPlanViewModel)
    }

    override fun observe() {
        // Passing null leaves it to BaseStateObserver, whose code is not shown here, how its
        // constructor argument is used.
        studyPlanViewModel.myAudioBookListData.observe(this,object : BaseStateObserver<AudioBookListBean>(null){
            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog();
            }
            override fun getRespDataSuccess(it: AudioBookListBean) {
                super.getRespDataSuccess(it)
                dismissLoadingDialog();
                val list =  it?.list
                // An empty or missing list hides the bottom playlist row and keeps the previous
                // items and index.
                if(list==null || list.isEmpty()){
                    mBind.playVideoBottom.llPlayList.visibility =  View.INVISIBLE
                    return
                }
                mBind.playVideoBottom.llPlayList.visibility =  View.VISIBLE
                // The index is reset before the list is replaced, so it can never point past the
                // new, possibly shorter list.
                currentPos = 0;
                audioListBean.clear()
                audioListBean.addAll(it.list);
                myAudioAdapter.setLoadImg(true)
                myAudioAdapter.notifyDataSetChanged()
                setBottomIcon();
                mBind.tvAudioCount.setText("(共"+audioListBean.size+"首)")
            }

            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog();
                mBind.playVideoBottom.llPlayList.visibility =  View.INVISIBLE

            }

        })
    }

    /**
     * Preparation is asynchronous: the loading icon stays until the listener's onPrepared or
     * onError replaces it.
     */
    private fun playAudio() {
        if (audioListBean.isEmpty()) {
            mBind.ivPlay.setImageResource(R.mipmap.listen_play)
            mBind.playVideoBottom.playBtn.setImageResource(R.mipmap.listen_play)
            ToastUtil.showMsg("暂无音频资源")
            return
        }
        // A track with a null or empty audio field is reported with a toast and skipped, without
        // moving on to another track.
        val audioUrl = audioListBean[currentPos].audio
        if (audioUrl.isNullOrEmpty()) {
            mBind.ivPlay.setImageResource(R.mipmap.listen_play);
            mBind.playVideoBottom.playBtn.setImageResource(R.mipmap.listen_play);
            ToastUtil.showMsg("音频加载错误")
            return
        }
        mBind.ivPlay.setImageResource(R.drawable.ic_audio_loading);
        mBind.playVideoBottom.playBtn.setImageResource(R.drawable.ic_audio_loading);
        setBottomIcon();

        val audio = audioListBean[currentPos].audio
        if (audio != null) {
            mediaPlayerUtils.asyncMediaPlayer(audio)
            mediaPlayerUtils.getNetFileLen(audio)
        }
        // The sleep timer is restarted only when it is not already running, so changing tracks
        // does not reset a countdown already in progress.
        if (checkTimeTimer.getRunState() == false) {
            startCheckEarPlayTime();
        }
    }

    /**
     * Used only when videoPlayIsPrepared is true, meaning the player already holds a prepared
     * track.
     */
    private fun resumeAudio() {
        mediaPlayerUtils.playMusic()
        mBind.ivPlay.setImageResource(R.mipmap.listen_pause);
        mBind.playVideoBottom.playBtn.setImageResource(R.mipmap.listen_pause);
        mBind.playVideoBottom.audioPlayer.resumeAnimation()
    }

    private fun pauseAudio() {
        mediaPlayerUtils.pauseMusic()
        mBind.ivPlay.setImageResource(R.mipmap.listen_play);
        mBind.playVideoBottom.playBtn.setImageResource(R.mipmap.listen_play);
        mBind.playVideoBottom.audioPlayer.pauseAnimation()
    }
    /**
     * Besides stopping the player, this clears videoPlayIsPrepared so that the next toggle
     * prepares again instead of resuming.
     */
    private fun stopAudio() {
        mediaPlayerUtils.stopMusic();
        studyPlanViewModel.videoPlayIsPrepared.value = false
        mBind.ivPlay.setImageResource(R.mipmap.listen_play)
        mBind.playVideoBottom.playBtn.setImageResource(R.mipmap.listen_play)
        mBind.playVideoBottom.audioPlayer.stopAnimation()
    }

    /**
     * Rebinds every row so that the old and new selected rows both redraw, with change animations
     * turned off. If the animator is null or not a SimpleItemAnimator, the cast throws and the
     * catch falls back to a full refresh.
     */
    private fun notifyRangeItem() {
        try {
            val itemAnimator = mBind.rvAudioList.itemAnimator
            (itemAnimator as SimpleItemAnimator)
                .supportsChangeAnimations = false
            myAudioAdapter.notifyItemRangeChanged(0, audioListBean.size)
        } catch (e: Exception) {
            e.printStackTrace()
            myAudioAdapter.notifyDataSetChanged()
        }
    }

    private fun scrollToView() {
        try {
            // Scrolling happens only while currentPos is a valid row index.
            if (currentPos <= audioListBean.size -1) {
                mBind.rvAudioList.smoothScrollToPosition(currentPos)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * The timer is always stopped first, so picking a new duration replaces the old countdown. A
     * value of 0 or null leaves it stopped. Minutes are converted to milliseconds, for example 30
     * × 1000 × 60 = 1,800,000.
     */
    internal fun startCheckEarPlayTime() {
        checkTimeTimer.stop()
        val value = studyPlanViewModel.myEarPlayTimeData.value ?: 0
        if (value > 0 ) {
            val time = studyPlanViewModel.myEarPlayTimeData.value ?: 0
            checkTimeTimer.start((time) * 1000L * 60){
                pauseAudio()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is stopped so its callback cannot call pauseAudio after the views are gone.
        checkTimeTimer.stop()
        mediaPlayerUtils.destroyMusic()
    }
}
