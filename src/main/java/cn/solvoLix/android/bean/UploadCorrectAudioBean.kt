package cn.solvoLix.android.bean

/**
 * 上传音频的返回bean
 * 参数：
 *  文件名称
 *  文件路径
 *  状态
 */
data class UploadCorrectAudioBean(
    val fileName: String,
    val path: String,
    val status: Boolean
)
