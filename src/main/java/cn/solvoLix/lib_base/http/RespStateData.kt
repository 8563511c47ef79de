package cn.solvoLix.lib_base.http

import androidx.lifecycle.MutableLiveData

/**
 * 自定义网络请求结果观察类，创建自定义的LiveData,方便统一处理网络请求状态
 */
class RespStateData<T> : MutableLiveData<BaseResponse<T>>()
