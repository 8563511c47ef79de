/*
 * Downloads a list of urls, inside the view model's scope, into the folder DownloadGO gives for a
 * book name, and forwards each status to an optional callback. The when maps progress, per-file
 * success and failure statuses to callback methods. Normal completion of the flow reports overall
 * success.
 */
package cn.solvoLix.android.ui.bookshelf

import androidx.lifecycle.viewModelScope

import cn.solvoLix.android.interface_.UpdateAllCallBackInterface
import cn.solvoLix.lib_base.flowdown.DownloadGO
import cn.solvoLix.lib_base.flowdown.DownloadStatus
import cn.solvoLix.lib_base.flowdown.LogUtil

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

internal class DownloadAction(
    private val bookFileName: String,
    private val model: BookShelfViewModel,
    private val url: List<String>,
    private val updateCallBackInterface: UpdateAllCallBackInterface<String>?,
) {
    operator fun invoke() {
        val bookListParentFile = DownloadGO.getBookListParentFile(bookFileName)
        // The job is stored on the model so it can be cancelled later; calling invoke again
        // replaces the stored reference.
        model.downloadJob = model.viewModelScope.launch {
            DownloadGO
                .downMulLoad(url.toMutableList(), bookListParentFile.path)
                .onCompletion { cause ->
                    if (cause == null) {
                        // The cause is null only when the flow ends normally, so cancellation or
                        // an exception skips updateAllSuccess.
                        LogUtil.d("updateAllSuccess")
                        updateCallBackInterface?.updateAllSuccess()
                    }
                }
                .collect {
                    when (it) {
                        is DownloadStatus.onProgress -> {
                            LogUtil.d("progress：${it.progress}")
                            updateCallBackInterface?.onProgress("", it.progress, it.fileSize)
                        }

                        is DownloadStatus.onPosSuccess -> {
                            LogUtil.d("onSuccess file：${it.file?.path}")
                            updateCallBackInterface?.updateSuccess(it.currentPos, it.totalPos)
                        }

                        is DownloadStatus.onFail -> {
                            updateCallBackInterface?.updateFail()
                            LogUtil.d("下载失败 error：${it.error}")
                        }

                        else -> {
                            // Any other status is reported as a failure too.
                            updateCallBackInterface?.updateFail()
                            LogUtil.d("下载失败")
                        }
                    }
                }
            // Reached only once the flow finishes without throwing.
            LogUtil.d("处理完成")
        }
    }
}
