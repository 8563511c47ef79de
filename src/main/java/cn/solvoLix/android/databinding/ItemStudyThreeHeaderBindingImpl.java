/*
 * Connects an inflated item_study_three_header tree to the fields of ItemStudyThreeHeaderBinding
 * and binds no data. The two-argument constructor has ViewDataBinding.mapBindings gather the views
 * into a ten-slot array keyed by the id table. The three-argument constructor casts those slots
 * into the base fields, and the dirty-flag methods run a rebind cycle that only resets its own
 * state.
 */
package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.solvoLix.android.R;

/**
 * Binding for item_study_three_header; it holds views only and binds no data.
 */
public class ItemStudyThreeHeaderBindingImpl extends ItemStudyThreeHeaderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is kept for the root layout, so ids start at slot 1. Each number must match the
        // cast below: ll_study_clock_follow goes to slot 4, which becomes llStudyClockFollow.
        sViewsWithIds.put(R.id.ll_study_clock_nearly, 1);
        sViewsWithIds.put(R.id.tv_study_clock_nearly, 2);
        sViewsWithIds.put(R.id.view_study_clock_nearly, 3);
        sViewsWithIds.put(R.id.ll_study_clock_follow, 4);
        sViewsWithIds.put(R.id.tv_study_clock_follow, 5);
        sViewsWithIds.put(R.id.view_study_clock_follow, 6);
        sViewsWithIds.put(R.id.ll_study_clock_my, 7);
        sViewsWithIds.put(R.id.tv_study_clock_my, 8);
        sViewsWithIds.put(R.id.view_study_clock_my, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ItemStudyThreeHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold the root plus the nine ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemStudyThreeHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. A local field
        // count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be fetched from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass that ends in executeBindings; until then hasPendingBindings reports
        // true because the flags hold 0x1.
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
        boolean variableSet = true;
            // Returns true for any id and value and stores nothing, since the class has no
            // variable fields.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under one lock makes hasPendingBindings return false
            // after the pass; no view is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
