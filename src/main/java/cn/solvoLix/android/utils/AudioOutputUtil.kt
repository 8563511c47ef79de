package cn.solvoLix.android.utils

import android.content.Context
import android.media.AudioManager
import cn.solvoLix.android.service.HeadSetManager
import cn.solvoLix.lib_base.BaseApp

object AudioOutputUtil {
    /**
     * Routes the audio to the headset when one is plugged in or connected (status from
     * HeadSetManager), and to the speaker otherwise.
     */
    fun choiceAudioModel(status: Int) {
        val audioManager = BaseApp.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Any other status, including an unknown value, counts as no headset and goes to the
        // speaker.
        val headset = status == HeadSetManager.HEADSET_STATUS_WIRED || status == HeadSetManager.HEADSET_STATUS_BLUETOOTH
        // The mode is reset to normal on every call, before the speaker is switched.
        audioManager.mode = AudioManager.MODE_NORMAL
        audioManager.isSpeakerphoneOn = !headset
    }
}
