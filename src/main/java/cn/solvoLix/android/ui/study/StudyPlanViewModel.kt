/*
 * Backs the study-plan screens: bookshelf lists, book detail, read and collect records, clock-in
 * feeds and posts, follow actions, and audio lists. Each request method starts a coroutine through
 * coroutineLaunch and passes the matching RespStateData holder to a repository method, so results
 * reach the UI through that holder rather than through a return value. Plain MutableLiveData
 * fields hold UI state that later calls read. Book-list requests do nothing until userAlbumIdData
 * has a value. Playback settings are loaded from SharePreferenceUtils by initReadingData, and
 * setVideoTypeData cycles the play type and saves it back.
 */
package cn.solvoLix.android.ui.study

import android.util.Log

import androidx.lifecycle.MutableLiveData

import cn.solvoLix.android.bean.AudioBookListBean
import cn.solvoLix.android.bean.AudioRecentBean
import cn.solvoLix.android.bean.BookDetailBean
import cn.solvoLix.android.bean.BookListBean
import cn.solvoLix.android.bean.BookShelfGroupBean
import cn.solvoLix.android.bean.ClockInBean
import cn.solvoLix.android.bean.ClockInListBean
import cn.solvoLix.android.bean.ClockSuccessBean
import cn.solvoLix.android.bean.CollectBean
import cn.solvoLix.android.bean.MyAudioBean
import cn.solvoLix.android.bean.ReadDataBean
import cn.solvoLix.android.bean.ReadRecordBean
import cn.solvoLix.android.bean.clock.AllClockBean
import cn.solvoLix.android.bean.clock.TodayReadBean
import cn.solvoLix.lib_base.base.BaseViewModel
import cn.solvoLix.lib_base.http.RespStateData
import cn.solvoLix.lib_base.utils.SharePreferenceUtils

/**
 * Every network call goes through bookShelfRepo; the ViewModel only chooses which holder receives
 * each result.
 */
class StudyPlanViewModel(private val bookShelfRepo: StudyPlanRepo) :
    BaseViewModel() {

    var bookShelfGroupBeanData = RespStateData<BookShelfGroupBean>()

    //书架列表数据
    var bookDefaultListBeanData = RespStateData<BookListBean>()
    var bookTitleListBeanData = RespStateData<BookListBean>()
    /**
     * This is the last sort flag given to getBookListDefaultInfo or getTitleBookListInfo; true
     * means the request was sent with the "title" sort argument.
     */
    var bookSortListBeanData = MutableLiveData(false)
    /**
     * This is the default list's focus index; getBookListDefaultInfo resets it to 0 on every
     * reload.
     */
    var bookFocusData = MutableLiveData(0)
    /**
     * This is the title list's focus index; getTitleBookListInfo resets it to 0 on every reload.
     */
    var bookTitleFocusData = MutableLiveData(0)
    /**
     * getBookShelfGroupInfo sends this value as the repository's third argument and skips the
     * request while it is null.
     */
    var bookTitleSortData = MutableLiveData("")
    var videoPlayIsPrepared = MutableLiveData(false)

    //书籍详情数据
    var bookDetailBeanData = RespStateData<BookDetailBean>()

    //获取已读和收藏记录
    var recordBeanData = RespStateData<ReadRecordBean>()
    var collectBeanData = RespStateData<CollectBean>()

    //刷新已读和收藏记录
    var recordRefreshBeanData = RespStateData<ReadRecordBean>()
    var collectRefreshBeanData = RespStateData<CollectBean>()

    //上报电子书阅读数据
    var reportBookData = RespStateData<Array<String>>()

    //用户专辑ID，书架列表请求时使用
    var userAlbumIdData = MutableLiveData<String>()

    // 打卡
    var clockListDataBeanData = RespStateData<ClockInBean>()

    //记录
    var clockRecordListDataBeanData = RespStateData<ClockInBean>()

    //点击关注
    var followDataBeanData = RespStateData<Any>()

    //点击取消关注
    var unFollowDataBeanData = RespStateData<Any>()

    //以前打卡和现在的打卡
    var clockInDataBeanData = RespStateData<ClockSuccessBean>()
    var newClockInBeanData = RespStateData<ClockSuccessBean>()

    //打卡详情
    var clockInDetailDataBeanData = RespStateData<ClockInListBean>()

    //阅读数据
    var readDataBeanData = RespStateData<ReadDataBean>()



    //------------------- audio -----------------------

    var myAudioBeanData = RespStateData<MyAudioBean>()

    /**
     * This holds the recently played list from getAudioRecent.
     */
    var myAudioRecentListData = RespStateData<List<AudioRecentBean>>()

    /**
     * This holds the plan audio list filled by getReadAudioPlan.
     */
    var myAudioReadPlanListData = RespStateData<List<AudioRecentBean>>()

    /**
     * getAudioRecentDel and getPlanAudioDel both write here, so one observer receives the results
     * of both kinds of deletion.
     */
    var myAudioRecentDeleteData = RespStateData<List<AudioRecentBean>>()

    /**
     * Both getAudioFav overloads write here, with and without a type filter.
     */
    var myAudioCollectListData = RespStateData<List<AudioRecentBean>>()

    var myAudioBookListData = RespStateData<AudioBookListBean>()

    /**
     * This has no initial value until initReadingData runs; setVideoTypeData treats null as 0.
     */
    var myPlayTypeData = MutableLiveData<Int>()
    /**
     * The starting 0 is replaced by the stored value in initReadingData, which defaults to -1 when
     * nothing is saved.
     */
    var myEarPlayTimeData = MutableLiveData(0)

    var todayClockInnData = RespStateData<TodayReadBean>()
    var allClockInnData = RespStateData<Array<AllClockBean>>()

    fun getAudioFav() {
        coroutineLaunch {
            bookShelfRepo.getAudioFav(myAudioCollectListData)
        }
    }

    fun getAudioFav(type: String) {
        coroutineLaunch {
            bookShelfRepo.getAudioFav(type, myAudioCollectListData)
        }
    }

    fun getAudioRecent() {
        coroutineLaunch {
            bookShelfRepo.getAudioRecent(myAudioRecentListData)
        }
    }

    fun getAudioRecentDel(recordId: String) {
        coroutineLaunch {
            bookShelfRepo.getAudioRecentDel(recordId, myAudioRecentDeleteData)
        }
    }

    fun getBookDetailInfo(id: String, source: String, deviceId: String) {
        coroutineLaunch {
            bookShelfRepo.getBookDetailInfo(
                id,
                source,
                deviceId,
                bookDetailBeanData
            )
        }
    }

    /**
     * Resets the default-list focus and records the sort flag before requesting. For example,
     * type=true sends "title" and writes the result into bookDefaultListBeanData.
     */
    fun getBookListDefaultInfo(type: Boolean) {
        coroutineLaunch {
            Log.d("refresh", "getBookListDefaultInfo==")
            bookFocusData.value = 0
            bookSortListBeanData.value = type
            val bookId = userAlbumIdData.value
            // With no album id yet, no request is made, but the focus and sort-flag updates above
            // have already taken effect.
            if (bookId != null) {
                bookShelfRepo.getBookListInfo(
                    bookId,
                    if (type) "title" else "",
                    bookDefaultListBeanData
                )
            }
        }
    }

    fun getBookShelfGroupInfo(type: String, lan: String, cateId: String) {
        coroutineLaunch {
            // The cateId parameter is not read here; the third repository argument comes from
            // bookTitleSortData.
            val bookId = bookTitleSortData.value
            if (bookId != null) {
                bookShelfRepo.getBookShelfGroupInfo(
                    type, lan, bookId, bookShelfGroupBeanData
                )
            }
        }
    }

    fun getClockCalendar() {
        coroutineLaunch {
            bookShelfRepo.getClockCalendar(allClockInnData)
        }
    }

    fun getClockDetail(id: String) {
        coroutineLaunch {
            bookShelfRepo.getClockDetail(id, clockInDetailDataBeanData)
        }
    }

    fun getClockIn(id: String, content: String, bookIds: String) {
        coroutineLaunch {
            bookShelfRepo.getClockIn(id, content, bookIds, clockInDataBeanData)
        }
    }

    fun getClockInList(type: String, page: Int) {
        coroutineLaunch {
            bookShelfRepo.getClockInList(type, page, clockListDataBeanData)
        }
    }

    /**
     * This overload adds userId and writes to the record holder, keeping a user's own records
     * apart from the general feed.
     */
    fun getClockInList(type: String, userId: String, page: Int) {
        coroutineLaunch {
            bookShelfRepo.getClockInList(type, userId, page, clockRecordListDataBeanData)
        }
    }

    fun getCollectRecordInfo() {
        coroutineLaunch {
            bookShelfRepo.getCollectRecordInfo(collectBeanData)
        }
    }

    fun getEnOrCnAudio(albumId: String) {
        coroutineLaunch {
            bookShelfRepo.getEnOrCnAudio(albumId, myAudioBookListData)
        }
    }

    fun getFollow(followUserId: String) {
        coroutineLaunch {
            bookShelfRepo.getFollow(followUserId, followDataBeanData)
        }
    }

    fun getMyReadInfo(page: Int) {
        coroutineLaunch {
            bookShelfRepo.getMyReadInfo(page, myAudioBeanData)
        }
    }

    fun getNewClockIn(date: String, content: String) {
        coroutineLaunch {
            bookShelfRepo.getNewClockIn(date, content, newClockInBeanData)
        }
    }

    fun getPlanAudioDel(id: String) {
        coroutineLaunch {
            bookShelfRepo.getPlanAudioDel(id, myAudioRecentDeleteData)
        }
    }

    fun getReadAudioPlan(planId: String, day: String) {
        coroutineLaunch {
            bookShelfRepo.getReadAudioPlan(planId, day, myAudioReadPlanListData)
        }
    }

    fun getReadDataInfo() {
        coroutineLaunch {
            bookShelfRepo.getReadDataInfo(readDataBeanData)
        }
    }

    fun getReadRecordInfo() {
        coroutineLaunch {
            bookShelfRepo.getReadRecordInfo(recordBeanData)
        }
    }

    fun getReadTodayDataInfo(date: String) {
        coroutineLaunch {
            bookShelfRepo.getReadTodayDataInfo(date, todayClockInnData)
        }
    }

    /**
     * Unlike the two loaders, this leaves the focus index and sort flag alone. The type flag picks
     * both the sort argument and the target: true sends "title" into bookTitleListBeanData, and
     * false sends "" into bookDefaultListBeanData.
     */
    fun getRefreshBookListInfo(type: Boolean) {
        coroutineLaunch {
            Log.d("refresh", "getRefreshBookListInfo==")
            val bookId = userAlbumIdData.value
            if (bookId != null) {
                bookShelfRepo.getBookListInfo(
                    bookId,
                    if (type) "title" else "",
                    if (type) bookTitleListBeanData else bookDefaultListBeanData
                )
            }
        }
    }

    /**
     * This uses a separate holder from getCollectRecordInfo, so observers can tell a refresh apart
     * from the first load.
     */
    fun getRefreshCollectRecordInfo() {
        coroutineLaunch {
            bookShelfRepo.getCollectRecordInfo(collectRefreshBeanData)
        }
    }

    /**
     * This uses a separate holder from getReadRecordInfo, for the same refresh-versus-first-load
     * split.
     */
    fun getRefreshReadRecordInfo() {
        coroutineLaunch {
            bookShelfRepo.getReadRecordInfo(recordRefreshBeanData)
        }
    }

    /**
     * This mirrors getBookListDefaultInfo but resets the title-list focus and writes into
     * bookTitleListBeanData.
     */
    fun getTitleBookListInfo(type: Boolean) {
        coroutineLaunch {
            Log.d("refresh", "getTitleBookListInfo==")
            bookTitleFocusData.value = 0
            bookSortListBeanData.value = type
            val bookId = userAlbumIdData.value
            if (bookId != null) {
                bookShelfRepo.getBookListInfo(
                    bookId,
                    if (type) "title" else "",
                    bookTitleListBeanData
                )
            }
        }
    }

    fun getUnFollow(followUserId: String) {
        coroutineLaunch {
            bookShelfRepo.getUnFollow(followUserId, unFollowDataBeanData)
        }
    }

    /**
     * This assigns LiveData values synchronously through setValue, so it must be called on the
     * main thread. Both stored settings fall back to -1 when absent.
     */
    fun initReadingData() {
        val pType = SharePreferenceUtils("video_play_type", -1).getValue() as Int
        myPlayTypeData.value = pType
        val eType = SharePreferenceUtils("ear_play_time", -1).getValue() as Int
        myEarPlayTimeData.value = eType
    }

    fun postEvent(source: String) {
        coroutineLaunch {
            // The fully qualified name reaches the package-level postEvent; an unqualified call
            // would resolve to this member and recurse.
            cn.solvoLix.android.ui.study.postEvent(source)
        }
    }

    fun postEvent(source: String, value: Int) {
        coroutineLaunch {
            // This is qualified for the same reason, to reach the two-argument package-level
            // function.
            cn.solvoLix.android.ui.study.postEvent(source, value)
        }
    }

    /**
     * The result goes into reportBookData, an array of strings.
     */
    fun reportBookInfo(id: String) {
        coroutineLaunch {
            bookShelfRepo.reportBookInfo(id, reportBookData)
        }
    }

    //播放类型循环切换：-1/0 -> 1 -> 2 -> 0
    fun setVideoTypeData() {
        // Worked cycle: -1 or 0 becomes 1, 1 becomes 2, and 2 becomes 0. A null value counts as 0,
        // so it becomes 1, and any other value such as 5 becomes 0.
        var type = when (myPlayTypeData.value ?: 0) {
            -1, 0 -> 1
            1 -> 2
            else -> 0
        }
        myPlayTypeData.value = type
        // Saving under the same key and default that initReadingData reads lets the chosen type
        // survive a restart.
        SharePreferenceUtils("video_play_type", -1).setValue(type)
    }


}
