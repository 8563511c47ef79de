/*
 * Discards every emitted status, so collecting into it runs a flow only for its effects.
 */
package cn.solvoLix.lib_base.flowdown

import kotlinx.coroutines.flow.FlowCollector

internal object SaveAudioContentCollector : FlowCollector<DownloadStatus> {
    override suspend fun emit(it: DownloadStatus) {}
}
