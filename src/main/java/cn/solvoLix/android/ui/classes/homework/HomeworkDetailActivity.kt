/*
 * Shows one student's homework: the assigned books, whether it is finished and, once finished, the
 * teacher's correction with optional audio playback. init reads the homework id and student userId
 * from the launch intent, sets up the book list and audio player, then requests the book list. The
 * book-list observer fills the header and status and, for status 1, requests the correction, whose
 * observer drives changeCorrectView. classesViewModel.videoPlayIsPrepared is shared by the player
 * callbacks, the play button and changeCorrectView to tell whether a loaded source can simply be
 * resumed. Event-bus messages re-run the requests, and book taps or a decrypted book-detail
 * response open an audio or reading screen with the same extras.
 */
package cn.solvoLix.android.ui.classes.homework

import cn.solvoLix.lib_base.http.HttpConstant
import android.annotation.SuppressLint
import android.content.Intent
import android.media.MediaPlayer
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.RecordPageBean
import cn.solvoLix.android.bean.classes.Book
import cn.solvoLix.android.bean.classes.HwBookListBean
import cn.solvoLix.android.bean.classes.TeacherCorrectBean
import cn.solvoLix.android.bean.BookDetailBean
import cn.solvoLix.android.click.OnMulClickListener
import cn.solvoLix.android.databinding.ActivityHomeworkDetailBinding
import cn.solvoLix.android.ui.bookshelf.BookShelfViewModel
import cn.solvoLix.android.ui.bookshelf.reading.BookReadingActivity
import cn.solvoLix.android.ui.bookshelf.reading.MyHomeworkAudioActivity
import cn.solvoLix.android.ui.classes.ClassesViewModel
import cn.solvoLix.android.ui.classes.adapter.HwDetailAdapter
import cn.solvoLix.android.ui.study.OnEarMediaPlayListener
import cn.solvoLix.android.utils.AudioMediaPlayerUtils
import cn.solvoLix.android.widget.MySpaceItemDecoration
import cn.solvoLix.lib_base.base.BaseActivity
import cn.solvoLix.lib_base.event.EventBus
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.AESCrypt
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeworkDetailActivity : BaseActivity<ActivityHomeworkDetailBinding>() {
    /**
     * Homework id from the launch intent, passed first to getHomeworkBookList but second to
     * getCorrectDetailInfo.
     */
    private var id:String? = null
    /**
     * Student whose homework is shown. It comes from the launch intent, is forwarded to every
     * screen opened here, and is preferred over loginUserId in getBookPageInfo when not blank.
     */
    private var userId: String? = null
    private val classesViewModel by viewModel<ClassesViewModel>()
    private val bookShelfViewModel by viewModel<BookShelfViewModel>()
    private lateinit var hwDetailAdapter:HwDetailAdapter
    private val bookList = mutableListOf<Book>()
    /**
     * Last successful book-list response, null until the first one arrives. Click handlers read
     * the homework id and student name from it.
     */
    private var hwBookListBean:HwBookListBean?=null
    /**
     * Current teacher correction, null when there is none or its request failed. changeCorrectView
     * and the play button branch on it.
     */
    private var teacherCorrectBean:TeacherCorrectBean?=null
    /**
     * User id stored at login, used by getBookPageInfo when userId is null or blank.
     */
    private var loginUserId: String = ""
    private lateinit var mediaPlayerUtils:AudioMediaPlayerUtils
    override fun getLayoutID() = R.layout.activity_homework_detail

    override fun init() {
        // Read before anything else so the fallback user is set before any request can run.
        loginUserId = SharePreferenceUtils("login_userId", "").value as String

        subscribeEvent()
        mBind.layoutTitle.tvTitle.text = "作业详情"
        id = intent.getStringExtra("id")
        userId = intent.getStringExtra("userId")
        hwDetailAdapter = HwDetailAdapter(bookList)
        // One-column vertical grid, so the books appear as a single list.
        mBind.rvHomeworkBooks.layoutManager = GridLayoutManager(this,1,RecyclerView.VERTICAL,false)
        mBind.rvHomeworkBooks.addItemDecoration(MySpaceItemDecoration(0,5,0,0,true))
        mBind.rvHomeworkBooks.adapter = hwDetailAdapter
        // Opens the audio screen for the tapped book with a one-element itemList; for example, a
        // book with id b1 gives itemList ["b1"] as JSON. typeId is the homework id from
        // hwBookListBean, which is null if the list has not loaded.
        hwDetailAdapter.setItemClickListener(object: OnMulClickListener<Book> {
            override fun onItemClick(data: Book, pos: Int, viewId: Int) {
                val bookType = hwBookListBean?.homework?.bookType
                val intent = Intent()
                intent.putExtra("id",data.id)
                intent.putExtra("title",data.title)
                intent.putExtra("position",pos)
                intent.putExtra("userId",userId)
                intent.putExtra("source","homework")
                intent.putExtra("subSource", "homework_audio")
                val realName = hwBookListBean?.classesUser?.realName?:""
                intent.putExtra("realName",realName)
                val homeworkId = hwBookListBean?.homework?.id
                intent.putExtra("typeId",homeworkId)
                val list = arrayListOf<String>()
                list.add(data.id)
                intent.putExtra("itemList", Gson().toJson(list))
                intent.setClass(this@HomeworkDetailActivity, MyHomeworkAudioActivity::class.java)
                startActivity(intent)
            }
        })
        mediaPlayerUtils = AudioMediaPlayerUtils()
        // Cleared before the player exists, so the first tap on the play button loads the audio
        // instead of trying to resume.
        classesViewModel.videoPlayIsPrepared.value = false
        // Playback rate 1.0. The callbacks keep the play icon, seek bar and prepared flag in step
        // with the player.
        mediaPlayerUtils.initMediaPlayer(1.0f,object : OnEarMediaPlayListener<MediaPlayer>{
            override fun onPrepared(data: MediaPlayer?) {
                Log.d(TAG, "onPrepared==")
                // Starts as soon as the source is prepared, so one tap both loads and plays.
                mediaPlayerUtils.playMusicNoDelay()
                mBind.ivPlayCorrect.setImageResource(R.mipmap.listen_pause)
                classesViewModel.videoPlayIsPrepared.value = true
                val duration = mediaPlayerUtils.maxDuration()

                // Seek bar max comes from the player's duration in whatever unit maxDuration
                // returns; maxProgress can later overwrite it.
                mBind.seekBar.max = duration.toInt()
            }

            override fun maxProgress(data: MediaPlayer?, pos: Int) {
                mBind.seekBar.max = pos
                Log.d(TAG, "maxProgress==$pos")
            }

            override fun onUpdatePos(data: MediaPlayer?, pos: Int) {
                Log.d(TAG, "onUpdatePos==$pos")
                mBind.seekBar.progress = pos
            }

            // Completion and error both clear the prepared flag, so the next tap reloads the audio
            // from teacherCorrectBean instead of resuming.
            override fun onCompletion(data: MediaPlayer?) {
                Log.d(TAG, "onCompletion==")
                mBind.ivPlayCorrect.setImageResource(R.mipmap.listen_play)
                classesViewModel.videoPlayIsPrepared.value = false
                mediaPlayerUtils.stopUpdateNoDelay()
            }

            override fun onError(data: MediaPlayer?) {
                Log.d(TAG, "onError==")
                mBind.ivPlayCorrect.setImageResource(R.mipmap.listen_play)
                classesViewModel.videoPlayIsPrepared.value = false
                mediaPlayerUtils.stopUpdateNoDelay()
            }
        })
        // Missing extras become empty strings. The answer arrives through homeWorkBookListBeanData
        // in observe.
        classesViewModel.getHomeworkBookList(id?:"",userId?:"")
    }


    override fun initClick() {
        super.initClick()
        mBind.layoutTitle.ivBack.setOnClickListener {
            finish()
        }
        // Opens the correction screen keyed by the homework id from the loaded book list, or an
        // empty string if the list has not loaded.
        mBind.btnCorrect.setOnClickListener {
            val intent = Intent()
            val id = hwBookListBean?.homework?.id?:""
            intent.putExtra("homeworkId",id)
            intent.putExtra("userId",userId?:"")
            intent.setClass(this@HomeworkDetailActivity,CorrectDetailActivity::class.java)
            startActivity(intent)
        }

        mBind.tvModifyCorrect.setOnClickListener {
            val intent = Intent()
            // Unlike mBind.btnCorrect, this passes the id from the launch intent plus the current
            // correction's id.
            intent.putExtra("homeworkId",id?:"")
            intent.putExtra("userId",userId?:"")
            intent.putExtra("id",teacherCorrectBean?.id.toString())
            intent.setClass(this@HomeworkDetailActivity,CorrectDetailActivity::class.java)
            startActivity(intent)
        }
        // Acts as a three-way toggle. Playing audio is paused, and a prepared but paused source
        // resumes. Otherwise the correction audio is loaded and onPrepared starts it. A tap does
        // nothing without a correction or with an empty audio value.
        mBind.ivPlayCorrect.setOnClickListener {
            if (teacherCorrectBean == null) {
                return@setOnClickListener
            }


            val playMusic = mediaPlayerUtils?.isPlayMusic()
            if (playMusic == true) {
                pauseAudio()
            } else {
                if (classesViewModel.videoPlayIsPrepared.value == true) {
                    resumeAudio()
                } else {
                    val audio = teacherCorrectBean?.audio
                    if (audio.isNullOrEmpty()) {
                        return@setOnClickListener
                    }
                    mediaPlayerUtils?.asyncMediaPlayer(audio)
                }
            }
        }
    }

    override fun observe() {
        // Observed without a lifecycle owner, so onDestroy must remove this observer by hand.
        bookShelfViewModel.bookDetailBeanData.observeForever(bookDetailData)

        // Every outcome except start ends in changeCorrectView(true). Both failure callbacks and
        // the data-less getRespSuccess leave teacherCorrectBean null, which shows
        // mBind.btnCorrect. This request comes after a finished homework or a refreshCorrect
        // event.
        classesViewModel.getCorrectDetailBeanData.observe(this,
            object : BaseStateObserver<TeacherCorrectBean>(null) {
                override fun getRespDataSuccess(it: TeacherCorrectBean) {
                    super.getRespDataSuccess(it)
                    teacherCorrectBean = it
                    changeCorrectView(true)
                }

                override fun getRespDataFai() {
                    super.getRespDataFai()
                    teacherCorrectBean = null
                    changeCorrectView(true)
                }

                override fun getRespDataFai(pos: Int?, msg: String?) {
                    super.getRespDataFai(pos, msg)
                    teacherCorrectBean = null
                    changeCorrectView(true)
                }

                override fun getRespDataStart() {
                    super.getRespDataStart()
                }

                override fun getRespSuccess() {
                    super.getRespSuccess()
                    teacherCorrectBean = null
                    changeCorrectView(true)
                }
            })

        classesViewModel.homeWorkBookListBeanData.observe(this,object : BaseStateObserver<HwBookListBean>(null){
            override fun getRespDataSuccess(it: HwBookListBean) {
                super.getRespDataSuccess(it)
                hwBookListBean = it
                // Homework title followed by the student's name in parentheses; a null realName
                // contributes an empty string.
                mBind.tvHomeworkTitle.text = it.homework.title+"("+(it.classesUser.realName?:"")+"的作业)"
                // Only status 1 counts as finished and triggers the correction request. Any other
                // status, including a null homeworkStatus, hides the correction views and clears
                // teacherCorrectBean.
                if (it.homeworkStatus?.status == 1) {
                    mBind.tvHomeworkState.text = "已完成"
                    mBind.tvHomeworkState.setTextColor(ContextCompat.getColor(mBind.tvHomeworkState.context,R.color.text_hw_finish_text))
                    mBind.tvHomeworkState.setBackgroundResource(R.drawable.shape_10dp_hw_finish)
                    classesViewModel.getCorrectDetailInfo(userId?:"",id?:"")
                } else {
                    mBind.tvHomeworkState.text = "未完成"
                    mBind.tvHomeworkState.setTextColor(ContextCompat.getColor(mBind.tvHomeworkState.context,R.color.A7_black))
                    mBind.tvHomeworkState.setBackgroundResource(R.drawable.shape_10dp_common)
                    changeCorrectView(false)
                }
                // An empty books list leaves the previous items on screen rather than clearing
                // them.
                if (it.books.isNotEmpty()) {
                    bookList.clear()
                    bookList.addAll(it.books)
                    // The adapter gets the whole response as well as the list, before the notify,
                    // so rows bind against the current bean.
                    hwDetailAdapter.setHwBookListBean(it)
                    hwDetailAdapter.notifyDataSetChanged()
                }


            }

            override fun getRespDataFai(pos: Int?, msg: String?) {
                super.getRespDataFai(pos, msg)
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
            }

            override fun getRespDataFai() {
                super.getRespDataFai()
            }
        })
    }

    /**
     * Stops playback and resets the play icon and prepared flag first, so changing the correction
     * shown never leaves old audio playing or resumable. When isFinish is false, both correction
     * views are hidden. Otherwise a non-null correction shows its comment, its star rating and,
     * when its audio is non-empty, the audio row.
     */
    private fun changeCorrectView(isFinish: Boolean) {
        mediaPlayerUtils?.stopMusic()
        classesViewModel.videoPlayIsPrepared.value = false
        mBind.ivPlayCorrect.setImageResource(R.mipmap.listen_play)
        if (!isFinish) {
            mBind.layoutCorrect.visibility = View.GONE
            mBind.btnCorrect.visibility = View.GONE
            teacherCorrectBean = null
            return
        }
        // A finished homework with no correction shows mBind.btnCorrect instead of mBind.layoutCorrect.
        if (teacherCorrectBean == null) {
            mBind.layoutCorrect.visibility = View.GONE
            mBind.btnCorrect.visibility = View.VISIBLE
        } else {
            mBind.btnCorrect.visibility = View.GONE
            mBind.layoutCorrect.visibility = View.VISIBLE
            if (teacherCorrectBean?.audio.isNullOrEmpty()) {
                mBind.layoutCorrectAudio.visibility = View.GONE
            }else {
                mBind.layoutCorrectAudio.visibility = View.VISIBLE
            }
            val star = teacherCorrectBean?.star
            val comment = teacherCorrectBean?.comment
            mBind.tvCorrectComment.text = comment
            star?.apply {
                if (isNotEmpty()) {
                    // star is text parsed as an integer, so "4" gives a rating of 4.0; text that
                    // is not an integer throws from toInt.
                    mBind.ratingBar.rating = star.toInt().toFloat()
                }
            }

        }

    }

    /**
     * Requests one book's record detail for the shown student and falls back to the logged-in user
     * when userId is null or blank. An empty book id is ignored. The answer arrives through
     * bookDetailData.
     */
    private fun getBookPageInfo(id: String) {
        if (id.isEmpty()) return
        var realUserId = loginUserId
        if (!userId.isNullOrBlank()) {
            realUserId = userId?:loginUserId
        }
        bookShelfViewModel?.getRecordBookDetailInfo(id, realUserId)
    }

    /**
     * Kept as a field so the same instance is passed to observeForever and later to
     * removeObserver. The loading dialog shows on start and is dismissed on every outcome.
     */
    private val bookDetailData = object : BaseStateObserver<BookDetailBean>(null) {
        @SuppressLint("NotifyDataSetChanged")
        override fun getRespDataSuccess(data: BookDetailBean) {
            dismissLoadingDialog()

            try {
                // The book detail payload arrives AES-encrypted
                val detailJson =
                    AESCrypt.decrypt(data.data, HttpConstant.AES_KEY, HttpConstant.AES_IV)
                Log.d(TAG, "detailJson==$detailJson")

                if (detailJson == null) {

                } else {
                    // The decrypted text is parsed as RecordPageBean. A null book opens nothing,
                    // and any decrypt or parse exception is caught and only printed.
                    val type = object : TypeToken<RecordPageBean>() {}.type
                    val bookDetailData = Gson().fromJson<RecordPageBean>(detailJson, type)
                    bookDetailData.book?.apply {
                        val intent = Intent()
                        intent.putExtra("id",id)
                        intent.putExtra("title",title)
                        // Qualified with the activity because inside apply, unqualified id and
                        // title resolve to the book's members.
                        intent.putExtra("userId",this@HomeworkDetailActivity.userId)
                        intent.putExtra("source","homework")
                        intent.putExtra("subSource", "homework_audio")
                        val realName = hwBookListBean?.classesUser?.realName?:""
                        intent.putExtra("realName",realName)
                        val homeworkId = hwBookListBean?.homework?.id
                        intent.putExtra("typeId",homeworkId)
                        val list = arrayListOf<String>()
                        list.add(this.id)
                        intent.putExtra("itemList", Gson().toJson(list))
                        // textMode "2" opens the reading screen, and any other value opens the
                        // audio screen; the extras match the book-click handler.
                        var target:Class<*> = MyHomeworkAudioActivity::class.java
                        if (this.textMode == "2") {
                            target = BookReadingActivity::class.java
                        }
                        intent.setClass(this@HomeworkDetailActivity, target)
                        startActivity(intent)
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        override fun getRespDataStart() {
            showLoadingDialog()
            super.getRespDataStart()
        }

        override fun getRespDataFai() {
            dismissLoadingDialog()
            super.getRespDataFai()
        }

        override fun getRespDataFai(code: Int?, msg: String?) {
            dismissLoadingDialog()
            super.getRespDataFai(code, msg)
        }
    }



    /**
     * A "homework" event reloads the book list, while a "refreshCorrect" event reloads only the
     * correction. Both handlers are registered with this activity as owner and read id and userId
     * at the time they fire.
     */
    private fun subscribeEvent() {

        EventBus.with<Int>("homework").register(this) {
            classesViewModel.getHomeworkBookList(id?:"",userId?:"")
        }
        EventBus.with<String>("refreshCorrect").register(this) {
            classesViewModel.getCorrectDetailInfo(userId?:"",id?:"")
        }
    }

    /**
     * Pausing keeps the source prepared, so the next tap goes through resumeAudio rather than
     * reloading.
     */
    private fun pauseAudio() {
        mediaPlayerUtils?.pauseMusicNoDelay()
        mBind.ivPlayCorrect.setImageResource(R.mipmap.listen_play)
    }
    private fun resumeAudio() {
        mediaPlayerUtils?.playMusicNoDelay()
        mBind.ivPlayCorrect.setImageResource(R.mipmap.listen_pause)
    }

    /**
     * Releases the player and detaches the forever observer. The removal is wrapped in try so a
     * failure there is only printed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayerUtils.destroyMusic()
        try {
            bookShelfViewModel.bookDetailBeanData.removeObserver(bookDetailData)
        }catch (e:Exception){
            e.printStackTrace()
        }

    }
}
