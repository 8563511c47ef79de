/*
 * Binds the settings screen: a LinearLayout root with an included title bar, seven views found by
 * id, and tvVersion, which shows the view model's appVersionName LiveData. setViewModel or an
 * update of that LiveData sets a bit in mDirtyFlags and schedules a rebind. executeBindings then
 * copies and clears the flags under the lock and reads the LiveData value once. It sets tvVersion
 * only when a model-related bit is set, and binds the title include last. The LiveData is
 * registered as local field 1 so its updates return through onFieldChange.
 */
package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * Dirty bits: 0x1 layoutTitle include, 0x2 viewModel.appVersionName, 0x4 viewModel, 0x8 invalidate all. Views bound to the viewModel are set in executeBindings.
 */
public class ActivitySettingMainBindingImpl extends ActivitySettingMainBinding  {

    /**
     * Slot 0 includes layout_title into slot 2, because slot 1 is taken by tvVersion.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {cn.solvoLix.android.R.layout.layout_title});
        // Slot 1, tvVersion, is absent from this map: it is found through its binding tag, so only
        // slots 3 to 9 are listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.solvoLix.android.R.id.switch_show_cn, 3);
        sViewsWithIds.put(cn.solvoLix.android.R.id.switch_reading_action, 4);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_screen, 5);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_read_mode, 6);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_protocol, 7);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_privacy, 8);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_delete_account, 9);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivitySettingMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 covers the root, tvVersion, the include and the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivitySettingMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: field 0 is the title include and field 1 the appVersionName
        // LiveData registered in executeBindings.
        super(bindingComponent, root, 2
            , (LayoutTitleBinding) bindings[2]
            , (android.widget.Switch) bindings[4]
            , (android.widget.Switch) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tag that mapBindings used to find tvVersion.
        this.tvVersion.setTag(null);
        setContainedBinding(this.layoutTitle);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0xe mask in executeBindings, so a full invalidate always
                // rewrites tvVersion.
                mDirtyFlags = 0x8L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id this class uses for viewModel; notifyPropertyChanged in setViewModel passes
        // the same number.
        if (2 == variableId) {
            setViewModel((cn.solvoLix.android.ui.setting.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.solvoLix.android.ui.setting.SettingViewModel ViewModel) {
        // The field is stored first, so executeBindings reads the new model on the scheduled pass;
        // null is accepted and clears tvVersion there.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass reread appVersionName from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((cn.solvoLix.android.databinding.LayoutTitleBinding) object, fieldId);
            case 1 :
                // Local field 1 is the LiveData that updateLiveDataRegistration registered during
                // the last pass.
                return onChangeViewModelAppVersionName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutTitle(cn.solvoLix.android.databinding.LayoutTitleBinding LayoutTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAppVersionName(androidx.lifecycle.LiveData<java.lang.String> ViewModelAppVersionName, int fieldId) {
        // Only fieldId 0, a new LiveData value, sets bit 0x2; other ids return false and do not
        // trigger a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so bits set while the pass
            // runs are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.solvoLix.android.ui.setting.SettingViewModel viewModel = mViewModel;
        java.lang.String viewModelAppVersionNameValue = null;

        // 0xe is 0x2, 0x4 and 0x8. For example, a title-only change sets 0x1, and 0x1 & 0xe is 0,
        // so the LiveData is neither read nor reregistered.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> viewModelAppVersionName = null;
            // With no model, viewModelAppVersionName stays null, and the registration below drops
            // any earlier LiveData.
            if (viewModel != null) {
                // read viewModel.appVersionName
                viewModelAppVersionName = viewModel.getAppVersionName();
            }
            // Swaps the observer on local field 1 to the current LiveData, so a replaced model
            // stops updating this screen.
            updateLiveDataRegistration(1, viewModelAppVersionName);
            if (viewModelAppVersionName != null) {
                // The value can be null before the LiveData has data; null is passed on to setText
                // unchanged.
                viewModelAppVersionNameValue = viewModelAppVersionName.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // Uses the same mask as the read above, so the value read in this pass is the one
            // written.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, viewModelAppVersionNameValue);
        }
        // The included layouts are bound last.
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
