package cn.solvoLix.android.interface_

import java.io.File

/**
 * 下载回调接口
 * 其中data主要是为了区分
 * */
interface Update2CallBackInterface<T> {
    /**
     * 下载成功时回调
     *
     * @param file
     */
    fun updateSuccess(file: File?)

    /**
     * 下载失败时回调
     */
    fun updateFail()

    /**
     * 返回文件大小
     */
    fun onFileSize(fileSize: Long)

    /**
     * 下载过程中返回下载进度
     *
     * @param data
     * @param pos
     * @param fileSize
     */
    fun onProgress(data: T, pos: Long?, fileSize: Long?)
}
