/*
 * Builds the favourites screen binding, including a nested binding for the included title layout.
 * mapBindings fills eight slots: the root LinearLayout at 0, the title include at 1 and the views
 * with ids at 2 to 7. The title binding is observed as local field 0, so its changes reach
 * onFieldChange. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * also reach into the title binding.
 */
package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FragmentCollectShelfBindingImpl extends FragmentCollectShelfBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Declares that the root view (index 0) contains one include, layout_title, whose binding
        // goes to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {cn.solvoLix.android.R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the layout order. For example, tv_tab_book maps to 2, and bindings[2] is
        // passed as the tvTabBook argument.
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_tab_book, 2);
        sViewsWithIds.put(cn.solvoLix.android.R.id.view_tab_book, 3);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_tab_album, 4);
        sViewsWithIds.put(cn.solvoLix.android.R.id.view_tab_album, 5);
        sViewsWithIds.put(cn.solvoLix.android.R.id.rv_collect, 6);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_empty, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentCollectShelfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCollectShelfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the included title binding, observed under id 0.
        super(bindingComponent, root, 1
            , (cn.solvoLix.android.databinding.LayoutTitleBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            );
        // Makes this binding the container of the title binding, so the title's rebind requests
        // and changes are routed through this one.
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all flag for this layout. The title binding is invalidated
                // directly on the next line rather than through flag 0x1.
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
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable id treated as viewModel. A value of another type fails the cast with
        // ClassCastException, and any other id returns false.
        if (1 == variableId) {
            setViewModel((cn.solvoLix.android.ui.bookshelf.BookShelfViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.solvoLix.android.ui.bookshelf.BookShelfViewModel ViewModel) {
        // Only stores the reference: no flag is set and no rebind is requested, since
        // executeBindings reads no view model.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title binding observes LiveData with the same owner.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((cn.solvoLix.android.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(cn.solvoLix.android.databinding.LayoutTitleBinding LayoutTitle, int fieldId) {
        // fieldId 0 means the whole included binding changed. Flag 0x1 is set and true is returned
        // so a rebind is scheduled; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the title binding within this pass.
        executeBindingsOn(layoutTitle);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
