/*
 * Describes the Retrofit endpoints for classes and homework: membership and class settings,
 * sharing, check-ins and reading statistics, homework creation, completion and teacher correction,
 * and file upload. Every call is a suspend function returning the shared BaseResponse wrapper, so
 * callers run it inside a coroutine and unpack the typed payload. GET calls pass their arguments
 * as query parameters, while the FormUrlEncoded POSTs send them as form fields. Identifiers are
 * strings even where they look numeric.
 */
package cn.solvoLix.android.api

import cn.solvoLix.android.bean.BookListBean
import cn.solvoLix.android.bean.ChangeStudentNameBean
import cn.solvoLix.android.bean.ClockInBean
import cn.solvoLix.android.bean.ReadDataBean
import cn.solvoLix.android.bean.ShareBean
import cn.solvoLix.android.bean.UploadCorrectAudioBean
import cn.solvoLix.android.bean.classes.ClassesInfoBean
import cn.solvoLix.android.bean.classes.ClassesMainBean
import cn.solvoLix.android.bean.classes.ClassesMemberBean
import cn.solvoLix.android.bean.classes.CreateClassesBean
import cn.solvoLix.android.bean.classes.CreateHomeWorkBean
import cn.solvoLix.android.bean.classes.HomeworkBookListBean
import cn.solvoLix.android.bean.classes.HomeworkDetailBean
import cn.solvoLix.android.bean.classes.HomeworkFinishBean
import cn.solvoLix.android.bean.classes.HomeworkListBean
import cn.solvoLix.android.bean.classes.HwBookListBean
import cn.solvoLix.android.bean.classes.JoinClassesBean
import cn.solvoLix.android.bean.classes.SearchHwBookListBean
import cn.solvoLix.android.bean.classes.TeacherCorrectBean
import cn.solvoLix.lib_base.http.BaseResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ClassesApi {
    @GET("classes/index")
    suspend fun getClassesMainInfo(): BaseResponse<ClassesMainBean>

    @GET("classes/info")
    suspend fun getClassesInfo(@Query("id") id: String): BaseResponse<ClassesInfoBean>

    /**
     * Uses the same path and parameters as removeClasses below, so both issue an identical
     * request.
     */
    @GET("classes/remove")
    suspend fun delClassMember(@Query("classesId") classesId: String, @Query("userId") userId: String): BaseResponse<Any>

    @GET("classes/users")
    suspend fun classesMemberInfo(): BaseResponse<ClassesMemberBean>

    @GET("classes/changeDefault")
    suspend fun setDefaultClassesInfo(@Query("classesId") classesId: String): BaseResponse<Any>

    /**
     * The leading slash makes Retrofit resolve this path against the host root and drop any path
     * in the base URL, unlike the relative paths elsewhere in this interface.
     */
    @GET("/classes/exit")
    suspend fun editClasses(@Query("classesId") id: String): BaseResponse<Any>

    @GET("/classes/del")
    suspend fun delClasses(@Query("id") id: String): BaseResponse<Any>

    /**
     * The parameter is named classesId but is sent as the id query parameter.
     */
    @GET("/classes/lock")
    suspend fun setClassesLock(@Query("id") classesId: String): BaseResponse<Any>

    @GET("/classes/unlock")
    suspend fun setClassesUnlock(@Query("id") classesId: String): BaseResponse<Any>

    /**
     * Calls the same endpoint as HomeApi.getShareVip, but parses the result into ShareBean
     * instead.
     */
    @GET("share/get7daysVip")
    suspend fun getShareInfo(): BaseResponse<ShareBean>

    /**
     * page is an Int and goes into the query string as its decimal text.
     */
    @GET("clockIn/index")
    suspend fun getClockInList(@Query("type") type: String, @Query("page") page: Int): BaseResponse<ClockInBean>

    @GET("dataCount/index")
    suspend fun getReadDataInfo(): BaseResponse<ReadDataBean>

    @FormUrlEncoded
    @POST("/classes/editName")
    suspend fun editStudentName(@Field("classesId") classesId: String, @Field("realName") realName: String): BaseResponse<ChangeStudentNameBean>

    @GET("classes/changeTeacher")
    suspend fun setChangeTeacher(@Query("classesId") classesId: String, @Query("teacherId") teacherId: String): BaseResponse<Any>

    @GET("classes/remove")
    suspend fun removeClasses(@Query("classesId") classesId: String, @Query("userId") userId: String): BaseResponse<Any>

    @FormUrlEncoded
    @POST("classes/join")
    suspend fun joinClasses(@Field("code") code: String, @Field("realName") realName: String): BaseResponse<JoinClassesBean>

    /**
     * id is non-null, so a caller with no id to give must still pass some string.
     */
    @FormUrlEncoded
    @POST("classes/store")
    suspend fun createClasses(@Field("id") id: String, @Field("name") name: String, @Field("realName") realName: String): BaseResponse<CreateClassesBean>

    @GET("homework/index")
    suspend fun getHomeworkList(@Query("page") page: Int): BaseResponse<HomeworkListBean>

    @GET("book/bookList")
    suspend fun getBookList(@Query("albumId") albumId: String, @Query("sort") sort: String): BaseResponse<BookListBean>

    @GET("homework/bookList")
    suspend fun getHomeWorkBookList(@Query("albumId") albumId: String, @Query("classesId") classesId: String): BaseResponse<HomeworkBookListBean>

    @GET("homework/del")
    suspend fun delHomework(@Query("id") homeworkId: String): BaseResponse<Any>

    /**
     * Unlike the other calls, the payload here is a list rather than a single bean.
     */
    @GET("homework/searchAlbum")
    suspend fun searchHomeworkBookList(@Query("kw") kw: String): BaseResponse<List<SearchHwBookListBean>>

    @GET("homework/detail")
    suspend fun getHomeworkDetail(@Query("id") id: String): BaseResponse<HomeworkDetailBean>

    @GET("homework/users")
    suspend fun getHwFinishInfo(@Query("classesId") classesId: String, @Query("homeworkId") homeworkId: String): BaseResponse<HomeworkFinishBean>

    @GET("homework/books")
    suspend fun getHwBookList(@Query("id") id: String, @Query("userId") userId: String): BaseResponse<HwBookListBean>

    @GET("homework/correctDetail")
    suspend fun getCorrectDetailInfo(@Query("userId") userId: String, @Query("homeworkId") homeworkId: String): BaseResponse<TeacherCorrectBean>

    /**
     * Returns a TeacherCorrectBean, the same type that getCorrectDetailInfo reads.
     */
    @FormUrlEncoded
    @POST("homework/correct")
    suspend fun homeworkCorrect(@Field("id") id: String, @Field("userId") userId: String, @Field("homeworkId") homeworkId: String,
                                @Field("star") star: String, @Field("comment") comment: String, @Field("audio") audio: String)
            : BaseResponse<TeacherCorrectBean>

    /**
     * bookIds and pageIds each travel as a single form string, so callers must join several ids
     * into one value before the call.
     */
    @FormUrlEncoded
    @POST("homework/store")
    suspend fun createHomework(@Field("classesId") classesId: String, @Field("title") title: String, @Field("showDate") showDate: String, @Field("bookIds") bookIds: String,
                               @Field("finishType") finishType: String, @Field("bookType") bookType: String, @Field("pageIds") pageIds: String,
                               @Field("id") id: String): BaseResponse<CreateHomeWorkBean>

    /**
     * The body is sent as given, with its own content type, so the caller builds the RequestBody,
     * for example a multipart body, before uploading.
     */
    @POST("upload")
    suspend fun uploadFile(@Body body: RequestBody): BaseResponse<UploadCorrectAudioBean>
}
