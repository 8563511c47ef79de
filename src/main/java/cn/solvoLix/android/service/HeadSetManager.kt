/*
 * Tracks whether a wired or Bluetooth headset is connected and sends status codes to registered
 * listeners. The single instance from getInstance() is its own broadcast receiver: register()
 * subscribes it to headset-plug and Bluetooth headset connection broadcasts, and onReceive() turns
 * each broadcast into a HEADSET_STATUS_* code. onCallback() then passes that code to every
 * listener in the order they were added. getHeadSetStatus() and hasHeadset() poll the live state,
 * and onReceive() also uses them when a broadcast alone does not settle the status.
 */
package cn.solvoLix.android.service

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build
import androidx.core.content.ContextCompat
import cn.solvoLix.lib_base.BaseApp

class HeadSetManager private constructor() : BroadcastReceiver() {

    object InstanceHolder {
        var sINSTANCE = HeadSetManager()
    }

    companion object {
        /**
         * These codes are vars, not constants, and HEADSET_STATUS_UNKNOWN is never returned or
         * sent by this class.
         */
        var HEADSET_STATUS_UNKNOWN = -1000
        var HEADSET_STATUS_NO = -1
        @JvmField
        var HEADSET_STATUS_WIRED = 1
        @JvmField
        var HEADSET_STATUS_BLUETOOTH = 2

        @JvmStatic
        fun getInstance() = InstanceHolder.sINSTANCE
    }

    /**
     * Keeps register() from subscribing twice. Also lets unRegister() skip unregisterReceiver when
     * nothing is registered, since that call throws IllegalArgumentException for an unregistered
     * receiver.
     */
    private var hasRegistered = false
    private val mHeadSetListeners: MutableList<OnHeadSetListener>? = arrayListOf()

    interface OnHeadSetListener {
        fun onHeadsetStatusChanged(status: Int)
    }


    /**
     * A wired headset wins over Bluetooth. Bluetooth counts only when an adapter exists, is
     * enabled, BLUETOOTH_CONNECT is granted (Android 12 and later), and A2DP, HEADSET or HEALTH
     * reports STATE_CONNECTED.
     * Anything else returns HEADSET_STATUS_NO.
     */
    fun getHeadSetStatus(): Int {
        val audioManager =
            BaseApp.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (audioManager.isWiredHeadsetOn) {
            return HEADSET_STATUS_WIRED
        }
        val mBTAdapter =
            BluetoothAdapter.getDefaultAdapter() ?: return HEADSET_STATUS_NO
        if (mBTAdapter.isEnabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                ContextCompat.checkSelfPermission(
                    BaseApp.context,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                return HEADSET_STATUS_NO
            }
            val a2dp = mBTAdapter.getProfileConnectionState(BluetoothProfile.A2DP)
            val headset = mBTAdapter.getProfileConnectionState(BluetoothProfile.HEADSET)
            val health = mBTAdapter.getProfileConnectionState(BluetoothProfile.HEALTH)
            // The value stays -1 only when no profile reports STATE_CONNECTED. Which profile
            // matched is not used beyond this check.
            var state = -1
            if (a2dp == BluetoothProfile.STATE_CONNECTED) {
                state = a2dp
            } else if (headset == BluetoothProfile.STATE_CONNECTED) {
                state = headset
            } else if (health == BluetoothProfile.STATE_CONNECTED) {
                state = health
            }
            if (state != -1) {
                return HEADSET_STATUS_BLUETOOTH
            }
        }
        return HEADSET_STATUS_NO
    }

    private fun onCallback(status: Int) {
        if (mHeadSetListeners?.isNotEmpty() == true) {
            mHeadSetListeners.forEach {
                it.onHeadsetStatusChanged(status)
            }
        }
    }

    /**
     * Polls the current state on every call, so the result is never cached.
     */
    fun hasHeadset(): Boolean {
        val x = getHeadSetStatus()
        return x == HEADSET_STATUS_WIRED || x == HEADSET_STATUS_BLUETOOTH
    }


    fun register() {
        if (hasRegistered) return
        hasRegistered = true
        // Both filters register the same receiver object, so the single unregisterReceiver call in
        // unRegister() removes both.
        BaseApp.context.registerReceiver(
            this,
            IntentFilter(Intent.ACTION_HEADSET_PLUG)
        )
        BaseApp.context.registerReceiver(
            this,
            IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
        )
    }

    fun addListener(onHeadSetListener: OnHeadSetListener) {
        mHeadSetListeners?.add(onHeadSetListener)
    }

    fun removeListener(onHeadSetListener: OnHeadSetListener) {
        mHeadSetListeners?.remove(onHeadSetListener)
    }


    /**
     * Listeners are cleared even if the receiver was never registered, so callers must add them
     * again after a later register().
     */
    fun unRegister() {
        mHeadSetListeners?.clear()
        if (hasRegistered) {
            BaseApp.context.unregisterReceiver(this)
            hasRegistered = false
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (action == BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED) {
            // 蓝牙连接中、已连接、断开中都按蓝牙耳机处理
            val state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1)
            if (state == BluetoothProfile.STATE_CONNECTING || state == BluetoothProfile.STATE_CONNECTED || state == BluetoothProfile.STATE_DISCONNECTING) {
                onCallback(HEADSET_STATUS_BLUETOOTH)
            } else {
                // Disconnected states, or -1 when the extra is missing, trigger a fresh poll.
                // hasHeadset() is true for either kind of headset, and both kinds map to
                // HEADSET_STATUS_WIRED here.
                val status = if (hasHeadset()) HEADSET_STATUS_WIRED else HEADSET_STATUS_NO
                onCallback(status)
            }
        } else if (Intent.ACTION_HEADSET_PLUG == action) {
            // A state of 0 means unplugged and 1 means plugged. Broadcasts without the extra, or
            // with any other value, notify no listener.
            if (intent.hasExtra("state")) {
                if (intent.getIntExtra("state", 0) == 0) {
                    // After an unplug, a Bluetooth headset that is still connected is reported
                    // instead of NO.
                    if (getHeadSetStatus() == HEADSET_STATUS_BLUETOOTH) {
                        onCallback(HEADSET_STATUS_BLUETOOTH)
                    } else {
                        onCallback(HEADSET_STATUS_NO)
                    }
                } else if (intent.getIntExtra("state", 0) == 1) {
                    onCallback(HEADSET_STATUS_WIRED)
                }
            }
        }
    }

}
