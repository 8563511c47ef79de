/*
 * Declares Retrofit suspend endpoints for study features. They cover book details and lists, read
 * records, overall and per-date data counts, and recent and favourite audio with deletion. They
 * also cover album audio, bookshelf groups, clock-in lists, details, posting and calendar,
 * following users and the user's own recordings. Several paths are shared with ReadApi and
 * ReadPlanApi but take fewer parameters here. For example, book/detail is sent without type,
 * homeworkId, planId or day, and book/readFinish with recordId only. Each method sends only the
 * keys it declares.
 */
package cn.solvoLix.android.api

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
import cn.solvoLix.lib_base.http.BaseResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Some paths are reached by overloads that add keys: getAudioFav with or without type, and
 * getClockInList with or without userId. clockIn/store is posted either with id, content and
 * bookIds or with date and content. Wire names follow the annotations: getFollow and getUnFollow
 * send their type argument as followUserId, getPlanAudioDel sends recordId as id, and
 * getNewClockIn sends id as date.
 */
interface StudyApi {
    /**
     * As in the other API interfaces, a nullable BaseResponse means a successful reply without a
     * body gives null, while a failure status throws from the suspending call. getClockCalendar's
     * path begins with a slash, so Retrofit resolves it from the host root instead of appending it
     * to any path in the base URL. Every other path here is relative.
     */
    @GET("book/detail")
    suspend fun getBookDetail(@Query("id") id:String,@Query("source") source:String,
                              @Query("deviceId") deviceId:String,
    ):BaseResponse<BookDetailBean>?

    @GET("book/bookList")
    suspend fun getBookList(@Query("userAlbumId") userAlbumId:String,@Query("sort") sort:String):BaseResponse<BookListBean>?

    @GET("readRecord/index")
    suspend fun getReadRecordInfo(): BaseResponse<ReadRecordBean>?

    @GET("listenAudio/del")
    suspend fun getAudioRecentDel(@Query("recordId") recordId:String): BaseResponse<List<AudioRecentBean>>?

    @GET("listenAudio/del")
    suspend fun getPlanAudioDel(@Query("id") recordId:String): BaseResponse<List<AudioRecentBean>>?

    @GET("listenAudio/plan")
    suspend fun getReadAudioPlan(@Query("planId") planId:String,@Query("day") day:String): BaseResponse<List<AudioRecentBean>>?


    @GET("listenAudio/fav")
    suspend fun getAudioFav(): BaseResponse<List<AudioRecentBean>>?
    @GET("listenAudio/fav")
    suspend fun getAudioFav(@Query("type") type:String): BaseResponse<List<AudioRecentBean>>?
    @GET("listenAudio/recent")
    suspend fun getAudioRecent(): BaseResponse<List<AudioRecentBean>>?

    @GET("dataCount/index")
    suspend fun getReadDataInfo(): BaseResponse<ReadDataBean>?

    @GET("dataCount/today")
    suspend fun getReadTodayDataInfo(@Query("date") date:String): BaseResponse<TodayReadBean>?

    @GET("fav/index")
    suspend fun getCollectRecordInfo(): BaseResponse<CollectBean>?

    @GET("listenAudio/album")
    suspend fun getEnOrCnAudio(@Query("albumId") albumId:String): BaseResponse<AudioBookListBean>?

    @GET("bookshelf/series")
    suspend fun getBookShelfGroupInfo(@Query("type") type:String,@Query("lan") lan:String,@Query("cateId") cateId:String):BaseResponse<BookShelfGroupBean>?

    @FormUrlEncoded
    @POST("book/readFinish")
    suspend fun reportBookList(@Field("recordId") recordId:String):BaseResponse<Array<String>>?

    //获取打卡列表
    @GET("clockIn/index")
    suspend fun getClockInList(@Query("type") type:String,@Query("page") page:Int):BaseResponse<ClockInBean>?
    //获取指定用户的打卡列表
    @GET("clockIn/index")
    suspend fun getClockInList(@Query("type") type:String, @Query("userId") userId:String, @Query("page") page:Int):BaseResponse<ClockInBean>?
    //获取打卡详情
    @GET("clockIn/detail")
    suspend fun getClockDetail(@Query("id") id:String):BaseResponse<ClockInListBean>?

    //关注用户
    @GET("clockIn/follow")
    suspend fun getFollow(@Query("followUserId") type:String):BaseResponse<Any>?

    @GET("clockIn/cancelFollow")
    suspend fun getUnFollow(@Query("followUserId") type:String):BaseResponse<Any>?

    @FormUrlEncoded
    @POST("clockIn/store")
    suspend fun getClockIn(@Field("id") id:String,
                                       @Field("content") content:String,
                                       @Field("bookIds") bookIds:String):BaseResponse<ClockSuccessBean>?

    @FormUrlEncoded
    @POST("clockIn/store")
    suspend fun getNewClockIn(@Field("date") id:String,
                           @Field("content") content:String):BaseResponse<ClockSuccessBean>?

    //获取我的录音
    @GET("recording/my")
    suspend fun getMyReadInfo(@Query("page") page:Int):BaseResponse<MyAudioBean>?

    @GET("/clockIn/calendar")
    suspend fun getClockCalendar(): BaseResponse<Array<AllClockBean>>? //获取打卡日历

}
