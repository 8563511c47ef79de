/*
 * Feeds a ViewPager fragments and tab titles from two parallel arrays indexed by position, with
 * only the current fragment resumed.
 */
package cn.solvoLix.android.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

class MyFragmentAdapter(private val fragmentList:Array<Fragment>,private val titleList:Array<String>,private val fm: FragmentManager) :  FragmentPagerAdapter(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    /**
     * 此方法用来显示tab上的名字
     */
    override fun getPageTitle(position: Int): CharSequence {
        // titleList must be at least as long as fragmentList, because the count comes from
        // fragmentList.
        return titleList[position]
    }
    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager destroy and re-instantiate every page on
        // notifyDataSetChanged.
        return PagerAdapter.POSITION_NONE
    }
}
