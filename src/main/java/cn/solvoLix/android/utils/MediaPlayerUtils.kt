/*
 * Wraps one reusable MediaPlayer that plays audio from an asset descriptor, a file descriptor or a
 * URL, either prepared synchronously or asynchronously with results reported through an
 * OnMediaPlayListener. Each load method first recreates the player if an earlier stop or destroy
 * set it to null, then resets it, sets a non-looping source and prepares it. The pause, play,
 * stop, speed and query methods act on whichever player is current; stopMusic and destroyMusic
 * release it and null the field, so the next load builds a new one. isPrepared is set true only in
 * asyncMediaPlayer's prepared callback, and callers can also set it. Exceptions are caught and
 * printed rather than rethrown.
 */
package cn.solvoLix.android.utils

import android.content.res.AssetFileDescriptor
import android.media.AudioManager
import android.media.MediaPlayer
import android.util.Log

import cn.solvoLix.android.OnMediaPlayListener

import java.io.FileDescriptor

class MediaPlayerUtils {

    private var isPrepared: Boolean = false
    /**
     * Starts non-null; it becomes null after destroyMusic, or after stopMusic while playing, and
     * every load method recreates it on demand.
     */
    private var mediaPlayer: MediaPlayer? = MediaPlayer()
    private var onMediaPlayListener: OnMediaPlayListener<MediaPlayer>? = null

    fun singleMediaPlayer(fileDescriptor: AssetFileDescriptor) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
            }
            // reset returns the player to the idle state so setDataSource is allowed even if the
            // player was already prepared or playing.
            mediaPlayer?.reset()
            mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mediaPlayer?.setDataSource(
                fileDescriptor.fileDescriptor,
                fileDescriptor.startOffset,
                fileDescriptor.length
            )
            //默认关闭循环
            mediaPlayer?.isLooping = false
            // prepare blocks the calling thread until the source is ready, and start then plays at
            // once; any failure lands in the catch and nothing plays.
            mediaPlayer?.prepare()
            mediaPlayer?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun initMediaPlayer(url: String) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
            }
            mediaPlayer?.reset()
            mediaPlayer?.isLooping = false
            mediaPlayer?.setDataSource(url)
            mediaPlayer?.prepare()
            mediaPlayer?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun singleAsyncMediaPlayer(speed: Float, url: FileDescriptor, onMediaPlayListener: OnMediaPlayListener<MediaPlayer>) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
            }
            mediaPlayer?.reset()
            mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mediaPlayer?.setDataSource(url)
            //默认关闭循环
            mediaPlayer?.isLooping = false
            mediaPlayer?.setOnPreparedListener {
                onMediaPlayListener.onPrepared(it)
            }
            mediaPlayer?.setOnCompletionListener {
                onMediaPlayListener.onCompletion(it)
            }
            mediaPlayer?.setOnErrorListener { mp, what, extra ->
                onMediaPlayListener.onError(mp)
                true
            }
            // Returns immediately; the prepared, completion or error callbacks set above report
            // the outcome later.
            mediaPlayer?.prepareAsync()
        } catch (e: Exception) {
            // A failure before async preparation is reported as completion with a null player, so
            // listeners must accept null.
            onMediaPlayListener.onCompletion(null)
            e.printStackTrace()
        }
    }

    /***
     * 设置播放速度
     */
    fun setSpeedRate(speed: Float) {
        try {
            // playbackParams needs API 23 (M); on older releases the speed stays unchanged.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (mediaPlayer?.isPlaying == true) {
                    // If the player is null the !! throws, and the catch below absorbs it.
                    mediaPlayer?.playbackParams = mediaPlayer?.playbackParams?.setSpeed(speed)!!
                } else {
                    // When not playing, the speed is applied and pause is then called, so the
                    // player ends up paused at the new rate.
                    mediaPlayer?.playbackParams = mediaPlayer?.playbackParams?.setSpeed(speed)!!
                    mediaPlayer?.pause()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun pauseMusic() {
        try {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.pause()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun stopMusic() {
        try {
            // Only a playing player is stopped and released; a paused or idle player is kept along
            // with its data source.
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.stop()
                mediaPlayer?.release()
                mediaPlayer = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun playMusic() {
        try {
            if (mediaPlayer?.isPlaying == false) {
                mediaPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun destroyMusic() {
        try {
            // Cleared first so isPrepared reads false even if the teardown below throws.
            isPrepared = false
            // stop can throw in states such as idle, so it has its own catch and reset and release
            // still run.
            try {
                mediaPlayer?.stop()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mediaPlayer?.reset()
            mediaPlayer?.release()
            mediaPlayer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isPlayMusic(): Boolean? {
        try {
            // Returns null when there is no player, and false only if isPlaying throws.
            return mediaPlayer?.isPlaying
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun isPrepared() : Boolean{
        return isPrepared
    }

    fun setPrepared(isPrepared : Boolean) {
        this.isPrepared = isPrepared
    }


    fun asyncMediaPlayer(speed: Float, url: String, onMediaPlayListener: OnMediaPlayListener<MediaPlayer>) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
            }
            // Cleared before the new source loads so a true value from the previous source isn't
            // read while this one prepares.
            isPrepared = false
            // reset has its own catch so that a failure there doesn't skip setting the new source.
            try {
                mediaPlayer?.reset()
            }catch (e: java.lang.Exception)
            {
                e.printStackTrace()
            }
            mediaPlayer?.setDataSource(url)
            //默认关闭循环
            mediaPlayer?.isLooping = false
            mediaPlayer?.setOnPreparedListener {
                isPrepared = true
                // Playback starts before setSpeedRate so that call takes its playing branch and
                // applies the speed without pausing.
                it.start()
                setSpeedRate(speed)
                onMediaPlayListener.onPrepared(it)
            }
            mediaPlayer?.setOnCompletionListener {
                onMediaPlayListener.onCompletion(it)
            }
            mediaPlayer?.setOnErrorListener { mp, msg, i1 ->
                Log.d("play error", "msg==i1:$msg ,i2:$i1")
                onMediaPlayListener.onError(mp)
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                true
            }
            mediaPlayer?.prepareAsync()
        } catch (e: Exception) {
            onMediaPlayListener.onCompletion(null)
            e.printStackTrace()
        }
    }

    fun musicDuration(): Int?{
        try {
            // Duration is read only while playing; a paused or merely prepared player reports 0.
            if (mediaPlayer?.isPlaying == true)
                return mediaPlayer?.duration
        }catch (e :Exception) {
            e.printStackTrace()
        }
        return 0
    }

}
