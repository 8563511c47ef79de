/*
 * Logs the given error at debug level; nothing is emitted.
 */
package cn.solvoLix.lib_base.flowdown

import kotlinx.coroutines.flow.FlowCollector

/**
 *  Desc  : 打印错误
 *
 */
internal suspend fun FlowCollector<DownloadStatus>.downloadSaveFile6(e: Throwable) {
    LogUtil.d("error:$e")
}
