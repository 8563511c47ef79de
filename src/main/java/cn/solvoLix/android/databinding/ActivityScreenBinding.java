package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.solvoLix.android.ui.setting.SettingViewModel;

/**
 * Screen orientation setting: default (0), portrait (1), landscape (2); the stored choice is
 * highlighted from the SettingViewModel.
 */
public abstract class ActivityScreenBinding extends ViewDataBinding {
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    /**
     * This is option value 0, highlighted when the view model's screenDirData holds 0 or no value.
     */
    @NonNull
    public final TextView tvScreenDefault;

    @NonNull
    public final TextView tvScreenLand;

    @NonNull
    public final TextView tvScreenPortrait;

    // variables
    @Bindable
    @Nullable
    protected SettingViewModel mViewModel;

    /**
     * The Impl passes the views out of its bindings array, in the order of the fields above.
     */
    public ActivityScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutTitleBinding layoutTitle
        , TextView tvScreenDefault
        , TextView tvScreenLand
        , TextView tvScreenPortrait) {
        // The views are final and set once here. The view model is not set by the constructor and
        // stays null until setViewModel.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
        this.tvScreenDefault = tvScreenDefault;
        this.tvScreenLand = tvScreenLand;
        this.tvScreenPortrait = tvScreenPortrait;
    }

    /**
     * Stores the model and schedules a rebind of the views bound to it.
     */
    public abstract void setViewModel(@Nullable SettingViewModel viewModel);

    /**
     * Null until setViewModel is called. A null model still highlights the default option, because
     * a missing value counts as 0.
     */
    @Nullable
    public SettingViewModel getViewModel() {
        return mViewModel;
    }
}
