package cn.solvoLix.android.utils

import android.media.MediaPlayer
import cn.solvoLix.android.OnMediaPlayListener

/**
 * Playback callback of one's own recording: an OnMediaPlayListener whose errors need no handling.
 */
interface RecordPlayCallback : OnMediaPlayListener<MediaPlayer> {
    /**
     * Errors are dropped, so implementers override only the other callbacks.
     */
    override fun onError(data: MediaPlayer?) {}
}
