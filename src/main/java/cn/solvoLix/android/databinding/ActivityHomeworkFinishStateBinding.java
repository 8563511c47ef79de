package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.solvoLix.lib_base.widget.BookShelfViewPager;

/**
 * Homework finish state: three tabs (homework content, finished, not finished) over a pager of
 * list fragments.
 */
public abstract class ActivityHomeworkFinishStateBinding extends ViewDataBinding {
    /**
     * Fields run alphabetically by name, so tvHwFinish precedes tvHwList even though tv_hw_list
     * has the lower slot.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final TextView tvHwFinish;

    @NonNull
    public final TextView tvHwList;

    @NonNull
    public final TextView tvHwNoFinish;

    /**
     * The same pager class the home screen uses.
     */
    @NonNull
    public final BookShelfViewPager vpHomework;

    /**
     * The Impl passes the views out of its bindings array, in the order of the fields above.
     */
    public ActivityHomeworkFinishStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutTitleBinding layoutTitle
        , TextView tvHwFinish
        , TextView tvHwList
        , TextView tvHwNoFinish
        , BookShelfViewPager vpHomework) {
        // The Impl passes 1, for the layoutTitle include.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
        this.tvHwFinish = tvHwFinish;
        this.tvHwList = tvHwList;
        this.tvHwNoFinish = tvHwNoFinish;
        this.vpHomework = vpHomework;
    }
}
