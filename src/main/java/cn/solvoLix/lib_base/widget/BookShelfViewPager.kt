/*
 * A ViewPager whose swiping stays off until setPagingEnabled(true) is called; while disabled, both
 * touch interception and touch handling return false, so touches are left to child views and
 * parents.
 */
package cn.solvoLix.lib_base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class BookShelfViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    private var enabled = false
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return if (enabled) super.onInterceptTouchEvent(event) else false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (enabled) super.onTouchEvent(event) else false
    }

    fun setPagingEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
