/*
 * Closes the streams that saveStringToFile stored in the shared Ref holders, skipping null ones,
 * in order: buffered reader, file output, then raw input.
 */
package cn.solvoLix.lib_base.flowdown

import java.io.BufferedInputStream
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.jvm.internal.Ref

internal fun closeStringToFileStreams(
    e: Throwable?,
    bufferedInputStream: Ref.ObjectRef<BufferedInputStream?>,
    outputStream: Ref.ObjectRef<FileOutputStream?>,
    inputStream: Ref.ObjectRef<InputStream?>,
) {
    bufferedInputStream.element?.close()
    outputStream.element?.close()
    inputStream.element?.close()
}
