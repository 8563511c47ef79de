/*
 * Prepares and starts a recording for a sentence from the read list. It points the fragment's
 * recording directory at super_start under the inner SD-card path and creates the directory when
 * it is missing. It then pauses the automatic action and calls onRecord with the given views,
 * sentence, position and dialog.
 */
package cn.solvoLix.android.ui.bookshelf.reading

import android.util.Log
import android.widget.ImageView
import cn.solvoLix.android.bean.Sentence
import cn.solvoLix.android.dialog.ToReadListDialog
import cn.solvoLix.lib_base.utils.getInnerSDCardPath
import cn.solvoLix.lib_base.widget.CircleProgressView
import java.io.File

// Makes sure the recording directory exists, then starts recording
class StartRecordAction(
    private val fragment: HomeToReadingAudioFragment,
    private val ivAudioRead: ImageView,
    private val readAudioCircle: CircleProgressView,
    private val data: Sentence,
    private val pos: Int,
    private val toReadDialog: ToReadListDialog
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            // This is reassigned on every call, so afterwards the fragment always holds this path.
            myRecAudioDir =
                File("${getInnerSDCardPath(requireActivity())}/super_start")
            if (myRecAudioDir?.exists() == false || myRecAudioDir?.isDirectory == false) {
                myRecAudioDir?.mkdirs()
                Log.d(TAG, "创建录音文件！" + myRecAudioDir?.exists())
                // Both branches pause the automatic action before recording begins.
                pauseAutoAction()
                onRecord(ivAudioRead, readAudioCircle, data, pos, toReadDialog)
            } else {
                pauseAutoAction()
                onRecord(ivAudioRead, readAudioCircle, data, pos, toReadDialog)
            }
        }
    }
}
