/*
 * Closes the buffered input, file output and raw input held in the caller's holders, in that
 * order; null holders are skipped.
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
internal suspend fun FlowCollector<DownloadStatus>.downloadSaveFile5(
    bufferedInputStream: Ref.ObjectRef<BufferedInputStream>,
    outputStream: Ref.ObjectRef<FileOutputStream>,
    inputStream: Ref.ObjectRef<InputStream>,
    e: Throwable?,
) {
    // Closing this also closes the wrapped stream.
    bufferedInputStream.element?.close()
    outputStream.element?.close()
    inputStream.element?.close()
}
