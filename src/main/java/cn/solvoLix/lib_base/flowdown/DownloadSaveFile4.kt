/*
 * Streams a response body into a temporary file under targetParent and emits progress while it
 * writes. When done, it emits onPosSuccess with currentPos, totalPos and the file returned by
 * DownloadGO.updateFile. The streams go into the caller's Ref holders so the caller can close them
 * later.
 */
package cn.solvoLix.lib_base.flowdown

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

import okhttp3.Response

/**
 *  Desc  : 保存文件
 *
 */
internal suspend fun FlowCollector<DownloadStatus>.downloadSaveFile4(
    response: Response,
    inputStream: Ref.ObjectRef<InputStream>,
    url: String,
    targetParent: String,
    outputStream: Ref.ObjectRef<FileOutputStream>,
    bufferedInputStream: Ref.ObjectRef<BufferedInputStream>,
    currentPos: Int,
    totalPos: Int,
) {

    val contentLength = response.body?.contentLength() ?: 0L

    // Set on the holder before reading starts, so the caller can close it even if the loop throws.
    inputStream.element = response.body?.byteStream()
    LogUtil.d("contentLength:$contentLength")


    val fileTmpName =
        DownloadGO.getFileTmpName(url)
    val tmpFile =
        File(targetParent, fileTmpName)

    //写文件
    val buffer = ByteArray(8 * 1024)
    outputStream.element = FileOutputStream(tmpFile)
    var writeLen: Int
    // Holds the last percentage emitted; the loop emits again only after a gain of at least one
    // point.
    var percentTmp = 0L
    bufferedInputStream.element = BufferedInputStream(inputStream.element, buffer.size)

    var total = 0L

    // apply stores the read count in writeLen; -1 marks end of stream and stops the copy.
    while (bufferedInputStream.element!!.read(buffer, 0, buffer.size).apply {
            writeLen = this
        } != -1) {

        outputStream.element!!.write(buffer, 0, writeLen)
        total += writeLen
        // For example, 2048 bytes of 8192 gives 100*2048/8192 = 25.
        val percent =
            100 * total / contentLength
        if (percent - percentTmp >= 1) {
            emit(
                DownloadStatus.onProgress(
                    percent,
                    contentLength
                )
            )
            percentTmp = percent
        }

    }
    // A closing 100 is always sent before the file is moved into place.
    emit(
        DownloadStatus.onProgress(
            100,
            contentLength
        )
    )

    //更新到缓存
    val targetFile =
        DownloadGO.updateFile(
            tmpFile,
            targetParent,
            url
        )

    // currentPos and totalPos are passed through unchanged, so the collector can tell which item
    // this file belongs to.
    emit(
        DownloadStatus.onPosSuccess(
            currentPos,
            totalPos,
            targetFile
        )
    )


}
