/*
 * Builds the recycle-bin binding from an inflated tree. A 4-slot array holds the root, the title
 * include, tvEmpty and the list, and the constructor casts the slots into fields. Setting the view
 * model raises a dirty bit and schedules a pass, but each pass only clears the flags and runs the
 * title include.
 */
package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * Dirty bits: 0x1 layoutTitle include, 0x2 viewModel, 0x4 invalidate all. The viewModel variable is stored only: no expression reads it.
 */
public class ActivityDeleteShelfBindingImpl extends ActivityDeleteShelfBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 root, 1 layout_title include, 2 tv_empty, 3 rv_read_record.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {cn.solvoLix.android.R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_empty, 2);
        sViewsWithIds.put(cn.solvoLix.android.R.id.rv_read_record, 3);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityDeleteShelfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityDeleteShelfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rvReadRecord comes from slot 3 and tvEmpty from slot 2, because the arguments follow the
        // parent's field order.
        super(bindingComponent, root, 1
            , (LayoutTitleBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        setContainedBinding(this.layoutTitle);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, once layoutTitle is assigned, since it also invalidates the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone means everything is dirty; it replaces any earlier bits, including the
                // viewModel bit.
                mDirtyFlags = 0x4L;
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
        // A dirty title include counts as pending even when this binding's own flags are 0.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. The object is cast to BookShelfViewModel, so another
        // type under that id throws ClassCastException; any other id returns false with no side
        // effects.
        if (1 == variableId) {
            setViewModel((cn.solvoLix.android.ui.bookshelf.BookShelfViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.solvoLix.android.ui.bookshelf.BookShelfViewModel ViewModel) {
        // The model is stored first, then 0x2 is set under the lock, then listeners of id 1 are
        // notified and a pass is scheduled. A null model is stored like any other.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include receives the same lifecycle owner as this binding.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((cn.solvoLix.android.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutTitle(cn.solvoLix.android.databinding.LayoutTitleBinding LayoutTitle, int fieldId) {
        // Only field id 0 marks the include as changed; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags, including 0x2 from setViewModel, are cleared without being read, so a new
            // model causes a pass but changes no view here.
            mDirtyFlags = 0;
        }
        // The only binding work is forwarded to the included layouts.
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
