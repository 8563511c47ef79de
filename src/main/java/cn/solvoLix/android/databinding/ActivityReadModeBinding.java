package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.solvoLix.android.ui.me.UserInfoViewModel;

/**
 * Bookshelf mode: read mode ("1") or challenge mode ("2"); the current one is highlighted from
 * the UserInfoViewModel read-mode data.
 */
public abstract class ActivityReadModeBinding extends ViewDataBinding {
    /**
     * Binding of the included title layout, not a View.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final TextView tvChallengeMode;

    @NonNull
    public final TextView tvReadMode;

    // variables
    @Bindable
    @Nullable
    protected UserInfoViewModel mViewModel;

    /**
     * The Impl passes the views out of its bindings array, in the order of the fields above.
     */
    public ActivityReadModeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutTitleBinding layoutTitle
        , TextView tvChallengeMode
        , TextView tvReadMode) {
        // The Impl casts these from bindings slots 3, 2 and 1, in this parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
        this.tvChallengeMode = tvChallengeMode;
        this.tvReadMode = tvReadMode;
    }

    /**
     * Stores the model and schedules a rebind of the views bound to it.
     */
    public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);

    /**
     * Null until setViewModel is called. With a null model, executeBindings highlights neither
     * mode.
     */
    @Nullable
    public UserInfoViewModel getViewModel() {
        return mViewModel;
    }
}
