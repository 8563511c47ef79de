/*
 * Sealed set of events a download flow emits; collectors branch on the subclass to show size,
 * progress, per-item success or failure.
 */
package cn.solvoLix.lib_base.flowdown

import java.io.File

/**
 * 下载状态
 */
sealed class DownloadStatus {
    /**
     * Payload-free failure markers; as plain classes, not data classes, their instances compare by
     * identity.
     */
    class onNetFail : DownloadStatus()
    class onUrlUnkownFail : DownloadStatus()
    /**
     * 下载进度
     */
    data class onProgress(
        val progress: Long?,
        val fileSize: Long?
    ) : DownloadStatus()

    /**
     * 下载成功
     */
    data class onSuccess(val file: File?) : DownloadStatus()

    /**
     * Success for one item of a batch: item currentPos out of totalPos, with its saved file.
     */
    data class onPosSuccess(val currentPos: Int, val totalPos: Int, val file: File?) : DownloadStatus()

    /**
     * 下载失败
     */
    data class onFail(val error: Throwable?) : DownloadStatus()

    /**
     * 获取文件总大小
     */
    data class onFileSize(
        val fileSize: Long?
    ) : DownloadStatus()
}
