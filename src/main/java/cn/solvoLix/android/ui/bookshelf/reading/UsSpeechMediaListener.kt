/*
 * Plays a speech clip through the activity's shared mediaPlayerUtils once it is prepared and
 * forces the rate to 1f, so a page-audio speed does not carry over; other events are only logged.
 */
package cn.solvoLix.android.ui.bookshelf.reading

import android.media.MediaPlayer
import android.util.Log
import cn.solvoLix.android.OnMediaPlayListener

class UsSpeechMediaListener(private val activity: BookReadingActivity) :
    OnMediaPlayListener<MediaPlayer> {
    override fun onCompletion(data: MediaPlayer?) {
        Log.d(activity.TAG,"onCompletion==")
    }

    override fun onError(data: MediaPlayer?) {
        Log.d(activity.TAG,"onError==")

    }

    override fun onPrepared(data: MediaPlayer?) {
        Log.d(activity.TAG,"onPrepared==")
        activity.mediaPlayerUtils.playMusic()
        activity.mediaPlayerUtils.setSpeedRate(1f)
    }
}
