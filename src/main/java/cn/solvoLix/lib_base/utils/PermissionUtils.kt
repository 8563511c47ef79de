/*
 * Asks for runtime permissions for a caller and runs the caller's callback once access is there.
 * Each request method first stores its callback in a slot of its own. It then checks one
 * permission: if that permission is granted the callback runs at once, otherwise the permissions
 * are requested through the Activity under a request code. The host Activity must pass its
 * onRequestPermissionsResult arguments on to this object, which matches the code to the stored
 * callback or shows a toast on denial. All-files access goes through the settings page instead of
 * a request code.
 */
package cn.solvoLix.lib_base.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * @Desc: 申请权限
 */
object PermissionUtils {
    /**
     * Request codes tie each request to its branch in onRequestPermissionsResult; audio and
     * audioAndWrite share RESULT_CODE_SOUND_RECORD, so they share one result branch.
     */
    private const val RESULT_CODE_OPEN_ALBUM = 7462 //打开相册
    private const val RESULT_CODE_OPEN_ALBUM_R = 7666 //Android R 打开相册
    private const val RESULT_CODE_OPEN_ALBUM_13 = 7888 //Android T 打开相册
    private const val RESULT_CODE_TAKE_CAMERA = 0x1d25 //打开相机
    private const val RESULT_CODE_SOUND_RECORD = 7463 // 录音



    @RequiresApi(api = Build.VERSION_CODES.R)
    var androidRPermissionListTmp = arrayOf(
        Manifest.permission.MANAGE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Public and mutable: readAndWrite requests whatever this array holds at the time of the call.
     */
    var permissionListTmp = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    var android13permissionListTmp = arrayOf(
        "android.permission.READ_MEDIA_IMAGES",
        "android.permission.READ_MEDIA_VIDEO"
    )

    var permissionAudioListTmp = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO
    )

    /**
     * One slot per kind of request. A new request of the same kind overwrites the slot, and slots
     * are never cleared, so each later result with that code runs the latest callback stored.
     */
    private var cameraCallback: (() -> Unit)? = null
    private var readAndWriteCallback: (() -> Unit)? = null
    private var readRAndWriteCallback: (() -> Unit)? = null
    private var read13AndWriteCallback: (() -> Unit)? = null
    private var audioCallback: (() -> Unit)? = null

    /**
     * Checks and requests the same single permission. The context must be an Activity whenever the
     * permission is missing, since the request is made through it.
     */
    private fun permission(
        activity: Context,
        systemCode: String,
        resultCode: Int,
        callback: () -> Unit
    ) {
        if (ContextCompat.checkSelfPermission(
                activity,
                systemCode
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            callback.invoke()
        } else {
            ActivityCompat.requestPermissions(
                (activity as Activity),
                arrayOf(systemCode), resultCode
            )
        }
    }

    /**
     * Grant is judged by systemCode alone, yet the whole list is requested; once systemCode is
     * granted the callback runs without the other entries being checked.
     */
    private fun permission(
        activity: Context,
        systemCode: String, permissionListTmp: Array<String>, resultCode: Int,
        callback: () -> Unit
    ) {
        if (ContextCompat.checkSelfPermission(
                activity,
                systemCode
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            callback.invoke()
        } else {
            ActivityCompat.requestPermissions(activity  as Activity, permissionListTmp, resultCode)
        }
    }

    // 申请录音的权限
    fun audio(context: Context, audioCallback: () -> Unit) {
        // Stored before the check because, when permission is missing, the callback is needed
        // later when the result arrives.
        this.audioCallback = audioCallback
        permission(
            context,
            Manifest.permission.RECORD_AUDIO,
            RESULT_CODE_SOUND_RECORD,
            audioCallback
        )
    }

    // 申请录音和读写的权限
    fun audioAndWrite(context: Context, audioCallback: () -> Unit) {
        // Shares audioCallback with audio, so whichever was called last is the one the recording
        // result runs.
        this.audioCallback = audioCallback
        permission(
            context,
            Manifest.permission.RECORD_AUDIO,
            permissionAudioListTmp,
            RESULT_CODE_SOUND_RECORD,
            audioCallback
        )
    }

    // 申请拍照的权限
    fun camera(context: Context, cameraCallback: () -> Unit) {
        this.cameraCallback = cameraCallback
        permission(context, Manifest.permission.CAMERA, RESULT_CODE_TAKE_CAMERA, cameraCallback)
    }

    /**
     *  申请权限回调
     */
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // Only the first grant result decides the outcome, except for recording, which checks its
        // own entry. An empty array, as for a cancelled request, counts as denied.
        val isAllow = grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_GRANTED)
        // Request codes not listed here are ignored, so results of other requests in the same
        // Activity pass through untouched.
        when (requestCode) {
            RESULT_CODE_TAKE_CAMERA -> {
                if (isAllow) {
                    cameraCallback?.invoke()
                } else {
                    ToastUtil.showMsg("请开启应用拍照权限")
                }
            }
            RESULT_CODE_OPEN_ALBUM -> {
                if (isAllow) {
                    readAndWriteCallback?.invoke()
                } else {
                    ToastUtil.showMsg("请开启应用读取权限")
                }
            }

            RESULT_CODE_OPEN_ALBUM_R -> {
                if (isAllow) {
                    readRAndWriteCallback?.invoke()
                } else {
                    ToastUtil.showMsg("请开启应用读取权限")
                }
            }

            RESULT_CODE_OPEN_ALBUM_13 -> {
                if (isAllow) {
                    read13AndWriteCallback?.invoke()
                } else {
                    ToastUtil.showMsg("请开启应用读取权限")
                }
            }

            RESULT_CODE_SOUND_RECORD ->{
                // The recording entry is looked up by name because audioAndWrite asks for it
                // third. Example: permissions [READ, WRITE, RECORD_AUDIO] with results [granted,
                // denied, granted] give index 2, which is granted, so the callback runs although
                // writing was denied; without RECORD_AUDIO the index is -1 and the toast shows.
                val recordIndex = permissions.indexOf(Manifest.permission.RECORD_AUDIO)
                if (recordIndex >= 0 && grantResults.getOrNull(recordIndex) == PackageManager.PERMISSION_GRANTED) {
                    audioCallback?.invoke()
                } else {
                    ToastUtil.showMsg("请开启应用录音权限")
                }
            }
        }
    }


    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun read13AndWrite(context: Context, read13AndWriteCallback: () -> Unit) {
        // Grant is judged by READ_MEDIA_IMAGES only, while both images and video are requested.
        this.read13AndWriteCallback = read13AndWriteCallback
        permission(
            context,
            Manifest.permission.READ_MEDIA_IMAGES,
            android13permissionListTmp,
            RESULT_CODE_OPEN_ALBUM_13,
            read13AndWriteCallback
        )
    }

    fun readAndWrite(context: Context, readAndWriteCallback: () -> Unit) {
        // Shares readAndWriteCallback with readAndWriteAllFile; grant is judged by
        // WRITE_EXTERNAL_STORAGE.
        this.readAndWriteCallback = readAndWriteCallback
        permission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            permissionListTmp,
            RESULT_CODE_OPEN_ALBUM,
            readAndWriteCallback
        )
    }

    @RequiresApi(Build.VERSION_CODES.R)
    fun readAndWriteAllFile(context: Context, readAndWriteCallback: () -> Unit) {
        // Reuses readAndWriteCallback, so this call replaces a pending readAndWrite callback.
        this.readAndWriteCallback = readAndWriteCallback
        allFilesAccess(context, readAndWriteCallback)
    }

    @RequiresApi(Build.VERSION_CODES.R)
    fun readRAndWrite(context: Context, readRAndWriteCallback: () -> Unit) {
        // This path sends no permission request, so the callback runs here only when all-files
        // access is already on.
        this.readRAndWriteCallback = readRAndWriteCallback
        allFilesAccess(context, readRAndWriteCallback)
    }

    /**
     * All-files access is no runtime permission: it is granted on its settings page, so the
     * callback runs once the user has turned it on there.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    private fun allFilesAccess(context: Context, callback: () -> Unit) {
        if (Environment.isExternalStorageManager()) {
            callback.invoke()
        } else {
            // The package: URI opens this app's own entry on the settings screen rather than a
            // list of all apps.
            context.startActivity(Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + context.packageName)))
        }
    }

}
