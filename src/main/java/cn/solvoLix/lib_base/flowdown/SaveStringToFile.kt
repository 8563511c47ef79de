/*
 * Writes a string's bytes into the file DownloadGO picks from parent folder and subName, using the
 * same buffered copy loop and DownloadStatus progress and success events as saveNoMd5File. The
 * streams go into caller-owned Ref holders, the kind closeStringToFileStreams closes.
 */
package cn.solvoLix.lib_base.flowdown

import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DownloadStatus>.saveStringToFile(
    response: String,
    inputStream: Ref.ObjectRef<InputStream?>,
    targetParent: String,
    subName: String,
    outputStream: Ref.ObjectRef<FileOutputStream?>,
    bufferedInputStream: Ref.ObjectRef<BufferedInputStream?>,
    currentPos: Int,
    totalPos: Int,
) {
    val body = response

    // 以字节数计算总长度，与写入的字节数一致
    val contentLength = body.toByteArray().size.toLong()
    // Both the length and this stream use the string's UTF-8 bytes, so the count matches what is
    // written; e.g. "é" is 1 character but 2 bytes.
    inputStream.element = ByteArrayInputStream(body.toByteArray())
    LogUtil.d("contentLength:${contentLength}")
    val file = DownloadGO.getSourceFile(targetParent, subName)
    // FileOutputStream opens without append, so any existing content of the file is replaced.
    outputStream.element = FileOutputStream(file)
    val buffer = ByteArray(8192)
    var downloadLength = 0L
    // 上次回调的位置：进度
    var lastProgress = 0L
    // The stream is stored in the Ref before copying, so it stays reachable for closing if a write
    // fails.
    bufferedInputStream.element =
        BufferedInputStream(inputStream.element, 8192)
    while (true) {
        val numBytesRead = bufferedInputStream.element!!.read(buffer, 0, buffer.size)
        // For an empty string the first read returns -1, so the loop ends at once and only the
        // final events below are emitted.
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
            // With 20000 bytes, a full first read of 8192 gives 100*8192/20000 = 40, emitted and
            // stored here; later reads emit only on a whole-percent gain.
            lastProgress = progress
        }
    }

    // 100 is always emitted after the loop, so completion is reported even for an empty string.
    emit(DownloadStatus.onProgress(100, contentLength))
    emit(DownloadStatus.onPosSuccess(currentPos, totalPos, file))
}
