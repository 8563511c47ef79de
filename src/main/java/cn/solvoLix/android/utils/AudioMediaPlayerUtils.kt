/*
 * Wraps one MediaPlayer for streaming audio from a URL and reports progress in whole seconds to an
 * OnEarMediaPlayListener. initMediaPlayer registers the listener and callbacks, asyncMediaPlayer
 * loads and prepares a URL, and the play, pause and stop methods drive playback. Each play and
 * pause pair works with one of two polling runnables on the shared WeakHandler: one polls every
 * second, the other every 100 ms. Total length in seconds comes from getNetFileLen, which posts
 * the file size to handleMsg, which then computes the length in getRingDuring. destroyMusic
 * releases the player, and only initMediaPlayer creates a new one afterwards.
 */
package cn.solvoLix.android.utils

import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import cn.solvoLix.android.ui.study.OnEarMediaPlayListener
import cn.solvoLix.lib_base.utils.WeakHandler
import java.net.HttpURLConnection
import java.net.URL

class AudioMediaPlayerUtils :WeakHandler.IHandler{
    private var mediaPlayer: MediaPlayer? = null
    private val handler = WeakHandler(this)
    private var onMediaPlayListener: OnEarMediaPlayListener<MediaPlayer>? = null
    /**
     * Total length in seconds, or 0 until getRingDuring has set it; it is read through
     * maxDuration() and used by setMusicSeek.
     */
    private var maxDuration: Long = 0
    private fun startUpdatePos() {
        handler.postDelayed(updatePositionRunnable, 1000)
    }

    private fun pauseUpdatePos() {
        handler.removeCallbacks(updatePositionRunnable)
    }

    /**
     * Reschedules itself every second only while the player is playing, so it ends on its own
     * after a pause or stop; positions are reported in whole seconds.
     */
    private val updatePositionRunnable: Runnable = object : Runnable {
        override fun run() {
            if (mediaPlayer?.isPlaying == true) {
                val currentPosition = mediaPlayer?.currentPosition?:0
                Log.d(TAG, "当前播放位置: $currentPosition")
                onMediaPlayListener?.onUpdatePos(mediaPlayer,currentPosition / 1000)
                handler.postDelayed(this, 1000)
            }
        }
    }

    private fun startUpdateNoDelay() {
        handler.postDelayed(updateMinPositionRunnable, 0)
    }
    private fun pauseUpdateNoDelay() {
        handler.removeCallbacks(updateMinPositionRunnable)
    }

    /**
     * Same as updatePositionRunnable but repeats every 100 ms; it is started and stopped only by
     * the NoDelay methods.
     */
    private val updateMinPositionRunnable: Runnable = object : Runnable {
        override fun run() {
            if (mediaPlayer?.isPlaying == true) {
                val currentPosition = mediaPlayer?.currentPosition?:0
                Log.d(TAG, "当前播放位置: $currentPosition")
                onMediaPlayListener?.onUpdatePos(mediaPlayer,currentPosition / 1000)
                handler.postDelayed(this, 100)
            }
        }
    }

    init {
        mediaPlayer = MediaPlayer()
    }

    /**
     * Once the player is prepared it calls the listener's onPrepared, which is set by
     * initMediaPlayer; the caller then calls playMusic or playMusicNoDelay. Once destroyMusic has
     * nulled the player, this does nothing.
     */
    fun asyncMediaPlayer(url: String) {
        try {
            if (mediaPlayer==null){
                return
            }
            stopMusic()
            mediaPlayer?.reset()
            mediaPlayer?.setDataSource(url)
            mediaPlayer?.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reports onError to the listener before releasing the player, then clears every pending
     * handler runnable and message so no poll touches the released player.
     */
    fun destroyMusic() {
        try {
            stopUpdatePos()
            onMediaPlayListener?.onError(mediaPlayer)
            try { mediaPlayer?.stop() } catch (e: IllegalStateException) { e.printStackTrace() }
            mediaPlayer?.release()
            handler.removeCallbacksAndMessages(null)
            mediaPlayer=null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getHandler(): Handler {
        return handler
    }

    fun getNetFileLen(fileUrl: String) {
        try {
            val url = URL(fileUrl)//网络音频地址
            // Opening the connection blocks, so it runs on a worker thread; the size comes back to
            // the handler thread as message 100 and handleMsg then computes the duration on a worker thread.
            Thread {
                val conn = url.openConnection() as HttpURLConnection

                val fileSize: Long =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        conn.contentLengthLong//文件大小 API大于24
                    } else {
                        conn.contentLength.toLong()//文件大小 API
                    }
                val data = Bundle()
                data.putLong("fileSize", fileSize)
                data.putString("fileUrl", fileUrl)
                val msg = handler.obtainMessage()
                msg.data = data
                msg.what = 100
                handler.sendMessage(msg)
            }.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on a worker thread started by handleMsg and estimates seconds as size*8/bitrate; for
     * example, 960000 bytes at a 128000 bit/s bitrate gives 60 s. A missing bitrate throws at the
     * !! and leaves duration at 0, as does a size of -1, since -8/128000 is 0 in Long division.
     */
    fun getRingDuring(fileSize: Long?, mUri: String?): Int {
        maxDuration = 0
        var duration: Long = 0
        try {
            val mmr = MediaMetadataRetriever();
            if (mUri != null) {
                mmr.setDataSource(mUri)
                val durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
                val bitrate = durationStr!!.toLong()
                duration = fileSize?.times(8)?.div(bitrate) ?: 0
            }//时长(单位：秒)
            mmr.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Falls back to the player's own duration, which musicDuration gives only while playing,
        // and converts it from milliseconds to seconds.
        if (duration==0L){
            try {
                duration = (musicDuration()?:0).toLong()
                duration /= 1000
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        maxDuration = duration
        Log.d(TAG, "maxDuration== $duration")
        val max = duration.toInt()
        // Posts to the handler so maxProgress runs on the handler's thread rather than on this
        // worker thread.
        handler.post { onMediaPlayListener?.maxProgress(mediaPlayer, max) }
        return maxDuration.toInt()

    }

    override fun handleMsg(msg: Message?) {
         msg?:return
        // Message 100 is the only one handled and is sent by getNetFileLen with fileSize and
        // fileUrl in its data.
        if(msg.what == 100){
              val bundle = msg.data
             val fileSize = bundle.getLong("fileSize")   // 文件大小
              val fileUrl = bundle.getString("fileUrl")
              Thread { getRingDuring(fileSize, fileUrl) }.start()
        }
    }

    fun initMediaPlayer(speed:Float,onMediaPlayListener: OnEarMediaPlayListener<MediaPlayer>) {
        try {
            if (mediaPlayer==null){
                mediaPlayer = MediaPlayer()
            }
            this.onMediaPlayListener=onMediaPlayListener
            mediaPlayer?.reset()
            mediaPlayer?.isLooping = false
            mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)

            // These listeners call the listener passed in here, so calling this again swaps the
            // callback target.
            mediaPlayer?.setOnPreparedListener {
                onMediaPlayListener.onPrepared(it)
            }

            mediaPlayer?.setOnCompletionListener{
                onMediaPlayListener.onCompletion(it)
            }

            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            mediaPlayer?.setOnErrorListener { mp, what, extra ->
                onMediaPlayListener.onError(mp)
                true
            }

            mediaPlayer?.setOnSeekCompleteListener{
                // Reports the new position right after a seek, in seconds, without waiting for the
                // next poll.
                onMediaPlayListener.onUpdatePos(it,it.currentPosition/1000)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Returns null rather than false when the player has been released.
     */
    fun isPlayMusic(): Boolean? {
        var isPlaying: Boolean? = false
        try {
            isPlaying = mediaPlayer?.isPlaying
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isPlaying
    }

    //最大秒
    fun maxDuration(): Long {
        // Shadows the field; when it is 0, falls back to the player's duration, which is 0 unless
        // the player is playing.
        var maxDuration: Long = maxDuration
        if (maxDuration==0L){
            maxDuration = (musicDuration()?:0).toLong()
            maxDuration /= 1000
        }
        return maxDuration
    }

    fun musicDuration(): Int? {
        var duration: Int? = 0
        try {
            duration = if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.duration
            } else {
                0
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return duration
    }

    /**
     * Stops only the one-second poll, so pair it with playMusic; playMusicNoDelay pairs with
     * pauseMusicNoDelay.
     */
    fun pauseMusic() {
        try {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.pause()
                pauseUpdatePos()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun pauseMusicNoDelay() {
        try {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.pause()
                pauseUpdateNoDelay()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun playMusic() {
        try {
            if (mediaPlayer?.isPlaying == false) {
                mediaPlayer?.start()
                startUpdatePos()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun playMusicNoDelay() {
        try {
            if (mediaPlayer?.isPlaying == false) {
                mediaPlayer?.start()
                startUpdateNoDelay()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //需要秒
    fun setMusicSeek(pro: Int) {
        try {
            if (mediaPlayer?.isPlaying == true) {
                // Clamps the requested seconds to the total length: with a 60 s total, pro = 75
                // gives 75000, which is not below 60000, so the seek goes to 60000 ms. The seek
                // happens only while playing.
                var milliseconds:Long = maxDuration()*1000
                if (pro*1000 < milliseconds) {
                    milliseconds = pro*1000L
                }
                Log.d(TAG, "setMusicSeek==$milliseconds")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                   // 在Android 8.0及更高版本中执行的代码
                    mediaPlayer?.seekTo(milliseconds,MediaPlayer.SEEK_CLOSEST)
                } else {
                    // 在Android 8.0以下版本中执行的代码
                    mediaPlayer?.seekTo(milliseconds.toInt())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Also reports position 0 through stopUpdatePos, but only when the player was playing.
     */
    fun stopMusic() {
        try {
            if (mediaPlayer?.isPlaying == true) {
                stopUpdatePos()
                mediaPlayer?.stop()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopUpdatePos() {
        handler.removeCallbacks(updatePositionRunnable)
        onMediaPlayListener?.onUpdatePos(mediaPlayer,0)
    }

    fun stopUpdateNoDelay() {
        handler.removeCallbacks(updateMinPositionRunnable)
        onMediaPlayListener?.onUpdatePos(mediaPlayer,0)
    }

    companion object {
        private const val TAG = "MediaPlayer"
    }

}
