package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.solvoLix.android.ui.bookshelf.BookShelfViewModel;

/**
 * Recycle bin: the deleted albums / groups, or tvEmpty.
 */
public abstract class ActivityDeleteShelfBinding extends ViewDataBinding {
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final RecyclerView rvReadRecord;

    @NonNull
    public final TextView tvEmpty;

    // variables
    @Bindable
    @Nullable
    protected BookShelfViewModel mViewModel;

    /**
     * The Impl passes the views out of its bindings array, in the order of the fields above.
     */
    public ActivityDeleteShelfBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutTitleBinding layoutTitle
        , RecyclerView rvReadRecord
        , TextView tvEmpty) {
        // The Impl passes 1 as _localFieldCount, for the layoutTitle include.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
        this.rvReadRecord = rvReadRecord;
        this.tvEmpty = tvEmpty;
    }

    /**
     * Stores the model and schedules a rebind; this layout binds no expression to it.
     */
    public abstract void setViewModel(@Nullable BookShelfViewModel viewModel);

    /**
     * Returns the last value given to setViewModel; null until it is called.
     */
    @Nullable
    public BookShelfViewModel getViewModel() {
        return mViewModel;
    }
}
