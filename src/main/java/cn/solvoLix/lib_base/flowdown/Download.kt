/*
 * Builds a cold flow that deletes any existing file DownloadGO finds for the url, then runs a
 * blocking GET. A successful response is handed to DownloadGO.saveFile and its statuses are
 * forwarded; any other response emits failure statuses.
 */
package cn.solvoLix.lib_base.flowdown

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

internal fun download(url: String, targetParent: String): Flow<DownloadStatus> = flow {
    val file = DownloadGO.checkDownloadFile(url, targetParent)
    file?.delete()
    val request: Request = Request.Builder().url(url).get().build()
    val response: Response = OkHttpClient.Builder().build().newCall(request).execute()
    val code = response.code
    LogUtil.d("download: code :$code")
    LogUtil.d("download: response.isSuccessful :${response.isSuccessful}")
    if (response.isSuccessful) {
        DownloadGO.saveFile(url, targetParent, response).collect { emit(it) }
    } else {//以下情况为认定为下载失败，进入终结状态
        // A 404 emits the unknown-url status first and then falls through to the generic failure,
        // so collectors see two statuses.
        if (code == 404) {
            emit(DownloadStatus.onUrlUnkownFail())
        }
        emit(DownloadStatus.onFail(null))
    }
}
