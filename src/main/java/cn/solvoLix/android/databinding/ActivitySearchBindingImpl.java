/*
 * Binds the search layout: a linear root with title and top-search includes, hint and clear
 * TextViews, the search_record and search_list RecyclerViews and an empty TextView, with no data
 * variables. mapBindings fills eight slots, with the includes at 1 and 2 and the id-only views at
 * 3 to 7. The constructor passes these slots in the base class's parameter order. The two includes
 * are local fields 0 and 1, which set dirty bits 0x1 and 0x2. Invalidation, pending checks,
 * lifecycle owner and execution are each forwarded to both includes, title first.
 */
package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * Dirty bits: 0x1 layoutTitle include, 0x2 layoutTopSearch include, 0x4 invalidate all. No variables are bound.
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Both includes sit directly under the root; their names, slots and layouts correspond by
        // position across the three arrays.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title", "layout_top_search"},
            new int[] {1, 2},
            new int[] {cn.solvoLix.android.R.layout.layout_title, cn.solvoLix.android.R.layout.layout_top_search});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.solvoLix.android.R.id.hint_text, 3);
        sViewsWithIds.put(cn.solvoLix.android.R.id.clear_text, 4);
        sViewsWithIds.put(cn.solvoLix.android.R.id.search_record, 5);
        sViewsWithIds.put(cn.solvoLix.android.R.id.empty_text, 6);
        sViewsWithIds.put(cn.solvoLix.android.R.id.search_list, 7);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one per include. As an example, clearText comes from bindings[4],
        // which matches clear_text's slot in sViewsWithIds.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (LayoutTitleBinding) bindings[1]
            , (LayoutTopSearchBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        setContainedBinding(this.layoutTitle);
        // Each include is registered as contained before invalidateAll, called last, invalidates
        // it too.
        setContainedBinding(this.layoutTopSearch);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x4 and marks both includes dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        layoutTitle.invalidateAll();
        layoutTopSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks this binding's flags first, then each include; the first pending one ends the
        // check.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        if (layoutTopSearch.hasPendingBindings()) {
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
        layoutTitle.setLifecycleOwner(lifecycleOwner);
        layoutTopSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((cn.solvoLix.android.databinding.LayoutTitleBinding) object, fieldId);
            case 1 :
                // Slot 1 is matched to the top-search binding; any other slot returns false.
                return onChangeLayoutTopSearch((cn.solvoLix.android.databinding.LayoutTopSearchBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutTitle(cn.solvoLix.android.databinding.LayoutTitleBinding LayoutTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLayoutTopSearch(cn.solvoLix.android.databinding.LayoutTopSearchBinding LayoutTopSearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the includes run, so a change that arrives while they bind
            // sets fresh bits instead of being erased.
            mDirtyFlags = 0;
        }
        // The only binding work is forwarded to the included layouts.
        executeBindingsOn(layoutTitle);
        // The search bar binds after the title, in the same order as the fields and the invalidate
        // calls.
        executeBindingsOn(layoutTopSearch);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
