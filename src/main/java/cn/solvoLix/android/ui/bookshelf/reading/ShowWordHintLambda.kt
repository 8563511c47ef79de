/*
 * Places a clickable hint view over one word of the reading page once the page's drawn height and
 * width are known. ImageSizeUtils scales the word's box from BookWordBean into layoutToWord
 * coordinates. The inflated hint is added at that spot and recorded in the activity's
 * showHintViewList.
 */
package cn.solvoLix.android.ui.bookshelf.reading

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.BookWordBean
import cn.solvoLix.android.databinding.ActivityBookReadingBinding
import cn.solvoLix.lib_base.utils.ImageSizeUtils

internal class ShowWordHintLambda(private val activity: BookReadingActivity, private val wordLocation: BookWordBean, private val index:Int) : (Int,Int)->Unit{
    override fun invoke(uiHeight: Int, uiWidth: Int) {
        val bottom =
            (activity.mBind as ActivityBookReadingBinding).layoutToWord
        val result = ImageSizeUtils.calculateChildPosition(
            bottom,
            uiHeight,
            uiWidth,
            wordLocation.left.toFloat(),
            wordLocation.top.toFloat(),
            wordLocation.width.toFloat(),
            wordLocation.height.toFloat(),
        )

        val showHint =
            LayoutInflater.from(activity).inflate(R.layout.view_word_hint, null)
        // The hint is 20 px taller than the word and shifted up 10 px, so it overhangs by 10 px on
        // each side; for example, a word at y 200 with height 30 gets a view that runs from y 190
        // to 240.
        val params =
            RelativeLayout.LayoutParams(result.width.toInt(), result.height.toInt() + 20)
        params.leftMargin = result.screenX.toInt()
        params.topMargin = result.screenY.toInt() - 10

        activity.showHintViewList.add(showHint)
        (activity.mBind as ActivityBookReadingBinding).layoutToWord.addView(showHint, params)
        showHint.setOnClickListener {
            Log.d(activity.TAG, "点击了单词")
            // The pending auto-read step is cancelled first, so the page does not advance while
            // the word detail is open.
            activity.weakHandler.removeCallbacks(activity.autoReadTask)
            activity.getWordDetail(index, wordLocation)
        }
        showHint.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
            }

            override fun onViewDetachedFromWindow(v: View) {
            }

        })
    }

}
