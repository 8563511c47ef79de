/*
 * Copies an OkHttp response body into a temporary file under targetParent and emits progress to
 * the collector. It then emits success with the file returned by DownloadGO.updateFile. The
 * streams it opens are kept in the caller's Ref holders so the caller can close them later.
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
internal suspend fun FlowCollector<DownloadStatus>.downloadSaveFile1(
    response: Response,
    inputStream: Ref.ObjectRef<InputStream>,
    url: String,
    targetParent: String,
    outputStream: Ref.ObjectRef<FileOutputStream>,
    bufferedInputStream: Ref.ObjectRef<BufferedInputStream>,
) {

    val contentLength = response.body?.contentLength() ?: 0L

    // Kept in the caller's holder rather than a local, so the stream can still be closed after a
    // throw.
    inputStream.element = response.body?.byteStream()
    LogUtil.d("contentLength:$contentLength")


    val fileTmpName =
        DownloadGO.getFileTmpName(url)
    val tmpFile =
        File(targetParent, fileTmpName)

    //写文件
    outputStream.element = FileOutputStream(tmpFile)
    var writeLen: Int
    val buffer = ByteArray(8 * 1024)

    // Holds the last emitted percentage, so progress goes out only after a rise of at least one
    // point.
    var percentTmp = 0L
    bufferedInputStream.element = BufferedInputStream(inputStream.element, buffer.size)

    var total = 0L

    // read returns the byte count, which apply copies into writeLen, or -1 at end of stream, which
    // ends the loop.
    while (bufferedInputStream.element!!.read(buffer, 0, buffer.size).apply {
            writeLen = this
        } != -1) {

        outputStream.element!!.write(buffer, 0, writeLen)
        total += writeLen
        // Integer math, for example total 5000 of 20000 gives 100*5000/20000 = 25.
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
    // 100 is emitted after the loop whatever the last computed percentage was.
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

    emit(DownloadStatus.onSuccess(targetFile))
}
