/*
 * Binds the word-detail dialog layout. The id table puts seven views in slots 1 to 7 and
 * mapBindings fills an 8-slot array with the LinearLayout root in slot 0. The constructor casts
 * each slot and passes it to the superclass in that class's parameter order. There are no
 * variables or observed fields, so the remaining methods only set, test and clear mDirtyFlags
 * under a lock on this.
 */
package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogWordDetailBindingImpl extends DialogWordDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot order follows the table, tv_word in 1 through tv_explains in 7; the constructor's
        // bindings indices must match.
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_word, 1);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_uk_phonetic, 2);
        sViewsWithIds.put(cn.solvoLix.android.R.id.uk_speech_button, 3);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_us_phonetic, 4);
        sViewsWithIds.put(cn.solvoLix.android.R.id.us_speech_button, 5);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_trans, 6);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_explains, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DialogWordDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the highest slot, 7, plus the root slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogWordDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow superclass order, so bindings[7] (tv_explains) comes first and the two
        // speech buttons, slots 3 and 5, come last as ImageViews.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag mapBindings used to find the root, and setRootTag then links the root to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag 0x1; requestRebind below then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is still pending; 0 only after executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing a value, because the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock; nothing else reads the local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
