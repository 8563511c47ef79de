/*
 * Binding that maps five ids under a RelativeLayout root into a six-slot array and casts them into
 * the header, title, hint and two button fields. After construction it marks itself dirty. Because
 * it has no variables, executeBindings just zeroes dirtyFlags, and hasPendingBindings reports
 * whether that has happened since the last invalidation, both under the instance lock.
 */
package cn.solvoLix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.solvoLix.android.R;

public class DialogHintBindingImpl extends DialogHintBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Here ok takes slot 4 and cancel slot 5. The constructor reads them in that pairing, so
        // swapping either number needs a matching change to the casts.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_hint_content, 3);
        sViewsWithIds.put(R.id.ok, 4);
        sViewsWithIds.put(R.id.cancel, 5);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    // Non-zero while a rebind is pending.
    public long dirtyFlags = -1L;


    public DialogHintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and five ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogHintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cancel comes from slot 5, the header from 1, OK from 4, the hint from 3 and the title
        // from 2.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 holds the root, which has no id entry of its own.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is enough to mark a pending rebind. Its exact value does not matter, only
                // that it is non-zero.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial -1L also passes this test, so a new binding counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set and stores none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, with local field count 0, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The bind pass only clears the flags, after which hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }
}
