/*
 * Exposes reading-plan operations to the UI through one RespStateData holder per operation. Each
 * public method starts its work through the inherited coroutineLaunch and hands its arguments,
 * plus its holder, to ReadPlanRepo. The repository call gets the holder, not a return value, so
 * the UI reads results by observing these fields. Repeated calls of one method reuse the same
 * holder.
 */
package cn.solvoLix.android.ui.plan

import cn.solvoLix.android.bean.plan.CreateAlbumPlanBean
import cn.solvoLix.android.bean.plan.CreateCustomPlanBean
import cn.solvoLix.android.bean.plan.PlanDetailBean
import cn.solvoLix.android.bean.plan.PlanMainBean
import cn.solvoLix.android.bean.plan.PlanModifyBean
import cn.solvoLix.lib_base.base.BaseViewModel
import cn.solvoLix.lib_base.http.RespStateData

class ReadPlanViewModel(private val readPlanRepo: ReadPlanRepo) : BaseViewModel() {

    /**
     * The join, delete and read-audio holders are typed Any, so their payload has no specific
     * shape here.
     */
    var planMainData: RespStateData<Array<PlanMainBean>> = RespStateData()
    var createAlbumPlanData: RespStateData<CreateAlbumPlanBean> = RespStateData()
    var createCustomPLanData: RespStateData<CreateCustomPlanBean> = RespStateData()
    var planDetailData: RespStateData<PlanDetailBean> = RespStateData()
    var planModifyData: RespStateData<PlanModifyBean> = RespStateData()
    var planJoinData: RespStateData<Any> = RespStateData()
    var planDelData: RespStateData<Any> = RespStateData()
    var planReadAudioData: RespStateData<Any> = RespStateData()


    fun getPlanMain() {
        coroutineLaunch {
            readPlanRepo.getPlanMain(planMainData)
        }
    }

    /**
     * The counts and album ids arrive as strings and go to the repository unparsed; this method
     * does no validation.
     */
    fun getPlanAlbumCreateInfo(name: String, newNum: String, repeatNum: String, albumIds: String) {
        coroutineLaunch {
            readPlanRepo.getPlanAlbumCreateInfo(
                name, newNum, repeatNum, albumIds, createAlbumPlanData
            )
        }
    }

    fun getPlanCustomCreate(name: String, json: String) {
        coroutineLaunch {
            readPlanRepo.getPlanCustomCreate(
                name,json,createCustomPLanData
            )
        }
    }

    fun getPlanDetail(planId: String) {
        coroutineLaunch {
            readPlanRepo.getPlanDetail(
                planId, planDetailData
            )
        }
    }

    /**
     * The id picks the plan to modify, and json carries the new content next to the name.
     */
    fun getPlanModify(id: String, name: String, json: String) {
        coroutineLaunch {
            readPlanRepo.getPlanModify(id,name,json,planModifyData)
        }
    }

    fun getPlanJoin(planId: String) {
        coroutineLaunch {
            readPlanRepo.getPlanJoin(planId,planJoinData)
        }
    }

    fun getPlanDel(planId: String) {
        coroutineLaunch {
            readPlanRepo.getPlanDel(planId,planDelData)
        }
    }

    /**
     * The day value is passed as a string next to planId, and the response goes to
     * planReadAudioData.
     */
    fun getReadAudioPlan(planId: String, day: String) {
        coroutineLaunch {
            readPlanRepo.getReadAudioPlan(planId, day,planReadAudioData)
        }
    }
}
