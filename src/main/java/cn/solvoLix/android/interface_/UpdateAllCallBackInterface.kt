package cn.solvoLix.android.interface_

/**
 * 单本小说全部下载回调接口
 * 其中data主要是为了区分
 * */
interface UpdateAllCallBackInterface<T> {
    /**
     * 下载一条成功回调 主要用来更新Notification
     * */
    fun updateSuccess(currentPos:Int,totalPos:Int)

    /**
     * 下载所有
     * */
    fun updateAllSuccess()

    /**
     * 下载失败时回调
     */
    fun updateFail()
    /**
     * 下载过程中返回下载进度
     *
     * @param data
     * @param pos
     * @param fileSize
     */
    fun onProgress(data: T, pos: Long?, fileSize: Long?)
}
