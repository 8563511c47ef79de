/*
 * File and bitmap helpers: copying a file next to itself under a new name, finding a writable base
 * directory for the app, and dumping a bitmap's raw pixels.
 */
@file:JvmName("CommonUtilsKt")

package cn.solvoLix.lib_base.utils

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.ByteBuffer

/**
 * Returns null on any missing, non-file or unreadable source and on any exception during the copy.
 */
fun copyUploadFile(srcPath: File, type: String): File? {
    try {
            if (!srcPath.exists()) {
                Log.i("copyUploadFile", "file is not exist.")
                return null
            }
            if (!srcPath.isFile) {
                Log.i("copyUploadFile", "Not a file.")
                return null
            }
            if (!srcPath.canRead()) {
                Log.i("copyUploadFile", "file is not readable.")
                return null
            }
            val inFile = FileInputStream(srcPath)
            Log.i("copyUploadFile", "absolutePath=" + srcPath.absolutePath)
            // Everything from the first occurrence of type onward is replaced, so "/a/photo.jpg"
            // with ".jpg" gives "/a/photo_copy.jpg"; if type is absent, "/a/photo.png" gives
            // "/a/photo.png_copy.jpg".
            val copyName =
                srcPath.absolutePath.substringBefore(type) + "_copy" + type
            Log.i("copyUploadFile", "copyName=$copyName")
            val outFile = FileOutputStream(copyName)
            val buf = ByteArray(1024)
            var byteCount = buf.size
            // Only the byteCount bytes actually read are written, because the final chunk is
            // usually shorter than 1024.
            while (inFile.read(buf).also { byteCount = it } != -1) {
                outFile.write(buf, 0, byteCount)
            }
            outFile.flush()
            inFile.close()
            outFile.close()
            return File(copyName)
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

/**
 * @Desc: 获取sd卡路径
 */
fun getInnerSDCardPath(context: Context): String {
    val externalStorageState = Environment.getExternalStorageState()
    var baseFileDir: File?
    baseFileDir = if (externalStorageState == Environment.MEDIA_MOUNTED) {
        context.getExternalFilesDir(null)
    } else {
        null
    }
    val rootFilePath = baseFileDir?.absolutePath ?: context.filesDir.absolutePath

    // The trailing separator lets callers append a file name directly.
    return rootFilePath + File.separator
}

fun bmpToByteArray(bitmap: Bitmap): ByteArray? {
    // The result holds uncompressed pixels in the bitmap's own config, not an encoded image
    // format.
    val buffer = ByteBuffer.allocate(bitmap.byteCount)
    bitmap.copyPixelsToBuffer(buffer)
    return buffer.array()
}
