/*
 * Binds the rub-ear home layout: a linear root with an included title bar, four tab TextViews and
 * a BookShelfViewPager, and no data variables. mapBindings fills seven slots: the title at 1, the
 * tabs at 2 to 5 and the pager at 6. The constructor reorders these slots into the base class's
 * parameter order. The title bar is the only local field, id 0, and its changes set dirty bit 0x1.
 * Every rebind, invalidate and lifecycle owner is forwarded to it.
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
public class ActivityRubEarMainBindingImpl extends ActivityRubEarMainBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {cn.solvoLix.android.R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have ids but no expressions; the constructor reads them back by these slot
        // numbers, for example tv_cn from slot 4.
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_list, 2);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_en, 3);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_cn, 4);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_collect, 5);
        sViewsWithIds.put(cn.solvoLix.android.R.id.view_pager, 6);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityRubEarMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityRubEarMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base signature, not slot order: tvCn is bindings[4] and tvList is
        // bindings[2]. Swapping two of them would still compile but would assign the wrong
        // TextView.
        super(bindingComponent, root, 1
            , (LayoutTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (cn.solvoLix.lib_base.widget.BookShelfViewPager) bindings[6]
            );
        // Registers the title bar as a contained binding ahead of invalidateAll, which also
        // invalidates it.
        setContainedBinding(this.titleBar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
        // A pending bind in the title bar counts as pending here, even when this binding's own
        // flags are 0.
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
        // Forwarded so the included title bar uses the same lifecycle owner.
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
            mDirtyFlags = 0;
        }
        // The only binding work is forwarded to the included layouts.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
