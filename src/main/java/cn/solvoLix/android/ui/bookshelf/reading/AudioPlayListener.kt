/*
 * Handles MediaPlayer callbacks for a hint's recording; completion and errors are only logged
 * under the fragment's tag, and nothing is cleaned up here.
 */
package cn.solvoLix.android.ui.bookshelf.reading

import android.media.MediaPlayer
import android.util.Log
import cn.solvoLix.android.OnMediaPlayListener

// Starts playback at normal speed once the tapped area's recording is prepared
class AudioPlayListener(private val fragment: HomeToReadingAudioFragment) :
    OnMediaPlayListener<MediaPlayer> {
    override fun onCompletion(data: MediaPlayer?) {
        Log.d(fragment.TAG, "onCompletion==")
    }

    override fun onError(data: MediaPlayer?) {
        Log.d(fragment.TAG, "onError==")
    }

    override fun onPrepared(data: MediaPlayer?) {
        Log.d(fragment.TAG, "onPrepared==")
        fragment.mediaPlayerUtils.playMusic()
        // The rate is set back to 1 after playback starts, whatever speed asyncMediaPlayer was
        // given.
        fragment.mediaPlayerUtils.setSpeedRate(1f)
    }
}
