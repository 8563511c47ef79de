/*
 * Closes the buffered reader, the file output and the raw input that the string-to-file writer
 * left in shared Ref holders, skipping any that are null.
 */
package cn.solvoLix.lib_base.flowdown

import java.io.BufferedInputStream
import java.io.FileOutputStream
import java.io.InputStream

import kotlin.jvm.internal.Ref

/**
 * 关闭写入文件时打开的流
 */
internal fun closeStreams(
    bis: Ref.ObjectRef<BufferedInputStream?>,
    outputStream: Ref.ObjectRef<FileOutputStream?>,
    inputStream: Ref.ObjectRef<InputStream?>
) {
    bis.element?.close()
    outputStream.element?.close()
    inputStream.element?.close()
}
