package cn.solvoLix.lib_base.flowdown

import java.io.File

/**
 * 下载状态
 */
sealed class DownloadStatus {
    /**
     * Carries no data, so callers can only match on its type.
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
     * Reports which item finished in a sequence, as currentPos of totalPos, along with its file.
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

    /** Progress of a multi-file download: the overall percentage, the file count and the URL being fetched. */
    data class Progress(val progress: Double, val totalPos: Int, val url: String) : DownloadStatus()

    /** One file of a multi-file download is on disk; progress is the overall percentage. */
    data class Success(val progress: Double, val file: File?, val totalPos: Int, val size: Int) : DownloadStatus()

    /** A saved file of the given read type ("image", "audio", "text"...) with the same progress shape as Success. */
    data class ErrorType(val type: String, val progress: Double, val file: File?, val totalPos: Int, val size: Int) : DownloadStatus()
}
