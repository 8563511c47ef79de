/*
 * Downloads files over HTTP with OkHttp into a target folder and can resume a partial download,
 * and it also builds and cleans a book-list folder tree on inner storage. A finished download is
 * named from Md5.md5String of the URL plus the URL's extension, and one in progress is named the
 * same hash plus ".tmp". When a temp file exists, a Range header asks only for the bytes after its
 * length, and saveFile appends the body on a 206 and then renames the temp file through
 * updateFile. Results come back as a Flow of DownloadStatus that runs on Dispatchers.IO, and
 * downMulLoad chains one such flow per URL. Other helpers write strings or bodies to names given
 * by position, pick type subfolders, delete folders recursively and read text back.
 */
package cn.solvoLix.lib_base.flowdown

import cn.solvoLix.lib_base.BaseApp
import cn.solvoLix.lib_base.utils.getInnerSDCardPath

import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.TimeUnit

import kotlin.text.Charsets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * The object has no fields, so calls share state only through the files on disk, and those are
 * found again by the names that getFileTmpName and checkDownloadFile build.
 */
object DownloadGO {

    /**
     * flatMapConcat collects each URL's flow to the end before it starts the next, so the
     * downloads run one after another in list order and their statuses arrive in that order; an
     * exception in one stops the rest.
     */
    suspend fun downMulLoad(urlList: MutableList<String>, targetParent: String): Flow<DownloadStatus> =
         urlList.asFlow()
             .flatMapConcat {
                 // The position comes from indexOf, so a URL that appears twice in the list
                 // reports the index of its first occurrence both times.
                 downloadOrSave(it, targetParent, urlList.indexOf(it), urlList.size)
             }

    /**
     * Reports one coarse progress value and then exactly one ending status for the URL:
     * onPosSuccess with the file, or onFail.
     */
    private fun downloadOrSave(currentPos: Int, totalPos: Int, url: String, targetParent: String): Flow<DownloadStatus> = flow {
        val fileTmpName = getFileTmpName(url)
        val tmpFile = File("$targetParent/$fileTmpName")
        LogUtil.d("download: tmpFile : $tmpFile")
        LogUtil.d("download: tmpFile length: ${tmpFile.length()}")
        LogUtil.d("download: tmpFile pos: $currentPos")
        val tmpFileSize = tmpFile.length().toInt()
        // With any temp bytes this is always 100 × 0.33 = 33.0, whatever the size; with a missing
        // or empty temp file, length() is 0, so 0/0 gives NaN.
        val progress = tmpFileSize * 100.0 / (tmpFileSize / 0.33)
        // Example: currentPos 1, totalPos 3 and a 500-byte temp file give 33.3 × 1 / 3 + 33.0 / 3
        // = 11.1 + 11 = 22.1, emitted as 22. With no temp file the NaN makes the sum NaN, and
        // toLong turns that into 0.
        emit(DownloadStatus.onProgress((33.3 * currentPos / totalPos + progress / 3).toLong(), null))
        if (tmpFile.exists()) {
            val sourceFile = checkDownloadFile(url, targetParent)
            if (sourceFile != null) {
                // A finished file named after the MD5 of the URL already exists, so no request is
                // made and the file is reported as done.
                emit(DownloadStatus.onPosSuccess(currentPos, totalPos, sourceFile))
            } else {
                // The open-ended range starts at the temp file's current length, so the server is
                // asked only for the bytes still missing.
                val request = Request.Builder()
                    .header("RANGE", "bytes=${tmpFile.length()}-")
                    .url(url)
                    .get()
                    .build()
                // execute() is a blocking call, and flowOn(Dispatchers.IO) moves it off the
                // collector's thread. The interceptor's progress callback is empty, so byte counts
                // are not reported from here.
                val response = OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .addInterceptor(DownloadInterceptorGo { _: Int, _: Long ->
                    }).build().newCall(request).execute()
                val code = response.code
                LogUtil.d("download: code :$code")
                LogUtil.d("download: response.isSuccessful :${response.isSuccessful}")
                if (response.isSuccessful) {
                    // saveFile appends a resumed 206 body to the temp file and then renames it to
                    // the final MD5-named file, so the earlier bytes are kept.
                    saveFile(currentPos, totalPos, url, targetParent, response)
                        .collect {
                            emit(it)
                        }
                } else {
                    val newTmpFile = File("$targetParent/$fileTmpName")
                    if (code == 416 && newTmpFile.exists()) {
                        // When the range starts past the end (416), the temp file already holds the
                        // whole body, so it is copied over the final name, replacing any existing
                        // file, so the check below can report it as done.
                        newTmpFile.copyTo(File("$targetParent/${Md5.md5String(url)}${url.substring(url.lastIndexOf("."))}") ,true)
                    }
                    // If no copy happened, the failed status ends this file with onFail.
                    val sourceFile2 = checkDownloadFile(url, targetParent)
                    if (sourceFile2 != null) {
                        emit(DownloadStatus.onPosSuccess(currentPos, totalPos, sourceFile2))
                    } else {
                        emit(DownloadStatus.onFail(null))
                    }
                }
            }
        } else {
            val sourceFile = checkDownloadFile(url, targetParent)
            if (sourceFile != null){
                emit(DownloadStatus.onPosSuccess(currentPos, totalPos, sourceFile))
            } else {
                // "bytes=0-" asks for the whole body. There is no temp file yet, so even a 206
                // reply, which saveFile writes in append mode, starts from an empty file.
                val request = Request.Builder()
                    .header("RANGE", "bytes=0-")
                    .url(url)
                    .get()
                    .build()
                val response = OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .addInterceptor(
                        DownloadInterceptorGo { _: Int, _: Long ->
                        }).build().newCall(request).execute()
                val code = response.code
                LogUtil.d("download: code :$code")
                LogUtil.d("download: response.isSuccessful :${response.isSuccessful}")
                // A failed status on a fresh download ends this file with onFail.
                if (response.isSuccessful){
                    saveFile(currentPos, totalPos, url, targetParent, response)
                        .collect {
                            emit(it)
                        }
                } else {
                    emit(DownloadStatus.onFail(null))
                }
            }
        }
    }.catch {
        // Rethrowing leaves every upstream exception to the collector, so one failed URL also ends
        // downMulLoad.
        throw it
    }.flowOn(Dispatchers.IO)

    /**
     * This is a single-file variant.
     */
    fun download(url: String, targetParent: String): Flow<DownloadStatus> {
        var bis: BufferedInputStream? = null
        var fos: FileOutputStream? = null
        var inputStream: InputStream? = null
        // This flow emits fixed progress steps rather than a position, ends with onSuccess instead
        // of onPosSuccess, and writes through the two-argument-free saveFile overload. It has no
        // 416 branch, so any non-success status, including 416, ends with onFail.
        return flow {
            val fileTmpName = getFileTmpName(url)
            val tmpFile = File("$targetParent/$fileTmpName")
            if (tmpFile.exists()) {
                // These are fixed progress steps rather than measured ones: 22 when a temp file
                // exists and 11 when it does not.
                emit(DownloadStatus.onProgress(22, null))
                // An already finished MD5-named file wins over the temp file, so no request is
                // made when both exist.
                val sourceFile = checkDownloadFile(url, targetParent)
                if (sourceFile != null) {
                    emit(DownloadStatus.onSuccess(sourceFile))
                } else {
                    // This is the same resume request as in downloadOrSave: it asks for bytes from
                    // the temp file's length onward.
                    val request = Request.Builder()
                        .header("RANGE", "bytes=${tmpFile.length()}-")
                        .url(url)
                        .get()
                        .build()
                    val response = OkHttpClient.Builder()
                        .connectTimeout(1, TimeUnit.MINUTES)
                        .addInterceptor(DownloadInterceptorGo { contentLength: Int, totalBytesRead: Long ->
                        }).build().newCall(request).execute()
                    val code = response.code
                    LogUtil.d("download: code :$code")
                    LogUtil.d("download: response.isSuccessful :${response.isSuccessful}")
                    if (response.isSuccessful) {
                        saveFile(url, targetParent, response)
                            .collect {
                                emit(it)
                            }
                    } else {
                        // Here a 416 is treated like any other failure, even though the temp file
                        // may already be complete.
                        emit(DownloadStatus.onFail(null))
                    }
                }
            } else {
                emit(DownloadStatus.onProgress(11, null))
                // When no temp file exists, a finished file from an earlier run is still reported
                // without a network call.
                val sourceFile = checkDownloadFile(url, targetParent)
                if (sourceFile != null) {
                    emit(DownloadStatus.onSuccess(sourceFile))
                } else {
                    val request = Request.Builder()
                        .header("RANGE", "bytes=0-")
                        .url(url)
                        .get()
                        .build()
                    val response = OkHttpClient.Builder()
                        .connectTimeout(1, TimeUnit.MINUTES)
                        .addInterceptor(
                            DownloadInterceptorGo { contentLength: Int, totalBytesRead: Long ->
                            }).build().newCall(request).execute()
                    val code = response.code
                    LogUtil.d("download: code :$code")
                    LogUtil.d("download: response.isSuccessful :${response.isSuccessful}")
                    if (response.isSuccessful) {
                        saveFile(url, targetParent, response)
                            .collect {
                                emit(it)
                            }
                    } else {
                        emit(DownloadStatus.onFail(null))
                    }
                }
            }
        }.catch {
            // Upstream exceptions are handed to onDownloadError here, so they do not travel past
            // this catch to the collector the way they do in downloadOrSave.
            onDownloadError(it)
        }.onCompletion {
            //关闭流
            bis?.close()
            fos?.close()
            inputStream?.close()
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 校验
     */
    private fun checkReadTextNoMd5File(fileUrl: String, outputFile: String): File? {
        // Looks for a file named exactly fileUrl inside the outputFile folder, with no hashing and
        // no extension added, and returns null when it is absent.
        val file = File(outputFile, fileUrl)
        if (file.exists()) {
            //如果当前原文件存在，直接返回
            return file
        }
        return null
    }

    /**
     * 校验
     */
    private fun checkDownloadNoMd5File(sourcePos: String, targetPath: String, downloadUrl: String): File? {
        //截取文件类型
        val fileType = downloadUrl.substring(downloadUrl.lastIndexOf("."))
        // The extension is everything from the last '.' in the whole URL. A URL without any '.'
        // gives -1, and substring then throws.
        LogUtil.d("fileType:$fileType")
        // 下载成功的临时保存文件
        val file = File(targetPath, "$sourcePos$fileType")
        // Example: sourcePos "3" and downloadUrl ".../b.mp3" look for "3.mp3" in targetPath; the
        // result is null when that file is missing.
        if (file.exists()) {
            //如果当前原文件存在，直接返回
            return file
        }
        return null
    }

    /**
     * 校验
     */
    internal fun checkDownloadFile(fileUrl: String, outputFile: String): File? {
        //截取文件类型
        val fileName = fileUrl.substring(fileUrl.lastIndexOf("."))
        // Example: for ".../song.mp3" the name is the hash of the full URL string followed by
        // ".mp3". This matches the name that updateFile gives a finished download, so a later call
        // finds that file.
        val md5String = Md5.md5String(fileUrl) + fileName
        val file = File(outputFile, md5String)
        if (file.exists()) {
            //如果当前原文件存在，直接返回
            return file
        }
        return null
    }

    /**
     * 保存文件流
     */
    internal fun saveNoMd5File(currentPos: Int, totalPos: Int, pagePos: String, url: String, targetParent: String, response: Response): Flow<DownloadStatus> {
        // The streams are declared outside the flow so that onCompletion can close them whether
        // the copy succeeds, fails or is cancelled.
        var bis: BufferedInputStream? = null
        var fos: FileOutputStream? = null
        var inputStream: InputStream? = null
        return flow {
            val body = response.body
            val contentLength = body?.contentLength() ?: 0
            LogUtil.d("contentLength:$contentLength")
            inputStream = body?.byteStream()
            // 下载成功的临时保存文件
            val sourceFile = getSourceFile(pagePos, targetParent, url)
            // FileOutputStream without append truncates, so any earlier file named pagePos plus
            // the extension is overwritten rather than resumed.
            fos = FileOutputStream(sourceFile)
            val buf = ByteArray(8192)
            bis = inputStream?.buffered(8192)
            // use closes bis when the loop exits, and onCompletion closes it again. Closing these
            // streams a second time has no effect.
            bis.use {
                while (true) {
                    val len = bis?.read(buf, 0, 8192)
                    if (len == -1) break
                    fos?.write(buf,0, len ?: 0)
                }
            }
            // The only status emitted is one onPosSuccess after the whole body is written. It has
            // no intermediate progress.
            emit(DownloadStatus.onPosSuccess(currentPos, totalPos, sourceFile))
        }.onCompletion {
            //关闭流
            bis?.close()
            fos?.close()
            inputStream?.close()
        }.catch {
            // onCompletion sits before catch, so the streams are already closed when the error is
            // rethrown to the collector.
            throw it
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 保存文件流
     */
    internal fun saveStringToFile(currentPos: Int, totalPos: Int, subName: String, url: String, targetParent: String, response: String): Flow<DownloadStatus> {
        // Writes the string to targetParent/subName, replacing any existing content, and emits one
        // onPosSuccess. The url parameter is not used in the body.
        var bis: BufferedInputStream? = null
        var fos: FileOutputStream? = null
        var inputStream: InputStream? = null
        return flow {
            val length = response.length.toLong()
            // toByteArray encodes as UTF-8, so the logged length counts characters and can be
            // smaller than the number of bytes written.
            inputStream = ByteArrayInputStream(response.toByteArray())
            LogUtil.d("contentLength:$length")
            // 下载成功的临时保存文件
            val sourceFile = getSourceFile(targetParent, subName)
            fos = FileOutputStream(sourceFile)
            val buf = ByteArray(8192)
            bis = inputStream?.buffered(8192)
            bis.use {
                while (true) {
                    val len = bis?.read(buf, 0, 8192)
                    if (len == -1) break
                    fos?.write(buf, 0, len ?: 0)
                }
            }
            emit(DownloadStatus.onPosSuccess(currentPos, totalPos, sourceFile))
        }.onCompletion {
            //关闭流
            bis?.close()
            fos?.close()
            inputStream?.close()
        }.catch {
            throw it
        }.flowOn(Dispatchers.IO)
    }


    /**
     * 保存文件流
     */
    internal fun saveStringToFile2(currentPos: Int, totalPos: Int, subName: String, url: String, targetParent: String, response: String): Flow<DownloadStatus> {
        // Has the same write path as saveStringToFile: the string goes as UTF-8 to
        // targetParent/subName, followed by one onPosSuccess.
        var bis: BufferedInputStream? = null
        var fos: FileOutputStream? = null
        var inputStream: InputStream? = null
        return flow {
            val length = response.length.toLong()
            inputStream = ByteArrayInputStream(response.toByteArray())
            LogUtil.d("contentLength:$length")
            // 下载成功的临时保存文件
            val sourceFile = getSourceFile(targetParent, subName)
            fos = FileOutputStream(sourceFile)
            val buf = ByteArray(8192)
            bis = inputStream?.buffered(8192)
            bis.use {
                while (true) {
                    val len = bis?.read(buf, 0, 8192)
                    if (len == -1) break
                    fos?.write(buf, 0, len ?: 0)
                }
            }
            if (!sourceFile.exists()) {
                //写入本本地书目
                sourceFile.writeText("${url}${subName}")
            }
            emit(DownloadStatus.onPosSuccess(currentPos, totalPos, sourceFile))
        }.onCompletion {
            //关闭流
            bis?.close()
            fos?.close()
            inputStream?.close()
        }.catch {
            throw it
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 保存文件流
     */
    internal fun saveFile(url: String, targetParent: String, response: Response): Flow<DownloadStatus> {
        var bis: BufferedInputStream? = null
        var fos: FileOutputStream? = null
        var inputStream: InputStream? = null
        // This overload is used by download(). It streams the response into the temp file and then
        // renames it to the final MD5-based name.
        return flow {
            val body = response.body
            val contentLength = body?.contentLength() ?: 0
            LogUtil.d("contentLength:$contentLength")
            LogUtil.d("body:$body")
            inputStream = body?.byteStream()
            LogUtil.d("body?.byteStream():$inputStream")
            // 下载中的临时文件，206 续传时追加写入
            val tmpFile = getSourceFile(targetParent, getFileTmpName(url))
            // Appends only on 206 (partial content). Example: a 4000-byte temp file and a 206
            // reply add the remaining bytes after byte 4000. A 200 reply to the same range request
            // carries the full body, so the file is truncated instead of being doubled.
            fos = FileOutputStream(tmpFile, response.code == 206)
            val buf = ByteArray(8192)
            bis = inputStream?.buffered(8192)
            LogUtil.d("bis:${bis}")
            bis.use {
                while (true) {
                    val len = bis?.read(buf, 0, 8192)
                    if (len == -1) break
                    fos?.write(buf, 0, len ?: 0)
                }
            }
            // The output is closed before the rename, so updateFile moves a fully flushed file.
            fos?.close()
            // If the rename fails, updateFile can return the temp file itself, so the success
            // status may point at a ".tmp" path.
            emit(DownloadStatus.onSuccess(updateFile(tmpFile, targetParent, url)))
        }.onCompletion {
            //关闭流
            bis?.close()
            fos?.close()
            inputStream?.close()
        }.catch {
            throw it
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 保存文件流
     */
    internal fun saveFile(currentPos: Int, totalPos: Int, url: String, targetParent: String, response: Response): Flow<DownloadStatus> {
        // This is the overload used by downloadOrSave. The write path is identical, and only the
        // emitted status carries currentPos and totalPos.
        var bis: BufferedInputStream? = null
        var fos: FileOutputStream? = null
        var inputStream: InputStream? = null
        return flow {
            val body = response.body
            val contentLength = body?.contentLength() ?: 0
            LogUtil.d("contentLength:$contentLength")
            LogUtil.d("body:$body")
            inputStream = body?.byteStream()
            LogUtil.d("body?.byteStream():$inputStream")
            // 下载中的临时文件，206 续传时追加写入
            val tmpFile = getSourceFile(targetParent, getFileTmpName(url))
            fos = FileOutputStream(tmpFile, response.code == 206)
            val buf = ByteArray(8192)
            bis = inputStream?.buffered(8192)
            LogUtil.d("bis:${bis}")
            bis.use {
                while (true) {
                    val len = bis?.read(buf, 0, 8192)
                    if (len == -1) {
                        break
                    }
                    fos?.write(buf, 0, len ?: 0)
                }
            }
            fos?.close()
            emit(DownloadStatus.onPosSuccess(currentPos, totalPos, updateFile(tmpFile, targetParent, url)))
        }.onCompletion {
            //关闭流
            bis?.close()
            fos?.close()
            inputStream?.close()
        }.catch {
            throw it
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 更新
     */
    internal fun updateFile(oldFile: File, targetPath: String, downloadUrl: String): File {
        //截取文件类型
        val fileType = downloadUrl.substring(downloadUrl.lastIndexOf("."))
        LogUtil.d("fileType:$fileType")

        // This is the same name that checkDownloadFile looks for, which lets a later call skip the
        // request.
        val md5String = Md5.md5String(downloadUrl) + fileType
        // 下载成功的保存文件
        val file = File(targetPath, md5String)
        // 重命名
        oldFile.renameTo(file)
        // renameTo reports failure only through its return value, which is ignored here. The
        // target is checked instead, and the old file is returned when it is missing.
        return if (file.exists()) {
            file
        } else {
            //返回临时文件
            oldFile
        }
    }

    /**
     * 更新
     */
    private fun updateNoMd5File(sourcePos: Int, oldFile: File, targetPath: String, downloadUrl: String): File {
        //截取文件类型
        val fileType = downloadUrl.substring(downloadUrl.lastIndexOf("."))
        // The target is sourcePos followed by the extension, e.g. 5 and ".../a.png" give 5.png, in
        // place of the MD5 name.
        LogUtil.d("fileType:$fileType")
        // 下载成功的保存文件
        val file = File(targetPath, "$sourcePos$fileType")
        // 重命名
        oldFile.renameTo(file)
        // Returns the renamed file if it exists, otherwise the original file.
        return if (file.exists()) {
            file
        } else {
            //返回临时文件
            oldFile
        }
    }

    //获取临时文件的名字
    internal fun getFileTmpName(fileUrl: String): String {
        // Both the downloaders and the savers derive the temp name from this, so a later call for
        // the same URL finds the same partial file to resume.
        return Md5.md5String(fileUrl) + ".tmp"
    }

    //获取目标文件
    internal fun getSourceFile(targetPath: String, textFileName: String): File {
        // This overload joins the two strings and uses no URL or extension logic.
        return File(targetPath, textFileName)
    }

    //获取目标文件
    internal fun getSourceFile(sourcePos: String, targetPath: String, downloadUrl: String): File {


        // Example: sourcePos "2" and ".../x.jpg" give "2.jpg" in targetPath. As elsewhere, a URL
        // without a '.' makes substring throw.
        val fileType = downloadUrl.substring(downloadUrl.lastIndexOf("."))
        LogUtil.d("fileType:$fileType")
        val md5String = "$sourcePos$fileType"
        // 下载成功的临时保存文件
        return File(targetPath, md5String)
    }

    //是否是text类型，true:text类型
    internal fun getTxtFileType(subName: String): Boolean {
        // This is a plain substring test, so "a.text" is true while a bare "text" is false.
        return subName.contains(".text")
    }


    /**
     * Returns <inner storage>/bookList/<bookFileName> as a new, empty folder. Any existing folder
     * is first emptied one child at a time and deleted, then created again.
     */
    fun getBookListParentFile(bookFileName: String): File {
        val tmp: File = getBookListFile2(bookFileName)
        try {
            if (tmp.exists()) {
                // Each child is removed with deleteDirectory, so subfolders are emptied before
                // they are deleted.
                for (f in tmp.listFiles()) {
                    // The type subfolders go with their files, so the folder can be deleted.
                    deleteDirectory(f)
                }
                tmp.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This runs even after a caught deletion error, so the caller still gets an existing
        // folder when mkdirs succeeds.
        if (!tmp.exists() || !tmp.isDirectory) {
            tmp.mkdirs()
        }
        return tmp
    }


    fun getBookListFile2(bookFileName: String): File {
        // Builds the same bookList path as getBookListParentFileIsFile but neither checks nor
        // creates it.
        val path = getInnerSDCardPath(BaseApp.context)
        return File("$path/bookList/$bookFileName")
    }
    /**
     * Returns whether the path exists at all, whether it is a file or a folder, and false if
     * building the path throws.
     */
    fun getBookListParentFileIsFile(bookFileName: String): Boolean {
        var tmp: File
        return try {
            val path = getInnerSDCardPath(BaseApp.context)
            tmp = File("$path/bookList/$bookFileName")
            tmp?.exists()!!
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    internal fun getBookListSubFile(targetParent: String, subFileName: String): File {
        val listFromFirst = subFileName.split("::")
        // The first segment picks the folder, and any unknown type falls back to the "text"
        // folder, as in getSubBookFileByType.
        var filePath: File = when (listFromFirst[0]) {
            "text" -> File("$targetParent/" + "text")
            "image" -> File("$targetParent/" + "pic")
            "audioFile" -> File("$targetParent/" + "audio_mp3")
            "recording" -> File("$targetParent/" + "upload_mp3")
            else -> File("$targetParent/" + "text")
        }
        // With fewer than three segments nothing is deleted and the folder is not created, and
        // only its path is returned.
        if (listFromFirst.isNotEmpty() && listFromFirst.size >= 3) {
            val sourceFile = if (getTxtFileType(listFromFirst[0])) {
                checkReadTextNoMd5File(listFromFirst[0], filePath.path)
            } else {
                // The file is looked up where it is saved: the second segment as the name, in the
                // type folder, with the extension of the third segment's URL.
                checkDownloadNoMd5File(listFromFirst[1], filePath.path, listFromFirst[2])
            }
            // Any earlier copy of the item is deleted, so the next save writes it fresh.
            sourceFile?.delete()
            if (!filePath.exists() || !filePath.isDirectory) {
                filePath.mkdirs()
            }
        }

        return filePath
    }

    //根据类型获取子书目文件夹
    fun getSubBookFileByType(targetParent: String, type: String): File {
        // Maps a type to the same subfolder names as getBookListSubFile, but it only builds the
        // path and creates nothing.
        return when (type) {
            "image" -> File("$targetParent/" + "pic")
            "audioFile" -> File("$targetParent/" + "audio_mp3")
            "recording" -> File("$targetParent/" + "upload_mp3")
            else -> File("$targetParent/" + "text")
        }
    }

    /**
     * 删除目录
     */
    fun deleteDirectory(dir: File): Boolean {
        // A missing path counts as already deleted. Children are removed depth-first, and the
        // first child that fails stops the walk with false, leaving the remaining children in
        // place.
        try {
            if (!dir.exists()) {
                return true
            }
            if (dir.isDirectory) {
                val children = dir.list()
                if (children != null) {
                    for (child in children) {
                        // Recursion empties each subfolder first, because File.delete removes only
                        // empty folders.
                        val success = deleteDirectory(File(dir, child))
                        if (!success) {
                            return false
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // After a caught exception the code still falls through to delete the folder itself,
            // and the result of that attempt is returned.
            e.printStackTrace()
        }
        // 目录此时为空，可以删除
        return dir.delete()
    }


    /**
     * Reads a whole file and decodes it as UTF-8. It returns "" when the file cannot be opened or
     * read.
     */
    fun getTxtContentByStream(fileUrl: String): String {
        var str = ""
        var inputStream: FileInputStream ?= null
        try {
            inputStream = FileInputStream(File(fileUrl))
            // This is a 1 MiB read buffer, and the ByteArrayOutputStream grows to hold the whole
            // file.
            val bufferSize = 1024 * 1024
            val buffer = ByteArray(bufferSize)
            var bytesRead = -1
            val bytes = ByteArrayOutputStream()
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                // Every chunk is collected and the whole content is decoded once, so a multi-byte
                // UTF-8 character split across chunks stays intact.
                bytes.write(buffer, 0, bytesRead)
            }
            str = String(bytes.toByteArray(), Charsets.UTF_8)
        }catch (e:Exception){
            // Read errors are printed and an empty string is returned, never thrown.
            println(e)
        }finally {
            inputStream?.close()
        }
        return str
    }

    //保存音频文件的流
    suspend fun saveAudioContentByStream(
        posName: String,
        bookListSubPath: String,
        subUrl: String
    ) {
        // execute() blocks the calling coroutine's thread, and only the copy done by saveNoMd5File
        // is moved to Dispatchers.IO.
        var response: Response?
        val build = Request.Builder().url(subUrl).get().build()
        //开启请求,、同步请求
        response = (OkHttpClient.Builder().build().newCall(build).execute())
        val code = response.code
        LogUtil.d("download: code :$code")
        LogUtil.d("download: response.isSuccessful :${response.isSuccessful}")
        // On a non-success status nothing is written and nothing is thrown, so the caller cannot
        // tell this apart from success except by whether the file exists.
        if (response.isSuccessful) {
            // The saved file is named from posName plus the extension of subUrl. The statuses are
            // discarded, and collecting runs the copy.
            saveNoMd5File(0,0,posName,  subUrl, bookListSubPath, response).collect{ }
        }
    }

    //保存字符串到文件
    fun saveStringToFile(subName: String, targetParent: String, response: String) {
        // This is a blocking, non-Flow version of saveStringToFile. It writes UTF-8 bytes to
        // targetParent/subName, replacing any earlier content.
        var bis: BufferedInputStream? = null
        var fos: FileOutputStream? = null
        var inputStream: InputStream? = null

        try {
            val length = response.length.toLong()
            inputStream = ByteArrayInputStream(response.toByteArray())
            LogUtil.d("contentLength:$length")

            // 下载成功的临时保存文件
            val sourceFile = getSourceFile(targetParent, subName)
            fos = FileOutputStream(sourceFile)
            val buf = ByteArray(8192)
            // The string's bytes come from a ByteArrayInputStream built in this method, so the
            // stream is never null here.
            bis = inputStream!!.buffered(8192)
            while (true) {
                val len = bis?.read(buf, 0, 8192)
                if (len == -1) break
                fos?.write(buf, 0, len ?: 0)
            }
        } catch (e: Exception) {
            // Errors are printed and swallowed, and the finally block closes whichever streams
            // were opened.
            e.printStackTrace()
        } finally {
            //关闭流
            bis?.close()
            fos?.close()
            inputStream?.close()
        }
    }
}
