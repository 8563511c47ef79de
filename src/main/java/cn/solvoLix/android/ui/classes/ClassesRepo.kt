/*
 * Wraps every classes, homework, correction and upload endpoint of ClassesApi in a suspend method
 * that the caller runs inside a coroutine. Each method takes request arguments plus a
 * RespStateData holder, hands dealResp from BaseRepo a lambda that makes the API call, and returns
 * nothing itself. The outcome reaches the caller only through the holder it passed in. The
 * repository keeps no state of its own beyond the injected ClassesApi, so calls may be made in any
 * order.
 */
package cn.solvoLix.android.ui.classes

import cn.solvoLix.android.api.ClassesApi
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
import cn.solvoLix.lib_base.base.BaseRepo
import cn.solvoLix.lib_base.http.RespStateData
import okhttp3.RequestBody

/**
 * 班级仓库
 */
class ClassesRepo(private val classesApi: ClassesApi) : BaseRepo(){

    /**
     * The API call is passed as a lambda, not as a value, so the request runs inside dealResp
     * rather than before it; this pattern repeats in every method below.
     */
    suspend fun classesMemberInfo(data: RespStateData<ClassesMemberBean>) {
        dealResp({classesApi.classesMemberInfo()}, data)
    }

    /**
     * Arguments are forwarded by position, so id, name and realName must stay in the order
     * ClassesApi.createClasses declares.
     */
    suspend fun createClasses(id:String,name:String,realName:String, data: RespStateData<CreateClassesBean>) {
        dealResp({classesApi.createClasses(id,name,realName)}, data)
    }

    /**
     * All eight request values are plain Strings forwarded by position, so swapping two of them,
     * such as bookIds and pageIds, still compiles but sends the wrong field; keep this order
     * matched to ClassesApi.createHomework.
     */
    suspend fun createHomework(classesId:String, title:String, showDate:String, bookIds:String, finishType:String, bookType:String, pageIds:String, id:String, data: RespStateData<CreateHomeWorkBean>) {
        dealResp({classesApi.createHomework(classesId,title,showDate,bookIds,finishType,bookType,pageIds,id)}, data)
    }

    /**
     * Holders typed RespStateData<Any>, used here and by the other delete, lock and setting calls,
     * put no type on the payload.
     */
    suspend fun delClassMember(classesId:String,userId:String, data: RespStateData<Any>) {
        dealResp({classesApi.delClassMember(classesId, userId)}, data)
    }

    suspend fun delClasses(classesId:String, data: RespStateData<Any>) {
        dealResp({classesApi.delClasses(classesId)}, data)
    }

    suspend fun delHomework(homeworkId:String, data: RespStateData<Any>) {
        dealResp({classesApi.delHomework(homeworkId)}, data)
    }

    suspend fun editClasses(id:String, data: RespStateData<Any>) {
        dealResp({classesApi.editClasses(id)}, data)
    }

    suspend fun editStudentName(classesId:String,  realName:String, data: RespStateData<ChangeStudentNameBean>) {
        dealResp({classesApi.editStudentName(classesId,realName)}, data)
    }

    /**
     * Forwards to ClassesApi.getBookList, not a method named getBookListInfo, so search the API
     * under that name.
     */
    suspend fun getBookListInfo(userAlbumId:String, sort:String, data: RespStateData<BookListBean>) {
        dealResp({classesApi.getBookList(userAlbumId,sort)}, data)
    }

    suspend fun getClassesInfo(id:String, data: RespStateData<ClassesInfoBean>) {
        dealResp({classesApi.getClassesInfo(id)}, data)
    }

    suspend fun getClassesMainInfo(data: RespStateData<ClassesMainBean>) {
        dealResp({classesApi.getClassesMainInfo()}, data)
    }

    /**
     * page is passed through unchanged; no bound or start value is checked here.
     */
    suspend fun getClockInList(type:String, page:Int, data: RespStateData<ClockInBean>) {
        dealResp({classesApi.getClockInList(type,page)}, data)
    }

    /**
     * Reads the same TeacherCorrectBean type that setCorrectInfo returns, so one holder type
     * serves both loading and saving a correction.
     */
    suspend fun getCorrectDetailInfo(userId:String, homeworkId:String, data: RespStateData<TeacherCorrectBean>) {
        dealResp({classesApi.getCorrectDetailInfo(userId,homeworkId)}, data)
    }

    suspend fun getHomeWorkBookList(userAlbumId:String, classesId:String, data: RespStateData<HomeworkBookListBean>) {
        dealResp({classesApi.getHomeWorkBookList(userAlbumId,classesId)}, data)
    }

    suspend fun getHomeworkDetail(id:String, data: RespStateData<HomeworkDetailBean>) {
        dealResp({classesApi.getHomeworkDetail(id)}, data)
    }

    /**
     * Like getClockInList, this passes the page number through without checking it.
     */
    suspend fun getHomeworkList(page:Int, data: RespStateData<HomeworkListBean>) {
        dealResp({classesApi.getHomeworkList(page)}, data)
    }

    suspend fun getHwBookList(id:String, userId:String, data: RespStateData<HwBookListBean>) {
        dealResp({classesApi.getHwBookList(id,userId)}, data)
    }

    suspend fun getHwFinishInfo(classesId:String, homeworkId:String, data: RespStateData<HomeworkFinishBean>) {
        dealResp({classesApi.getHwFinishInfo(classesId,homeworkId)}, data)
    }

    suspend fun getReadDataInfo(data: RespStateData<ReadDataBean>) {
        dealResp({classesApi.getReadDataInfo()}, data)
    }

    suspend fun getShareInfo(data: RespStateData<ShareBean>) {
        dealResp({classesApi.getShareInfo()}, data)
    }

    suspend fun joinClasses(code:String, realName:String, data: RespStateData<JoinClassesBean>) {
        dealResp({classesApi.joinClasses(code,realName)}, data)
    }

    suspend fun removeClasses(classesId:String, userId:String, data: RespStateData<Any>) {
        dealResp({classesApi.removeClasses(classesId,userId)}, data)
    }

    /**
     * The only method whose holder carries a List; the search keyword kw is sent as given, empty
     * or not.
     */
    suspend fun searchHomeworkBookList(kw:String, data: RespStateData<List<SearchHwBookListBean>>) {
        dealResp({classesApi.searchHomeworkBookList(kw)}, data)
    }

    suspend fun setChangeTeacher(classesId:String, teacherId:String, data: RespStateData<Any>) {
        dealResp({classesApi.setChangeTeacher(classesId,teacherId)}, data)
    }

    /**
     * setClassesLock and setClassesUnlock hit separate endpoints with the same id argument rather
     * than one toggle with a flag.
     */
    suspend fun setClassesLock(id:String, data: RespStateData<Any>) {
        dealResp({classesApi.setClassesLock(id)}, data)
    }

    suspend fun setClassesUnlock(id:String, data: RespStateData<Any>) {
        dealResp({classesApi.setClassesUnlock(id)}, data)
    }

    /**
     * Forwards to ClassesApi.homeworkCorrect; audio is a String here, so any recording is expected
     * to have gone through uploadFile first.
     */
    suspend fun setCorrectInfo(id:String,userId:String,homeworkId:String,star:String,comment:String,audio:String, data: RespStateData<TeacherCorrectBean>) {
        dealResp({classesApi.homeworkCorrect(id,userId,homeworkId,star,comment,audio)}, data)
    }

    suspend fun setDefaultClassesInfo(classesId:String, data: RespStateData<Any>) {
        dealResp({classesApi.setDefaultClassesInfo(classesId)}, data)
    }

    /**
     * The caller must build the OkHttp RequestBody, including its media type; this method only
     * forwards it.
     */
    suspend fun uploadFile(body: RequestBody, data: RespStateData<UploadCorrectAudioBean>) {
        dealResp({classesApi.uploadFile(body)}, data)
    }
}
