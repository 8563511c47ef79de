/*
 * Splits a '::'-separated url into title, content and sub-url, then either writes text through
 * DownloadGO or fetches the sub-url over HTTP and saves the response, forwarding each status to
 * the collector. Because catch follows the flow builder, errors thrown in the body become statuses
 * through onDownloadOrSaveError, and flowOn moves all of that work onto the IO dispatcher.
 */
package cn.solvoLix.lib_base.flowdown

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

internal fun downloadOrSave(url: String, targetParent: String, currentPos: Int, totalPos: Int): Flow<DownloadStatus> = flow {
    val list = url.split("::")
    // Fewer than three parts ends the flow with a single failure status; for example "a::b" splits
    // into only two parts.
    if (list.isEmpty() || list.size < 3) {
        emit(DownloadStatus.onFail(null))
        return@flow
    }
    val title = list[0]
    val content = list[1]
    val subUrl = list[2]
    val bookListSubFile = DownloadGO.getBookListSubFile(targetParent,url)
    //先根据url获取类型是否为本地数据或者是远程源
    if (DownloadGO.getTxtFileType(title)){
        DownloadGO.saveStringToFile(currentPos,totalPos,title,subUrl,bookListSubFile.path,subUrl).collect { emit(it) }
    }else{
        LogUtil.d("download: subUrl :$subUrl")
        // A sub-url containing "empty" is not fetched; the content part is saved through
        // saveStringToFile2 instead.
        if (subUrl.contains("empty")) {
            DownloadGO.saveStringToFile2(currentPos,totalPos,content,subUrl,bookListSubFile.path,subUrl).collect { emit(it) }
        } else {
            val request: Request = Request.Builder().url(subUrl).get().build()
            val response: Response = OkHttpClient.Builder().build().newCall(request).execute()
            val code = response.code
            LogUtil.d("download: code :$code")
            LogUtil.d("download: response.isSuccessful :${response.isSuccessful}")
            if (response.isSuccessful) {
                DownloadGO.saveNoMd5File(currentPos,totalPos,content,subUrl,bookListSubFile.path,response).collect {
                    emit(it)
                }
            } else {//以下情况为认定为下载失败，进入终结状态
                // As in download, a 404 yields the unknown-url status before the generic failure.
                if (code == 404) {
                    emit(DownloadStatus.onUrlUnkownFail())
                }
                emit(DownloadStatus.onFail(null))
            }
        }
    }
}.catch { onDownloadOrSaveError(it) }.flowOn(Dispatchers.IO)
