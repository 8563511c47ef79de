/*
 * Receives score events for one hint and toggles its badge; ReadHintViewBuilder registers one
 * instance per hint index.
 */
package cn.solvoLix.android.ui.bookshelf.reading

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import cn.solvoLix.android.bean.Area

// Shows the score badge of the hint view whose index matches the posted event
class ScoreUpdateAction(
    private val index: Int,
    private val rlSingleScore: RelativeLayout,
    private val tvSingleScore: TextView
) : (Pair<Int, Area>) -> Unit {
    override fun invoke(pair: Pair<Int, Area>) {
        // Events carrying another index are ignored, even though the channel name already includes
        // the index.
        if (pair.first == index) {
            val area = pair.second
            // A score of zero or below hides the badge.
            if (area.score > 0) {
                rlSingleScore.visibility = View.VISIBLE
                tvSingleScore.text = area.score.toString()
            } else {
                rlSingleScore.visibility = View.GONE
            }
        }
    }
}
