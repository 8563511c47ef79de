/*
 * Binds the screen-orientation layout to a SettingViewModel and highlights one of three TextViews
 * from the integer in viewModel.getScreenDirData(). setViewModel stores the model and sets bit
 * 0x4, and changes to the observed LiveData set 0x2 through onFieldChange. executeBindings reads
 * and clears the flags under the lock, re-registers the LiveData and calls
 * DatabindAdapter.selectColor on each option. Local field 0 is the included title layout and local
 * field 1 is the LiveData.
 */
package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * Dirty bits: 0x1 layoutTitle include, 0x2 viewModel.screenDirData, 0x4 viewModel, 0x8 invalidate all. Views bound to the viewModel are set in executeBindings.
 */
public class ActivityScreenBindingImpl extends ActivityScreenBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {4},
            new int[] {cn.solvoLix.android.R.layout.layout_title});
        // The three options carry binding tags rather than ids, so no id map is needed.
        // mapBindings places them at 1 (default), 2 (portrait) and 3 (land).
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (LayoutTitleBinding) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.tvScreenDefault.setTag(null);
        this.tvScreenPortrait.setTag(null);
        this.tvScreenLand.setTag(null);
        setContainedBinding(this.layoutTitle);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x8, which is inside the 0xe mask used by executeBindings, so the
        // first bind reads the model and colors all three options.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 2 is the viewModel variable, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside the 0xe mask, so the next executeBindings re-reads screenDirData
            // from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded to the title include so both bindings share one lifecycle owner.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((cn.solvoLix.android.databinding.LayoutTitleBinding) object, fieldId);
            case 1 :
                // Slot 1 is registered in executeBindings with the LiveData from getScreenDirData,
                // hence this cast.
                return onChangeViewModelScreenDirData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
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
    public final boolean onChangeViewModelScreenDirData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelScreenDirData, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.solvoLix.android.ui.setting.SettingViewModel viewModel = mViewModel;
        java.lang.Integer viewModelScreenDirDataValue = null;

        // The 0xe mask covers screenDirData, viewModel and invalidate all. A title-only change
        // (0x1) skips this block and leaves the LiveData registration as it is.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.lifecycle.LiveData<java.lang.Integer> viewModelScreenDirData = null;
            if (viewModel != null) {
                // read viewModel.screenDirData
                viewModelScreenDirData = viewModel.getScreenDirData();
            }
            // Moves observation at local field 1 to the current LiveData. With a null model it
            // passes null, which drops the old registration.
            updateLiveDataRegistration(1, viewModelScreenDirData);
            if (viewModelScreenDirData != null) {
                viewModelScreenDirDataValue = viewModelScreenDirData.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // safeUnbox turns a null value into 0, so with no model or no value the default option
            // is highlighted. A value of 2 gives false, false, true, which highlights only
            // tvScreenLand.
            cn.solvoLix.android.ui.DatabindAdapter.selectColor(this.tvScreenDefault, androidx.databinding.ViewDataBinding.safeUnbox(viewModelScreenDirDataValue) == 0);
            cn.solvoLix.android.ui.DatabindAdapter.selectColor(this.tvScreenPortrait, androidx.databinding.ViewDataBinding.safeUnbox(viewModelScreenDirDataValue) == 1);
            cn.solvoLix.android.ui.DatabindAdapter.selectColor(this.tvScreenLand, androidx.databinding.ViewDataBinding.safeUnbox(viewModelScreenDirDataValue) == 2);
        }
        // The included layouts are bound last.
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
