/*
 * Wraps study-related StudyApi endpoints (audio favourites and recents, book details and lists,
 * clock-in records, reading stats, follow and unfollow) in suspend methods. Each method passes its
 * API call, unevaluated, to BaseRepo's dealResp together with a RespStateData holder that the
 * caller supplies. Every method returns Unit, so its only output is whatever dealResp records in
 * that holder. The methods share no state except the injected studyApi, and the code imposes no
 * order among them.
 */
package cn.solvoLix.android.ui.study

import cn.solvoLix.android.api.StudyApi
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
import cn.solvoLix.lib_base.base.BaseRepo
import cn.solvoLix.lib_base.http.RespStateData

/**
 * The injected StudyApi is the class's only field, and every method forwards through it with the
 * arguments unchanged.
 */
class StudyPlanRepo(private val studyApi: StudyApi) : BaseRepo() {
    /**
     * This overload calls the API's no-argument getAudioFav; the overload below also forwards a
     * type string.
     */
    suspend fun getAudioFav(data: RespStateData<List<AudioRecentBean>>) {
        // The API call is wrapped in a lambda, so it runs only if and when dealResp invokes it,
        // not before dealResp is entered.
        dealResp({ studyApi.getAudioFav() }, data)
    }

    suspend fun getAudioFav(type: String, data: RespStateData<List<AudioRecentBean>>) {
        dealResp({ studyApi.getAudioFav(type) }, data)
    }

    suspend fun getAudioRecent(data: RespStateData<List<AudioRecentBean>>) {
        dealResp({ studyApi.getAudioRecent() }, data)
    }

    /**
     * This call takes a recordId, but its holder is typed as a List of AudioRecentBean, the same
     * type that getAudioRecent fills.
     */
    suspend fun getAudioRecentDel(recordId: String, data: RespStateData<List<AudioRecentBean>>) {
        dealResp({ studyApi.getAudioRecentDel(recordId) }, data)
    }

    /**
     * The repo name differs from the API name: the call goes to studyApi.getBookDetail with id,
     * source and deviceId in that order.
     */
    suspend fun getBookDetailInfo(id: String, source: String, deviceId: String, data: RespStateData<BookDetailBean>) {
        dealResp({ studyApi.getBookDetail(id, source, deviceId) }, data)
    }

    suspend fun getBookListInfo(userAlbumId: String, sort: String, data: RespStateData<BookListBean>) {
        dealResp({ studyApi.getBookList(userAlbumId, sort) }, data)
    }

    suspend fun getBookShelfGroupInfo(type: String, lan: String, cateId: String, data: RespStateData<BookShelfGroupBean>) {
        dealResp({ studyApi.getBookShelfGroupInfo(type, lan, cateId) }, data)
    }

    /**
     * The calendar result is typed as an Array of AllClockBean rather than a List.
     */
    suspend fun getClockCalendar(data: RespStateData<Array<AllClockBean>>) {
        dealResp({ studyApi.getClockCalendar() }, data)
    }

    suspend fun getClockDetail(id: String, data: RespStateData<ClockInListBean>) {
        dealResp({ studyApi.getClockDetail(id) }, data)
    }

    suspend fun getClockIn(id: String, content: String, bookIds: String, data: RespStateData<ClockSuccessBean>) {
        dealResp({ studyApi.getClockIn(id, content, bookIds) }, data)
    }

    /**
     * This overload passes type and page; the one below puts userId between them, matching the
     * argument order of the API overload it calls.
     */
    suspend fun getClockInList(type: String, page: Int, data: RespStateData<ClockInBean>) {
        dealResp({ studyApi.getClockInList(type, page) }, data)
    }
    suspend fun getClockInList(type: String, userId: String, page: Int, data: RespStateData<ClockInBean>) {
        dealResp({ studyApi.getClockInList(type, userId, page) }, data)
    }

    suspend fun getCollectRecordInfo(data: RespStateData<CollectBean>) {
        dealResp({ studyApi.getCollectRecordInfo() }, data)
    }

    suspend fun getEnOrCnAudio(albumId: String, data: RespStateData<AudioBookListBean>) {
        dealResp({ studyApi.getEnOrCnAudio(albumId) }, data)
    }

    /**
     * getFollow and getUnFollow both use RespStateData<Any>, so the holder carries no typed
     * payload.
     */
    suspend fun getFollow(followUserId: String, data: RespStateData<Any>) {
        dealResp({ studyApi.getFollow(followUserId) }, data)
    }

    suspend fun getMyReadInfo(page: Int, data: RespStateData<MyAudioBean>) {
        dealResp({ studyApi.getMyReadInfo(page) }, data)
    }

    /**
     * Unlike getClockIn, this takes a date and content with no id or bookIds, but both fill a
     * ClockSuccessBean holder.
     */
    suspend fun getNewClockIn(date: String, content: String, data: RespStateData<ClockSuccessBean>) {
        dealResp({ studyApi.getNewClockIn(date, content) }, data)
    }

    suspend fun getPlanAudioDel(id: String, data: RespStateData<List<AudioRecentBean>>) {
        dealResp({ studyApi.getPlanAudioDel(id) }, data)
    }

    suspend fun getReadAudioPlan(planId: String, day: String, data: RespStateData<List<AudioRecentBean>>) {
        dealResp({ studyApi.getReadAudioPlan(planId, day) }, data)
    }

    suspend fun getReadDataInfo(data: RespStateData<ReadDataBean>) {
        dealResp({ studyApi.getReadDataInfo() }, data)
    }

    suspend fun getReadRecordInfo(data: RespStateData<ReadRecordBean>) {
        dealResp({ studyApi.getReadRecordInfo() }, data)
    }

    suspend fun getReadTodayDataInfo(date: String, data: RespStateData<TodayReadBean>) {
        dealResp({ studyApi.getReadTodayDataInfo(date) }, data)
    }

    suspend fun getUnFollow(followUserId: String, data: RespStateData<Any>) {
        dealResp({ studyApi.getUnFollow(followUserId) }, data)
    }

    /**
     * This forwards to studyApi.reportBookList, not a method named reportBookInfo, and the holder
     * expects an Array of String.
     */
    suspend fun reportBookInfo(id: String, data: RespStateData<Array<String>>) {
        dealResp({ studyApi.reportBookList(id) }, data)
    }

}
