/*
 * Closes whatever streams a save routine left in the shared Ref holders, skipping any still null,
 * in order: buffered reader, file output, then raw input.
 */
package cn.solvoLix.lib_base.flowdown

import java.io.BufferedInputStream
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.jvm.internal.Ref

internal fun closeNoMd5FileStreams(
    e: Throwable?,
    bufferedInputStream: Ref.ObjectRef<BufferedInputStream?>,
    outputStream: Ref.ObjectRef<FileOutputStream?>,
    inputStream: Ref.ObjectRef<InputStream?>,
) {
    bufferedInputStream.element?.close()
    outputStream.element?.close()
    inputStream.element?.close()
}
