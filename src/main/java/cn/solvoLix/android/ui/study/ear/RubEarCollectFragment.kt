/*
 * Shows the user's collected listening items in two tabs and plays the audio of the "book" tab
 * through an AudioMediaPlayerUtils player. Both tabs share one list, audioListBean, which each tab
 * switch clears and refills from studyPlanViewModel.getAudioFav(type), and the observer in
 * observe() writes the result back into that list. currentPos is the single cursor into the list
 * and is used by the item clicks, the prev/next buttons, automatic advance on completion and
 * playAudio. Playback is asynchronous: playAudio shows a loading icon, and the player's onPrepared
 * callback starts playing and sets videoPlayIsPrepared, which the play buttons read to choose
 * between resume and a fresh start.
 */
package cn.solvoLix.android.ui.study.ear

import android.content.Intent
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
import cn.solvoLix.android.click.OnItemClickListener
import cn.solvoLix.android.click.OnMulClickListener
import cn.solvoLix.android.databinding.FragmentEarCollectListBinding
import cn.solvoLix.android.dialog.EarClockDialog
import cn.solvoLix.android.ui.study.OnEarMediaPlayListener
import cn.solvoLix.android.ui.study.StudyPlanViewModel
import cn.solvoLix.android.ui.study.adapter.EarAlbumCollectAdapter
import cn.solvoLix.android.ui.study.adapter.MyEarListAdapter
import cn.solvoLix.android.utils.AudioMediaPlayerUtils
import cn.solvoLix.android.widget.MySpaceItemDecoration
import cn.solvoLix.lib_base.base.BaseFragment
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.Timer
import cn.solvoLix.lib_base.utils.ToastUtil
import cn.solvoLix.lib_base.utils.getRomSize

import kotlin.random.Random

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment bound to FragmentEarCollectListBinding; its state is the shared list, currentPos and
 * the current tab type.
 */
class RubEarCollectFragment : BaseFragment<FragmentEarCollectListBinding>() {

    /**
     * Adapter for the "album" tab grid; it is built on the same audioListBean instance as
     * myAudioAdapter.
     */
    private lateinit var earAlbumCollectAdapter: EarAlbumCollectAdapter
    /**
     * Adapter for the "book" tab list, which is the list the player walks through.
     */
    private lateinit var myAudioAdapter: MyEarListAdapter
    /**
     * Sleep timer that pauses playback after the number of minutes held in myEarPlayTimeData.
     */
    private lateinit var checkTimeTimer: cn.solvoLix.lib_base.utils.Timer
    private lateinit var mediaPlayerUtils: AudioMediaPlayerUtils
    /**
     * Index into audioListBean of the item being played or selected, reset to 0 whenever a
     * non-empty book list arrives.
     */
    private var currentPos: Int = 0
    /**
     * Either "book" or "album"; it selects which layout is visible and which favourites are
     * requested.
     */
    private var type: String = "book"

    internal val studyPlanViewModel: StudyPlanViewModel by viewModel()
    /**
     * Backing list for both adapters, so clearing it empties whichever adapter is showing.
     */
    private val audioListBean = ArrayList<AudioRecentBean>()

    override fun getLayoutID(): Int {
        return R.layout.fragment_ear_collect_list
    }

    /**
     * Player callbacks, adapters and the first favourites request are set up here, before any
     * click handler can touch the player.
     */
    override fun init() {
        checkTimeTimer = Timer()
        studyPlanViewModel.initReadingData()
        mediaPlayerUtils = AudioMediaPlayerUtils()
        // Every callback below keeps ivPlay and the bottom playBtn showing the same icon, so a
        // state change has to update both.
        mediaPlayerUtils.initMediaPlayer(1f, object : OnEarMediaPlayListener<MediaPlayer> {
            override fun onUpdatePos(data: MediaPlayer?, pos: Int) {
                Log.d(TAG, "onUpdatePos==$pos")
                mBind.sbBar.setProgress(pos)
            }

            // The seek bar's max comes from the player, so sbBar progress and setMusicSeek share
            // one unit.
            override fun maxProgress(data: MediaPlayer?, max: Int) {
                mBind.sbBar.max = max
            }

            // On error the prepared flag is cleared, so the next play press calls playAudio and
            // reloads the item instead of trying to resume.
            override fun onError(data: MediaPlayer?) {
                Log.d(TAG, "onError==")
                mBind.ivPlay.setImageResource(R.mipmap.listen_play)
                mBind.includeBottomLayout.playBtn.setImageResource(R.mipmap.listen_play)
                studyPlanViewModel.videoPlayIsPrepared.value = false
                mBind.includeBottomLayout.audioPlayer.stopAnimation()
                mediaPlayerUtils.stopUpdatePos()
            }

            // Completion resets the same UI state as an error, then autoPlayAudio moves currentPos
            // and starts the next item.
            override fun onCompletion(data: MediaPlayer?) {
                Log.d(TAG, "onCompletion==")
                mBind.ivPlay.setImageResource(R.mipmap.listen_play)
                mBind.includeBottomLayout.playBtn.setImageResource(R.mipmap.listen_play)
                studyPlanViewModel.videoPlayIsPrepared.value = false
                mBind.includeBottomLayout.audioPlayer.stopAnimation()
                mediaPlayerUtils.stopUpdatePos()

                autoPlayAudio()
            }

            // Playback starts here, not in playAudio, because the path is only handed to the
            // player there; until this callback both buttons show the loading drawable.
            override fun onPrepared(data: MediaPlayer?) {
                Log.d(TAG, "onPrepared==")
                mediaPlayerUtils.playMusic()
                mBind.ivPlay.setImageResource(R.mipmap.listen_pause)
                mBind.includeBottomLayout.playBtn.setImageResource(R.mipmap.listen_pause)
                studyPlanViewModel.videoPlayIsPrepared.value = true
                // Fallback for when maxProgress has not set a max yet: a max of 0 would leave the
                // seek bar unusable.
                if(mBind.sbBar.max==0) {
                    val maxDuration = mediaPlayerUtils.maxDuration()
                    mBind.sbBar.max = maxDuration.toInt()
                }

                mBind.includeBottomLayout.audioPlayer.startAnimation()
            }
        })

        //听书列表
        myAudioAdapter = MyEarListAdapter(audioListBean)
        mBind.listRv.layoutManager = GridLayoutManager(requireContext(), 1, GridLayoutManager.VERTICAL, false)
        mBind.listRv.addItemDecoration(
            MySpaceItemDecoration(
                spaceLeft = 0,
                spaceTop = 5,
                spaceRight = 0,
                spaceBottom = 0,
                isDp = true
            )
        )
        mBind.listRv.adapter = myAudioAdapter
        // The click listener's own type parameter shadows the fragment's type field; inside it,
        // type is the click kind sent by the adapter.
        myAudioAdapter.setItemClickListener(object : OnMulClickListener<AudioRecentBean> {
            override fun onItemClick(data: AudioRecentBean, pos: Int, type: Int) {
                //如果重复点击
                if (currentPos == pos) {
                    val musicState = mediaPlayerUtils.isPlayMusic()
                    if (musicState == true) {
                        return
                    }
                }

                // Only click kind 200 starts playback; any other kind is ignored here.
                if (type == 200) {
                    // The old track is stopped before currentPos changes, so the prepared flag and
                    // icons do not carry over to the new item.
                    stopAudio()
                    currentPos = pos
                    playAudio()
                    myAudioAdapter.setSelectedPos(currentPos)
                    myAudioAdapter.setLoadImg(false)
                    notifyRangeItem()
                }
            }
        })

        //听书主题
        earAlbumCollectAdapter = EarAlbumCollectAdapter(audioListBean)
        // The column count is read from getRomSize for the current activity instead of being
        // fixed.
        mBind.themeRv.layoutManager = GridLayoutManager(requireContext(), getRomSize(requireActivity()), GridLayoutManager.VERTICAL, false)
        mBind.themeRv.addItemDecoration(
            MySpaceItemDecoration(
                spaceLeft = 0,
                spaceTop = 5,
                spaceRight = 0,
                spaceBottom = 5,
                isDp = true
            )
        )
        mBind.themeRv.adapter = earAlbumCollectAdapter
        earAlbumCollectAdapter.setItemClickListener(object : OnItemClickListener<AudioRecentBean> {
            // Opens RubEarListActivity for the tapped album and passes its id as "userAlbumId"
            // together with its title.
            override fun onItemClick(data: AudioRecentBean, pos: Int) {
                val id = data.id
                val title = data.title
                val intentChild = Intent()
                intentChild.putExtra("userAlbumId", id)
                intentChild.putExtra("title", title)
                // The target class is set only while the fragment is attached to an activity.
                activity?.let { intentChild.setClass(it, RubEarListActivity::class.java) }
                startActivity(intentChild)
            }

            override fun onTitleDelete(type: Int, data: AudioRecentBean, pos: Int) {

            }
        })

        // Tab styling and layout visibility must follow type before the first request, because the
        // observer branches on type when the result arrives.
        setTitleState()

        getCollectTypeView()

        studyPlanViewModel.getAudioFav(type)

        mBind.sbBar.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.purple_300))
    }

    override fun initClick() {
        super.initClick()

        // Tapping the tab that is already active returns early, which avoids a reload; switching
        // stops audio and empties the shared list before the new request.
        mBind.tvBook.setOnClickListener {
            if (type == "book") {
                return@setOnClickListener
            }
            if (type == "album") {
                stopAudio()
                audioListBean.clear()
                earAlbumCollectAdapter.notifyDataSetChanged()
            }
            type = "book"
            setTitleState()
            getCollectTypeView()

            reLoadData()

        }
        mBind.tvTheme.setOnClickListener {
            if (type == "album") {
                return@setOnClickListener
            }
            if (type == "book") {
                stopAudio()
                audioListBean.clear()
                myAudioAdapter.notifyDataSetChanged()
            }
            type = "album"
            setTitleState()
            getCollectTypeView()

            reLoadData()
        }
        // Seeking happens only when the drag ends; progress changes during the drag and player
        // updates are only logged.
        mBind.sbBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                Log.d(TAG, "onProgressChanged==$progress")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                val startTouch = seekBar?.progress
                Log.d(TAG, "onStartTrackingTouch==$startTouch")
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val stopTouch = seekBar?.progress
                Log.d(TAG, "onStopTrackingTouch==$stopTouch")
                stopTouch?.let {
                    seekBar?.let { mediaPlayerUtils.setMusicSeek(stopTouch) }
                }
            }

        })
        // Toggle logic: a playing track pauses; a prepared but paused track resumes; otherwise
        // playAudio loads currentPos from the start.
        mBind.ivPlay.setOnClickListener {
            if (audioListBean.size <= 0) {
                return@setOnClickListener
            }
            val isPlayMusic = mediaPlayerUtils.isPlayMusic()
            if (isPlayMusic == true) {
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

        // The chosen minutes are stored in the view model and the sleep timer is restarted at once
        // with the new length.
        mBind.includeBottomLayout.earClockView.setOnClickListener {
            val builder = EarClockDialog.Builder().setOnCheckedChangeListener(object : EarClockDialog.OnClickListener{
                override fun onCancel(dialog: EarClockDialog) {
                    dialog.dismiss()
                }
                override fun onSelect(dialog: EarClockDialog, time: Int) {
                    studyPlanViewModel.myEarPlayTimeData.value = time
                    startCheckEarPlayTime()
                }
            })
            builder.build(requireContext()).show()
        }
        // Same toggle as ivPlay, for the bottom bar's play button.
        mBind.includeBottomLayout.playBtn.setOnClickListener {
            if (audioListBean.size <= 0) {
                return@setOnClickListener
            }
            val isPlayMusic = mediaPlayerUtils.isPlayMusic()
            if (isPlayMusic == true) {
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
        // Both prev and next stop the current track, take the new index from getNexPosForType,
        // play it, then refresh highlighting and scroll it into view.
        mBind.includeBottomLayout.prevBtn.setOnClickListener {
            if (audioListBean.size <= 0) {
                return@setOnClickListener
            }

            stopAudio()
            currentPos = getNexPosForType("pre")
            playAudio()
            myAudioAdapter.setSelectedPos(currentPos)
            myAudioAdapter.setLoadImg(false)
            notifyRangeItem()
            scrollToView()
        }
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

        // Cycles the play mode in the view model; getNexPosForType and autoPlayAudio read that
        // mode through myPlayTypeData.
        mBind.includeBottomLayout.playTypeBtn.setOnClickListener {
            studyPlanViewModel.setVideoTypeData()
        }
    }

    /**
     * With an empty list it returns at once; otherwise it stops audio and the sleep timer before
     * resetting reading data.
     */
    override fun loadData() {
        super.loadData()
        if (audioListBean.size <= 0) {
            return
        }
        stopAudio()
        checkTimeTimer.stop()
        studyPlanViewModel.initReadingData()
    }

    /**
     * Requests favourites for whichever tab is active; the result comes back through the observer
     * in observe().
     */
    override fun reLoadData() {
        super.reLoadData()
        studyPlanViewModel.getAudioFav(type)
    }

    override fun initVariable() {
        super.initVariable()
        mBind.viewModel = studyPlanViewModel
    }

    override fun observe() {
        // A single observer serves both tabs, so the value of type when the response arrives
        // decides which adapter and layout are updated.
        studyPlanViewModel.myAudioCollectListData.observe(this, object : BaseStateObserver<List<AudioRecentBean>>(null) {
            override fun getRespDataSuccess(it: List<AudioRecentBean>) {
                super.getRespDataSuccess(it)

                dismissLoadingDialog()

                // Album results either show the empty view in place of the grid or replace the
                // list contents and refresh the grid.
                if (type == "album") {
                    if (it.isEmpty()) {
                        audioListBean.clear()
                        earAlbumCollectAdapter.notifyDataSetChanged()

                        mBind.emptyView.visibility = View.VISIBLE
                        mBind.themeRv.visibility = View.GONE
                        return
                    }
                    audioListBean.clear()
                    mBind.emptyView.visibility = View.GONE
                    mBind.themeRv.visibility = View.VISIBLE

                    audioListBean.addAll(it)
                    earAlbumCollectAdapter.notifyDataSetChanged()
                } else {
                    // An empty book list hides the bottom player bar (INVISIBLE keeps its space)
                    // and clears the list.
                    if (it.isEmpty()) {
                        mBind.includeBottomLayout.llPlayList.visibility = View.INVISIBLE
                        audioListBean.clear()
                        myAudioAdapter.notifyDataSetChanged()
                        return
                    }

                    mBind.includeBottomLayout.llPlayList.visibility = View.VISIBLE
                    // A new book list always selects its first item, and setLoadImg(true) is
                    // passed here only, while track changes pass false.
                    currentPos = 0
                    audioListBean.clear()
                    audioListBean.addAll(it)
                    myAudioAdapter.setSelectedPos(currentPos)
                    myAudioAdapter.setLoadImg(true)
                    myAudioAdapter.notifyDataSetChanged()

                    setBottomIcon()

                    // Shows the item count, e.g. 12 items gives "(共12首)".
                    mBind.tvCount.text = "(共${audioListBean.size}首)"
                }
            }

            override fun getRespDataStart() {
                super.getRespDataStart()

                showLoadingDialog()
            }

            // On failure the bottom player bar is hidden, but the list is left as it was.
            override fun getRespDataFai() {
                super.getRespDataFai()

                dismissLoadingDialog()

                mBind.includeBottomLayout.llPlayList.visibility = View.INVISIBLE
            }
        })
    }

    /**
     * Restarts the sleep timer from myEarPlayTimeData in minutes: 15 gives 15 * 1000 * 60 = 900000
     * ms, after which pauseAudio runs. A value of 0 or null only stops any running timer.
     */
    internal fun startCheckEarPlayTime(){
        checkTimeTimer.stop()
        val earPlayTime = (studyPlanViewModel.myEarPlayTimeData.value ?: 0)
        if( earPlayTime > 0){
            checkTimeTimer.start(earPlayTime * 1000L * 60) {
                pauseAudio()
            }
        }
    }

    /**
     * The underline views mark the active tab: viewBook for "book" and viewTheme for any other
     * value.
     */
    private fun setTitleState() {
        if (type == "book") {
            mBind.tvBook.setTextColor(ContextCompat.getColor(mBind.tvBook.context, R.color.purple_300))
            mBind.tvTheme.setTextColor(ContextCompat.getColor(mBind.tvTheme.context, R.color.black))
            mBind.viewTheme.visibility = View.INVISIBLE
            mBind.viewBook.visibility = View.VISIBLE
        } else {
            mBind.tvTheme.setTextColor(ContextCompat.getColor(mBind.tvTheme.context, R.color.black))
            mBind.tvBook.setTextColor(ContextCompat.getColor(mBind.tvBook.context, R.color.black))
            mBind.viewTheme.visibility = View.VISIBLE
            mBind.viewBook.visibility = View.INVISIBLE
        }
    }

    /**
     * Switches between the book list layout and the album grid layout; any type other than "album"
     * shows the book list.
     */
    private fun getCollectTypeView() {
        if (type == "album") {
            mBind.listLayout.visibility = View.GONE
            mBind.themeLayout.visibility = View.VISIBLE
        } else {
            mBind.listLayout.visibility = View.VISIBLE
            mBind.themeLayout.visibility = View.GONE
        }

    }

    /**
     * The parameter type ("pre" or "next") shadows the tab field. Modes 0 and -1 wrap around: with
     * 5 items, "pre" at 0 becomes 5 - 1 = 4, and "next" at 4 becomes 0. Mode 1 picks a random
     * index. Any other mode leaves currentPos as it is.
     */
    private fun getNexPosForType(type: String): Int {
        val value = studyPlanViewModel.myPlayTypeData.value
        when (value) {
            0,-1 -> {
                if (type == "pre") {
                    if (currentPos == 0) {
                        currentPos = audioListBean.size
                    }
                    currentPos -= 1
                } else {
                    if (currentPos >= audioListBean.size - 1) {
                        currentPos = 0
                    } else {
                        currentPos += 1
                    }
                }
            }

            1 -> {
                // Random.nextInt needs a positive bound; the prev/next handlers return early when
                // the list is empty.
                currentPos = Random.nextInt(audioListBean.size)
            }
        }

        // currentPos is updated in place and also returned, so the caller's assignment stores the
        // same value.
        return currentPos
    }

    /**
     * Disables change animations and refreshes every row so the selection highlight moves without
     * flicker.
     */
    private fun notifyRangeItem() {
        try {
            (mBind.listRv.getItemAnimator() as SimpleItemAnimator).supportsChangeAnimations = false
            // If the item animator is not a SimpleItemAnimator the cast throws, and the catch
            // below refreshes the whole adapter instead.
            myAudioAdapter.notifyItemRangeChanged(0, audioListBean.size)
        } catch (e: Exception) {
            e.printStackTrace()
            myAudioAdapter.notifyDataSetChanged()
        }
    }


    /**
     * Checks the list and the audio path of currentPos, shows the loading icon and updates the
     * bottom bar title and cover, then gives the path to the player; the play icon is switched in
     * onPrepared.
     */
    private fun playAudio() {
        if (audioListBean.isEmpty()) {
            mBind.ivPlay.setImageResource(R.mipmap.listen_play)
            mBind.includeBottomLayout.playBtn.setImageResource(R.mipmap.listen_play)
            ToastUtil.showMsg("暂无音频资源")
            return
        }
        // currentPos is used without a bounds check; only emptiness of the list is tested above.
        val playMusic = audioListBean[currentPos].audio

        if (playMusic == null || playMusic.isEmpty()) {
            mBind.ivPlay.setImageResource(R.mipmap.listen_play)
            mBind.includeBottomLayout.playBtn.setImageResource(R.mipmap.listen_play)
            ToastUtil.showMsg("音频加载错误")
            return
        }
        mBind.ivPlay.setImageResource(R.drawable.ic_audio_loading)
        mBind.includeBottomLayout.playBtn.setImageResource(R.drawable.ic_audio_loading)
        setBottomIcon()

        val audioPath = audioListBean[currentPos].audio
        audioPath?.let {
            mediaPlayerUtils.asyncMediaPlayer(audioPath)
            mediaPlayerUtils.getNetFileLen(audioPath)
        }

        // A running sleep timer is left alone, so changing tracks does not extend it.
        if(!checkTimeTimer.getRunState()){
            startCheckEarPlayTime()
        }
    }

    /**
     * Continues a track that is already prepared; the prepared flag is not changed here.
     */
    private fun resumeAudio() {
        mediaPlayerUtils.playMusic()
        mBind.ivPlay.setImageResource(R.mipmap.listen_pause)
        mBind.includeBottomLayout.playBtn.setImageResource(R.mipmap.listen_pause)
        mBind.includeBottomLayout.audioPlayer.resumeAnimation()
    }

    /**
     * Clears videoPlayIsPrepared, so the next play press goes through playAudio and not
     * resumeAudio.
     */
    private fun stopAudio() {
        mediaPlayerUtils.stopMusic()
        studyPlanViewModel.videoPlayIsPrepared.value = false
        mBind.ivPlay.setImageResource(R.mipmap.listen_play)
        mBind.includeBottomLayout.playBtn.setImageResource(R.mipmap.listen_play)
        mBind.includeBottomLayout.audioPlayer.stopAnimation()

    }

    /**
     * Pause keeps the prepared flag set, so a later play press resumes from the same point.
     */
    private fun pauseAudio() {
        mediaPlayerUtils.pauseMusic()
        mBind.ivPlay.setImageResource(R.mipmap.listen_play)
        mBind.includeBottomLayout.playBtn.setImageResource(R.mipmap.listen_play)
        mBind.includeBottomLayout.audioPlayer.pauseAnimation()
    }

    /**
     * Called on completion. In modes 0 and -1 with 5 items, index 2 goes to 3 and index 4 wraps to
     * 0; mode 1 picks at random. Any other mode keeps currentPos, which replays the same item.
     */
    private fun autoPlayAudio() {
        if (audioListBean.size > 0 && currentPos < audioListBean.size - 1) {
            when (studyPlanViewModel.myPlayTypeData.value) {
                0,-1 -> {
                    currentPos++
                }
                1 -> {
                    currentPos = Random.nextInt(audioListBean.size)
                }
                else -> {
                }
            }
        } else {
            when (studyPlanViewModel.myPlayTypeData.value) {
                0,-1 -> {
                    currentPos = 0
                }
                1 -> {
                    currentPos = Random.nextInt(audioListBean.size)
                }
                else -> {
                }
            }
        }

        playAudio()
        myAudioAdapter.setSelectedPos(currentPos)
        myAudioAdapter.setLoadImg(false)
        notifyRangeItem()
        scrollToView()
    }

    /**
     * Scrolls the book list only when currentPos is inside the list; exceptions are caught and
     * printed.
     */
    private fun scrollToView() {
        try {
            if (currentPos <= audioListBean.size - 1)
                mBind.listRv.smoothScrollToPosition(currentPos)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Updates the bottom bar's cover and title from currentPos, and does nothing when the index is
     * outside the list.
     */
    private fun setBottomIcon() {
        if (audioListBean.size > 0 && currentPos < audioListBean.size) {
            mBind.includeBottomLayout.audioPlayer.setImage(audioListBean[currentPos].cover)
            mBind.includeBottomLayout.tvPlayTitle.text = audioListBean[currentPos].title
        }
    }

    /**
     * Stops the sleep timer so its callback cannot pause a destroyed player, then releases the
     * player.
     */
    override fun onDestroy() {
        super.onDestroy()
        checkTimeTimer.stop()
        mediaPlayerUtils.destroyMusic()
    }

    /**
     * Reading data is reset on every resume, including the first one after init.
     */
    override fun onResume() {
        super.onResume()
        studyPlanViewModel.initReadingData()
    }

}
