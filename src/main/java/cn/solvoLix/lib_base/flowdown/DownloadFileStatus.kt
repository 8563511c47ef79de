/*
 * Sealed set of download status events: size, progress and success cases carry nullable values,
 * and three failure cases separate network, URL and general errors.
 */
package cn.solvoLix.lib_base.flowdown

import java.io.File

sealed class DownloadFileStatus{
    data class onFileSize(val fileSize: Long?) : DownloadFileStatus()
    data class onProgress(val progress: Long?, val fileSize:Long?) : DownloadFileStatus()
    data class onSuccess(val file: File?) : DownloadFileStatus()
    data class onAllSuccess(val file: File?) : DownloadFileStatus()
    /**
     * These are plain classes rather than data classes, so instances compare by identity.
     */
    class onNetFail : DownloadFileStatus()
    class onUrlUnkownFail : DownloadFileStatus()
    data class onFail(val error:Throwable?) : DownloadFileStatus()
}
