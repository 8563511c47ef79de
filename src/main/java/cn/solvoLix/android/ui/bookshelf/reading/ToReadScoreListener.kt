/*
 * Receives a score from the read popup and mirrors it on the badge of the hint that opened the
 * popup.
 */
package cn.solvoLix.android.ui.bookshelf.reading

import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import cn.solvoLix.android.click.OnToReadScoreListener

class ToReadScoreListener(
    private val fragment: ToReadingFragment,
    private val index: Int,
    private val rlSingleScore: RelativeLayout,
    private val tvSingleScore: TextView
) : OnToReadScoreListener {
    override fun onReadScore(score: Int, pos: Int) {
        Log.d(
            fragment.TAG,
            "source pos = $pos ,index = $index"
        )
        // Same rule as the first badge: a positive score is shown, and zero or less hides the
        // badge. pos and index are only logged.
        if (score > 0) {
            rlSingleScore.visibility = View.VISIBLE
            tvSingleScore.text = "$score"
        } else {
            rlSingleScore.visibility = View.GONE
        }
    }
}
