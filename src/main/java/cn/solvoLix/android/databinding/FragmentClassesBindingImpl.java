/*
 * Binds the classes tab layout. The id table puts twenty-one views in slots 1 to 21, and
 * mapBindings fills a 22-slot array with the FrameLayout root in slot 0. The constructor casts
 * each slot to its type and passes it in superclass parameter order, so indices are not read in
 * sequence. The layout has no variables or observed fields: setVariable returns true for any id,
 * onFieldChange always returns false, and executeBindings only clears the synchronized dirty flag
 * that invalidateAll sets.
 */
package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentClassesBindingImpl extends FragmentClassesBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the table, layout_classes_content in 1 through tv_join_classes in 21; each
        // index must match its cast in the constructor, or the wrong view lands in a field.
        sViewsWithIds.put(cn.solvoLix.android.R.id.layout_classes_content, 1);
        sViewsWithIds.put(cn.solvoLix.android.R.id.layout_classes_name, 2);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_classes_name, 3);
        sViewsWithIds.put(cn.solvoLix.android.R.id.iv_change_classes, 4);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_classes_manage, 5);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_classes_code, 6);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_copy_code, 7);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_invite, 8);
        sViewsWithIds.put(cn.solvoLix.android.R.id.layout_tab_homework, 9);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_tab_homework, 10);
        sViewsWithIds.put(cn.solvoLix.android.R.id.view_tab_homework, 11);
        sViewsWithIds.put(cn.solvoLix.android.R.id.layout_tab_clock, 12);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_tab_clock, 13);
        sViewsWithIds.put(cn.solvoLix.android.R.id.view_tab_clock, 14);
        sViewsWithIds.put(cn.solvoLix.android.R.id.layout_tab_member, 15);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_tab_member, 16);
        sViewsWithIds.put(cn.solvoLix.android.R.id.view_tab_member, 17);
        // vp_classes is slot 18, which the constructor casts to BookShelfViewPager.
        sViewsWithIds.put(cn.solvoLix.android.R.id.vp_classes, 18);
        sViewsWithIds.put(cn.solvoLix.android.R.id.layout_classes_empty, 19);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_create_classes, 20);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_join_classes, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentClassesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the highest slot, 21, plus one for the root in slot 0; adding an id to the table
        // means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentClassesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Arguments follow superclass order, not slot order: for example
        // bindings[4] (iv_change_classes) comes first and bindings[18] (vp_classes) last, while
        // slots 14, 11 and 17 are cast to plain View.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[17]
            , (cn.solvoLix.lib_base.widget.BookShelfViewPager) bindings[18]
            );
        // The FrameLayout root in slot 0 is held privately and is not exposed as a field.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, then setRootTag links the root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists, so setting it marks the whole layout as pending; this
                // replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock and schedules executeBindings instead of calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction, because the constructor's invalidateAll sets 0x1, and again
            // after each invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id gives true and nothing is stored, as the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no rebind is ever requested from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags to zero under the same lock as invalidateAll, so a concurrent
            // invalidation is either cleared here or left pending for the next pass; no view reads
            // the copy.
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
