/*
 * Writes the error to the debug log and emits nothing.
 */
package cn.solvoLix.lib_base.flowdown

import kotlinx.coroutines.flow.FlowCollector

/**
 *  Desc  : 打印错误
 *
 */
internal suspend fun FlowCollector<DownloadStatus>.downloadSaveFile3(e: Throwable) {
    LogUtil.d("error:$e")
}
