/*
 * Declares Retrofit suspend endpoints for the reading side: favourites, read records and
 * statistics, book details and page words, bookshelf groups with recycle, restore and delete, word
 * listening results, read-finish reports and recording uploads. Retrofit generates the
 * implementation. Each call builds a request relative to the client's base URL. GET parameters go
 * out as URL query entries, and @FormUrlEncoded @Field parameters go out as a form body. The reply
 * is decoded into BaseResponse of the named bean. Several paths are declared more than once with
 * different parameter sets, so the method a caller picks decides which keys the server receives.
 */
package cn.solvoLix.android.api

import cn.solvoLix.android.bean.BookDetailBean
import cn.solvoLix.android.bean.BookListBean
import cn.solvoLix.android.bean.BookShelfGroupBean
import cn.solvoLix.android.bean.BookWordBean
import cn.solvoLix.android.bean.BookWordQueryBean
import cn.solvoLix.android.bean.CollectBean
import cn.solvoLix.android.bean.HearListBean
import cn.solvoLix.android.bean.ReadDataBean
import cn.solvoLix.android.bean.ReadRecordBean
import cn.solvoLix.android.bean.SearchBookList
import cn.solvoLix.android.bean.UploadAudioBean
import cn.solvoLix.android.bean.WordSaveBean
import cn.solvoLix.lib_base.http.BaseResponse

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Calls suspend until the response arrives, so they must run inside a coroutine. Because the
 * return type is nullable, a successful reply with no body yields null, while a non-2xx status or
 * a transport error is thrown; callers need both a null check and exception handling. Every
 * parameter is a non-null String or Int. An empty string is still sent as key= rather than left
 * out, and page is sent as decimal text. Keys on the wire come from the annotations, not the
 * Kotlin names: getFavBookList's fav goes out as type, and playStoreHearList's playId goes out as
 * id.
 */
interface ReadApi {
    /**
     * fav/index is reached here without parameters, and by getCollectListRecordInfo with type and
     * page. The two setCollectBookInfo overloads and setCollectListInfo all post to fav/store and
     * differ only in whether bookId, albumId or both are in the form; deleteFav and deleteListFav
     * do the same for fav/del. bookshelf/clear has a form with lan and one without. book/bookList
     * is reached with userAlbumId, with albumId, or with albumId plus type. reportBookList and
     * reportBookListByOffline both post to book/readFinish, keyed by recordId and by bookId
     * respectively. uploadFile has no form encoding, so it sends the caller's RequestBody as
     * built, content type included.
     */
    @GET("fav/index")
    suspend fun getCollectRecordInfo(): BaseResponse<CollectBean>?

    @GET("fav/index")
    suspend fun getCollectListRecordInfo(@Query("type") type:String,@Query("page") page:Int): BaseResponse<CollectBean>?

    @GET("readRecord/index")
    suspend fun getReadRecordInfo(@Query("page") page:Int): BaseResponse<ReadRecordBean>?

    @GET("dataCount/index")
    suspend fun getReadDataInfo(): BaseResponse<ReadDataBean>?

    @GET("book/detail")
    suspend fun getBookDetail(@Query("id") id:String,@Query("source") source:String,
                              @Query("deviceId") deviceId:String,
                              @Query("type") type:String,
                              @Query("homeworkId") homeworkId:String,
                              @Query("planId") planId:String,@Query("day") day:String):BaseResponse<BookDetailBean>?

    @GET("book/shareRecording")
    suspend fun getRecordBookDetail(@Query("id") id:String,@Query("type") type:String,
                                    @Query("homeworkId") homeworkId: String,@Query("userId") userId: String):BaseResponse<BookDetailBean>?

    @GET("word/query")
    suspend fun getWordQuery(@Query("word") word:String):BaseResponse<BookWordQueryBean>?

    @FormUrlEncoded
    @POST("fav/store")
    suspend fun setCollectBookInfo(@Field("bookId") bookId:String,@Field("albumId") albumId:String):BaseResponse<Any>?

    @FormUrlEncoded
    @POST("fav/store")
    suspend fun setCollectListInfo(@Field("albumId") albumId:String):BaseResponse<Any>?

    @FormUrlEncoded
    @POST("fav/store")
    suspend fun setCollectBookInfo(@Field("bookId") bookId:String):BaseResponse<Any>?

    @GET("fav/del")
    suspend fun deleteFav(@Query("bookId") id:String):BaseResponse<Any>?

    @GET("fav/del")
    suspend fun deleteListFav(@Query("albumId") albumId:String):BaseResponse<Any>?

    @GET("bookshelf/clear")
    suspend fun addAllBookToRecycleInfo(@Query("lan") lan:String):BaseResponse<Any>?

    @GET("bookshelf/clear")
    suspend fun addAllBookToRecycleInfo():BaseResponse<Any>?

    @GET("bookshelf/series")
    suspend fun getBookShelfGroupInfo(@Query("type") type:String,@Query("lan") lan:String,@Query("cateId") cateId:String):BaseResponse<BookShelfGroupBean>?

    @GET("bookshelf/addRecycle")
    suspend fun addBookToRecycleInfo(@Query("albumId") albumId:String,@Query("groupName") groupName:String):BaseResponse<Any>?

    @GET("bookshelf/restore")
    suspend fun restoreBookInfo(@Query("albumId") albumId:String,@Query("groupName") groupName:String):BaseResponse<Any>?

    @GET("bookshelf/del")
    suspend fun deleteBookInfo(@Query("albumId") albumId:String,@Query("groupName") groupName:String):BaseResponse<Any>?

    @FormUrlEncoded
    @POST("bookshelf/setTop")
    suspend fun bookShelfSetTop(@Field("groupName") groupName:String):BaseResponse<Any>?

    @GET("bookshelf/search")
    suspend fun searchBookListInfo(@Query("kw") kw:String,@Query("lan") lan:String):BaseResponse<List<SearchBookList>>?

    @GET("book/bookList")
    suspend fun getBookList(@Query("userAlbumId") userAlbumId:String,@Query("sort") sort:String):BaseResponse<BookListBean>?

    @GET("book/bookList")
    suspend fun getSelectBookList(@Query("albumId") albumId:String,@Query("sort") sort:String):BaseResponse<BookListBean>?

    @GET("book/bookList")
    suspend fun getFavBookList(@Query("albumId") albumId:String,@Query("sort") sort:String,@Query("type") fav:String):BaseResponse<BookListBean>?

    @GET("word/index")
    suspend fun getHearList(@Query("id") id:String):BaseResponse<Array<HearListBean>>?

    @GET("readRecord/clear")
    suspend fun deleteRecord():BaseResponse<Any>?

    @GET("readRecord/del")
    suspend fun deleteSingleRecent(@Query("id")id:String):BaseResponse<Any>?

    @FormUrlEncoded
    @POST("word/record")
    suspend fun reportHearList(@Field("playId") playId:String,
                               @Field("bookId") bookId:String,
                               @Field("wordId") wordId:String,
                               @Field("pass") pass:String,
                               @Field("word") word:String,
                               @Field("result") result:String):BaseResponse<Any>?

    @FormUrlEncoded
    @POST("word/playStore")
    suspend fun playStoreHearList(@Field("id") playId:String,
                                  @Field("bookId") bookId:String,
                                  @Field("pass") pass:String):BaseResponse<WordSaveBean>?

    @FormUrlEncoded
    @POST("book/readFinish")
    suspend fun reportBookList(@Field("recordId") recordId:String,
                               @Field("type") type:String,
                               @Field("planId") planId:String,
                               @Field("day") day:String):BaseResponse<Array<String>>?

    @FormUrlEncoded
    @POST("book/readFinish")
    suspend fun reportBookListByOffline(@Field("bookId") bookId:String,
                               @Field("type") type:String,
                               @Field("planId") planId:String,
                               @Field("day") day:String
    ):BaseResponse<Array<String>>?

    @GET("book/word")
    suspend fun getBookWord(@Query("pageId") pageId:String):BaseResponse<List<BookWordBean>>?

    @POST("recording/store")
    suspend fun uploadFile(@Body body: RequestBody): BaseResponse<UploadAudioBean>?
}
