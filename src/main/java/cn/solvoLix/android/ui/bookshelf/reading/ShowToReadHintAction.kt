/*
 * Places one tappable hint view over a page area and sets what a tap on it does. Invoking it maps
 * the Area rectangle into layoutReading coordinates with ImageSizeUtils.calculateChildPosition. It
 * then inflates dialog_read_view, pads it by 18 pixels on each side, records it in the fragment's
 * showHintViewList and adds it to the layout. A tap either replays the area's first sentence
 * recording when subSource is "homework_audio", or clears the shown read views, resets the
 * fragment's area state and opens the fragment's custom popup. That popup's ToReadScoreListener
 * updates this hint's own score badge.
 */
package cn.solvoLix.android.ui.bookshelf.reading

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.Area
import cn.solvoLix.android.databinding.ActivityBookToReadBinding
import cn.solvoLix.lib_base.utils.ImageSizeUtils

/**
 * index is not used for positioning; it is passed only to showCustomPopup and to the score
 * listener.
 */
class ShowToReadHintAction(
    private val fragment: ToReadingFragment,
    private val area: Area,
    private val index: Int
) : (Int, Int) -> Unit {
    override fun invoke(bookIndex: Int, readIndex: Int) {

        val bookHintInfo = ImageSizeUtils.calculateChildPosition(
            (fragment.mBind as ActivityBookToReadBinding).layoutReading,
            bookIndex,
            readIndex,
            area.left.toFloat(),
            area.top.toFloat(),
            area.width.toFloat(),
            area.height.toFloat()
        )
        val readHintView: View = LayoutInflater.from(fragment.requireActivity()).inflate(
            R.layout.dialog_read_view,
            null
        )
        // The size grows by 36 and the margins shrink by 18, so the hint sits centred over the
        // area with 18 pixels spare per side. For example, an area mapped to 100x40 at (50,20)
        // gives a 136x76 view at (32,2).
        val toReadHintParams = RelativeLayout.LayoutParams(
            bookHintInfo.width.toInt() + 36,
            bookHintInfo.height.toInt() + 36
        )
        toReadHintParams.leftMargin = bookHintInfo.screenX.toInt() - 18
        toReadHintParams.topMargin = bookHintInfo.screenY.toInt() - 18
        fragment.showHintViewList.add(readHintView)
        (fragment.mBind as ActivityBookToReadBinding).layoutReading.addView(
            readHintView,
            toReadHintParams
        )

        val rlSingleScore = readHintView.findViewById<RelativeLayout>(R.id.rl_global_score)
        val tvSingleScore = readHintView.findViewById<TextView>(R.id.tv_global_score)

        // The badge shows the stored score only when it is positive; zero or a negative score
        // hides it with GONE, so it takes no space.
        if (area.score > 0) {
            rlSingleScore.visibility = View.VISIBLE
            tvSingleScore.text = "${area.score}"
        } else {
            rlSingleScore.visibility = View.GONE
        }

        readHintView.setOnClickListener {
            Log.d(fragment.TAG, "点击了点读")
            // In homework_audio mode a tap only replays audio, and any playing track is destroyed
            // first. A null or empty first-sentence file therefore leaves nothing playing.
            if (fragment.subSource == "homework_audio") {
                fragment.mediaPlayerUtils.destroyMusic()
                try {
                    // Safe calls cover a null sentence list, recording or file. On an empty list,
                    // get(0) throws, and the catch below only prints the stack trace.
                    val file = area.sentence?.get(0)?.recording?.file
                    if (file.isNullOrEmpty()) return@setOnClickListener
                    // Pending handler callbacks are cleared before playback starts.
                    // ToReadHintMediaListener starts the player once it is prepared.
                    fragment.weakHandler.removeCallbacksAndMessages(null)
                    fragment.mediaPlayerUtils.asyncMediaPlayer(
                        1.0f,
                        file,
                        ToReadHintMediaListener(fragment)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return@setOnClickListener
            }
            // Otherwise, every read view currently shown is removed from layoutReading and the
            // list is emptied before the popup opens.
            val size: Int = fragment.showReadViewList.size
            for (i in 0 until size) {
                val showView: View = fragment.showReadViewList.get(i)
                (fragment.mBind as ActivityBookToReadBinding).layoutReading.removeView(showView)
            }
            fragment.showReadViewList.clear()
            fragment.toReadListDialog?.dismiss()
            fragment.bookShelfViewModel.areaLiveDate.value = null
            fragment.areaIndex = 0
            // The listener holds this hint's badge views, so a score reported from the popup
            // overwrites the area's stored score on this hint only.
            fragment.showCustomPopup(
                readHintView,
                index,
                bookHintInfo,
                ToReadScoreListener(fragment, index, rlSingleScore, tvSingleScore)
            )
        }
        readHintView.addOnAttachStateChangeListener(ToReadHintAttachStateListener())
    }
}
