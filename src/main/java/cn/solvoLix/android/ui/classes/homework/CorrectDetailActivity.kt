/*
 * Lets a teacher grade one student's homework: it loads any existing grade, records a voice
 * comment as MP3, uploads it, plays back either that upload or the saved audio, and submits a star
 * score, a written comment and an audio address. init reads the ids from the intent and starts the
 * detail fetch, whose observer fills the screen through changeCorrectView. Tapping the tape asks
 * for audio permission, after which onRecord switches between startRecord and stopRecord plus
 * finishRecord. The upload result is kept in uploadInfo, which takes priority over the loaded
 * grade for both playback and submission, while isDelete overrides both at submit time. A
 * successful submit posts a refresh event and closes the screen, and onDestroy deletes the whole
 * recording folder.
 */
package cn.solvoLix.android.ui.classes.homework

import android.media.MediaPlayer
import android.util.Log
import android.view.View
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.UploadCorrectAudioBean
import cn.solvoLix.android.bean.classes.HwBookListBean
import cn.solvoLix.android.bean.classes.TeacherCorrectBean
import cn.solvoLix.android.databinding.ActivityHomeworkCorrectBinding
import cn.solvoLix.android.ui.classes.ClassesViewModel
import cn.solvoLix.android.ui.study.OnEarMediaPlayListener
import cn.solvoLix.android.utils.AudioMediaPlayerUtils
import cn.solvoLix.android.utils.FileUtils2
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.PermissionUtils
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import cn.solvoLix.lib_base.utils.ToastUtil
import cn.solvoLix.lib_base.utils.copyUploadFile
import cn.solvoLix.lib_base.utils.getInnerSDCardPath
import cn.solvoLix.lib_base.widget.CircleProgressView
import com.example.mp3library.MP3Recorder
import java.io.File
import java.io.IOException
import org.koin.androidx.viewmodel.ext.android.viewModel

class CorrectDetailActivity : BaseActivity<ActivityHomeworkCorrectBinding>() {
    /**
     * Grade fetched from the server. It is null when none exists, when the fetch fails, or after
     * changeCorrectView(false); playback and submit fall back to its audio only when no upload
     * path exists.
     */
    private var teacherCorrectBean: TeacherCorrectBean? = null
    private var hwBookListBean: HwBookListBean? = null
    private val classesViewModel: ClassesViewModel by viewModel()
    private var loginUserId = ""
    /**
     * Result of the last successful upload. Its path is preferred over teacherCorrectBean.audio
     * for playback and submission.
     */
    private var uploadInfo: UploadCorrectAudioBean? = null

    //录音文件夹
    var myRecAudioDir: File? = null

    //录音文件
    var myRecAudioFile: File? = null

    //录音
    var mRecorder: MP3Recorder? = null

    /**
     * These ids come from the intent and are sent as empty strings when missing.
     */
    private var userId: String? = null
    private var homeworkId: String? = null
    private var id: String? = null
    /**
     * Star count taken from the rating bar listener; submit is refused while it is zero or less.
     */
    private var mScore: Int = 0
    private val SUFFIX = ".mp3"
    private lateinit var mediaPlayerUtils: AudioMediaPlayerUtils
    /**
     * True while idle, so onRecord reads it to decide whether a tap starts or stops recording.
     */
    private var isStopRecord = true
    /**
     * Set by the delete button so that submit sends an empty audio address even if an upload or a
     * saved audio exists; the next successful upload clears it.
     */
    private var isDelete = false
    /**
     * With isFinish false the existing grade is also dropped, so the play button ignores taps
     * until a new grade loads or a recording is uploaded.
     */
    private fun changeCorrectView(isFinish: Boolean) {
        if (!isFinish) {
            mBind.layoutRecord.visibility = View.VISIBLE
            mBind.layoutPlayRecord.visibility = View.GONE
            teacherCorrectBean = null
        } else {
            if (teacherCorrectBean == null) {
                mBind.layoutRecord.visibility = View.VISIBLE
                mBind.layoutPlayRecord.visibility = View.GONE
            } else {
                val audioUrl = teacherCorrectBean?.audio
                if (audioUrl.isNullOrEmpty()) {
                    mBind.layoutRecord.visibility = View.VISIBLE
                    mBind.layoutPlayRecord.visibility = View.GONE
                } else {
                    mBind.layoutRecord.visibility = View.GONE
                    mBind.layoutPlayRecord.visibility = View.VISIBLE
                }
                val starStr = teacherCorrectBean?.star
                val comment = teacherCorrectBean?.comment
                mBind.etComment.setText(comment)
                if (!starStr.isNullOrEmpty()) {
                    val score = starStr.toInt()
                    mBind.ratingBar.setRating(score.toFloat())
                }
            }
        }
    }

    /**
     * A first tap starts recording; a second tap stops it and uploads the file at once.
     */
    private fun onRecord() {
        if (isStopRecord) {
            startRecord()
        } else {
            stopRecord()
            finishRecord()
        }
    }

    private fun pauseAudio() {
        mediaPlayerUtils.pauseMusicNoDelay()
        mBind.ivPlayRecord.setImageResource(R.mipmap.listen_play)
    }

    private fun resumeAudio() {
        mediaPlayerUtils.playMusicNoDelay()
        mBind.ivPlayRecord.setImageResource(R.mipmap.listen_pause)
    }

    /**
     * Every branch ends in onRecord; the folder check only decides whether mkdirs runs first, so
     * recording starts inside the permission callback each time it is granted.
     */
    private fun startAudioPermission() {
        PermissionUtils.audio(this) {
            val innerSDCardPath = getInnerSDCardPath(this)
            myRecAudioDir = File("$innerSDCardPath/correct_audio")
            if (myRecAudioDir != null) {
                if (!myRecAudioDir!!.exists() || !myRecAudioDir!!.isDirectory) {
                    myRecAudioDir!!.mkdirs()
                    Log.d(TAG, "创建录音文件！"+myRecAudioDir?.exists().toString())
                    onRecord()
                } else {
                    onRecord()
                }
            } else {
                onRecord()
            }
        }
    }

    private fun startRecord() {
        try {
            // Set before anything else so that a second tap routes to stopRecord even if the steps
            // below fail.
            isStopRecord = false
            //播放动画
            mBind.ivTape.setImageResource(R.mipmap.tapeing)
            mBind.circleProgress.startAnimProgress()
            // The progress limit grows with the loaded audio's duration: for a duration of 30000,
            // setMaxTime gets 3000 + 6000 = 9000; with no audio or a zero duration it is 6000.
            if (mediaPlayerUtils.musicDuration() != null) {
                val musicDuration = mediaPlayerUtils.musicDuration()
                if (musicDuration != null) {
                    if (musicDuration > 0) {
                        mBind.circleProgress.setMaxTime((musicDuration / 10) + (6 * 1000))
                    } else {
                        mBind.circleProgress.setMaxTime((6 * 1000))
                    }
                }
            } else {
                mBind.circleProgress.setMaxTime((6 * 1000))
            }
            // Each recording gets a fresh name from FileUtils2 plus .mp3 inside the recording
            // folder, so earlier takes stay on disk until the folder is deleted.
            val fileName  = FileUtils2.getFileName()
            myRecAudioFile = File(myRecAudioDir,fileName+SUFFIX)
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }
        try {
            // A failure to create or start the recorder is only logged; the progress animation
            // keeps running and its end still calls stopRecord and finishRecord.
            mRecorder = MP3Recorder(myRecAudioFile)
            mRecorder?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            //进度结束时停止录音并上传
            mBind.circleProgress.setOnAnimProgressListener(object : CircleProgressView.OnAnimProgressListener {
                override fun valueUpdate(value: Int) {}
                override fun recordFinish(progress: Int) {
                    stopRecord()
                    finishRecord()
                }
            })
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun stopRecord() {
        // mRecorder is set to null only after stop returns, so if stop throws, the recorder
        // reference is kept.
        if (mRecorder != null) {
            try {
                mRecorder?.stop()
                mRecorder = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The idle flag and the progress reset run whether or not stopping the recorder succeeded.
        isStopRecord = true
        try {
            mBind.circleProgress.stopRecord()
            mBind.circleProgress.reset()
            mBind.ivTape.setImageResource(R.mipmap.tape)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun subscribeEvent() {
    }

    /**
     * Copies the recorded file with copyUploadFile and uploads the copy. Nothing happens when no
     * file has been recorded or when the copy returns null; the result arrives in the
     * uploadAudioBeanData observer.
     */
    fun finishRecord() {
        val path = myRecAudioFile?.absolutePath
        if (path != null) {
            val copyFile = copyUploadFile(File(path), SUFFIX)
            copyFile?.let {
                classesViewModel.uploadAudioInfo(it)
            }
        }
    }

    override fun getLayoutID() = R.layout.activity_homework_correct

    /**
     * Creates the player before the detail fetch is started, because the play button and
     * startRecord both rely on mediaPlayerUtils.
     */
    override fun init() {
        loginUserId = SharePreferenceUtils("login_userId", "").value
        subscribeEvent()
        mBind.layoutTitle.tvTitle.text = "作业详情"
        id = intent.getStringExtra("id")
        userId = intent.getStringExtra("userId")
        homeworkId = intent.getStringExtra("homeworkId")
        mediaPlayerUtils = AudioMediaPlayerUtils()
        mediaPlayerUtils.initMediaPlayer(
            1f,
            object : OnEarMediaPlayListener<MediaPlayer> {
                // Playback starts as soon as the player is prepared. The prepared flag makes the
                // next tap on the play button resume rather than reload, and the seek bar range is
                // taken from the player here.
                override fun onPrepared(ijkMediaPlayer: MediaPlayer?) {
                    Log.d(TAG, "onPrepared==")
                    mediaPlayerUtils.playMusicNoDelay()
                    mBind.ivPlayRecord.setImageResource(R.mipmap.listen_pause)
                    classesViewModel.videoPlayIsPrepared.value = true
                    val maxDuration = mediaPlayerUtils.maxDuration()
                    mBind.seekBar.max = maxDuration.toInt()
                }

                // Clearing the prepared flag means the next tap loads the path again through
                // asyncMediaPlayer instead of resuming.
                override fun onCompletion(ijkMediaPlayer: MediaPlayer?) {
                    Log.d(TAG, "onCompletion==")
                    mBind.ivPlayRecord.setImageResource(R.mipmap.listen_play)
                    classesViewModel.videoPlayIsPrepared.value = false
                    mediaPlayerUtils.stopUpdateNoDelay()
                }

                override fun onError(ijkMediaPlayer: MediaPlayer?) {
                    Log.d(TAG, "onError==")
                    mBind.ivPlayRecord.setImageResource(R.mipmap.listen_play)
                    classesViewModel.videoPlayIsPrepared.value = false
                    mediaPlayerUtils.stopUpdateNoDelay()
                }

                override fun onUpdatePos(ijkMediaPlayer: MediaPlayer?, pos: Int) {
                    Log.d(TAG, "onUpdatePos==$pos")
                    mBind.seekBar.progress = pos
                }

                override fun maxProgress(ijkMediaPlayer: MediaPlayer?, max: Int) {
                    mBind.seekBar.max = max
                    Log.d(TAG, "maxProgress==$max")
                }
            })
        // Missing ids are sent as empty strings instead of skipping the request.
        classesViewModel.getCorrectDetailInfo(userId ?: "", homeworkId ?: "")
    }

    override fun initClick() {
        super.initClick()
        mBind.layoutTitle.ivBack.setOnClickListener {
            finish()
        }
        mBind.ivTape.setOnClickListener {
            startAudioPermission()
        }
        mBind.ratingBar.setOnRatingBarChangeListener { ratingBar, rating, userInput ->
            mScore = rating.toInt()
        }
        // Releases the player, stops any recording and deletes the whole recording folder, not
        // just the last file, then shows the record layout again.
        mBind.tvDeleteRecord.setOnClickListener {
            isDelete = true
            mediaPlayerUtils.destroyMusic()
            stopRecord()
            try {
                FileUtils2.deleteFile(myRecAudioDir)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mBind.layoutRecord.visibility = View.VISIBLE
            mBind.layoutPlayRecord.visibility = View.GONE
        }
        mBind.ivPlayRecord.setOnClickListener {
            // Playback needs a loaded grade or a fresh upload.
            if (teacherCorrectBean == null && uploadInfo == null) {
                return@setOnClickListener
            }
            // Taps are handled in this order: pause if playing, resume if already prepared, and
            // only otherwise load a path.
            val playMusic = mediaPlayerUtils.isPlayMusic()
            if (playMusic == true) {
                pauseAudio()
                return@setOnClickListener
            }
            if (classesViewModel.videoPlayIsPrepared.value == true) {
                //继续播放
                resumeAudio()
                return@setOnClickListener
            }
            // The uploaded path wins; the saved grade's audio is used only when there is no
            // upload, and nothing happens when both are empty.
            var path = uploadInfo?.path
            if (path == null || path.isNullOrEmpty()) {
                path = teacherCorrectBean?.audio
            }
            if (path == null || path.isNullOrEmpty()) {
                return@setOnClickListener
            }
            mediaPlayerUtils.asyncMediaPlayer(path)
        }
        mBind.btnSubmit.setOnClickListener {
            val checkStr = mBind.etComment.text
            if (checkStr == null || checkStr.isEmpty()) {
                ToastUtil.showMsg("请输入评语！")
                return@setOnClickListener
            }
            if (mScore <= 0) {
                ToastUtil.showMsg("请打分！")
                return@setOnClickListener
            }

            val audioUrl = teacherCorrectBean?.audio

            val path = uploadInfo?.path
            // Example: after a delete the address is ""; with no upload but a saved address, the
            // saved address is used; otherwise the upload path is sent, which becomes "" if it is
            // null.
            val currentUploadAudioUrl =
                if (isDelete) {
                    ""
                } else if (path.isNullOrEmpty() && !audioUrl.isNullOrEmpty()) {
                    audioUrl
                } else {
                    path
                }
            // Score is sent as the rating's whole number and the comment is trimmed before
            // sending.
            classesViewModel.setCorrectInfo(
                id = id ?: "",
                userId ?: "",
                homeworkId ?: "",
                mScore.toString(),
                checkStr.toString().trim(),
                currentUploadAudioUrl ?: ""
            )
        }
    }

    override fun observe() {
        // Submit result: a loading dialog covers the request, failures only dismiss it, and
        // success posts "refreshCorrect" before closing the screen.
        classesViewModel.setCorrectDetailBeanData.observe(this,
            object : BaseStateObserver<TeacherCorrectBean>(null) {
                override fun getRespDataStart() {
                    super.getRespDataStart()
                    showLoadingDialog()
                }

                override fun getRespDataFai(it: Int?, msg: String?) {
                    super.getRespDataFai(it, msg)
                    dismissLoadingDialog()
                }

                override fun getRespDataFai() {
                    super.getRespDataFai()
                    dismissLoadingDialog()
                }

                override fun getRespDataSuccess(it: TeacherCorrectBean) {
                    super.getRespDataSuccess(it)
                    dismissLoadingDialog()
                    classesViewModel.postEvent("refreshCorrect")
                    finish()
                }
            })

        // Upload result: success stores the path, clears isDelete and switches to the play layout;
        // failures show the server message or a default network message.
        classesViewModel.uploadAudioBeanData.observe(this, object : BaseStateObserver<UploadCorrectAudioBean>(null) {
            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog()
            }

            override fun getRespDataFai(it: Int?, msg: String?) {
                super.getRespDataFai(it, msg)
                dismissLoadingDialog()
                ToastUtil.showMsg(msg ?: "上传失败，请检查网络")
            }

            override fun getRespDataFai() {
                super.getRespDataFai()
                dismissLoadingDialog()
                ToastUtil.showMsg("上传失败，请检查网络")
            }

            override fun getRespDataSuccess(it: UploadCorrectAudioBean) {
                super.getRespDataSuccess(it)
                isDelete = false
                uploadInfo = it
                dismissLoadingDialog()
                mBind.layoutRecord.visibility = View.GONE
                mBind.layoutPlayRecord.visibility = View.VISIBLE
            }
        })

        // Detail result: every outcome ends in changeCorrectView(true), and a success without data
        // is treated the same as having no grade.
        classesViewModel.getCorrectDetailBeanData.observe(this,
            object : BaseStateObserver<TeacherCorrectBean>(null) {
                override fun getRespDataStart() {
                    super.getRespDataStart()
                }

                override fun getRespDataFai(it: Int?, msg: String?) {
                    super.getRespDataFai(it, msg)
                    teacherCorrectBean = null
                    changeCorrectView(true)
                }

                override fun getRespDataFai() {
                    super.getRespDataFai()
                    teacherCorrectBean = null
                    changeCorrectView(true)
                }

                override fun getRespDataSuccess(it: TeacherCorrectBean) {
                    super.getRespDataSuccess(it)
                    teacherCorrectBean = it
                    changeCorrectView(true)
                }

                override fun getRespSuccess() {
                    super.getRespSuccess()
                    teacherCorrectBean = null
                    changeCorrectView(true)
                }
            })
    }

    /**
     * Releases the player and recorder, then removes the recording folder along with every take
     * made on this screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayerUtils.destroyMusic()
        stopRecord()
        try {
            FileUtils2.deleteFile(myRecAudioDir);
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops and drops a running recorder when the screen leaves view; unlike stopRecord, it leaves
     * isStopRecord and the progress animation as they are.
     */
    override fun onStop() {
        super.onStop()
        try {
            if (mRecorder != null) {
                mRecorder?.stop()
                mRecorder = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onStop()
    }
}
