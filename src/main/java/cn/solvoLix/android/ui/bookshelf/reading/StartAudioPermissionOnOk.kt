/*
 * Prepares the fragment's recording directory and then starts recording one sentence. It points
 * myRecAudioDir at super_start under the inner SD card path, creates it when it is absent or not a
 * directory, pauses the fragment's automatic action, and then hands the views, sentence, position
 * and dialog to onRecord.
 */
package cn.solvoLix.android.ui.bookshelf.reading

import android.util.Log
import android.widget.ImageView
import cn.solvoLix.android.bean.Sentence
import cn.solvoLix.android.dialog.ToReadListDialog
import cn.solvoLix.lib_base.utils.getInnerSDCardPath
import cn.solvoLix.lib_base.widget.CircleProgressView
import java.io.File

class StartAudioPermissionOnOk(
    private val fragment: ToReadingFragment,
    private val ivAudioRead: ImageView,
    private val readAudioCircle: CircleProgressView,
    private val sentence: Sentence,
    private val pos: Int,
    private val toReadDialog: ToReadListDialog
) : () -> Unit {
    override fun invoke() {
        val innerSDCardPath = getInnerSDCardPath(fragment.requireActivity())
        fragment.myRecAudioDir = File(innerSDCardPath + "/super_start")
        if (fragment.myRecAudioDir != null) {
            // The log prints exists() after mkdirs, which shows whether creating the directory
            // worked.
            if (!fragment.myRecAudioDir!!.exists() || !fragment.myRecAudioDir!!.isDirectory) {
                fragment.myRecAudioDir!!.mkdirs()
                Log.d(
                    fragment.TAG,
                    "创建录音文件！" + fragment.myRecAudioDir!!.exists()
                        .toString()
                )
            }
        }
        fragment.pauseAutoAction()
        fragment.onRecord(ivAudioRead, readAudioCircle, sentence, pos, toReadDialog)
    }
}
