package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.solvoLix.android.ui.setting.SettingViewModel;

/**
 * Settings: Chinese-shelf and reading-bar switches, orientation, bookshelf mode, protocol,
 * privacy, the app version (from the SettingViewModel) and account deletion.
 */
public abstract class ActivitySettingMainBinding extends ViewDataBinding {
    /**
     * Fields are final and set once in the constructor from fixed slots of the Impl's bindings
     * array.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final Switch switchReadingAction;

    @NonNull
    public final Switch switchShowCn;

    @NonNull
    public final TextView tvDeleteAccount;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final TextView tvProtocol;

    @NonNull
    public final TextView tvReadMode;

    @NonNull
    public final TextView tvScreen;

    /**
     * tvVersion is the only view the Impl writes itself; it shows the viewModel's app version
     * text.
     */
    @NonNull
    public final TextView tvVersion;

    // variables
    @Bindable
    @Nullable
    protected SettingViewModel mViewModel;

    /**
     * The Impl passes the views out of its bindings array, in the order of the fields above.
     */
    public ActivitySettingMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutTitleBinding layoutTitle
        , Switch switchReadingAction
        , Switch switchShowCn
        , TextView tvDeleteAccount
        , TextView tvPrivacy
        , TextView tvProtocol
        , TextView tvReadMode
        , TextView tvScreen
        , TextView tvVersion) {
        // The base constructor runs first; each argument is stored unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
        this.switchReadingAction = switchReadingAction;
        this.switchShowCn = switchShowCn;
        this.tvDeleteAccount = tvDeleteAccount;
        this.tvPrivacy = tvPrivacy;
        this.tvProtocol = tvProtocol;
        this.tvReadMode = tvReadMode;
        this.tvScreen = tvScreen;
        this.tvVersion = tvVersion;
    }

    /**
     * Stores the model and schedules a rebind of the views bound to it.
     */
    public abstract void setViewModel(@Nullable SettingViewModel viewModel);

    @Nullable
    public SettingViewModel getViewModel() {
        return mViewModel;
    }
}
