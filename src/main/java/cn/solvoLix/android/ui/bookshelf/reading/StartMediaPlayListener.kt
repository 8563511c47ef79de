/*
 * Follows the page-audio player's lifecycle on the reading screen, keeping the ivReadAudio icon in
 * step with playback and choosing what happens after each clip. Prepared audio starts only when
 * autoAudioBookData is 1. On completion, while isStopRecord is set, the activity either continues
 * auto-reading or plays again.
 */
package cn.solvoLix.android.ui.bookshelf.reading

import android.media.MediaPlayer
import android.util.Log
import cn.solvoLix.android.OnMediaPlayListener
import cn.solvoLix.android.R
import cn.solvoLix.android.databinding.ActivityBookReadingBinding

class StartMediaPlayListener(private val activity: BookReadingActivity) :
    OnMediaPlayListener<MediaPlayer> {
    override fun onCompletion(data: MediaPlayer?) {
        Log.d(activity.TAG,"onCompletion==")
        (activity.mBind as ActivityBookReadingBinding).ivReadAudio.setImageResource(R.mipmap.play)
        if(activity.isStopRecord){
            // When earAudioBookData is 1, playMusic is called again after 300 ms at the current
            // speed; any other value, including null, continues with startAutoRead2.
            if(activity.bookShelfViewModel.earAudioBookData.value!=1) activity.startAutoRead2()
            else{
                activity.weakHandler.postDelayed({
                    activity.mediaPlayerUtils.playMusic()
                    activity.mediaPlayerUtils.setSpeedRate(activity.bookShelfViewModel.audioSpeedBookData.value?:1f)
                    (activity.mBind as ActivityBookReadingBinding).ivReadAudio.setImageResource(R.mipmap.pause)
                },300)
            }
        }
    }

    override fun onError(data: MediaPlayer?) {
        Log.d(activity.TAG,"onError==")
        (activity.mBind as ActivityBookReadingBinding).ivReadAudio.setImageResource(R.mipmap.play)
    }

    override fun onPrepared(data: MediaPlayer?) {
        Log.d(activity.TAG,"onPrepared==")
        val autoAudio = activity.bookShelfViewModel.autoAudioBookData.value
        if (autoAudio == 1) {
            activity.mediaPlayerUtils.playMusic()
            // The speed falls back to 1f when audioSpeedBookData holds no value.
            activity.mediaPlayerUtils.setSpeedRate(activity.bookShelfViewModel.audioSpeedBookData.value?:1f)
            (activity.mBind as ActivityBookReadingBinding).ivReadAudio.setImageResource(R.mipmap.pause)
        }else (activity.mBind as ActivityBookReadingBinding).ivReadAudio.setImageResource(R.mipmap.play)
    }
}
