package cn.solvoLix.android.ui.classes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.solvoLix.android.bean.ChangeStudentNameBean
import cn.solvoLix.android.bean.UploadCorrectAudioBean
import cn.solvoLix.android.bean.classes.*
import cn.solvoLix.lib_base.event.EventBus
import cn.solvoLix.lib_base.http.RespStateData
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * Each RespStateData field carries the state of one request type, and each screen observes only
 * the field for its own call.
 */
class ClassesViewModel : ViewModel() {

    val createClassesBeanData = RespStateData<CreateClassesBean>()
    val classesListBeanData = RespStateData<ArrayList<ClassesListBean>>()
    val classesInfoDataBeanData = RespStateData<ClassesInfoDataBean>()
    val changeProfileDataBeanData = RespStateData<ChangeProfileBean>()
    val changeClassesNameDataBeanData = RespStateData<ChangeClassesNameBean>()
    val unBindClassesDataBeanData = RespStateData<UnBindClassesBean>()
    val classesGroupDataBeanData = RespStateData<ClassesGroupBean>()
    val modifyGroupDataBeanData = RespStateData<ModifyGroupBean>()
    val uploadAudioBeanData = RespStateData<UploadCorrectAudioBean>()
    val changeStudentNameDataBeanData = RespStateData<ChangeStudentNameBean>()
    val deleteClassesGroupDataBeanData = RespStateData<DeleteClassesGroupBean>()
    val createClassesGroupDataBeanData = RespStateData<ClassesGroupBean>()
    val classesHomeworkDataBeanData = RespStateData<ArrayList<ClassesHomeworkBean>>()
    /**
     * One repository per ViewModel; every call below passes in its own RespStateData field, and
     * the result is reported through that field.
     */
    private val classesRepo = ClassesRepo()

    /**
     * 创建班级
     */
    fun createClasses(parentClassesId: String,teacherName:String,classesTitle:String) {
        // The result reaches observers of createClassesBeanData, not a return value.
        classesRepo.createClasses(parentClassesId = parentClassesId, className = classesTitle, realName = teacherName,createClassesBeanData)
    }

    /**
     * 班级列表
     */
    fun classesList() {
        classesRepo.classesList(classesListBeanData)
    }

    /**
     * 班级详情
     */
    fun classesInfo(classesId: String?) {
        classesRepo.classesInfo(classesId,classesInfoDataBeanData)
    }

    /**
     * The event channel is keyed by source, and the payload is always the fixed string "classes".
     * Listeners react to the channel, not to the value.
     */
    fun postEvent(source: String) {
        // Posting happens inside viewModelScope, so it is cancelled if the ViewModel is cleared
        // before the launch runs.
        viewModelScope.launch {
            val globalEventBus = EventBus.with<String>(source)
            globalEventBus.post("classes")
        }
    }

    /**
     * This is an Int variant of the same channel pattern. The channel for a given source must be
     * read with the same type, Int here, that it was posted with.
     */
    fun postEvent(source: String,value: Int) {
        viewModelScope.launch {
            val globalEventBus = EventBus.with<Int>(source)
            globalEventBus.post(value)
        }
    }

    /**
     * The upload runs in viewModelScope and reports through uploadAudioBeanData.
     */
    fun uploadAudioInfo(audioFile: File) {
        viewModelScope.launch {
            val uploadBuilder =
                MultipartBody.Builder().setType(MultipartBody.FORM)

            // The body wraps the File itself rather than a byte copy, so OkHttp reads the content
            // when the request is written. The file must still exist then.
            val requestBody = RequestBody.create(
                "multipart/form-data".toMediaTypeOrNull(),
                audioFile
            )

            // The part is sent under the form field "file" with the file's own name as the
            // filename.
            uploadBuilder.addPart(MultipartBody.Part.createFormData("file", audioFile.name, requestBody))

            classesRepo.uploadFile(uploadBuilder.build(), uploadAudioBeanData)
        }
    }

    /**
     * 编辑头像 换头像/修改昵称
     */
    fun changeProfile(classId: String, nickName: String, headImgList: String?) {
        classesRepo.changeProfile(classId, nickName, headImgList,changeProfileDataBeanData)
    }

    /**
     * 编辑学生真实姓名
     */
    fun editStudentName(classId: String,name:String){
        classesRepo.editStudentName(classId, name,changeStudentNameDataBeanData)
    }

    /**
     * 删除班级组
     */
    fun deleteClassesGroup(classGroupId:String){
        classesRepo.deleteClassesGroup(classGroupId,deleteClassesGroupDataBeanData)
    }

    /**
     * 创建班级组
     */
    fun createClassesGroup(parentClassesId:String){
        classesRepo.createClassesGroup(parentClassesId,createClassesGroupDataBeanData)
    }

    /**
     * 获取班级作业列表
     */
    fun classesHomeWork(parentClassesId:String,keyword:String?,groupId:String?){
        classesRepo.classesHomeWork(parentClassesId,keyword,groupId,classesHomeworkDataBeanData)
    }

    /**
     * 修改班级名称
     * @param classId 班级id
     * @param newName 新名称
     */
    fun changeClassesName(classId: String, newName:String) {
        classesRepo.changeClassesName(classId,newName,changeClassesNameDataBeanData)
    }
}
