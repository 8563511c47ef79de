/*
 * Binds the Chinese bookshelf layout, whose root is the DrawerLayout. The id table puts seven
 * views in slots 1 to 7, and mapBindings fills an 8-slot array with the root in slot 0. Unlike the
 * dialogs, the root is passed to the superclass as drawerLayout rather than kept in a private
 * field. Variable id 1 is routed to setViewModel, which only stores the model. The dirty flag is
 * set, tested and cleared under a lock, and executeBindings updates no view.
 */
package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentChineseBookShelfBindingImpl extends FragmentChineseBookShelfBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the table order, top_bar_layout in 1 through left_drawer_list in 7; the
        // constructor reads exactly these indices.
        sViewsWithIds.put(cn.solvoLix.android.R.id.top_bar_layout, 1);
        sViewsWithIds.put(cn.solvoLix.android.R.id.menu_layout, 2);
        sViewsWithIds.put(cn.solvoLix.android.R.id.search_text_view, 3);
        sViewsWithIds.put(cn.solvoLix.android.R.id.rub_ear_layout, 4);
        sViewsWithIds.put(cn.solvoLix.android.R.id.cn_bookshelf_list, 5);
        sViewsWithIds.put(cn.solvoLix.android.R.id.cn_hidden_text, 6);
        sViewsWithIds.put(cn.solvoLix.android.R.id.left_drawer_list, 7);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentChineseBookShelfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the highest slot, 7, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentChineseBookShelfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the DrawerLayout root and doubles as the drawerLayout field; the other
        // slots are cast in superclass parameter order, so bindings[5] (cn_bookshelf_list) comes
        // first.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clears the root's lookup tag through the drawerLayout field, since the root is not held
        // separately, and setRootTag then attaches this binding to it.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; setViewModel does not touch it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this binding accepts. For example, setVariable(1, model)
        // stores the model and returns true, while any other id returns false and changes nothing;
        // a value that is not a BookShelfViewModel throws ClassCastException.
        if (1 == variableId) {
            setViewModel((cn.solvoLix.android.ui.bookshelf.BookShelfViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.solvoLix.android.ui.bookshelf.BookShelfViewModel ViewModel) {
        // Stores the reference only: no dirty bit is set and no rebind is requested, so
        // getViewModel returns it but no view changes.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes are never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step; no view is updated from them.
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
