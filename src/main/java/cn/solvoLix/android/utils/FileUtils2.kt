package cn.solvoLix.android.utils

import cn.solvoLix.lib_base.flowdown.DownloadGO
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * File helpers of the recording screens.
 */
object FileUtils2 {

    /** A time-stamped name for a new recording, without suffix. */
    fun getFileName(): String = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(Date())

    /** Deletes a file, or the files directly inside a directory (the directory stays). */
    fun deleteFile(file: File?) {
        // A null or missing file is ignored.
        if (file == null || !file.exists()) return
        if (file.isDirectory) {
            // Subdirectories are left untouched, and so is their content. If listFiles returns
            // null, nothing is deleted. Delete results are not checked.
            file.listFiles()?.filter { it.isFile }?.forEach { it.delete() }
        } else {
            file.delete()
        }
    }

    /** Deletes a directory with everything in it. */
    fun deleteDir(file: File?) {
        // A null file is ignored.
        file?.let { DownloadGO.deleteDirectory(it) }
    }
}
