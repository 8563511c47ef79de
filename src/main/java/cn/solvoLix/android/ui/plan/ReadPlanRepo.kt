/*
 * Forwards reading-plan requests to ReadPlanApi, wrapping each API call in a lambda and handing
 * it, with the caller's RespStateData, to the inherited dealResp. The repository keeps no state,
 * so the holder passed in is the only route for results, and every method suspends and must run in
 * a coroutine.
 */
package cn.solvoLix.android.ui.plan

import cn.solvoLix.android.api.ReadPlanApi
import cn.solvoLix.android.bean.plan.CreateAlbumPlanBean
import cn.solvoLix.android.bean.plan.CreateCustomPlanBean
import cn.solvoLix.android.bean.plan.PlanDetailBean
import cn.solvoLix.android.bean.plan.PlanMainBean
import cn.solvoLix.android.bean.plan.PlanModifyBean
import cn.solvoLix.lib_base.base.BaseRepo
import cn.solvoLix.lib_base.http.RespStateData

/**
 * 阅读计划相关仓库
 */
class ReadPlanRepo(private val readPlanApi: ReadPlanApi) : BaseRepo() {
    /**
     * The plan index takes no arguments, and its holder is typed as an array of PlanMainBean.
     */
    suspend fun getPlanMain(data: RespStateData<Array<PlanMainBean>>) {
        dealResp({ readPlanApi.getPlanIndex() }, data)
    }

    /**
     * 开启计划
     */
    suspend fun getPlanJoin(planId: String, data: RespStateData<Any>) {
        // planId goes to the API unchanged, and the holder is typed Any, so no particular body
        // shape is expected.
        dealResp({ readPlanApi.getPlanJoin(planId) }, data)
    }

    /**
     * 删除计划
     */
    suspend fun getPlanDel(planId: String, data: RespStateData<Any>) {
        dealResp({ readPlanApi.getPlanDel(planId) }, data)
    }

    /**
     * 计划详情
     */
    suspend fun getPlanDetail(planId: String, data: RespStateData<PlanDetailBean>) {
        dealResp({ readPlanApi.getPlanDetail(planId) }, data)
    }

    /**
     * 创建计划-按专辑计划
     */
    suspend fun getPlanAlbumCreateInfo(
        name: String,
        newNum: String,
        repeatNum: String,
        albumIds: String,
        data: RespStateData<CreateAlbumPlanBean>,
    ) {
        dealResp(
            {
                // Arguments are positional and all Strings, so swapping newNum and repeatNum at a
                // call site would still compile.
                readPlanApi.getPlanAlbumCreateInfo(
                    name,
                    newNum,
                    repeatNum,
                    albumIds
                )
            },
            data
        )
    }


    /**
     * 方案内容修改
     */
    suspend fun getPlanModify(
        id: String,
        name: String,
        json: String,
        data: RespStateData<PlanModifyBean>
    ) {
        // json is forwarded as a raw string, so the caller must build it beforehand.
        dealResp({ readPlanApi.getPlanModify(id, name, json) }, data)
    }

    /**
     * 记录朗读音频的计划任务
     */
    suspend fun getReadAudioPlan(planId: String, day: String, data: RespStateData<Any>) {
        // day is a String passed through without parsing.
        dealResp({ readPlanApi.getReadAudioPlan(planId, day) }, data)
    }

    /**
     * 创建计划-自定义计划
     */
    suspend fun getPlanCustomCreate(
        name: String,
        json: String,
        data: RespStateData<CreateCustomPlanBean>,
    ) {
        dealResp(
            { readPlanApi.getPlanCustomCreate(name, json) },
            data
        )
    }


}
