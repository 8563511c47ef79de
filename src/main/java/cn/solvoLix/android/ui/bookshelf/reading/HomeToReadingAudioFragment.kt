/*
 * Shows a book's pages in a ViewPager2 and lets the user play each hint area's reference audio,
 * record their own reading as MP3, play the recording back and upload it through
 * BookShelfViewModel. Page data arrives through receiveDataFromActivity; init then builds the
 * adapter and calls changePageContent, which appends an empty sentinel page (type -2) after the
 * real pages. Page selection runs clearState and then changePageView, which updates the title and
 * rebuilds the hint overlays on layoutReading; tapping an overlay opens a popup that ties the
 * player, the recorder and areaLiveDate together. The recorder state (mRecorder, myRecAudioFile,
 * isStopRecord) and currentPage are shared by the popup, the sentence dialog and the upload step.
 * Delayed work goes through weakHandler, and removeCallbacksAndMessages(null) is what cancels
 * pending hint layout and repeat playback.
 */
package cn.solvoLix.android.ui.bookshelf.reading

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2

import cn.solvoLix.android.AudioFocusManager
import cn.solvoLix.android.OnMediaPlayListener
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.Area
import cn.solvoLix.android.bean.RecordPage
import cn.solvoLix.android.bean.RecordPageBean
import cn.solvoLix.android.bean.Sentence
import cn.solvoLix.android.click.OnTitleItemClickListener
import cn.solvoLix.android.databinding.ActivityBookToReadBinding
import cn.solvoLix.android.dialog.PermissionDialog
import cn.solvoLix.android.dialog.ToReadListDialog
import cn.solvoLix.android.dialog.ToReadSelectDialog
import cn.solvoLix.android.ui.bookshelf.BookShelfViewModel
import cn.solvoLix.android.ui.bookshelf.WxShareTempActivity
import cn.solvoLix.android.ui.bookshelf.adapter.HomeworkToReadPageAdapter
import cn.solvoLix.android.ui.me.UserInfoViewModel
import cn.solvoLix.android.utils.FileUtils2
import cn.solvoLix.android.utils.MediaPlayerUtils
import cn.solvoLix.android.utils.ViewSizeUtils
import cn.solvoLix.lib_base.BaseApp
import cn.solvoLix.lib_base.base.BaseFragment
import cn.solvoLix.lib_base.utils.DensityUtils
import cn.solvoLix.lib_base.utils.ImageSizeUtils
import cn.solvoLix.lib_base.utils.PermissionUtils
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import cn.solvoLix.lib_base.utils.WeakHandler
import cn.solvoLix.lib_base.utils.copyUploadFile
import cn.solvoLix.lib_base.utils.getInnerSDCardPath
import cn.solvoLix.lib_base.utils.isCurrentCurOriLand
import cn.solvoLix.lib_base.utils.setCurOriLand
import cn.solvoLix.lib_base.widget.CircleProgressView

import com.example.mp3library.MP3Recorder
import com.google.gson.Gson

import java.io.File
import java.io.IOException

class HomeToReadingAudioFragment : BaseFragment<ActivityBookToReadBinding>(), WeakHandler.IHandler {
    /**
     * Book and page data stored by receiveDataFromActivity; it is only rendered when it is set
     * before init runs, because init is the only caller of changePageContent.
     */
    private var pageContent: RecordPageBean? = null
    private var readPageAdapter: HomeworkToReadPageAdapter? = null
    private val bookShelfViewModel : BookShelfViewModel by activityViewModels()
    private val userInfoViewModel : UserInfoViewModel by activityViewModels()
    private var isLastPage = false
    /**
     * Real pages followed by one sentinel page, so the last index is always the sentinel and the
     * real page count is size - 1.
     */
    private val readPageBeanList = mutableListOf<RecordPage>()
    /**
     * Index into readPageBeanList; clearState resets it to 0, and changePageView sets it back to
     * the selected position.
     */
    private var currentPage = 0
    private var areaIndex = 0
    private var source: String? = ""
    private var subSource: String? = ""
    private var typeId: String? = ""
    private var id: String? = ""
    /**
     * Hint overlay views added to layoutReading; they are removed and the list is cleared each
     * time hints are rebuilt or state is cleared.
     */
    val showHintViewList = mutableListOf<View>()
    /**
     * Popup views from showCustomPopup, tracked so a later page change or click code 100 can
     * detach them.
     */
    private val showReadViewList = mutableListOf<View>()
    /**
     * Posts delayed hint layout, repeat playback and click messages; handleMsg on this fragment
     * receives the messages.
     */
    val weakHandler = WeakHandler(this)
    private var toReadListDialog: ToReadListDialog? = null
    /**
     * Reset to true by clearState; onPageScrolled sets it to false once a drag settles on the
     * sentinel page.
     */
    private var canJumpPage = true
    var myRecAudioDir : File? = null
    var myRecAudioFile : File? = null
    var mRecorder : MP3Recorder? = null
    private val SUFFIX = ".mp3"
    /**
     * True while idle; onRecord uses it to decide whether a tap starts or stops a recording.
     */
    private var isStopRecord = true
    /**
     * Created in init before initAdapter and changePageContent, because those paths reach
     * clearState, which calls destroyMusic.
     */
    internal lateinit var mediaPlayerUtils : MediaPlayerUtils
    private var transferListener: ObjectTransferListener? = null
    private var build : ToReadSelectDialog? = null
    /**
     * 当前是否正在拖动Viewpager
     */
    private var isDragPage = false
    /**
     * Last positionOffset reported by onPageScrolled; it is reused as the fake-drag distance when
     * isShare is handled.
     */
    private var lastOffset = 0f
    /**
     * Set by onActivityResult after a successful share in landscape, and consumed by the next
     * onPageScrolled callback.
     */
    private var isShare = false


    //入口
    private fun changePageContent(bean: RecordPageBean?) {
        // A null bean leaves the view untouched; an empty page list hides the pager, shows the
        // empty view and returns before any sentinel is added.
        bean?.let {
            if (it.pages.isEmpty() == true) {
                bookShelfViewModel.readActionShow.value = false
                currentPage = 0
                readPageBeanList.clear()
                //刷新新视图
                readPageAdapter?.notifyDataSetChanged()
                mBind.tvEmptyNext.visibility = View.VISIBLE
                mBind.readViewpager.visibility = View.GONE
                return
            }
            val list = bean.pages
            readPageBeanList.clear()
            readPageBeanList.addAll(list)
            // Sentinel page with empty fields, marked type -2 so the adapter can render the page
            // shown after the last real page.
            val page = RecordPage("","","","",
                "","","","", "", "",
                "" ,null, null)
            page.type = -2
            readPageBeanList.add(page)

            readPageAdapter?.setReadBean(it)
            //刷新新视图
            readPageAdapter?.notifyDataSetChanged()
            //回到第一页
            currentPage = 0

            // The title counts only real pages: with 5 pages the list holds 6 items and the title
            // starts as "(1/5)" followed by the book title.
            val s = "(${currentPage + 1}/${(readPageBeanList.size - 1)})" + "${bean.book.title}"
            bookShelfViewModel.postEvent("set_book_title", s)
            if (readPageBeanList.size > 0) {
                // If the pager already shows item 0, setCurrentItem would not fire onPageSelected,
                // so state is cleared and the page view refreshed directly; otherwise setPageItem
                // moves the pager and the callback does the rest.
                if (mBind.readViewpager.currentItem == currentPage) {
                    // Swiping is turned off only when the page-animate setting is 0.
                    mBind.readViewpager.isUserInputEnabled = if (bookShelfViewModel.pageAnimateBookData.value == 0) false else true
                    clearState()
                    changePageView(currentPage)
                } else {
                    setPageItem(currentPage)
                }
            }

            // A stored screen_dir of 1 or 2 overrides the book; for any other value, a book with
            // orientation "1" asks for value 2 when the screen is not landscape, and any other
            // book asks for 1 when it is.
            val sdir = SharePreferenceUtils("screen_dir", -1).value

            if (sdir != 1 && sdir != 2) {
                if (bean.book.orientation == "1") {
                    if (!isCurrentCurOriLand(requireActivity())) {
                        setCurOriLand(requireActivity(), 2)
                    }
                } else {
                    if (isCurrentCurOriLand(requireActivity())) {
                        setCurOriLand(requireActivity(), 1)
                    }
                }
            }
        }
    }


    /**
     * 滑动到指定位置，更新视图。
     */
    private fun changePageView(position: Int) {
        // Only the sentinel index counts as last: with 5 pages the list holds 6 items, so position
        // 5 is last and position 4 shows "(5/5)".
        isLastPage = position == readPageBeanList.size - 1
        currentPage = position
        //赋值当前页 从1开始
        if (position <= readPageBeanList.size - 2) {
            bookShelfViewModel.isLastPage.value = false
            val s = "(${position + 1}/${readPageBeanList.size - 1})" + "${pageContent?.book?.title}"
            bookShelfViewModel.postEvent("set_book_title", s)
            showToReadHintView()
        } else {
            bookShelfViewModel.postEvent("set_book_title", "")
            bookShelfViewModel.isLastPage.value = true
        }
    }

    private fun initAdapter() {
        readPageAdapter = HomeworkToReadPageAdapter(requireActivity(), readPageBeanList)
        mBind.readViewpager.adapter = readPageAdapter
        // Keeps one neighbouring page on each side created, so adjacent pages are ready before a
        // swipe completes.
        mBind.readViewpager.offscreenPageLimit = 1
        mBind.readViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                lastOffset = positionOffset
                // After a share result, one fake drag by the last offset is replayed and the pager
                // jumps to the sentinel page; the flag is cleared so this runs only once per
                // share.
                if (isShare) {
                    mBind.readViewpager.beginFakeDrag()
                    mBind.readViewpager.fakeDragBy(lastOffset)
                    mBind.readViewpager.endFakeDrag()
                    currentPage = readPageBeanList.size - 1
                    setPageItem(currentPage)
                    isShare = false
                }

                Log.d(TAG, "onPageScrolled lastOffset==" + lastOffset)
                // Detects a drag that has settled on the sentinel page with zero pixel offset;
                // canJumpPage is only cleared here and reset by clearState.
                if (isLastPage && isDragPage && positionOffsetPixels == 0 && canJumpPage) {
                    canJumpPage = false
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Log.d(TAG, "onPageSelected: position==" + position)
                // clearState must run first, since it zeroes currentPage and stops audio before
                // changePageView records the new position.
                clearState()
                changePageView(position)
            }

            /**
             * @param state 1 当前开始拖动、0 拖动结束或者未拖动
             */
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                Log.d(TAG, "onPageScrollStateChanged state==" + state)
                // True only during a user drag; settling and idle states both count as not
                // dragging.
                isDragPage = state == ViewPager2.SCROLL_STATE_DRAGGING
            }
        })
        readPageAdapter?.setItemClickListener(object : OnTitleItemClickListener<Int> {
            override fun onItemClick(data: Int, pos: Int) {
                // The adapter reports numeric click codes; each branch below maps one code to an
                // action.
                when (data) {
                    0 -> {
                        // Codes 0 and 10 post message 2, whose handler runs clearState before
                        // setPageItem(currentPage); because clearState zeroes currentPage, the
                        // pager returns to page 0 (for example from page 3 to page 0).
                        weakHandler.sendEmptyMessage(2)
                    }
                    10 -> {
                        weakHandler.sendEmptyMessage(2)
                    }
                    11 -> {
                        startToReadBook()
                    }
                    100 -> {
                        // Detaches every open popup without touching the hint overlays.
                        showReadViewList?.forEach {
                            mBind.layoutReading.removeView(it)
                        }
                        showReadViewList.clear()
                    }
                    200 -> {
                        // A position equal to the list size is past the sentinel and ignored; page
                        // jumps from the adapter are also skipped while the page-animate setting
                        // is 1.
                        if (pos == readPageBeanList.size) {
                            return
                        }
                        if (bookShelfViewModel.pageAnimateBookData.value != 1) {
                            setPageItem(pos)
                        }
                    }
                    1000 -> {
                        val intent = Intent()
                        // Passes the whole page bean as JSON, together with the book orientation
                        // and the user's bookshelf mode, which defaults to "1" when no user data
                        // is loaded.
                        intent.putExtra("data", Gson().toJson(pageContent))
                        intent.putExtra("isLan", pageContent?.book?.orientation)
                        intent.putExtra("bookshelfMode", if (userInfoViewModel.userBeanBookData.value == null) {
                            "1"
                        } else {
                            userInfoViewModel.userBeanBookData.value?.data?.bookshelfMode ?: "1"
                        })
                        intent.setClass(requireActivity(), VideoTestActivity::class.java)
                        startActivity(intent)
                    }
                    2, 12 -> {
                        // Share title uses the user's nickname when user data is loaded, otherwise
                        // a fixed prefix, with the book title in parentheses.
                        val title = if (userInfoViewModel.userBeanBookData.value != null) {
                            userInfoViewModel.userBeanBookData.value?.data?.nickname + "的配音(${pageContent?.book?.title})"
                        } else {
                            "我的配音(${pageContent?.book?.title})"
                        }
                        val path = "pages/shareRecording/shareRecording?bookId=${pageContent?.book?.id}&userId=${userInfoViewModel.userBeanBookData.value?.data?.id}"
                        // The cover is the first page's image; if that is empty, the second page's
                        // image is used when there are at least two pages, otherwise an empty
                        // string.
                        val image = if (pageContent?.pages?.get(0)?.image.isNullOrEmpty()) {
                            if ((pageContent?.pages?.size ?: 0) >= 2) {
                                pageContent?.pages?.get(1)?.image ?: ""
                            } else {
                                ""
                            }
                        } else {
                            pageContent?.pages?.get(0)?.image
                        }

                        // The hosting activity's own intent is reused and retargeted, so these
                        // extras remain on that intent; request code 100 is matched in
                        // onActivityResult.
                        requireActivity().intent.putExtra("path", path)
                        requireActivity().intent.putExtra("title", title)
                        requireActivity().intent.putExtra("cover", image)
                        requireActivity().intent.setClass(requireActivity(), WxShareTempActivity::class.java)
                        startActivityForResult(requireActivity().intent, 100)
                        isShare = false
                    }
                }
            }
        })
    }

    internal fun onRecord(
        ivAudioRead: ImageView,
        readAudioCircle: CircleProgressView,
        data: Sentence?,
        pos: Int,
        dialog: ToReadListDialog?
    ) {
        // Tapping while idle starts a recording; tapping during a recording stops it and hands the
        // file to finishRecord for upload.
        if (isStopRecord) {
            startRecord(ivAudioRead, readAudioCircle, data, pos, dialog)
        } else {
            stopRecord(ivAudioRead, readAudioCircle, data, pos, dialog)
            finishRecord(data)
        }
    }

    internal fun pauseAutoAction() {
        mediaPlayerUtils.pauseMusic()
    }

    private fun refreshPlayMyAudioState(ivPlayMyAudio: ImageView, sentence: Sentence?) {
        // The play-my-audio button is enabled and shows the normal icon only when the sentence has
        // a non-empty recording file path.
        val hasRecord = !sentence?.recording?.file.isNullOrEmpty()
        ivPlayMyAudio.isEnabled = hasRecord
        ivPlayMyAudio.setImageResource(
            if (hasRecord) R.mipmap.tape_play else R.mipmap.tape_play_disable
        )
    }

    private fun setAutoAudio(flag: Int) {
        // Every toggle helper inverts its flag, 1 becoming 0 and anything else 1; callers pass 0
        // for a checked switch, so checking auto-audio stores 1 in the view model and under
        // "auto_audio".
        val data = if (flag == 1) {
            0
        } else {
            1
        }
        bookShelfViewModel.autoAudioBookData.value = data
        SharePreferenceUtils("auto_audio", -1).value = bookShelfViewModel.autoAudioBookData.value ?: -1
        // When the stored value is 1, any current playback is destroyed right away.
        if (bookShelfViewModel.autoAudioBookData.value == 1) {
            mediaPlayerUtils.destroyMusic()
        }
    }

    private fun setAutoNextBook(flag: Int) {
        var data = if (flag == 1) {
            0
        } else {
            1
        }
        bookShelfViewModel.autoNextBookData.value = data
        SharePreferenceUtils("auto_next_book", -1).value = bookShelfViewModel.autoNextBookData.value ?: -1
    }

    private fun setAutoNextPage(flag: Int) {
        var data = if (flag == 1) {
            0
        } else {
            1
        }
        bookShelfViewModel.autoReadBookData.value = data
        SharePreferenceUtils("auto_pager", -1).value = bookShelfViewModel.autoReadBookData.value ?: -1
    }

    private fun setEarAudio(flag: Int) {
        var data = if (flag == 1) {
            0
        } else {
            1
        }
        bookShelfViewModel.earAudioBookData.value = data
        SharePreferenceUtils("read_ear_mode", -1).value = bookShelfViewModel.earAudioBookData.value ?: -1
    }

    private fun setPageAnimate(flag: Int) {
        var data = if (flag == 1) {
            0
        } else {
            1
        }
        bookShelfViewModel.pageAnimateBookData.value = data
        SharePreferenceUtils("page_animate", -1).value = bookShelfViewModel.pageAnimateBookData.value ?: -1
        // Re-applies the current page so the pager's swipe setting follows the new animation value
        // at once.
        setPageItem(currentPage)
    }

    @SuppressLint("SetTextI18n")
    private fun setPageItem(position: Int) {
        // With animation on (value 1) and a target from 1 to the last index, the pager scrolls
        // smoothly and accepts swipes; position 0 falls to the else branch and jumps without
        // animation.
        if (bookShelfViewModel.pageAnimateBookData.value == 1 && position > 0 && position <= readPageBeanList.size - 1) {
            mBind.readViewpager.isUserInputEnabled = true
            mBind.readViewpager.setCurrentItem(position, true)
        } else {
            // Positions outside 0 to size - 1 are ignored; with 6 items, 6 and -1 do nothing.
            if (position < 0 || position > readPageBeanList.size - 1) {
                return
            } else {
                mBind.readViewpager.isUserInputEnabled = if (bookShelfViewModel.pageAnimateBookData.value == 0) false else true
                mBind.readViewpager.setCurrentItem(position, false)
            }
        }
    }

    private fun setRepeatMode(flag: Int) {
        var data = if (flag == 1) {
            0
        } else {
            1
        }
        bookShelfViewModel.readRepeatModeBookData.value = data
        SharePreferenceUtils("read_repeat_mode", -1).value = bookShelfViewModel.readRepeatModeBookData.value ?: -1
    }

    private fun setShowTranButton(flag: Int) {
        val data = if (flag == 1) {
            0
        } else {
            1
        }
        bookShelfViewModel.translateViewDataButton.value = data
        SharePreferenceUtils("show_translate_button", -1).value = bookShelfViewModel.translateViewDataButton.value ?: -1
    }

    private fun setReadMode(flag: Int) {
        // Flag 0 sets read mode 1; any other flag sets read mode 0 and also clears
        // readModeBgClick.
        if (flag == 0) {
            bookShelfViewModel.readModeBookData.value = 1
        } else {
            bookShelfViewModel.readModeBookData.value = 0
            bookShelfViewModel.readModeBgClick.value = false
        }
        SharePreferenceUtils("read_mode", -1).value = bookShelfViewModel.readModeBookData.value ?: -1
    }

    /**
     * 自定义Popup
     * @param anchorView 目标View
     * @param index 目标View的位置
     * @param calculateChildPosition 目标View在屏幕上的位置
     */
    @SuppressLint("MissingInflatedId", "SetTextI18n")
    private fun showCustomPopup(anchorView: View, index: Int, calculateChildPosition: ImageSizeUtils.PositionResult) {
        // The area comes from pageContent's pages at currentPage, which matches readPageBeanList
        // for every real page because the sentinel is appended after them.
        val area = pageContent?.pages?.get(currentPage)?.area?.get(index)
        val inflate =
            LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_to_read_detazil_list, null)

        val xOffset = DensityUtils.dp2px(5, BaseApp.context).toInt()
        val yOffset = DensityUtils.dp2px(3, BaseApp.context).toInt()
        // 计算 Popup 的位置
        val params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Places the popup just under the anchor: left is screenX - 18 + 5dp, and top is screenY +
        // height + 18 - 5dp + 3dp; at 2 px per dp with screenX 100 the left margin is 92.
        params.leftMargin =
            calculateChildPosition.screenX.toInt() - 18 + xOffset
        params.topMargin = calculateChildPosition.screenY.toInt() +
                calculateChildPosition.height.toInt() + 18 - xOffset + yOffset
        // The popup is attached and tracked before the area null check, so it is added even when
        // no area exists.
        showReadViewList.add(inflate)
        mBind.layoutReading.addView(inflate, params)
        val ivPlayRead = inflate.findViewById<ImageView>(R.id.iv_play_read)
        val ivAudioRead = inflate.findViewById<ImageView>(R.id.iv_audio_read)
        val ivPlayMyAudio = inflate.findViewById<ImageView>(R.id.iv_play_my_audio)
        val readAudioCircle = inflate.findViewById<CircleProgressView>(R.id.read_audio_progress)
        area ?: return

        // Every change of areaLiveDate forwards the area under the event "audio_score_<index>" and
        // re-evaluates the play-my-audio button from its first sentence.
        val onAreaObserver = Observer<Area?> { data->
            data ?: return@Observer
            bookShelfViewModel.postEvent("audio_score_$index", Pair(index, data))
            val sentence = data.sentence?.firstOrNull()
            refreshPlayMyAudioState(ivPlayMyAudio, sentence)
        }
        // The observer is bound to the fragment lifecycle and is removed when this popup is
        // detached.
        bookShelfViewModel.areaLiveDate.observe(this, onAreaObserver)
        // Setting the value after observe hands this area to the observer, so the button state and
        // the score event reflect the current area immediately.
        bookShelfViewModel.areaLiveDate.value = area
        areaIndex = index

        val sentenceList = area?.sentence
        val sentence = sentenceList?.firstOrNull()
        refreshPlayMyAudioState(ivPlayMyAudio, sentence)
        ivPlayRead.setOnClickListener {
            mediaPlayerUtils.destroyMusic()
            startPlayReadAudio(area?.audio, ivPlayRead, 0)
        }
        ivAudioRead.setOnClickListener {
            ivPlayRead.setImageResource(R.mipmap.play)
            startAudioPermission(ivAudioRead, readAudioCircle, sentenceList?.firstOrNull(), -1, null)
        }
        ivPlayMyAudio.setOnClickListener {
            // Prefers the first sentence of the latest areaLiveDate value, which may carry a newer
            // recording than the list captured when the popup opened.
            val s = (bookShelfViewModel.areaLiveDate.value?.sentence?.firstOrNull() ?: sentenceList?.firstOrNull())
                ?.recording?.file
            if (s.isNullOrEmpty()) {
                return@setOnClickListener
            }
            // Any recording in progress is stopped and its progress ring and icon reset before
            // playback starts, so recorder and player never run together from this popup.
            stopRecord()
            readAudioCircle.stopRecord()
            readAudioCircle.reset()
            ivAudioRead.setImageResource(R.mipmap.tape)
            startPlayMyAudioFromPopup(
                ivPlayMyAudio,
                (bookShelfViewModel.areaLiveDate.value?.sentence?.firstOrNull() ?: sentenceList?.firstOrNull())
            )
        }
        inflate?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {

            }

            // Detaching the popup stops playback and any recording started from it, so removing
            // the view is enough to end both.
            override fun onViewDetachedFromWindow(v: View) {
                bookShelfViewModel.areaLiveDate.removeObserver(onAreaObserver)
                mediaPlayerUtils.destroyMusic()
                stopRecord(ivAudioRead, readAudioCircle, null, -1, null)
            }
        })
        // Opening a popup immediately plays the area's reference audio.
        startPlayReadAudio(area?.audio, ivPlayRead, 0)
    }

    /**
     * 显示详情弹窗
     */
    private fun showDetailReadItem(sentenceList: MutableList<Sentence>?) {
        // Only one sentence dialog is kept: an open one is dismissed before the new one is built.
        if (toReadListDialog?.isShowing == true) {
            toReadListDialog?.dismiss()
        }
        val list = mutableListOf<Sentence>()
        // Sentences from the current areaLiveDate win; the passed list is used only when no area
        // is set.
        val area = bookShelfViewModel.areaLiveDate.value ?: null
        if (area != null) {
            area.sentence?.let { list.addAll(it) }
        } else {
            if (sentenceList != null) {
                list.addAll(sentenceList)
            }
        }
        toReadListDialog = ToReadListDialog.Builder()
            .setData(list)
            .setOnClickListener(object :ToReadListDialog.OnClickListener {
                override fun onCancel(dialog: ToReadListDialog) {
                    dialog.dismiss()
                }

                override fun onPlayAudioClick(
                    data: Sentence,
                    pos: Int,
                    type: Int,
                    view: View,
                    dialog: ToReadListDialog
                ) {
                    // Each playback button first destroys the current player and stops recording,
                    // so only one audio source is active at a time.
                    mediaPlayerUtils.destroyMusic()
                    stopRecord()
                    if (view is ImageView) {
                        startPlayReadAudioFromDialog(pos, data.audio, data, type, dialog)
                    }
                }

                override fun onPlayMyAudioClick(
                    data: Sentence,
                    pos: Int,
                    type: Int,
                    view: View,
                    dialog: ToReadListDialog
                ) {
                    mediaPlayerUtils.destroyMusic()
                    stopRecord()
                    if (view is ImageView) {
                        // The same dialog player is reused for the user's recording; type tells
                        // startPlayReadAudioFromDialog which sentence flag to clear when playback
                        // ends.
                        startPlayReadAudioFromDialog(pos, data.recording?.file, data, type, dialog)
                    }
                }

                override fun onToReadAudioClick(
                    data: Sentence,
                    pos: Int,
                    type: Int,
                    view: View,
                    view2: View,
                    dialog: ToReadListDialog
                ) {
                    mediaPlayerUtils.destroyMusic()
                    if (view is ImageView && view2 is CircleProgressView) {
                        // Recording from the dialog passes the row position and dialog, so
                        // startRecord and stopRecord can flag the row and refresh it.
                        startAudioPermission(view, view2, data, pos, dialog)
                    }
                }

            }).build(requireActivity())
        toReadListDialog?.show()
    }


    @SuppressLint("MissingInflatedId", "SetTextI18n")
    private fun showToReadHintView() {
        // Nothing is laid out without page data, for an empty page list, or for a page with no
        // areas.
        val pageContent = pageContent ?: return
        if (pageContent.pages.isEmpty()) {
            return
        }
        val readPageBean= pageContent.pages[currentPage]
        val area = readPageBean?.area
        area ?: return
        if (area.isEmpty()) {
            return
        }

        // Old overlays and popups are removed before new ones are built, so switching pages never
        // stacks hint views.
        showHintViewList.forEach {
            mBind.layoutReading.removeView(it)
        }
        showReadViewList.forEach {
            mBind.layoutReading.removeView(it)
        }

        showHintViewList.clear()
        showReadViewList.clear()
        // The layout runs 300 ms later through weakHandler, so a clearState within that time
        // cancels it; each area then gets its own Glide size request for the page image.
        weakHandler.postDelayed({
            area.forEachIndexed { index, area ->
                val image = readPageBean.image
                if (image != null) {
                    ViewSizeUtils.getImageSizeWithGlide(requireActivity(), image, ReadHintViewBuilder(this, area, index))
                }
            }
        }, 300)
    }




    private fun startAudioPermission(
        ivAudioRead: ImageView,
        readAudioCircle: CircleProgressView,
        data: Sentence?,
        pos: Int,
        toReadDialog: ToReadListDialog?
    ) {
        // Playback is paused before the permission check and again once recording is about to
        // start.
        pauseAutoAction()
        // The recording directory is created before recording starts, on either path.
        val startRecording = {
            myRecAudioDir = File(getInnerSDCardPath(requireActivity()) + "/super_start")
            if (myRecAudioDir?.exists() == false || myRecAudioDir?.isDirectory == false) {
                myRecAudioDir?.mkdirs()
                Log.d(TAG, "创建录音文件！" + myRecAudioDir?.exists())
            }
            pauseAutoAction()
            onRecord(ivAudioRead, readAudioCircle, data, pos, toReadDialog)
        }
        // Without the RECORD_AUDIO grant, an explanatory dialog is shown first and
        // PermissionUtils.audio is only reached from its OK button; with the grant, it is called
        // straight away.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.RECORD_AUDIO)
            != PackageManager.PERMISSION_GRANTED) {
            PermissionDialog.Builder()
                .setOnCheckedChangeListener(object : PermissionDialog.OnClickListener {
                    override fun onCancel(dialog: PermissionDialog) {
                        dialog.dismiss()
                    }

                    override fun onOk(dialog: PermissionDialog) {
                        dialog.dismiss()
                        PermissionUtils.audio(requireActivity(), startRecording)
                    }
                }).build(requireActivity()).show()
        } else {
            PermissionUtils.audio(requireActivity(), startRecording)
        }
    }

    private fun startPlayMyAudioFromPopup(ivPlayMyAudio: ImageView, sentence: Sentence?) {
        val filePath = sentence?.recording?.file
        if (filePath.isNullOrEmpty()) {
            return
        }
        try {
            // Cancels pending handler work, such as a queued repeat of the reference audio, before
            // the recording plays.
            weakHandler.removeCallbacksAndMessages(null)
            mediaPlayerUtils.asyncMediaPlayer(
                bookShelfViewModel.audioSpeedBookData.value ?: 1f, filePath,
                object : OnMediaPlayListener<MediaPlayer> {
                    override fun onCompletion(data: MediaPlayer?) {
                        ivPlayMyAudio.setImageResource(R.mipmap.tape_play)
                    }

                    override fun onError(data: MediaPlayer?) {
                        ivPlayMyAudio.setImageResource(R.mipmap.tape_play)
                    }

                    override fun onPrepared(data: MediaPlayer?) {
                        mediaPlayerUtils.playMusic()
                        mediaPlayerUtils.setSpeedRate(bookShelfViewModel.audioSpeedBookData.value ?: 1f)
                        ivPlayMyAudio.setImageResource(R.mipmap.pause)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startPlayReadAudio(audioSrc: String?, ivPlayRead: ImageView?, type:Int) {
        try {
            if (audioSrc.isNullOrEmpty()) {
                return
            }
            weakHandler.removeCallbacksAndMessages(null)
            // Shows a loading icon until the player is prepared, then the pause icon; completion
            // and error both restore the play icon.
            ivPlayRead?.setImageResource(R.mipmap.audio_loading1)
            mediaPlayerUtils.asyncMediaPlayer(
                bookShelfViewModel.audioSpeedBookData.value ?: 1f, audioSrc,
                object : OnMediaPlayListener<MediaPlayer> {
                    override fun onCompletion(data: MediaPlayer?) {
                        Log.d(TAG, "onCompletion==")
                        ivPlayRead?.setImageResource(R.mipmap.play)
                        // Type 0 with ear mode 1 loops: each completion schedules the same audio
                        // again 300 ms later until playback is destroyed or handler callbacks are
                        // removed.
                        if (type == 0) {
                            if (bookShelfViewModel.earAudioBookData.value == 1) {
                                weakHandler.postDelayed({
                                    startPlayReadAudio(audioSrc, ivPlayRead, 0)
                                }, 300)
                            }
                        }
                    }

                    override fun onError(data: MediaPlayer?) {
                        Log.d(TAG, "onError==")
                        ivPlayRead?.setImageResource(R.mipmap.play)
                    }

                    override fun onPrepared(data: MediaPlayer?) {
                        Log.d(TAG, "onPrepared==")
                        mediaPlayerUtils.playMusic()
                        mediaPlayerUtils.setSpeedRate(bookShelfViewModel.audioSpeedBookData.value ?: 1f)
                        ivPlayRead?.setImageResource(R.mipmap.pause)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startPlayReadAudioFromDialog(
        itemPos: Int,
        audioSrc: String?,
        data: Sentence,
        type: Int,
        dialog: ToReadListDialog
    ) {
        try {
            if (audioSrc.isNullOrEmpty()) {
                return
            }
            weakHandler.removeCallbacksAndMessages(null)
            mediaPlayerUtils.asyncMediaPlayer(
                bookShelfViewModel.audioSpeedBookData.value ?: 1f, audioSrc,
                object : OnMediaPlayListener<MediaPlayer> {
                    override fun onCompletion(player: MediaPlayer?) {
                        Log.d(TAG, "onCompletion==")
                        // Type 0 is the reference audio, 1 the user's recording and 2 the
                        // recording row; only the matching flag is cleared before the dialog row
                        // refreshes.
                        when(type) {
                            0 -> {
                                data.isPlayAudio = false
                            }
                            1 -> {
                                data.isPlayMyAudio = false
                            }
                            2 -> {
                                data.isToReadAudio = false
                            }
                        }
                        dialog.setNotifyList(data, itemPos)

                        // In ear mode the reference audio repeats after 300 ms with only its play
                        // flag set, and the row is refreshed again so the dialog shows it as
                        // playing.
                        if (type == 0) {
                            if (bookShelfViewModel.earAudioBookData.value == 1) {
                                weakHandler.postDelayed({
                                    data.isPlayAudio = true
                                    data.isPlayMyAudio = false
                                    data.isToReadAudio = false
                                    startPlayReadAudioFromDialog(itemPos, audioSrc, data, type, dialog)
                                    dialog.setNotifyList(data, itemPos)
                                }, 300)
                            }
                        }
                    }

                    override fun onError(player: MediaPlayer?) {
                        Log.d(TAG, "onError==")
                        when(type) {
                            0 -> {
                                data.isPlayAudio = false
                            }
                            1 -> {
                                data.isPlayMyAudio = false
                            }
                            2 -> {
                                data.isToReadAudio = false
                            }
                        }
                        dialog.setNotifyList(data, itemPos)

                    }

                    override fun onPrepared(player: MediaPlayer?) {
                        Log.d(TAG, "onPrepared==")
                        mediaPlayerUtils.playMusic()
                        mediaPlayerUtils.setSpeedRate(bookShelfViewModel.audioSpeedBookData.value ?: 1f)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startRecord(
        ivAudioRead: ImageView,
        readAudioCircle: CircleProgressView,
        data: Sentence?,
        pos: Int,
        dialog: ToReadListDialog?
    ) {
        try {
            // Only dialog rows are flagged as recording; the popup passes a null dialog and keeps
            // just its icon and progress ring.
            if (dialog != null) {
                data?.let {
                    data.isPlayAudio = false
                    data.isPlayMyAudio = false
                    data.isToReadAudio = true
                    dialog?.setNotifyList(data, pos)
                }
            }
            isStopRecord = false
            ivAudioRead.setImageResource(R.mipmap.tapeing)
            readAudioCircle.startAnimProgress()
            // The recording limit grows with the loaded audio: a duration of 20000 gives 20000 /
            // 10 + 6000 = 26000, and with no positive duration the limit is 6000.
            val musicDuration = mediaPlayerUtils.musicDuration()
            if (musicDuration != null && musicDuration.toInt() > 0) {
                readAudioCircle.setMaxTime(musicDuration.toInt() / 10 + 6000)
            } else {
                readAudioCircle.setMaxTime(6000)
            }
            // The file name comes from FileUtils2.getFileName() with the .mp3 suffix, inside the
            // folder created by startAudioPermission.
            myRecAudioFile = File(myRecAudioDir, FileUtils2.getFileName() + SUFFIX)

        } catch (e: IOException) {
            e.printStackTrace()
            return
        }
        try {
            // A recorder failure is only logged; isStopRecord has already been set false and the
            // progress ring keeps running.
            mRecorder = MP3Recorder(myRecAudioFile)
            mRecorder?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            readAudioCircle.setOnAnimProgressListener(object : CircleProgressView.OnAnimProgressListener {
                // When the progress ring reaches its limit, the recording is stopped and uploaded
                // exactly as on a second tap.
                override fun recordFinish(progress: Int) {
                    stopRecord(ivAudioRead, readAudioCircle, data, pos, dialog)
                    finishRecord(data)
                }

                override fun valueUpdate(progress: Int) {

                }
            })
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Clears playback and overlays, then opens BookReadingActivity in homework mode with a JSON
     * list holding only this book's id, and finishes the current activity.
     */
    private fun startToReadBook() {
        clearState()
        bookShelfViewModel.postEvent("to_read_book", "read")
        val intent = Intent()
        intent.putExtra("id", id)
        intent.putExtra("title", pageContent?.book?.title)
        intent.putExtra("source", "homework")
        intent.putExtra("subSource", "homework")
        intent.putExtra("typeId", typeId)
        intent.putExtra("itemList", Gson().toJson(mutableListOf<String>().apply {
            id?.let { add(it) }
        }))
        intent.setClass(requireActivity(), BookReadingActivity::class.java)
        startActivity(intent)
        requireActivity().finish()
    }

    /**
     * Stops and releases the recorder without touching any view; isStopRecord becomes true even
     * when no recorder exists or stop throws.
     */
    private fun stopRecord() {
        if (mRecorder != null) {
            try {
                mRecorder?.stop()
                mRecorder = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        isStopRecord = true
    }

    /**
     * Same stop as the no-argument version, plus resetting the progress ring and record icon and
     * clearing the dialog row's flags.
     */
    private fun stopRecord(
        ivAudioRead: ImageView,
        readAudioCircle: CircleProgressView,
        data: Sentence?,
        pos: Int,
        dialog: ToReadListDialog?
    ) {
        Log.d(TAG, "stopRecord")
        if (mRecorder != null) {
            try {
                mRecorder?.stop()
                mRecorder = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        isStopRecord = true
        try {
            readAudioCircle.stopRecord()
            readAudioCircle.reset()
            ivAudioRead.setImageResource(R.mipmap.tape)
            if (dialog != null) {
                data?.let {
                    data.isPlayAudio = false
                    data.isPlayMyAudio = false
                    data.isToReadAudio = false
                    dialog?.setNotifyList(data, pos)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun subscribeEvent() {

    }

    /**
     * Resets page-level state: it zeroes currentPage, clears areaLiveDate, dismisses the sentence
     * dialog, destroys playback, cancels handler work, removes all overlays and popups, and
     * deletes the recording folder; any exception is only logged.
     */
    fun clearState() {
        try {
            Log.d(TAG, "clearState")
            isShare = false
            currentPage = 0
            canJumpPage = true
            bookShelfViewModel.areaLiveDate.value = null
            toReadListDialog?.dismiss()
            areaIndex = 0
            mediaPlayerUtils.destroyMusic()
            weakHandler.removeCallbacksAndMessages(null)
            showHintViewList.forEach {
                mBind.layoutReading.removeView(it)
            }
            showReadViewList.forEach {
                mBind.layoutReading.removeView(it)
            }
            showHintViewList.clear()
            showReadViewList.clear()
            // Deleting the folder means local recordings do not outlast a page change or a cleared
            // state.
            FileUtils2.deleteDir(myRecAudioDir)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Nothing is uploaded without a recorded file, a successful copy from copyUploadFile, and a
     * sentence with an id.
     */
    fun finishRecord(data: Sentence?) {
        Log.d(TAG, "finishRecord")
        val absolutePath = myRecAudioFile?.absolutePath
        if (absolutePath != null) {
            val file: File? = copyUploadFile(File(absolutePath), SUFFIX)
            if (file != null && data != null) {
                val id = data?.id
                if (id != null && data != null) {
                    // Book and page ids come from the page at currentPage; the "homework" source
                    // adds its tag and typeId, and other sources send empty strings.
                    val bookId = readPageBeanList[currentPage].bookId
                    val pageId = readPageBeanList[currentPage].id
                    if (source == "homework") {
                        bookShelfViewModel.uploadToReadFile(
                            file,
                            bookId, pageId, currentPage, "homework", typeId ?: "", id )
                    } else {
                        bookShelfViewModel.uploadToReadFile(file, bookId, pageId, currentPage, "", "", id)
                    }
                }
            }
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_book_to_read
    }


    override fun handleMsg(msg: Message?) {
        // Message 0 checks whether currentPage is exactly the last index while the bookshelf mode
        // is not "2": with 6 items only currentPage 5 passes size - 2 < currentPage <= size - 1.
        when (msg?.what) {
            0 -> {
                if (userInfoViewModel.userBeanBookData.value?.data?.bookshelfMode != "2" && currentPage > readPageBeanList.size  - 2 && currentPage <= readPageBeanList.size - 1) {
                    // On the last page, repeat mode returns to page 0, otherwise auto-next-book
                    // posts message 1, otherwise the pager stays on the current page.
                    if (bookShelfViewModel.readRepeatModeBookData.value == 1) {
                        //单页循环
                        currentPage = 0
                        setPageItem(0)
                    } else if (bookShelfViewModel.autoNextBookData.value == 1) {
                        weakHandler.sendEmptyMessage(1)
                    } else {
                        setPageItem(currentPage)
                    }
                } else {
                    setPageItem(currentPage)
                }
            }
            2 -> {
                clearState()
                setPageItem(currentPage)
            }
        }
    }

    override fun init() {
        // Sets willPauseWhenDucked to false on the shared REQUEST_MUSIC parameters.
        AudioFocusManager.RequestParams.REQUEST_MUSIC.willPauseWhenDucked = false
        subscribeEvent()
        bookShelfViewModel.initReadingData()
        mediaPlayerUtils = MediaPlayerUtils()
        initAdapter()
        // Renders whatever receiveDataFromActivity stored beforehand, with the adapter and player
        // already in place.
        changePageContent(pageContent)
        mBind.flAction.visibility = View.GONE
    }

    override fun initClick() {
        super.initClick()
        mBind.ivFavSrc.setOnClickListener {
            pageContent ?: return@setOnClickListener
            // A favourite value of 0 adds the current page's book to favourites and sets 1; any
            // other value removes it and sets 0.
            if (bookShelfViewModel.favSrcData.value == 0) {
                bookShelfViewModel.setCollectBookInfo(pageContent?.pages?.get(currentPage)?.bookId)
                bookShelfViewModel.favSrcData.value = 1
            } else {
                bookShelfViewModel.favSrcData.value = 0
                bookShelfViewModel.deleteFav(pageContent?.pages?.get(currentPage)?.bookId)
            }
        }
        mBind.ivReadSetting.setOnClickListener {
            showMenu()
        }
    }

    override fun initVariable() {
        super.initVariable()
        mBind.setViewModel(bookShelfViewModel)
    }

    override fun observe() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful share launched with request code 100 while in landscape sets isShare;
        // the pager then jumps to the sentinel on its next scroll callback.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (!isCurrentCurOriLand(requireActivity())) {
                return
            }
            isShare = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guarded because the player is only created in init, which may not have run before
        // destruction.
        if (this::mediaPlayerUtils.isInitialized) {
            mediaPlayerUtils.destroyMusic()
        }
        weakHandler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        Log.i(TAG, "onPause: current==" + currentPage)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume: current==" + currentPage)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Stops and releases an active recorder when the fragment stops; exceptions from stop are only
     * logged.
     */
    override fun onStop() {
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

    fun receiveDataFromActivity(pageContent: RecordPageBean?, source: String, subSource: String, typeId: String) {
        Log.d(TAG, "receiveDataFromActivity")
        this.pageContent = pageContent
        this.source = source
        this.subSource = subSource
        this.typeId = typeId
        // The book id is kept separately for startToReadBook and is null when no page content is
        // passed.
        id = pageContent?.book?.id
    }

    fun setObjectTransferListener(listener: ObjectTransferListener) {
        transferListener = listener
    }

    override fun showMenu() {
        super.showMenu()
        if (build?.isShowing == true) {
            build?.dismiss()
        }
        // The read-mode option is shown only for books whose textMode is "1"; the bookshelf mode
        // defaults to "1" when no user data is loaded.
        build = ToReadSelectDialog.Builder()
            .setIsShowReadMode(pageContent?.book?.textMode == "1")
            .setBookShelfMode(
                if (userInfoViewModel.userBeanBookData.value == null) {
                    "1"
                } else {
                    userInfoViewModel.userBeanBookData.value?.data?.bookshelfMode ?: "1"
                }
            )
            .setOnCheckedChangeListener(object : ToReadSelectDialog.OnCheckedChangeListener {
            override fun onAudioEar(state: Boolean) {
                // Each switch passes 0 when checked and 1 when not, so a checked switch ends up
                // stored as 1 by the inverting helper.
                setEarAudio(if (state) 0 else 1)
            }

            override fun onAudioSpeedChange(value: Float) {
                bookShelfViewModel.audioSpeedBookData.value = value
                // A new speed is applied to the current player at once, as well as to later
                // playback.
                mediaPlayerUtils.setSpeedRate(bookShelfViewModel.audioSpeedBookData.value ?: 1f)
            }

            override fun onAutoAudioChange(state: Boolean) {
                setAutoAudio(if (state) 0 else 1)
            }

            override fun onAutoNextBookChange(state: Boolean) {
                setAutoNextBook(if (state) 0 else 1)
            }

            override fun onAutoPageTime(value: Int) {
                bookShelfViewModel.autoPageTimeData.value = value
                // The auto-page time is stored under its own key with a default of 1 rather than
                // -1.
                SharePreferenceUtils("auto_page_time", 1).value = bookShelfViewModel.autoPageTimeData.value ?: 1
            }

            override fun onAutoPagerChange(state: Boolean) {
                setAutoNextPage(if (state) 0 else 1)
            }

            override fun onPageAnimateChange(state: Boolean) {
                setPageAnimate(if (state) 0 else 1)
            }

            override fun onReadModeChange(state: Boolean) {
                setReadMode(if (state) 0 else 1)
            }

            override fun onReadRepeatMode(state: Boolean) {
                setRepeatMode(if (state) 0 else 1)
            }

            override fun onShowTranslateChange(state: Boolean) {
                setShowTranButton(if (state) 0 else 1)
            }
        }).build(requireActivity())
        // Back on key-up closes the menu, and returning false leaves the key event unconsumed.
        build?.setOnKeyListener { dialog, keyCode, event ->
            if (event?.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (build?.isShowing == true) {
                    build?.dismiss()
                }
            }
            return@setOnKeyListener false
        }
        build?.show()
    }

    /**
     * Running blink animations keyed by view; an entry is removed when its set ends or is
     * cancelled.
     */
    private val viewAnimations: MutableMap<View, Animator> =
        mutableMapOf<View, Animator>()

    @SuppressLint("Recycle")
    fun startBLinkAnimation(view: View) {
        // Alpha goes 1 to 0 to 1 over 1000 ms, and repeatCount 2 makes three runs (3000 ms); a
        // 1000 ms fade to 0 follows, so the view is invisible after about 4000 ms.
        val blink = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f, 1.0f)
        val animator = ObjectAnimator.ofPropertyValuesHolder(view, blink).apply {
            duration = 1000
            repeatCount = 2
        }
        val fadeOut: ObjectAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)
        fadeOut.setDuration(1000)

        val animatorSet = AnimatorSet()
        animatorSet.playSequentially(animator, fadeOut) // 依次播放

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                viewAnimations.remove(view)
            }

            override fun onAnimationCancel(animation: Animator) {
                viewAnimations.remove(view)
            }

            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        animatorSet.start()
        // The set is stored after start, so a later cancel can look it up by its view.
        viewAnimations[view] = animatorSet
    }

    companion object {
        fun newInstance() = HomeToReadingAudioFragment()
    }


}
