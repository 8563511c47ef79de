/*
 * Binds the membership-sharing screen: a LinearLayout root with the included title bar in slot 1
 * and sixteen views found by id in slots 2 to 17. There are no variables, so the only binding work
 * is the titleBar include. invalidateAll and onChangeTitleBar set bits in mDirtyFlags,
 * requestRebind schedules a pass, and executeBindings clears the bits and forwards the pass to
 * titleBar. hasPendingBindings and setLifecycleOwner also reach into the include, so its state
 * follows this binding's.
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
public class ActivityShareVipBindingImpl extends ActivityShareVipBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 18 is the root plus one include plus sixteen id-mapped views; slot 0 includes
        // layout_title into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {cn.solvoLix.android.R.layout.layout_title});
        // Slots follow the order of the views in the layout, so they differ from the base's field
        // order, which is alphabetical.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_vip_status, 2);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_need_users, 3);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_vip_days, 4);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_long_vip_end_time, 5);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_long_vip_users, 6);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_users, 7);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_share_text, 8);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_copy_text, 9);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_copy_comment, 10);
        sViewsWithIds.put(cn.solvoLix.android.R.id.btn_share, 11);
        sViewsWithIds.put(cn.solvoLix.android.R.id.iv_bookshelf_one, 12);
        sViewsWithIds.put(cn.solvoLix.android.R.id.btn_save_one, 13);
        sViewsWithIds.put(cn.solvoLix.android.R.id.iv_bookshelf_two, 14);
        sViewsWithIds.put(cn.solvoLix.android.R.id.btn_save_two, 15);
        sViewsWithIds.put(cn.solvoLix.android.R.id.iv_qr_code, 16);
        sViewsWithIds.put(cn.solvoLix.android.R.id.btn_save_qr_code, 17);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityShareVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all 18 slots in one walk of root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivityShareVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base's field order, not the slot order. For example, the first,
        // btnSaveOne, is slot 13 and the last, tvVipStatus, is slot 2.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (LayoutTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Links titleBar as local field 0 so its changes reach onFieldChange.
        setContainedBinding(this.titleBar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the flags become exactly 0x2 and one pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: after an invalidate, any earlier 0x1 bit is covered by
                // the full rebind.
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own flags and would not rebind without its own invalidate.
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
        // Reports pending work while titleBar still has work, even when this binding's flags are
        // 0.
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
        // Passes the same owner to the include so any LiveData bound there is observed with this
        // screen's lifecycle.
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
        // Only fieldId 0 marks the include dirty with 0x1; any other id returns false and is
        // ignored.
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
        // The flags are cleared before the include runs, so a change raised during its pass sets
        // bits for the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The only binding work is forwarded to the included layouts.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
