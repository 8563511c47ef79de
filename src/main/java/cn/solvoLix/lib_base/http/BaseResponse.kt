/*
 * Wraps a response's payload, code, message and error; responseState is set separately and drives
 * observer dispatch.
 */
package cn.solvoLix.lib_base.http

import java.io.Serializable

class BaseResponse<T>(val data: T? = null, val code: Int? = null, val msg: String? = null,val error: Throwable? = null) : Serializable {

    var responseState : ResponseState? = null

    //自定义请求结果类型
    enum class ResponseState {
        REQUEST_START, //开始请求
        REQUEST_SUCCESS, //请求成功
        REQUEST_FAILED, //请求失败
        REQUEST_ERROR,   //请求错误
        REQUEST_NO_VIP //非vip用户
    }

    /**
     * True only when code is non-null and equals HTTP_SUCCESS; a null code never counts as
     * success.
     */
    val isSuccess: Boolean
        get() = code != null && code == HttpConstant.HTTP_SUCCESS
}
