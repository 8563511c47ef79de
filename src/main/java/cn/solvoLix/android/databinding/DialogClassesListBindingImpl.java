/*
 * Binding for a layout with a ConstraintLayout root, one RecyclerView and two TextViews. It walks
 * the root once into a four-slot array, casts the slots into the parent's fields and marks itself
 * dirty. There are no variables, so executeBindings only zeroes dirtyFlags. invalidateAll,
 * hasPendingBindings and executeBindings all read or write dirtyFlags under the instance lock.
 */
package cn.solvoLix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.solvoLix.android.R;

public class DialogClassesListBindingImpl extends DialogClassesListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each value is the slot that view takes in the bindings array. Slot 0 is kept for the
        // root, so ids start at 1, and the casts in the second constructor must change whenever
        // these numbers do.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_classes_list, 1);
        sViewsWithIds.put(R.id.tv_classes_create, 2);
        sViewsWithIds.put(R.id.tv_classes_join, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // Non-zero while a rebind is pending.
    public long dirtyFlags = -1L;


    public DialogClassesListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 is one root slot plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogClassesListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 holds the root layout, which has no entry in sViewsWithIds.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the rebind it requests finds all views in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the initial -1L, which has all 64 bits set, to bit 0 alone. Either value
                // is non-zero, so a rebind stays pending until executeBindings runs.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. Once executeBindings writes 0, this falls through to
            // false.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole bind pass, because no expression or variable feeds
            // these views.
            this.dirtyFlags = 0;
        }
    }
}
