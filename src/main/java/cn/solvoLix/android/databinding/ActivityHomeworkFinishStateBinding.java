package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Homework finish state; the screen that shows it (HomeworkFinishStateActivity) is missing, so only
 * the title bar is bound.
 */
public abstract class ActivityHomeworkFinishStateBinding extends ViewDataBinding {
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    /**
     * The Impl passes the views out of its bindings array, in the order of the fields above.
     */
    public ActivityHomeworkFinishStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutTitleBinding layoutTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
    }
}
