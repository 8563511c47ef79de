/*
 * Closes the three streams held in the caller's Ref holders in a fixed order; a holder that is
 * still null is skipped.
 */
package cn.solvoLix.lib_base.flowdown

import java.io.BufferedInputStream
import java.io.FileOutputStream
import java.io.InputStream

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

/**
 *  Desc  : 关闭流
 *
 */
internal suspend fun FlowCollector<DownloadStatus>.downloadSaveFile2(
    bufferedInputStream: Ref.ObjectRef<BufferedInputStream>,
    outputStream: Ref.ObjectRef<FileOutputStream>,
    inputStream: Ref.ObjectRef<InputStream>,
    e: Throwable?,
) {
    // Closing the buffered stream also closes the stream it wraps.
    bufferedInputStream.element?.close()
    outputStream.element?.close()
    inputStream.element?.close()
}
