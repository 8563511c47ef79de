/*
 * Streams an OkHttp response body into the file DownloadGO picks from page position, parent folder
 * and URL, and emits DownloadStatus progress and success on the collecting flow. Each stream goes
 * into a caller-owned Ref holder, the same kind closeNoMd5FileStreams closes.
 */
package cn.solvoLix.lib_base.flowdown

import java.io.BufferedInputStream
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Response

internal suspend fun FlowCollector<DownloadStatus>.saveNoMd5File(
    response: Response,
    inputStream: Ref.ObjectRef<InputStream?>,
    pagePos: String,
    targetParent: String,
    url: String,
    outputStream: Ref.ObjectRef<FileOutputStream?>,
    bufferedInputStream: Ref.ObjectRef<BufferedInputStream?>,
    currentPos: Int,
    totalPos: Int,
) {
    val body = response.body
    // The body's declared byte count is the denominator for progress; a missing body gives 0.
    val contentLength = body?.contentLength() ?: 0L
    inputStream.element = body?.byteStream()
    LogUtil.d("contentLength:${contentLength}")
    val file = DownloadGO.getSourceFile(pagePos, targetParent, url)
    // FileOutputStream opens without append, so any existing content of the file is replaced.
    outputStream.element = FileOutputStream(file)
    val buffer = ByteArray(8192)
    var downloadLength = 0L
    // 上次回调的位置：进度
    var lastProgress = 0L
    // The stream is stored in the Ref before copying starts, so a failure mid-copy still leaves it
    // reachable for closing.
    bufferedInputStream.element =
        BufferedInputStream(inputStream.element, 8192)
    while (true) {
        // Each read returns up to 8192 bytes; -1 marks the end of the body.
        val numBytesRead = bufferedInputStream.element!!.read(buffer, 0, buffer.size)
        if (numBytesRead == -1) {
            break
        }
        outputStream.element!!.write(buffer, 0, numBytesRead)
        downloadLength += numBytesRead

        // 保留整数位，除法之前必须*100 否则为零（所有步调为1）
        val progress = 100 * downloadLength / contentLength
        //只有0.01进度才会更新。
        if (progress - lastProgress >= 1L) {
            //下载进度
            emit(DownloadStatus.onProgress(progress, contentLength))
            // Progress is emitted only when it rises by at least one whole percent; e.g. with
            // contentLength 20000, a full first read of 8192 bytes gives 100*8192/20000 = 40,
            // which is emitted and stored here.
            lastProgress = progress
        }
    }

    // 100 is emitted after the loop regardless, so the last percent is reported even when integer
    // division stopped short, and may repeat.
    emit(DownloadStatus.onProgress(100, contentLength))
    //下载当张图片的进度
    emit(DownloadStatus.onPosSuccess(currentPos, totalPos, file))
}
