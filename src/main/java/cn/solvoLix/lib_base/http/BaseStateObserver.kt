/*
 * Routes each BaseResponse by its responseState to one of several empty open callbacks. Subclasses
 * override only the outcomes they handle.
 */
package cn.solvoLix.lib_base.http

import android.util.Log
import androidx.lifecycle.Observer

/**
 * 基类网络请求结果监听器，按需重写各回调方法即可
 */
open class BaseStateObserver<T> : Observer<BaseResponse<T>> {
    var t: Boolean? = null

    constructor(t: Boolean?) {
        this.t = t
    }

    override fun onChanged(t: BaseResponse<T>) {
        // REQUEST_FAILED and REQUEST_ERROR both go to the no-argument getRespDataFai. Only
        // REQUEST_NO_VIP passes the code and message through.
        when(t.responseState) {
            BaseResponse.ResponseState.REQUEST_START -> {
                Log.d("BaseStateObserver", "Observer: start")
                getRespDataStart()
            }
            BaseResponse.ResponseState.REQUEST_SUCCESS -> {
                Log.d("BaseStateObserver", "Observer: success")
                // A success without a payload calls getRespSuccess instead, so getRespDataSuccess
                // always receives non-null data.
                if (t.data == null) {
                    getRespSuccess()
                } else {
                    getRespDataSuccess(t.data)
                }
            }
            BaseResponse.ResponseState.REQUEST_FAILED -> {
                Log.d("BaseStateObserver", "Observer: failed")
                getRespDataFai()
            }
            BaseResponse.ResponseState.REQUEST_ERROR -> {
                Log.d("BaseStateObserver", "Observer: error")
                getRespDataFai()
            }
            BaseResponse.ResponseState.REQUEST_NO_VIP -> {
                getRespDataFai(t.code,t.msg)
            }
            else -> {
                // Every enum constant has its own branch, so this is reached only when
                // responseState was never set (null).
                getRespDataFai()
            }
        }
    }

    /**
     * 请求开始
     */
    open fun getRespDataStart(){
    }

    open fun getRespSuccess() {

    }

    /**
     * 请求成功
     * @param it T
     */
    open fun getRespDataSuccess(it: T){

    }

    /**
     * 请求错误
     */
    open fun getRespDataFai() {

    }

    /**
     * 请求错误
     */
    open fun getRespDataFai(code : Int?,message : String?) {

    }
}
