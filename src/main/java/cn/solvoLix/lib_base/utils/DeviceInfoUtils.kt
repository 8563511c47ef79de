/*
 * Collects device details from Build fields and the Android ID into a DeviceBean, either as an
 * object or as a Gson JSON string. Brand, phone type and uuid mark are fixed literal strings and
 * type is always "phone"; only model, OS version and the sn field vary by device. The ID lookup
 * falls back to the hardware serial, and the application context comes from BaseApp.
 */
package cn.solvoLix.lib_base.utils

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import android.util.Log
import cn.solvoLix.lib_base.BaseApp
import cn.solvoLix.lib_base.bean.DeviceBean
import com.google.gson.Gson
import java.util.UUID

object DeviceInfoUtils {

    @SuppressLint("MissingPermission")
    private fun getDeviceSN() = Build.SERIAL

    fun deviceInfo(): DeviceBean {
        val deviceInfo = DeviceBean(
            bandType_device = 1,
            brand_device = "devtools",
            model_device = getModel(),
            osVer_device = getSystemVersion(),
            phoneType_device = "devtools",
            sn_device = getAndroidID(),
            type_device = "phone",
            uuidMark_device = "devtools",
            versionName_device = getModel())
        return deviceInfo
    }

    /**
     * Builds the same DeviceBean as deviceInfo and serialises it with Gson.
     */
    fun deviceJson(): String {
        val deviceInfo = DeviceBean(
            bandType_device = 1,
            brand_device = "devtools",
            model_device = getModel(),
            osVer_device = getSystemVersion(),
            phoneType_device = "devtools",
            sn_device = getAndroidID(),
            type_device = "phone",
            uuidMark_device = "devtools",
            versionName_device = getModel())
        val json: String = Gson().toJson(deviceInfo)
        return json
    }

    @SuppressLint("HardwareIds")
    fun getAndroidID(): String {
        var androidId = "";
        try{
            // A lookup that throws leaves androidId empty, which sends control to the serial
            // fallback below.
            androidId = Settings.System.getString(BaseApp.context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        }catch (e:Exception){
            e.printStackTrace()
        }
        // The hardware serial is used whenever no ID was obtained.
        if(androidId.isEmpty()){
            androidId = getDeviceSN()
        }
        Log.i("getAndroidID", "AndroidID为:$androidId")
        return androidId
    }

    fun getDeviceId(): String {

        var uuid = ""
        try{
            // A new random UUID is made on every call, so the value differs each time and is not
            // tied to the device.
            uuid =  UUID.randomUUID().toString()
        }catch (e:Exception){
            e.printStackTrace()
            uuid = getDeviceSN()
        }

        return uuid

    }

    fun getModel() = Build.MODEL

    fun getSystemVersion() = Build.VERSION.RELEASE
}
