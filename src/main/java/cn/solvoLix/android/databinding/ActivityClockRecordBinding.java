package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One user's check-in list.
 */
public abstract class ActivityClockRecordBinding extends ViewDataBinding {
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The Impl passes the views out of its bindings array, in the order of the fields above.
     */
    public ActivityClockRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutTitleBinding layoutTitle
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
        this.recyclerView = recyclerView;
    }
}
