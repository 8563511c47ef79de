/*
 * Maps the phone-login layout into typed fields and wires in the title bar, an included layout
 * with its own binding. The static tables put the root at slot 0, the title include at slot 1 and
 * the other eight views at slots 2 to 9. The title binding is registered both as observed field 0
 * and as a contained binding. Invalidation, pending checks, the lifecycle owner and binding
 * execution are all passed on to it. No variables are held here, so executeBindings only clears
 * the flags and runs the title's bindings.
 */
package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * Dirty bits: 0x1 titleBar include, 0x2 invalidate all. No variables are bound.
 */
public class ActivityPhoneLoginBindingImpl extends ActivityPhoneLoginBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 10 matches the slot count given to mapBindings. setIncludes says the view at
        // slot 0 holds one include of layout_title, whose binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {cn.solvoLix.android.R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.solvoLix.android.R.id.layout_content, 2);
        sViewsWithIds.put(cn.solvoLix.android.R.id.et_phone, 3);
        sViewsWithIds.put(cn.solvoLix.android.R.id.et_code, 4);
        sViewsWithIds.put(cn.solvoLix.android.R.id.btn_get_code, 5);
        sViewsWithIds.put(cn.solvoLix.android.R.id.btn_login, 6);
        sViewsWithIds.put(cn.solvoLix.android.R.id.iv_agree, 7);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_protocol, 8);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_privacy, 9);
    }

    public ActivityPhoneLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityPhoneLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the title binding, which is the id
        // onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (LayoutTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Links the title binding to this one as its containing binding. This must come after
        // super(), which stores titleBar, and before invalidateAll, which calls into titleBar.
        setContainedBinding(this.titleBar);
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Marks the title binding dirty as well, so a single invalidateAll refreshes both layouts.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flags are clear, a pending title change keeps the answer
        // true.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down keeps the title binding on the same lifecycle as this one.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((cn.solvoLix.android.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBar(cn.solvoLix.android.databinding.LayoutTitleBinding TitleBar, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; any other id coming from the title
        // binding is ignored.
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
            // The flags are cleared before the child runs. Bit 0x1 is not read here, because the
            // title's own executeBindings handles its changes.
            mDirtyFlags = 0;
        }
        // The only binding work is forwarded to the included layouts.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
