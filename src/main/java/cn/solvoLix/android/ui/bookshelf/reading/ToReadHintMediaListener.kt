/*
 * Listener for hint-tap playback: completion and errors are only logged, while preparation starts
 * playback.
 */
package cn.solvoLix.android.ui.bookshelf.reading

import android.media.MediaPlayer
import android.util.Log
import cn.solvoLix.android.OnMediaPlayListener

class ToReadHintMediaListener(private val fragment: ToReadingFragment) : OnMediaPlayListener<MediaPlayer> {
    override fun onCompletion(data: MediaPlayer?) {
        Log.d(fragment.TAG, "onCompletion==")
    }

    override fun onError(data: MediaPlayer?) {
        Log.d(fragment.TAG, "onError==")
    }

    override fun onPrepared(data: MediaPlayer?) {
        Log.d(fragment.TAG, "onPrepared==")
        // Playback begins only here, once async preparation finishes, and the speed is then set to
        // 1.0.
        fragment.mediaPlayerUtils.playMusic()
        fragment.mediaPlayerUtils.setSpeedRate(1.0f)
    }
}
