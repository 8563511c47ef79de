/*
 * Runs the home screen's update and info flows. getAppVersion, getNoticeInfo and getUserInfo each
 * hand a RespStateData holder to the repository inside coroutineLaunch. download streams
 * DownloadGO statuses into an optional callback and, on success, publishes an install Uri through
 * installUriData. openAPK builds an ACTION_VIEW install intent from an entry of the MyDownload
 * folder under the inner storage path, and getTargetParentFile clears and recreates that folder
 * before every download.
 */
package cn.solvoLix.android.ui

import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.solvoLix.android.bean.AppBean
import cn.solvoLix.android.bean.MainNoticeBean
import cn.solvoLix.android.bean.UserBean
import cn.solvoLix.android.interface_.UpdateCallBackInterface
import cn.solvoLix.lib_base.BaseApp
import cn.solvoLix.lib_base.base.BaseViewModel
import cn.solvoLix.lib_base.event.EventBus
import cn.solvoLix.lib_base.flowdown.DownloadGO
import cn.solvoLix.lib_base.flowdown.DownloadStatus
import cn.solvoLix.lib_base.flowdown.LogUtil
import cn.solvoLix.lib_base.http.RespStateData
import cn.solvoLix.lib_base.utils.getInnerSDCardPath
import cn.solvoLix.lib_base.utils.DeviceInfoUtils
import cn.solvoLix.lib_base.utils.ToastUtil

import java.io.File

import kotlinx.coroutines.launch

class HomeReadViewModel(private val repo:HomeReadRepo): BaseViewModel(){
    var appBeanData = RespStateData<AppBean>()
    var mainNoticeData = RespStateData<MainNoticeBean>()
    var userBeanData = RespStateData<UserBean>()
    var installUriData = MutableLiveData<Uri?>()

    /**
     * Deletes the plain files in MyDownload and then the folder itself; subfolders are kept, so a
     * folder that holds one survives and its delete fails without notice. Any exception, including
     * iterating a null listFiles result, is only printed, and mkdirs then runs whenever the path
     * is missing or is not a directory.
     */
    private fun getTargetParentFile(): File {
        val stroragePath = getInnerSDCardPath(BaseApp.context)
        val fileParent = File("$stroragePath/MyDownload")
        try {
            if(fileParent.exists()){
                for(child in fileParent.listFiles()) {
                    if(!child.isDirectory){
                        child.delete()
                    }
                }
                fileParent.delete()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        if (!fileParent.exists()||!fileParent.isDirectory) {
            fileParent.mkdirs();
        }
        return fileParent
    }
    /**
     * Same clearing as getTargetParentFile but without recreating the folder, so MyDownload may
     * not exist afterwards.
     */
    fun deleteTargetParentFile(){
        try {
            val stroragePath = getInnerSDCardPath(BaseApp.context)
            val fileParent = File("$stroragePath/MyDownload")
            if(fileParent.exists()){
                for(child in fileParent.listFiles()) {
                    if(!child.isDirectory){
                        child.delete()
                    }
                }
                fileParent.delete()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun download(url: String, updateCallBackInterface:  UpdateCallBackInterface<String>?) {
        val time1 = System.currentTimeMillis()
        LogUtil.d("time1:$time1")
        // The folder is cleared synchronously on the caller's thread before the coroutine starts,
        // and collection is tied to viewModelScope, so it stops when the ViewModel is cleared.
        var target = getTargetParentFile()
        viewModelScope.launch {
            DownloadGO.download(url, target.path).collect {
                when (it) {
                    is DownloadStatus.onFileSize -> {
                        // the reported size is not used here
                    }
                    is DownloadStatus.onProgress -> {
                        LogUtil.d("currentThread:" + Thread.currentThread().name)
                        LogUtil.d("progress：${it.progress}")
                        // The first argument is always an empty string; with a null callback only
                        // the logging happens.
                        updateCallBackInterface?.onProgress("",it.progress,it.fileSize)
                    }
                    is DownloadStatus.onSuccess -> {
                        // Elapsed milliseconds measured from the download call, so the folder
                        // clearing is included.
                        val time = System.currentTimeMillis() - time1
                        LogUtil.d("耗时:$time")
                        LogUtil.d("currentThread:" + Thread.currentThread().name)
                        LogUtil.d("onSuccess file：" + it.file?.path)
                        updateCallBackInterface?.updateSuccess()
                        var uri:Uri? = null
                        // Below API 24 a file Uri is used; from 24 on, a FileProvider Uri is built
                        // under the authority packagename + ".fileprovider", which needs a
                        // matching provider declaration, and uri stays null when the reported file
                        // is null.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            uri = Uri.fromFile(it.file)
                        } else {
                            val packagename = BaseApp.context.getPackageName()
                            if(it.file!=null) {
                                uri = FileProvider.getUriForFile(
                                        BaseApp.context,
                                        packagename + ".fileprovider", target
                                )
                            }
                        }
                        // Assigning value needs the main thread, which viewModelScope provides;
                        // observers receive null when no Uri was built.
                        installUriData.value = uri
                    }
                    is DownloadStatus.onFail -> {
                        updateCallBackInterface?.updateFail()
                        LogUtil.d("下载失败 error：" + it.error)
                    }
                    else -> {
                        updateCallBackInterface?.updateFail()
                        LogUtil.d("下载失败")
                    }
                }
            }
            // Logged only after the flow completes without an exception.
            LogUtil.d("处理完成")
        }
    }

    /**
     * The repository is passed the holder to fill; nothing is returned here.
     */
    fun getAppVersion() {
        coroutineLaunch {
            repo.getAppVersion("android",appBeanData)
        }
    }

    fun getNoticeInfo() {
        coroutineLaunch {
            repo.getNoticeInfo(mainNoticeData)
        }
    }

    fun getUserInfo(){
        coroutineLaunch {
            // Device information is gathered as JSON inside the coroutine and sent along with the
            // user request.
            val deviceJson= DeviceInfoUtils.deviceJson()
            repo.getUserInfo(deviceJson,userBeanData)
        }
    }
    fun openAPK(content: Uri) {
        try {
            var apkFile:File? = null
            var stroragePath = getInnerSDCardPath(BaseApp.context)
            var file = File("$stroragePath/MyDownload")
            // An empty folder makes it[0] throw, and a missing folder leaves apkFile null, so the
            // pre-24 branch throws on the !! check; the catch block only prints either exception.
            file.listFiles()?.let {
                apkFile = it[0]
            }
            val intent = Intent(Intent.ACTION_VIEW)
            val packagename = BaseApp.context.getPackageName()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // setFlags replaces every flag, so NEW_TASK is added later with addFlags; the read
                // grant lets the installer open the content Uri.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                var uri:Uri? = null
                if(apkFile!=null) {
                    uri = FileProvider.getUriForFile(
                            BaseApp.context,
                            packagename + ".fileprovider", apkFile!!
                    )
                }
                intent.setDataAndType(uri, "application/vnd.android.package-archive")
            } else {
                intent.setDataAndType(Uri.fromFile(apkFile!!), "application/vnd.android.package-archive")
            }
            // NEW_TASK is needed because the activity is started from the application context
            // rather than from an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // When no app can handle the package archive, a toast asks the user to update manually
            // from an app market.
            if (intent.resolveActivity(BaseApp.context.packageManager) != null)
                BaseApp.context.startActivity(intent)
            else
                ToastUtil.showMsg("更新失败，请到应用市场手动更新最新apk！")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts value on the EventBus channel keyed by source, typed as Int.
     */
    fun postEvent(source:String,value:Int){
        coroutineLaunch{
            EventBus.with<Int>(source).post(value)
        }
    }
}
