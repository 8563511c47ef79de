package cn.solvoLix.lib_base.bean

/**
 * Device description sent with user/info as the deviceInfo form field (Gson JSON).
 */
data class DeviceBean(
    val bandType_device: Int,
    val brand_device: String,
    val model_device: String,
    val osVer_device: String,
    val phoneType_device: String,
    val sn_device: String,
    val type_device: String,
    val uuidMark_device: String,
    val versionName_device: String
)
