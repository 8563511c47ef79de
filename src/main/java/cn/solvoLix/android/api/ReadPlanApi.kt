/*
 * Declares Retrofit suspend endpoints for reading plans: listing plans, creating one from albums
 * or from custom data, viewing, joining, modifying and deleting a plan, and fetching a plan day's
 * audio. GET calls carry planId and day as query parameters, and create and modify post form
 * fields.
 */
package cn.solvoLix.android.api

import cn.solvoLix.android.bean.plan.CreateAlbumPlanBean
import cn.solvoLix.android.bean.plan.CreateCustomPlanBean
import cn.solvoLix.android.bean.plan.PlanDetailBean
import cn.solvoLix.android.bean.plan.PlanMainBean
import cn.solvoLix.android.bean.plan.PlanModifyBean
import cn.solvoLix.lib_base.http.BaseResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * albumIds, data, newNum and repeatNum are all plain strings, so any list or number must be
 * encoded by the caller before the call. getPlanModify identifies the plan under the key id, not
 * planId.
 */
interface ReadPlanApi {
    /**
     * listenAudio/plan is also declared in StudyApi with the same planId and day keys. Here its
     * reply is typed BaseResponse<Any>, so callers get the body without a concrete bean type.
     */
    @GET("plan/index")
    suspend fun getPlanIndex(): BaseResponse<Array<PlanMainBean>>?

    @FormUrlEncoded
    @POST("plan/albumCreate")
    suspend fun getPlanAlbumCreateInfo(
        @Field("name") name: String,
        @Field("newNum") newNum: String,
        @Field("repeatNum") repeatNum: String,
        @Field("albumIds") albumIds: String
    ): BaseResponse<CreateAlbumPlanBean>?
    @FormUrlEncoded
    @POST("plan/customCreate")
    suspend fun getPlanCustomCreate(
        @Field("name") name: String,
        @Field("data") data: String
    ): BaseResponse<CreateCustomPlanBean>?
    @GET("plan/del")
    suspend fun getPlanDel(
        @Query("planId") planId: String
    ): BaseResponse<Any>?

    @GET("plan/detail")
    suspend fun getPlanDetail(
        @Query("planId") planId: String
    ): BaseResponse<PlanDetailBean>?

    @GET("plan/join")
    suspend fun getPlanJoin(
        @Query("planId") planId: String
    ): BaseResponse<Any>?

    @GET("listenAudio/plan")
    suspend fun getReadAudioPlan(
        @Query("planId") planId: String,
        @Query("day") day: String
    ): BaseResponse<Any>?
    @FormUrlEncoded
    @POST("plan/modify")
    suspend fun getPlanModify(
        @Field("id") id: String,
        @Field("name") name: String,
        @Field("data") data: String
    ): BaseResponse<PlanModifyBean>?
}
