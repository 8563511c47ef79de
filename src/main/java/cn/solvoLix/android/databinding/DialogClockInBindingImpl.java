/*
 * Binding over a RelativeLayout root. It maps three ids into a four-slot array and casts them into
 * the button, scroll view and edit text fields. Construction ends by marking the binding dirty.
 * With no variables, executeBindings only zeroes dirtyFlags, which hasPendingBindings reads under
 * the same lock.
 */
package cn.solvoLix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.solvoLix.android.R;

public class DialogClockInBindingImpl extends DialogClockInBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers do not follow the parent's parameter order. Slot 1, for R.id.header,
        // becomes the NestedScrollView, slot 2 the EditText and slot 3 the Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.btn_clock, 3);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    // Non-zero while a rebind is pending.
    public long dirtyFlags = -1L;


    public DialogClockInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three ids at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogClockInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot in the order 3, 1, 2. Renumbering sViewsWithIds without
        // this list would send a view to a cast of the wrong type.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag once the array has been built from the tree.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0 only. Any non-zero value marks a pending rebind, which requestRebind
                // then schedules.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and reported true, and nothing is kept.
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
            // With nothing to bind, resetting the flags to 0 completes the pass.
            this.dirtyFlags = 0;
        }
    }
}
