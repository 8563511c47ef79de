/*
 * Keeps the ivPlayMyAudio icon in step with the player held in myMediaPlayerUtils. When that
 * player is prepared, the icon changes to pause and playback starts. Completion or an error
 * restores the tape_play icon.
 */
package cn.solvoLix.android.ui.bookshelf.reading

import android.media.MediaPlayer
import android.util.Log
import cn.solvoLix.android.OnMediaPlayListener
import cn.solvoLix.android.R
import cn.solvoLix.android.databinding.ActivityBookReadingBinding

class TapeMediaPlayListener(private val activity: BookReadingActivity) :
    OnMediaPlayListener<MediaPlayer> {
    override fun onCompletion(data: MediaPlayer?) {
        Log.d(activity.TAG,"onCompletion==")
        (activity.mBind as ActivityBookReadingBinding).ivPlayMyAudio.setImageResource(R.mipmap.tape_play)

    }

    override fun onError(data: MediaPlayer?) {
        Log.d(activity.TAG,"onError==")
        (activity.mBind as ActivityBookReadingBinding).ivPlayMyAudio.setImageResource(R.mipmap.tape_play)

    }

    override fun onPrepared(data: MediaPlayer?) {
        Log.d(activity.TAG,"onPrepared==")
        (activity.mBind as ActivityBookReadingBinding).ivPlayMyAudio.setImageResource(R.mipmap.pause)
        // If myMediaPlayerUtils is null, the icon still switches to pause but nothing plays.
        activity.myMediaPlayerUtils?.playMusic()
    }
}
