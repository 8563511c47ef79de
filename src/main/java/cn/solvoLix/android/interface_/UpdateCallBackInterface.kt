package cn.solvoLix.android.interface_

/**
 * 下载回调接口
 * 其中data主要是为了区分
 * */
interface UpdateCallBackInterface<T> {
    /**
     * Called when the download completes; unlike the file variant, no file is passed.
     */
    fun updateSuccess()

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
