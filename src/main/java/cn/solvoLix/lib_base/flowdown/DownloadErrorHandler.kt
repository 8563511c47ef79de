/*
 * Turns a caught error into statuses: unknown-host errors add a network-failure status before the
 * generic failure.
 */
package cn.solvoLix.lib_base.flowdown

import java.net.UnknownHostException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DownloadStatus>.onDownloadError(e:Throwable) {
    LogUtil.d("catch:error:$e")
    if (e is UnknownHostException) {
        emit(DownloadStatus.onNetFail())
    }
    emit(DownloadStatus.onFail(null))
}
