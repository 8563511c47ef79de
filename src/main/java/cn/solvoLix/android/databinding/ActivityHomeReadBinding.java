package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.solvoLix.lib_base.widget.BookShelfViewPager;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

/**
 * Home screen: the five tab pages in viewPager (swiping off) and the bottom navigation.
 */
public abstract class ActivityHomeReadBinding extends ViewDataBinding {
    @NonNull
    public final AHBottomNavigation bottomNavigation;

    @NonNull
    public final BookShelfViewPager viewPager;

    /**
     * The Impl passes the views out of its bindings array, in the order of the fields above.
     */
    public ActivityHomeReadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AHBottomNavigation bottomNavigation
        , BookShelfViewPager viewPager) {
        // _localFieldCount is the number of observable slots; the Impl passes 0, so changes from
        // neither view ever reach onFieldChange.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.viewPager = viewPager;
    }
}
