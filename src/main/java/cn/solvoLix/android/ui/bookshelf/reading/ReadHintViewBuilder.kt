/*
 * Turns one page area into a tappable hint once the reading layout's size is known. The area's
 * coordinates are mapped onto the container, and a padded view is added to the layout and to the
 * fragment's hint list. A tap plays the area's first recorded sentence, and a per-index EventBus
 * channel keeps its score badge up to date.
 */
package cn.solvoLix.android.ui.bookshelf.reading

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.Area
import cn.solvoLix.lib_base.event.EventBus
import cn.solvoLix.lib_base.utils.ImageSizeUtils

// Places a tappable hint view over the area once the container size is known
class ReadHintViewBuilder(
    private val fragment: HomeToReadingAudioFragment,
    private val area: Area,
    private val index: Int
) : (Int, Int) -> Unit {
    override fun invoke(containerW: Int, containerH: Int) {
        with(fragment) {
            val position = ImageSizeUtils.calculateChildPosition(
                mBind.layoutReading,
                containerW, containerH,
                area.left.toFloat(), area.top.toFloat(),
                area.width.toFloat(), area.height.toFloat()
            )
            val inflate = LayoutInflater.from(requireActivity())
                .inflate(R.layout.dialog_read_view, null)
            // The view is 36 px larger than the area and the margins pull it back by 18, so it
            // overhangs each edge by 18; e.g. width 100 at screenX 50 gives a 136-wide view
            // starting at 32.
            val params = RelativeLayout.LayoutParams(
                position.width.toInt() + 36,
                position.height.toInt() + 36
            )
            params.leftMargin = position.screenX.toInt() - 18
            params.topMargin = position.screenY.toInt() - 18

            inflate.setOnClickListener {
                Log.d(TAG, "点击了点读")
                // Playback stops first, so tapping an area with no recording still silences the
                // previous clip.
                mediaPlayerUtils.destroyMusic()
                try {
                    val file = area.sentence?.get(0)?.recording?.file
                    if (file.isNullOrEmpty()) return@setOnClickListener
                    // All pending handler callbacks are dropped before the new clip is prepared.
                    weakHandler.removeCallbacksAndMessages(null)
                    mediaPlayerUtils.asyncMediaPlayer(1f, file, AudioPlayListener(this@ReadHintViewBuilder.fragment))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            inflate.addOnAttachStateChangeListener(ReadHintAttachListener())
            showHintViewList.add(inflate)
            mBind.layoutReading.addView(inflate, params)
            val rlSingleScore = inflate.findViewById<RelativeLayout>(R.id.rl_global_score)
            val tvSingleScore = inflate.findViewById<TextView>(R.id.tv_global_score)
            // Later score updates for this area arrive on a channel named after its index,
            // registered with the fragment as owner.
            EventBus.with<Pair<Int, Area>>("audio_score_$index")
                .register(this@ReadHintViewBuilder.fragment, ScoreUpdateAction(index, rlSingleScore, tvSingleScore))
            // The initial badge follows the same rule as ScoreUpdateAction: a positive score is
            // shown, otherwise the badge is hidden.
            if (area.score > 0) {
                rlSingleScore.visibility = View.VISIBLE
                tvSingleScore.text = area.score.toString()
            } else {
                rlSingleScore.visibility = View.GONE
            }
        }
    }
}
