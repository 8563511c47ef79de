/*
 * Writes an in-memory string to the file DownloadGO picks from subName, targetParent and url,
 * emitting progress to the collector. The byte stream, file output and buffered reader go into the
 * caller's Ref holders, so a caller can release them with closeStreams; this function closes
 * nothing.
 */
package cn.solvoLix.lib_base.flowdown

import java.io.BufferedInputStream
import java.io.FileOutputStream
import java.io.InputStream

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

/**
 * 内存字符串转File
 * */
internal suspend fun FlowCollector<DownloadStatus>.saveStringToFile2Flow(
    response: String,
    inputStream: Ref.ObjectRef<InputStream?>,
    subName: String,
    targetParent: String,
    url: String,
    outputStream: Ref.ObjectRef<FileOutputStream?>,
    bis: Ref.ObjectRef<BufferedInputStream?>,
    currentPos: Int,
    totalPos: Int
) {
    val contentLength = response.length.toLong()
    inputStream.element = response.toByteArray().inputStream()
    LogUtil.d("contentLength:$contentLength")
    val destFileDir = DownloadGO.getSourceFile(subName, targetParent, url)
    outputStream.element = FileOutputStream(destFileDir)
    val data = ByteArray(8192)
    var total: Long = 0
    var progress: Long = 0
    var len: Int
    bis.element = BufferedInputStream(inputStream.element!!, 8192)
    // An empty string reads -1 at once, so the division below never runs.
    while (bis.element!!.read(data, 0, data.size).also { len = it } != -1) {
        outputStream.element!!.write(data, 0, len)
        total += len.toLong()
        // Whole percent: with 20000 chars and a first 8192-byte read, 100*8192/20000 gives 40.
        val pro = 100 * total / contentLength
        if (pro - progress >= 1) {
            emit(DownloadStatus.onProgress(pro, contentLength))
            progress = pro
        }
    }
    // The final 100 is sent after the loop, whatever the last percent emitted was.
    emit(DownloadStatus.onProgress(100, contentLength))
    emit(DownloadStatus.onPosSuccess(currentPos, totalPos, destFileDir))
}
