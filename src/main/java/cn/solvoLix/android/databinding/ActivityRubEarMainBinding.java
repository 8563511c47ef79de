package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.solvoLix.lib_base.widget.BookShelfViewPager;

/**
 * "Rub ear" (background listening) home: four tabs over a pager of list fragments.
 */
public abstract class ActivityRubEarMainBinding extends ViewDataBinding {
    /**
     * The title bar is an included layout with its own binding, not a plain view.
     */
    @NonNull
    public final LayoutTitleBinding titleBar;

    @NonNull
    public final TextView tvCn;

    @NonNull
    public final TextView tvCollect;

    @NonNull
    public final TextView tvEn;

    @NonNull
    public final TextView tvList;

    @NonNull
    public final BookShelfViewPager viewPager;

    /**
     * The Impl passes the views out of its bindings array, in the order of the fields above.
     */
    public ActivityRubEarMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutTitleBinding titleBar
        , TextView tvCn
        , TextView tvCollect
        , TextView tvEn
        , TextView tvList
        , BookShelfViewPager viewPager) {
        // Each field is final and assigned once, here, from the Impl's bindings array. Nothing
        // checks the views for null.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.tvCn = tvCn;
        this.tvCollect = tvCollect;
        this.tvEn = tvEn;
        this.tvList = tvList;
        this.viewPager = viewPager;
    }
}
