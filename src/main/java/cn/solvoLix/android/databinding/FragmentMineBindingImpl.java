/*
 * Connects the twelve views of the profile layout to the fields of FragmentMineBinding and runs
 * the data-binding cycle for them. The public constructor asks mapBindings to walk the inflated
 * tree into a 13-slot array. The private constructor casts each slot into the superclass fields,
 * and invalidateAll then marks the binding dirty. executeBindings later only clears that mark,
 * since no layout expression is bound here. A view model passed through setVariable or
 * setViewModel is stored and nothing more.
 */
package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    /**
     * With no included layouts, mapBindings finds views only through sViewsWithIds.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots in the bindings array; slot 0 stays for the root
     * ScrollView, so the twelve ids use slots 1 to 12.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.solvoLix.android.R.id.layout_user_info, 1);
        sViewsWithIds.put(cn.solvoLix.android.R.id.layout_avatar, 2);
        sViewsWithIds.put(cn.solvoLix.android.R.id.iv_avatar, 3);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_nickname, 4);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_vip_time, 5);
        sViewsWithIds.put(cn.solvoLix.android.R.id.layout_buy_vip, 6);
        sViewsWithIds.put(cn.solvoLix.android.R.id.layout_collect, 7);
        sViewsWithIds.put(cn.solvoLix.android.R.id.layout_read_record, 8);
        sViewsWithIds.put(cn.solvoLix.android.R.id.layout_delete_list, 9);
        sViewsWithIds.put(cn.solvoLix.android.R.id.layout_customer_service, 10);
        sViewsWithIds.put(cn.solvoLix.android.R.id.layout_setting, 11);
        sViewsWithIds.put(cn.solvoLix.android.R.id.layout_logout, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root plus the twelve mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, not slot order: iv_avatar sits in slot 3,
        // so bindings[3] is cast to ImageView and passed first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's layout tag, which mapBindings has already used; setRootTag then
        // attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        boolean variableSet = true;
        // Only variable id 5 is accepted, and the cast throws ClassCastException for any object
        // that is not a UserInfoViewModel, while null passes through. Every other id returns
        // false.
        if (5 == variableId) {
            setViewModel((cn.solvoLix.android.ui.me.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.solvoLix.android.ui.me.UserInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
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
