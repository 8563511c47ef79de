/*
 * Binds the welcome screen layout, rooted at a FrameLayout, to eight views with ids and no data
 * variables. The two-argument constructor has mapBindings walk the inflated tree into a nine-slot
 * array: slot 0 holds the root and slots 1 to 8 are set by sViewsWithIds. The three-argument
 * constructor then hands those slots to the superclass. Its only state is mDirtyFlags, which
 * invalidateAll sets and executeBindings clears under the object's lock.
 */
package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Dirty bits: 0x1 invalidate all. No variables are bound.
 */
public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array, with slot 0 kept for the
        // root; the casts in the constructor must use the same numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.solvoLix.android.R.id.layout_welcome, 1);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_hint_content, 2);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_common_hint, 3);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_protocol, 4);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_privacy, 5);
        sViewsWithIds.put(cn.solvoLix.android.R.id.btn_agree, 6);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_browse, 7);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_exit, 8);
    }
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public ActivityWelcomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityWelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its views in a different order than the slots, so each index must
        // be checked against the table; for example, the Button comes first and is read from slot
        // 6, btn_agree.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers ran after super returned and set mDirtyFlags to all ones; this call
        // narrows it to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, although no field stores the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to write to views, a rebind only clears the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
