/*
 * Progress reaches the callback from inside the body's reads, so it fires on whichever thread
 * consumes the response, and only as far as that consumer reads. The interceptor swaps the body
 * after the chain proceeds, and newBuilder keeps the status and headers.
 */
package cn.solvoLix.lib_base.flowdown

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * Reports download progress: wraps each response body so that every read calls
 * progress(contentLength, totalBytesRead).
 */
class DownloadInterceptorGo(private val progress: (contentLength: Int, totalBytesRead: Long) -> Unit) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // A response without a body passes through unchanged and reports no progress.
        val body = response.body ?: return response
        return response.newBuilder().body(ProgressResponseBody(body, progress)).build()
    }

    private class ProgressResponseBody(
        private val body: ResponseBody,
        private val progress: (Int, Long) -> Unit
    ) : ResponseBody() {
        private val source: BufferedSource by lazy {
            object : ForwardingSource(body.source()) {
                var totalBytesRead = 0L
                override fun read(sink: Buffer, byteCount: Long): Long {
                    val read = super.read(sink, byteCount)
                    if (read != -1L) totalBytesRead += read
                    // This also runs on the final read that returns -1, so the last report repeats
                    // the full total. contentLength is -1 when the length is unknown, and toInt
                    // truncates lengths above Int.MAX_VALUE.
                    progress(body.contentLength().toInt(), totalBytesRead)
                    return read
                }
            }.buffer()
        }

        override fun contentType(): MediaType? = body.contentType()
        override fun contentLength(): Long = body.contentLength()
        override fun source(): BufferedSource = source
    }
}
