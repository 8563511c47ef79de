/*
 * Closes a download's buffered input, file output and raw input streams in that order, skipping
 * any null one.
 */
package cn.solvoLix.lib_base.flowdown

import java.io.BufferedInputStream
import java.io.FileOutputStream
import java.io.InputStream

internal fun closeDownloadStreams(
    bufferedInputStream: BufferedInputStream?,
    outputStream: FileOutputStream?,
    inputStream: InputStream?
) {
    bufferedInputStream?.close()
    outputStream?.close()
    inputStream?.close()
}
