/*
 * Builds the rename screen's binding. mapBindings fills a 4-slot array with the root, the title
 * include, the nickname field and the upload button, and the constructor casts the slots into the
 * parent's fields. No variable is bound, so each pass only clears the flags and runs the title
 * include. The include's changes set bit 0x1, which only leads to that pass.
 */
package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * Dirty bits: 0x1 layoutTitle include, 0x2 invalidate all. No variables are bound.
 */
public class ActivityEditUsernameBindingImpl extends ActivityEditUsernameBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 root, 1 layout_title, 2 et_teacher_nick, 3 btn_upload. The 4 must equal the count
        // given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {cn.solvoLix.android.R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.solvoLix.android.R.id.et_teacher_nick, 2);
        sViewsWithIds.put(cn.solvoLix.android.R.id.btn_upload, 3);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityEditUsernameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityEditUsernameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnUpload is the first argument but comes from slot 3; etTeacherNick comes from slot 2.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (LayoutTitleBinding) bindings[1]
            );
        setContainedBinding(this.layoutTitle);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, once layoutTitle is set, since it invalidates the include too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 discards any pending include bit; a full pass covers it anyway.
                mDirtyFlags = 0x2L;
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
        // A dirty title include counts as pending even with this binding's own flags at 0.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // setVariable takes no variable id here and does not touch the flags.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include observes under the same lifecycle owner as this binding.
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
        // Any field id other than 0 is ignored and returns false.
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
            // The flags are cleared before the include runs, so changes during the pass request a
            // new one.
            mDirtyFlags = 0;
        }
        // The only binding work is forwarded to the included layouts.
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
