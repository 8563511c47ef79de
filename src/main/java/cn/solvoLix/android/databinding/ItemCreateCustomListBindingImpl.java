/*
 * Builds the custom plan list item binding from inflated views. mapBindings fills a ten-slot
 * array: the RelativeLayout root at 0 and nine views with ids at 1 to 9. The constructor casts
 * slots 1 to 9 into the base fields and keeps slot 0 as rootLayout. After clearing the root's
 * layout tag and recording itself on the root, it requests a first rebind. executeBindings only
 * resets the dirty flag.
 */
package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.solvoLix.android.R;

/**
 * Binding for item_create_custom_list; it holds views only and binds no data.
 */
public class ItemCreateCustomListBindingImpl extends ItemCreateCustomListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.top_View is used with its mixed case as it stands. The numbers 1 to 9 are the
        // indices the constructor reads; for example, rl_plan_books_name is 8 and becomes
        // rlPlanBooksName.
        sViewsWithIds.put(R.id.top_View, 1);
        sViewsWithIds.put(R.id.view_line, 2);
        sViewsWithIds.put(R.id.custom_plan_content_layout, 3);
        sViewsWithIds.put(R.id.iv_book_bg, 4);
        sViewsWithIds.put(R.id.book_delete, 5);
        sViewsWithIds.put(R.id.custom_plan_add_layout, 6);
        sViewsWithIds.put(R.id.iv_custom_plan_add_bg, 7);
        sViewsWithIds.put(R.id.rl_plan_books_name, 8);
        sViewsWithIds.put(R.id.tv_book_name, 9);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ItemCreateCustomListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemCreateCustomListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reads slots 5, 6, 3, 4, 7, 8, 1, 9, 2 in the order of the base parameters. Slots 6 and 3
        // are both ConstraintLayouts, and 1 and 2 are both Views, so swapping either pair compiles
        // and casts without error.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[2]
            );
        // The root here is a RelativeLayout, unlike the LinearLayout roots of the other row
        // bindings; the cast throws if the layout root changes type.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding pending and schedules the pass that ends in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned under the lock shared with executeBindings and hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing here is what ends the pending state; nothing else ever clears mDirtyFlags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
