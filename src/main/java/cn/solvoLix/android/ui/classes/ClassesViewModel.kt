/*
 * Gathers every class-related request behind one ViewModel. Each request method starts its work
 * through coroutineLaunch and passes its arguments, plus one dedicated RespStateData field, to
 * ClassesRepo. Screens observe that same field for start, failure and success, so the outcome is
 * read from the field rather than from the call, and each method must stay paired with its field.
 * Two helpers work differently: postEvent broadcasts on the EventBus so other screens can react,
 * and uploadAudioInfo builds a multipart body itself before handing it on.
 */
package cn.solvoLix.android.ui.classes

import androidx.lifecycle.MutableLiveData
import cn.solvoLix.android.bean.BookListBean
import cn.solvoLix.android.bean.ChangeStudentNameBean
import cn.solvoLix.android.bean.ClockInBean
import cn.solvoLix.android.bean.ReadDataBean
import cn.solvoLix.android.bean.ShareBean
import cn.solvoLix.android.bean.UploadCorrectAudioBean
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
import cn.solvoLix.lib_base.base.BaseViewModel
import cn.solvoLix.lib_base.http.RespStateData
import java.io.File
import androidx.lifecycle.viewModelScope
import cn.solvoLix.lib_base.event.EventBus
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The activities obtain this through Koin's viewModel delegate, so each activity gets its own
 * instance and its own set of state fields.
 */
class ClassesViewModel(private val classesRepo: ClassesRepo): BaseViewModel() {

    /**
     * Each of these fields is passed to exactly one repository call below. They are var, so
     * replacing one after an observer has attached would leave that observer watching the old
     * object.
     */
    var classMainBeanData = RespStateData<ClassesMainBean>() //获取班级首页信息
    var clockListDataBeanData = RespStateData<ClockInBean>() //获取打卡数据
    var changeStudentNameDataBeanData = RespStateData<ChangeStudentNameBean>() //修改学生昵称
    var homeworkListDataBeanData = RespStateData<HomeworkListBean>() //获取班级作业列表
    var classMemberListDataBeanData = RespStateData<ClassesMemberBean>() //班级成员信息列表
    var homeWorkFinishStateBeanData = RespStateData<HomeworkFinishBean>() //作业完成情况
    /**
     * Fed by getHomeworkBookList through getHwBookList. getHomeWorkBookList, whose name differs
     * only in letter case, feeds homeworkSelectBookBeanData instead.
     */
    var homeWorkBookListBeanData = RespStateData<HwBookListBean>() //作业书籍列表
    var searchHomeWorkBookListBeanData = RespStateData<List<SearchHwBookListBean>>() //搜索作业书籍列表
    var bookDefaultListBeanData = RespStateData<BookListBean>() //我的书籍列表
    var setDefaultClassesBeanData = RespStateData<Any>() //设置默认班级
    var homeworkDetailBeanData = RespStateData<HomeworkDetailBean>() //作业详情
    var createHomeWorkBeanData = RespStateData<CreateHomeWorkBean>() //创建作业
    var delHomeWorkBeanData = RespStateData<Any>() //删除作业
    var delClassMemberBeanData = RespStateData<Any>() //删除班级成员
    var delClassBeanData = RespStateData<Any>() //删除班级
    var createClassesBeanData = RespStateData<CreateClassesBean>() //创建班级
    var joinClassesBeanData = RespStateData<JoinClassesBean>() //加入班级
    var transferClassesBeanData = RespStateData<Any>() //转让班级
    var classesLockBeanData = RespStateData<Any>() //锁定班级
    var classesUnlockBeanData = RespStateData<Any>() //释放班级
    var shareBeanData = RespStateData<ShareBean>() //分享数据
    var readDataBeanData = RespStateData<ReadDataBean>() //获得阅读情况
    var editClassesDataBeanData = RespStateData<Any>() //编辑班级
    /**
     * Kept apart from getCorrectDetailBeanData even though both carry TeacherCorrectBean, so a
     * screen that both loads and submits a review can tell the two results apart.
     */
    var setCorrectDetailBeanData = RespStateData<TeacherCorrectBean>() //老师点评作业
    var uploadAudioBeanData = RespStateData<UploadCorrectAudioBean>() //上传音频API
    var getCorrectDetailBeanData = RespStateData<TeacherCorrectBean>() //老师点评
    var homeworkSelectBookBeanData = RespStateData<HomeworkBookListBean>() //作业选择书籍列表

    var videoPlayIsPrepared = MutableLiveData<Boolean>(false)

    //创建班级
    fun createClasses(id: String, name: String, realName: String) = coroutineLaunch {
        // Arguments go through in the order class id, class name, real name. CreateClassesActivity
        // sends an empty id when it was started without a classId extra.
        classesRepo.createClasses(id,name,realName,createClassesBeanData)
    }

    //创建作业
    fun createHomework(
        classesId: String,
        title: String,
        showDate: String,
        bookIds: String,
        finishType: String,
        bookType: String,
        pageIds: String,
        id: String) = coroutineLaunch {
        // All eight strings are forwarded positionally. Swapping two of them would still compile
        // but would send the wrong values.
        classesRepo.createHomework(classesId,title,showDate,bookIds,finishType,bookType,pageIds,id,createHomeWorkBeanData)
    }

    //删除班级成员API
    fun delClassMember(classesId: String, userId: String) = coroutineLaunch {
        classesRepo.delClassMember(classesId,userId,delClassMemberBeanData)
    }

    //删除班级API
    fun delClasses(classesId: String) = coroutineLaunch {
        classesRepo.delClasses(classesId,delClassBeanData)
    }

    //删除作业
    fun delHomework(homeworkId: String) = coroutineLaunch {
        classesRepo.delHomework(homeworkId,delHomeWorkBeanData)
    }

    //编辑班级API
    fun editClasses(id: String) = coroutineLaunch {
        classesRepo.editClasses(id,editClassesDataBeanData)
    }

    //修改学生昵称
    fun editStudentName(classesId: String, realName: String) = coroutineLaunch {
        classesRepo.editStudentName(classesId,realName,changeStudentNameDataBeanData)
    }

    //获取书籍列表信息
    fun getBookListInfo(userAlbumId: String, sort: String) = coroutineLaunch {
        classesRepo.getBookListInfo(userAlbumId,sort,bookDefaultListBeanData)
    }

    //获取班级成员信息
    fun getClassesMemberList() = coroutineLaunch {
        classesRepo.classesMemberInfo(classMemberListDataBeanData)
    }

    //获取打卡列表
    fun getClockInList(type: String, page: Int) = coroutineLaunch {
        // The page is passed straight through, and no page counter is kept here, so the caller
        // decides which page to request next.
        classesRepo.getClockInList(type,page,clockListDataBeanData)
    }

    //老师点评
    fun getCorrectDetailInfo(userId: String, homeworkId: String) = coroutineLaunch {
        classesRepo.getCorrectDetailInfo(userId,homeworkId,getCorrectDetailBeanData)
    }

    //作业选择书籍列表
    fun getHomeWorkBookList(userAlbumId: String, classesId: String) = coroutineLaunch {
        classesRepo.getHomeWorkBookList(userAlbumId,classesId,homeworkSelectBookBeanData)
    }

    //获取作业列表
    fun getHomeWorkList(page: Int) = coroutineLaunch {
        classesRepo.getHomeworkList(page,homeworkListDataBeanData)
    }

    //获取作业书籍列表
    fun getHomeworkBookList(id: String, userId: String) = coroutineLaunch {
        classesRepo.getHwBookList(id,userId,homeWorkBookListBeanData)
    }

    //获取作业详情
    fun getHomeworkDetail(id: String) = coroutineLaunch {
        classesRepo.getHomeworkDetail(id,homeworkDetailBeanData)
    }

    //获取作业完成情况
    fun getHomeworkFinishState(classesId: String, homeworkId: String) = coroutineLaunch {
        classesRepo.getHwFinishInfo(classesId,homeworkId,homeWorkFinishStateBeanData)
    }

    //获取首页信息
    fun getMainClassInfo() = coroutineLaunch {
        classesRepo.getClassesMainInfo(classMainBeanData)
    }

    //获得阅读情况
    fun getReadDataInfo() = coroutineLaunch {
        classesRepo.getReadDataInfo(readDataBeanData)
    }

    //获取分享信息
    fun getShareInfo() = coroutineLaunch {
        classesRepo.getShareInfo(shareBeanData)
    }

    //加入班级
    fun joinClasses(code: String, realName: String) = coroutineLaunch {
        classesRepo.joinClasses(code,realName,joinClassesBeanData)
    }

    /**
     * Posts the fixed string "classes" on the EventBus channel named by source, for example
     * "create_classes". Listeners learn only that something changed, not what changed.
     */
    fun postEvent(source: String) {
        viewModelScope.launch {
            val globalEventBus = EventBus.with<String>(source)
            globalEventBus.post("classes")
        }
    }

    /**
     * Works like the overload above, but on an Int-typed channel and posting the given value. The
     * type argument must match what that channel's listeners expect.
     */
    fun postEvent(source: String,value: Int) {
        viewModelScope.launch {
            val globalEventBus = EventBus.with<Int>(source)
            globalEventBus.post(value)
        }
    }

    //搜索作业书籍列表
    fun searchHomeworkBookList(kw: String) = coroutineLaunch {
        classesRepo.searchHomeworkBookList(kw,searchHomeWorkBookListBeanData)
    }

    //转让班级
    fun setChangeTeacher(classesId: String, teacherId: String) = coroutineLaunch {
        classesRepo.setChangeTeacher(classesId,teacherId,transferClassesBeanData)
    }

    //锁定班级
    fun setClassesLock(id: String) = coroutineLaunch {
        classesRepo.setClassesLock(id,classesLockBeanData)
    }

    //释放班级
    fun setClassesUnlock(id: String) = coroutineLaunch {
        classesRepo.setClassesUnlock(id,classesUnlockBeanData)
    }

    //老师点评作业
    fun setCorrectInfo(
        id: String,
        userId: String,
        homeworkId: String,
        star: String,
        comment: String,
        audio: String?) = coroutineLaunch {
        // A null audio is turned into an empty string here, so the repository call always receives
        // a non-null value.
        classesRepo.setCorrectInfo(id,userId,homeworkId,star,comment,audio.orEmpty(),setCorrectDetailBeanData)
    }

    //设置默认班级
    fun setDefaultClassesInfo(classesId: String) = coroutineLaunch {
        classesRepo.setDefaultClassesInfo(classesId,setDefaultClassesBeanData)
    }

    //上传音频
    fun uploadAudioInfo(audioFile: File) {
        // Uses viewModelScope directly instead of coroutineLaunch, and the work is cancelled if
        // the ViewModel is cleared.
        viewModelScope.launch {
            val uploadBuilder =
                MultipartBody.Builder().setType(MultipartBody.FORM)

            val requestBody = RequestBody.create(
                "multipart/form-data".toMediaTypeOrNull(),
                audioFile
            )

            // Adds a single form part named "file" that carries the file's own name; for example,
            // /cache/rec.mp3 is sent as rec.mp3.
            uploadBuilder.addPart(MultipartBody.Part.createFormData("file", audioFile.name, requestBody))

            // The upload result arrives on uploadAudioBeanData.
            classesRepo.uploadFile(uploadBuilder.build(), uploadAudioBeanData)
        }
    }
}
