/*
 * Connects the homework editor layout to its abstract binding. The seventeen-slot table maps each
 * id to an index. mapBindings fills an Object[17], and the constructor casts it in field order,
 * keeps the root LinearLayout, registers the title include and invalidates. From then on, each
 * invalidate, pending check, lifecycle owner and execute call is handled here and also passed on
 * to layoutTitle. The layout binds no expressions, so the include is where the real binding work
 * happens.
 */
package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * Dirty bits: 0x1 layoutTitle include, 0x2 invalidate all. No variables are bound.
 */
public class ActivityCreateHomeworkBindingImpl extends ActivityCreateHomeworkBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: root 0, the title include 1 and id views 2 to 16. This must equal the
        // count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The include sits in the root (index 0), goes to slot 1 and is inflated from
        // R.layout.layout_title.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {cn.solvoLix.android.R.layout.layout_title});
        // Slot order follows these puts. For example, et_homework_title is 2, rv_classes is 5 and
        // btn_submit is 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.solvoLix.android.R.id.et_homework_title, 2);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_show_date, 3);
        sViewsWithIds.put(cn.solvoLix.android.R.id.layout_classes, 4);
        sViewsWithIds.put(cn.solvoLix.android.R.id.rv_classes, 5);
        sViewsWithIds.put(cn.solvoLix.android.R.id.iv_finish_listen, 6);
        sViewsWithIds.put(cn.solvoLix.android.R.id.iv_finish_recommend, 7);
        sViewsWithIds.put(cn.solvoLix.android.R.id.iv_book_type_book, 8);
        sViewsWithIds.put(cn.solvoLix.android.R.id.iv_book_type_textbook, 9);
        sViewsWithIds.put(cn.solvoLix.android.R.id.layout_textbook, 10);
        sViewsWithIds.put(cn.solvoLix.android.R.id.iv_textbook_cover, 11);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_textbook_title, 12);
        sViewsWithIds.put(cn.solvoLix.android.R.id.rv_books, 13);
        sViewsWithIds.put(cn.solvoLix.android.R.id.rv_textbook_pages, 14);
        sViewsWithIds.put(cn.solvoLix.android.R.id.btn_add_book, 15);
        sViewsWithIds.put(cn.solvoLix.android.R.id.btn_submit, 16);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityCreateHomeworkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Any change in the slot count must be made here and in IncludedLayouts together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityCreateHomeworkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are ordered by constructor parameter, not by slot. For example, the first
        // argument is bindings[15] (btn_add_book) for btnAddBook, and the third is bindings[2]
        // (et_homework_title) for etHomeworkTitle.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (LayoutTitleBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            );
        // Registers the include as local field 0, the one slot that the count of 1 above reserves.
        setContainedBinding(this.layoutTitle);
        // Slot 0 is the root, kept only in this subclass.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Frees the root's layout tag before setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so earlier bits are replaced by the invalidate-all
                // bit.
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
        // Checked outside the lock; the include guards its own flags.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every call returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include follows the same lifecycle owner as the screen.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 (layoutTitle) is registered; other ids return false and cause
                // no rebind.
                return onChangeLayoutTitle((cn.solvoLix.android.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutTitle(cn.solvoLix.android.databinding.LayoutTitleBinding LayoutTitle, int fieldId) {
        // Field id 0 is the only change that marks this binding dirty and requests a rebind.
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
            // Cleared under the lock before the include executes, so updates that arrive during
            // the bind leave a bit behind for the next pass.
            mDirtyFlags = 0;
        }
        // The only binding work is forwarded to the included layouts.
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
