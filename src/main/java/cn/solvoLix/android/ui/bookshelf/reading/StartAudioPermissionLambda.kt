/*
 * Prepares the super_start recording folder under the inner SD card path, then pauses the
 * activity's automatic actions and starts recording. The folder is created when it is missing or
 * the path is not a directory.
 */
package cn.solvoLix.android.ui.bookshelf.reading

import android.util.Log
import cn.solvoLix.lib_base.utils.getInnerSDCardPath
import java.io.File

internal class StartAudioPermissionLambda(private val activity: BookReadingActivity) : () -> Unit{
    override fun invoke() {

        activity.myRecAudioDir = File(getInnerSDCardPath(activity)+"/super_start")
        if (activity.myRecAudioDir?.exists() == false||activity.myRecAudioDir?.isDirectory==false) {
            activity.myRecAudioDir?.mkdirs()
            Log.d(activity.TAG,"创建录音文件！"+activity.myRecAudioDir?.exists().toString())
        }
        activity.pauseAutoAction()
        activity.onRecord()
    }

}
