/*
 * Binds the homework finish state layout to the fields of ActivityHomeworkFinishStateBinding: a
 * root LinearLayout, the included title, three tab texts and the pager. The constructor maps the
 * views once and links the title binding as a child. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all reach that child as well. A whole-object change of the
 * title sets bit 0x1.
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
public class ActivityHomeworkFinishStateBindingImpl extends ActivityHomeworkFinishStateBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 6 slots: root 0, title include 1 and the four id views at 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {cn.solvoLix.android.R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // The tab texts take slots 2 to 4 in layout order, but the constructor passes them in
        // field order.
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_hw_list, 2);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_hw_finish, 3);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_hw_no_finish, 4);
        sViewsWithIds.put(cn.solvoLix.android.R.id.vp_homework, 5);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityHomeworkFinishStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityHomeworkFinishStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field order is not slot order: tvHwFinish takes bindings[3] and tvHwList takes
        // bindings[2]; local field count 1 reserves observer slot 0 for the title.
        super(bindingComponent, root, 1
            , (LayoutTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (cn.solvoLix.lib_base.widget.BookShelfViewPager) bindings[5]
            );
        // Parents the title binding to this one, so its rebinds join this cycle.
        setContainedBinding(this.layoutTitle);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the binding be found from its root view.
        setRootTag(root);
        // Overwrites the all-ones start value of mDirtyFlags with 0x2 and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Not ORed, so this replaces a pending 0x1 bit.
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
        // Asked after releasing the lock, because the title holds its own flags.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always returns true without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title on the same lifecycle owner.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only observer slot 0 exists; any other id returns false.
                return onChangeLayoutTitle((cn.solvoLix.android.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutTitle(cn.solvoLix.android.databinding.LayoutTitleBinding LayoutTitle, int fieldId) {
        // Field id 0 stands for the whole object; other ids return false and leave the flags
        // alone.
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
            // Reset first, so a change raised while the title executes is kept for the next pass.
            mDirtyFlags = 0;
        }
        // The only binding work is forwarded to the included layouts.
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
