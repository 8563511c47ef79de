/*
 * Turns the login layout's views into typed fields and keeps the data-binding bookkeeping for a
 * layout that has no variables and no included layouts. The static id table tells mapBindings
 * which of 14 array slots each view goes into. The second constructor then passes those slots to
 * the superclass and the root to rootLayout. executeBindings does no view work beyond clearing
 * mDirtyFlags, so a rebind only resets the flag.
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
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 to 13 because slot 0 is the root. The count of 14 given to mapBindings
        // must stay one above the highest slot, or a new entry would fall outside the array.
        sViewsWithIds.put(cn.solvoLix.android.R.id.layout_phone, 1);
        sViewsWithIds.put(cn.solvoLix.android.R.id.btn_wx_login, 2);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_phone_login, 3);
        sViewsWithIds.put(cn.solvoLix.android.R.id.iv_agree, 4);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_protocol, 5);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_privacy, 6);
        sViewsWithIds.put(cn.solvoLix.android.R.id.layout_pad, 7);
        sViewsWithIds.put(cn.solvoLix.android.R.id.iv_qr_code, 8);
        sViewsWithIds.put(cn.solvoLix.android.R.id.btn_pad_wx_login, 9);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_pad_phone_login, 10);
        sViewsWithIds.put(cn.solvoLix.android.R.id.iv_pad_agree, 11);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_pad_protocol, 12);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_pad_privacy, 13);
    }
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange has no field to
        // handle. Each cast reads the slot the static table assigned: for example, bindings[9] is
        // btn_pad_wx_login and bindings[2] is btn_wx_login.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared once it has been mapped, and setRootTag then tags the root
        // with this binding. invalidateAll comes last and schedules the first rebind, which has no
        // view work.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read and written under this lock, and requestRebind is called after
        // the lock is released.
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
        // No variables are declared here, so nothing is stored and true comes back for any id.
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
            // Resetting the flag to 0 is what makes hasPendingBindings report false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
