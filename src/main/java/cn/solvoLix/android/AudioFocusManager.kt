/*
 * Requests and gives up Android audio focus, choosing the path by API level. On API 26 and above,
 * requestFocus builds attributes and a focus request from a RequestParams value and keeps it so
 * releaseAudioFocus can abandon that same request; below 26 it uses the legacy stream call. The
 * manager is itself the system listener and forwards each change to an optional callback.
 */
package cn.solvoLix.android

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

/**
 * 获取焦点
 * @param context 上下文
 */
class AudioFocusManager(context: Context) : AudioManager.OnAudioFocusChangeListener {
    //Audio管理器
    private val audioManager: AudioManager
    /**
     * Set only by requestFocus on API 26+ and cleared after abandoning; while null,
     * releaseAudioFocus on 26+ does nothing.
     */
    private var focusRequest: AudioFocusRequest? = null
    private var audioAttributes: AudioAttributes? = null
    /**
     * 释放焦点
     */
    fun releaseAudioFocus() {
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                if (null != focusRequest) {
                    audioManager.abandonAudioFocusRequest(focusRequest!!)
                    focusRequest = null
                }
            } else {
                // The legacy path abandons by listener identity, which is this instance, as passed
                // in requestFocus.
                audioManager.abandonAudioFocus(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置音频焦点改变监听器
     */
    fun setOnAudioFocusChangeListener(audioFocusChangeListener: OnAudioFocusChangeListener?) {
        // Passing null stops forwarding; changes still arrive but are dropped.
        this.audioFocusChangeListener = audioFocusChangeListener
    }

    /**
     * 请求音频焦点
     */
    fun requestFocus(requestParams: RequestParams): Int {
        return try {
            if (Build.VERSION.SDK_INT >= 26) {
                audioAttributes = AudioAttributes.Builder()
                    .setUsage(requestParams.usage)
                    .setContentType(requestParams.contentType)
                    .build()
                // Each call replaces the stored request, so only the latest one is abandoned on
                // release.
                focusRequest =
                    AudioFocusRequest.Builder(requestParams.focusGain)
                        .setAudioAttributes(audioAttributes!!)
                        .setWillPauseWhenDucked(requestParams.willPauseWhenDucked)
                        .setOnAudioFocusChangeListener(this)
                        .build()
                audioManager.requestAudioFocus(focusRequest!!)
            } else {
                // Params are ignored here: the legacy call always asks for full gain on the music
                // stream.
                audioManager.requestAudioFocus(
                    this,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Returned instead of throwing, so callers only check the result code.
            AudioManager.AUDIOFOCUS_REQUEST_FAILED
        }
    }

    /**
     * 音频焦点改变
     */
    interface OnAudioFocusChangeListener {
        /**
         * 音频焦点改变
         */
        fun onAudioFocusChange(focusChange: Int)
    }

    /**
     * 请求参数
     */
    data class RequestParams(
        var usage: Int,
        var contentType: Int,
        var focusGain: Int,
        var willPauseWhenDucked: Boolean = false
    ) {
        /**
         * The presets are shared instances with var fields; changing one changes it for every
         * caller.
         */
        companion object {
            //跟随音乐
            val REQUEST_MUSIC = RequestParams(
                AudioAttributes.USAGE_MEDIA,
                AudioAttributes.CONTENT_TYPE_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )

            //短暂获取朗读焦点
            val REQUEST_SPEAK = RequestParams(
                AudioAttributes.USAGE_VOICE_COMMUNICATION,
                AudioAttributes.CONTENT_TYPE_SPEECH,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )

            //短暂获取导航焦点
            val REQUEST_NAVIGATION = RequestParams(
                AudioAttributes.USAGE_NOTIFICATION,
                AudioAttributes.CONTENT_TYPE_SONIFICATION,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK
            )
        }
    }

    private var audioFocusChangeListener: OnAudioFocusChangeListener? = null


    override fun onAudioFocusChange(focusChange: Int) {
        if (null != audioFocusChangeListener) {
            audioFocusChangeListener!!.onAudioFocusChange(focusChange)
        }
    }

    init {
        this.audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
}
