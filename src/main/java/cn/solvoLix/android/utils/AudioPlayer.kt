package cn.solvoLix.android.utils

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.util.Log
import kotlin.jvm.JvmOverloads

class AudioPlayer {
    private var mAudioTrack: AudioTrack? = null
    private var mIsPlayStarted = false
    private var minBufferSize: Int = 0
    fun getMinBufferSize(): Int {
        return minBufferSize
    }

    /**
     * Pauses the playback without resetting playback head.
     */
    fun pausePlayer() {
        if (!mIsPlayStarted) {
            return
        }

        // Pause the player !
        if (mAudioTrack?.playState==AudioTrack.PLAYSTATE_PLAYING) {
            mAudioTrack?.pause()
        }
        Log.d(TAG, "Pause audio player success !")
    }

    /**
     * Starts playback the player from stopped state.
     */
    fun play() {
        // Resumes an existing track without writing data; it does nothing if no track was created.
        mAudioTrack?.play()
    }

    /**
     * Write audio data to the internal audio buffer before playing.
     */
    fun play(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int): Boolean {
        val message: String
        if (!mIsPlayStarted) {
            message = "Player not started !"
            Log.e(TAG, message)
        } else {
            if (sizeInBytes >= minBufferSize) {
                if (mAudioTrack?.write(audioData, offsetInBytes, sizeInBytes)!=sizeInBytes) {
                    Log.e(TAG, "Could not write all the samples to the audio device !")
                }
                // Play immediate
                mAudioTrack?.play()
                Log.d(TAG, "OK, Played $sizeInBytes bytes !")
                return true
            } else {
                message = "audio data is not enough !"
                Log.e(TAG, message)
            }
        }

        return false
    }

    /**
     * Stops the playback of audio.
     */
    fun quicklyStopPlayer() {
        // Unlike stopPlayer, this pauses and flushes so queued data is dropped instead of played
        // out. The track is released, so startPlayer must run again before more writes.
        if (!mIsPlayStarted) {
            return
        }

        if (mAudioTrack?.playState==AudioTrack.PLAYSTATE_PLAYING) {
            mAudioTrack?.pause()
            mAudioTrack?.flush()
        }
        mAudioTrack?.release()
        mAudioTrack = null

        mIsPlayStarted = false
        Log.d(TAG, "Stop audio player success !")
    }

    /**
     * @param streamType    the audio stream type, e.g. AudioManager.STREAM_MUSIC.
     * @param sampleRateInHz the sample rate expressed in Hertz.
     * @param channelConfig  describes the configuration of the audio channels.
     * see AudioFormat.CHANNEL_OUT_MONO and AudioFormat.CHANNEL_OUT_STEREO
     * @param audioFormat   the format in which the audio data is represented.
     * @return true if the player was started
     */
    @JvmOverloads
    fun startPlayer(streamType: Int = DEFAULT_STREAM_TYPE, sampleRateInHz: Int = DEFAULT_SAMPLE_RATE,
                    channelConfig: Int = DEFAULT_CHANNEL_CONFIG,
                    audioFormat: Int = DEFAULT_AUDIO_FORMAT): Boolean {
        val message: String
        if (mIsPlayStarted) {
            message = "Player already started !"
            Log.e(TAG, message)
            return false
        }

        minBufferSize = AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat)
        // -2 is AudioTrack.ERROR_BAD_VALUE, returned for a rate, channel or format combination the
        // device does not support.
        if (minBufferSize==-2) {
            message = "Invalid parameter !"
            Log.e(TAG, message)
            return false
        } else {
            Log.d(TAG, "getMinBufferSize = $minBufferSize bytes !")
        }

        // The buffer is sized to the minimum in stream mode, so data must be written steadily to
        // avoid underruns.
        mAudioTrack = AudioTrack(streamType, sampleRateInHz, channelConfig,
                audioFormat, minBufferSize, DEFAULT_PLAY_MODE)
        if (mAudioTrack?.state==AudioTrack.STATE_UNINITIALIZED) {
            message = "AudioTrack initialize fail !"
            Log.e(TAG, message)
            return false
        }

        mIsPlayStarted = true
        Log.d(TAG, "Start audio player success !")

        return true
    }

    /**
     * Stops the playback of audio.
     */
    fun stopPlayer() {
        if (!mIsPlayStarted) {
            return
        }

        if (mAudioTrack?.playState==AudioTrack.PLAYSTATE_PLAYING) {
            mAudioTrack?.stop()
        }
        mAudioTrack?.release()
        mAudioTrack = null

        mIsPlayStarted = false
        Log.d(TAG, "Stop audio player success !")
    }

    companion object {
        private const val TAG = "AudioPlayer"

        private const val DEFAULT_STREAM_TYPE = AudioManager.STREAM_MUSIC
        private const val DEFAULT_SAMPLE_RATE = 44100
        private const val DEFAULT_CHANNEL_CONFIG = AudioFormat.CHANNEL_OUT_STEREO
        private const val DEFAULT_AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT
        private const val DEFAULT_PLAY_MODE = AudioTrack.MODE_STREAM
    }
}
