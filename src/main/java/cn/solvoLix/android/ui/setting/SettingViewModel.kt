/*
 * Holds the settings screen's state in LiveData and RespStateData fields that the UI observes, and
 * runs the work behind it. Version info comes either from the package manager or from SettingRepo,
 * which fills the response holders inside coroutineLaunch. The screen direction is mirrored
 * between screenDirData and the "screen_dir" preference, with -1 meaning nothing was saved. Images
 * are downloaded into a per-type folder that is emptied first and reported through a callback, or
 * saved to public storage and reported through saveSuccessData.
 */
package cn.solvoLix.android.ui.setting

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.provider.MediaStore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.solvoLix.android.MyApp
import cn.solvoLix.android.bean.AppBean
import cn.solvoLix.android.bean.SharePicBean
import cn.solvoLix.android.bean.ShareVipBean
import cn.solvoLix.android.interface_.Update2CallBackInterface
import cn.solvoLix.lib_base.BaseApp
import cn.solvoLix.lib_base.base.BaseViewModel
import cn.solvoLix.lib_base.flowdown.DownloadGO
import cn.solvoLix.lib_base.flowdown.DownloadStatus
import cn.solvoLix.lib_base.flowdown.LogUtil
import cn.solvoLix.lib_base.http.RespStateData
import cn.solvoLix.lib_base.utils.getInnerSDCardPath
import cn.solvoLix.lib_base.utils.SharePreferenceUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingViewModel(private val settingRepo: SettingRepo): BaseViewModel() {

    /**
     * Stays -1 until initScreenData or setScreenDir runs, so observers can tell that no direction
     * has been loaded yet.
     */
    var screenDirData= MutableLiveData<Int>(-1)

    var appBeanData= RespStateData<AppBean>()
    var saveSuccessData= MutableLiveData<File>()
    var savePicPathData= MutableLiveData<SharePicBean>()
    var savePicTypeData= MutableLiveData<String>()

    var shareVipData= RespStateData<ShareVipBean>()

    var appVersionName= MutableLiveData<String>("")

    /**
     * Empties and removes the folder for this type, then recreates it, so each download starts
     * from an empty folder, e.g. ".../MyDownload/sharePic/vip" for type "vip".
     */
    private fun getTargetParentFile(type: String): File {
        val path = getInnerSDCardPath(BaseApp.context)
        var targetFile=File("$path/MyDownload/sharePic/$type")
        try {
            if(targetFile.exists()){
                // Files are deleted one by one first; deleting a directory only succeeds once it
                // is empty.
                targetFile.listFiles().forEach {
                    if(!it.isDirectory){
                        it.delete()
                    }
                }
                targetFile.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs whether or not the cleanup threw, so the returned folder exists in both cases.
        if(!targetFile.exists() || !targetFile.isDirectory){
            targetFile.mkdirs()
        }
        return targetFile
    }

    /**
     * The folder is prepared synchronously on the calling thread before the coroutine starts, so
     * older files are gone before the download begins.
     */
    fun download(type: String, url: String, updateCallBackInterface: Update2CallBackInterface<String>?) {
        val time1 = System.currentTimeMillis()
        LogUtil.d("time1:$time1")
        //获取目标文件夹
        var targetParentFile = getTargetParentFile(type)

        viewModelScope.launch {
            //下载
            val download = DownloadGO.download(url, targetParentFile.path)
            // Each status the download flow emits is handled in turn, and the final log only runs
            // after the flow completes.
            download.collect {
                when (it) {
                    is DownloadStatus.onSuccess -> {
                        // Success is reported only when the file is present on disk; a success
                        // status without a file produces no callback.
                        if(it.file != null && it.file?.exists() == true){
                            updateCallBackInterface?.updateSuccess(it.file)
                            LogUtil.d("onSuccess file："+"${it.file?.path}")
                        }
                    }
                    is DownloadStatus.onFail -> {
                        updateCallBackInterface?.updateFail()
                        LogUtil.d("下载失败 error："+it.error)
                    }
                    else -> {
                        // Any status other than success or failure is also passed to updateFail.
                        updateCallBackInterface?.updateFail()
                        LogUtil.d("下载失败")
                    }
                }
            }
            LogUtil.d("处理完成")
        }
    }

    fun getAppLocalVersion(){

        try {
            var versionName = BaseApp.context.packageManager.getPackageInfo(BaseApp.context.packageName,0).versionName
            // postValue lets this run off the main thread; if the lookup throws, appVersionName
            // keeps its initial "".
            appVersionName.postValue(versionName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getAppVersion(){
        // The repository writes its result into appBeanData, so callers observe that field rather
        // than a return value.
        coroutineLaunch {
            settingRepo.getAppVersion("android",appBeanData)
        }
    }

    fun getShareVip(){
        coroutineLaunch {
            settingRepo.getShareVip(shareVipData)
        }
    }

    fun initScreenData(){
        val intValue = SharePreferenceUtils("screen_dir", -1).value as Int
        // A stored value of -1 means nothing was saved, so it becomes 0; a saved 2 is used as is.
        if(intValue == -1){
            screenDirData.value=0
        }else {
            screenDirData.value=intValue
        }

    }

    /**
     * Sends the same value under two event keys, one for the settings screen and one for the main
     * screen.
     */
    fun postOrientation(value:Int){
        postEvent("change_direction_settings",value)
        postEvent("change_direction_main",value)
    }

    fun setScreenDir(value: Int) {
        screenDirData.value=value
        // Written to the preference as well, so initScreenData restores this value later.
        SharePreferenceUtils("screen_dir", -1).value = value
    }

    fun startSave13Pic(bitmap: Bitmap?){
        val value = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME,"image_name")
            put(MediaStore.MediaColumns.MIME_TYPE,"image/jpeg")
        }
        val contentResolver = MyApp.instance?.baseContext?.contentResolver
        // Inserts a MediaStore row with a fixed name and JPEG type; the returned uri is the
        // destination the bitmap is written to.
        val uri = contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, value)
        try {
            uri?.let {
                // use closes the output stream after compressing, even if compress throws.
                contentResolver?.openOutputStream(it)?.use { outputStream ->
                    bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun startSavePic(type: String, picUrl: String){
        // Runs on the IO dispatcher because it does network and file work, which is why the result
        // is sent with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            var imageFile: File?=null
            try {
                val url = URL(picUrl)
                val connection = url.openConnection() as HttpURLConnection
                connection.connect()
                val bitmap = BitmapFactory.decodeStream(connection.inputStream)
                // type is joined straight to the file name, so type "vip" gives
                // ".../DCIM/vipmyImage.jpg".
                val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath + File.separator + type + "myImage.jpg"
                imageFile= File(path)
                val fos = FileOutputStream(imageFile)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()
                connection.disconnect()
            } catch (e: Exception) {
                e.printStackTrace()
                imageFile = null
            } finally {
                // This runs in finally. A failed write clears imageFile, so only a completed file is
                // posted.
                if(imageFile!=null&& imageFile.exists()){
                    saveSuccessData.postValue(imageFile)
                }
            }
        }
    }
}
