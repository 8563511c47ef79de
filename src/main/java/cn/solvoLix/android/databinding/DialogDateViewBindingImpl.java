/*
 * Binding that resolves a calendar view, a button and a text view under a RelativeLayout root into
 * fixed slots, then marks itself pending. invalidateAll sets dirtyFlags, hasPendingBindings tests
 * it and executeBindings clears it, each inside a lock on this instance. There is no variable or
 * field-change handling beyond that.
 */
package cn.solvoLix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.solvoLix.android.R;

public class DialogDateViewBindingImpl extends DialogDateViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The calendar takes slot 1, the button slot 2 and the close text slot 3. Slot 0 belongs
        // to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calendar_view, 1);
        sViewsWithIds.put(R.id.btn_date_ok, 2);
        sViewsWithIds.put(R.id.tv_close, 3);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    // Non-zero while a rebind is pending.
    public long dirtyFlags = -1L;


    public DialogDateViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 = one root slot + three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogDateViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button comes from slot 2 but is the first view argument, so this list follows the
        // parameters, not the slots.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.CalendarView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root itself and stays in this class, not in the parent.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests a first rebind. dirtyFlags is already non-zero from its initial value, so the
        // binding reports pending from the start either way.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Reached only when dirtyFlags is exactly 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, as a local field count of 0 was passed up and nothing is
        // observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
