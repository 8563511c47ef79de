package cn.solvoLix.android.ui.classes

import androidx.viewpager.widget.ViewPager

/**
 * Paging is off and the tab clicks set the highlight and post the tab events themselves, so
 * every callback is empty.
 */
class ClassesPageChangeListener : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    /**
     * The tab clicks post the hw_detail events and set the highlight, so nothing is needed here.
     */
    override fun onPageSelected(position: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
}
