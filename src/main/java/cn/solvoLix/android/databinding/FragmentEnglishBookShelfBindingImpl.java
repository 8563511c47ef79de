/*
 * Binds a bookshelf layout whose root is a DrawerLayout and whose other ten views are found by id.
 * The public constructor maps the tree into eleven slots. The private one casts each slot to its
 * view type, passes them to the base class and marks the binding dirty. No bound expressions
 * exist, so the single dirty bit shared under synchronized(this) only records that a rebind is
 * owed.
 */
package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentEnglishBookShelfBindingImpl extends FragmentEnglishBookShelfBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 10 in layout order. Slot 0 is kept for the root, which needs no
        // entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.solvoLix.android.R.id.top_notice_layout, 1);
        sViewsWithIds.put(cn.solvoLix.android.R.id.notice_title_text, 2);
        sViewsWithIds.put(cn.solvoLix.android.R.id.notice_cancel_icon, 3);
        sViewsWithIds.put(cn.solvoLix.android.R.id.menu_layout, 4);
        sViewsWithIds.put(cn.solvoLix.android.R.id.search_text_view, 5);
        sViewsWithIds.put(cn.solvoLix.android.R.id.book_levels_text, 6);
        sViewsWithIds.put(cn.solvoLix.android.R.id.rub_ear_layout, 7);
        sViewsWithIds.put(cn.solvoLix.android.R.id.en_book_title_list, 8);
        sViewsWithIds.put(cn.solvoLix.android.R.id.en_bookshelf_list, 9);
        sViewsWithIds.put(cn.solvoLix.android.R.id.left_drawer_list, 10);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentEnglishBookShelfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentEnglishBookShelfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Slots are passed out of numeric order because the base constructor
        // takes views sorted by field name. For example, slot 6 (book_levels_text) goes first and
        // slot 0 (the root) goes second as drawerLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            );
        // The root needs no extra field because it is the drawerLayout view itself. Its marker tag
        // is cleared before setRootTag attaches this binding to it.
        this.drawerLayout.setTag(null);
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
        // Only id 1 reaches setViewModel. Every other id returns false so the caller can tell the
        // variable was not taken.
        if (1 == variableId) {
            setViewModel((cn.solvoLix.android.ui.bookshelf.BookShelfViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Keeps the reference without setting a dirty bit or requesting a rebind.
     */
    public void setViewModel(@Nullable cn.solvoLix.android.ui.bookshelf.BookShelfViewModel ViewModel) {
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
