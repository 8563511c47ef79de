/*
 * Runs a suspending request block, turns the returned BaseResponse code into a ResponseState and
 * publishes the outcome to a RespStateData. Both methods share the same code mapping and exception
 * handling but differ in what observers receive. dealNoDataResp posts once, a fresh response
 * carrying only the state. dealResp first posts a start state, then the block's own response with
 * its data.
 */
package cn.solvoLix.lib_base.base

import android.util.Log
import cn.solvoLix.lib_base.http.BaseResponse
import cn.solvoLix.lib_base.http.RespStateData
import cn.solvoLix.lib_base.utils.ToastUtil
import retrofit2.HttpException
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

open class BaseRepo {

    suspend fun <T> dealNoDataResp(
            block: suspend () -> BaseResponse<T>?,
            liveData: RespStateData<T>
    ) {
        // The block's result is never copied into this object, so observers see only the state,
        // not data, code or message.
        val response = BaseResponse<T>()
        response.responseState = BaseResponse.ResponseState.REQUEST_START
        try {
            val resp = block.invoke() ?: BaseResponse()
            Log.d("BaseRepository", "${resp.code}/${resp.msg}")
            // 0 means success, and null or any negative code, such as -1001 or -3, means failed.
            // Any positive code, for example 5, falls through to REQUEST_NO_VIP.
            response.responseState = when (resp.code) {
                0 -> {
                    BaseResponse.ResponseState.REQUEST_SUCCESS
                }
                -1001 -> {

                    BaseResponse.ResponseState.REQUEST_FAILED
                }
                null -> {

                    BaseResponse.ResponseState.REQUEST_FAILED
                }
                !in (1..Int.MAX_VALUE) -> {
                    BaseResponse.ResponseState.REQUEST_FAILED
                }
                // 正数错误码表示无会员权限
                else -> {

                    BaseResponse.ResponseState.REQUEST_NO_VIP
                }
            }

        } catch (e: Exception) {
            // Coroutine cancellation is rethrown so it propagates, but the finally block still
            // posts, here with the REQUEST_START state set above.
            if (e is CancellationException) throw e
            Log.d("BaseRepository", "dealResp: Exception${e}")
            var msg = "未知错误！"
            // Unknown host, connection and HTTP errors get a network message, and any other
            // exception keeps the generic one.
            e.takeIf {
                (it is UnknownHostException
                        || it is HttpException || it is ConnectException)
            }?.apply {
                msg = "网络错误！"
            }
            ToastUtil.showMsg(msg)
            response.responseState = BaseResponse.ResponseState.REQUEST_ERROR
        } finally {
            liveData.value = response
        }
    }
    suspend fun <T> dealResp(
            block: suspend () -> BaseResponse<T>?,
            liveData: RespStateData<T>
    ) {
        var response = BaseResponse<T>()
        response.responseState = BaseResponse.ResponseState.REQUEST_START
        // Unlike dealNoDataResp, observers see the start state before the block runs.
        liveData.value = response
        try {
            // The block's own response replaces the start object, so its data, code and msg reach
            // the observer. If the block throws, the start object is reused with REQUEST_ERROR.
            response = block.invoke() ?: BaseResponse()
            Log.d("BaseRepository", "${response.code}/${response.msg}")
            response.responseState = when (response.code) {
                0 -> {
                    BaseResponse.ResponseState.REQUEST_SUCCESS
                }
                -1001 -> {

                    BaseResponse.ResponseState.REQUEST_FAILED
                }
                null -> {

                    BaseResponse.ResponseState.REQUEST_FAILED
                }
                !in (1..Int.MAX_VALUE) -> {
                    BaseResponse.ResponseState.REQUEST_FAILED
                }
                // 正数错误码表示无会员权限
                else -> {

                    BaseResponse.ResponseState.REQUEST_NO_VIP
                }
            }

        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Log.d("BaseRepository", "dealResp: Exception${e}")
            var msg = "服务器错误！"
            e.takeIf {
                (it is UnknownHostException
                        || it is HttpException || it is ConnectException)
            }?.apply {
                msg = "网络错误，请检查网络后重试！"
            }
            ToastUtil.showMsg(msg)
            response.responseState = BaseResponse.ResponseState.REQUEST_ERROR
        } finally {
            liveData.value = response
        }
    }
}
