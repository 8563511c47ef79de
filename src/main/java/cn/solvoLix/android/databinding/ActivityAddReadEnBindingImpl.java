/*
 * Builds the parent's view references from an inflated root and keeps them in step with a nested
 * title binding. The static tables tell ViewDataBinding.mapBindings where each view goes in a
 * 7-slot array. The second constructor casts those slots into the parent's fields and registers
 * the title binding as contained. With no data variables, dirtyFlags only records a full
 * invalidation (0x2) or a title change (0x1), and executeBindings just clears it and forwards to
 * the title binding.
 */
package cn.solvoLix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cn.solvoLix.android.R;

public class ActivityAddReadEnBindingImpl extends ActivityAddReadEnBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Starts at -1, every bit set, so the binding reads as pending even before invalidateAll runs;
     * every access below happens under synchronized(this).
     */
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // Slot 0 is the root, slot 1 the included title layout and slots 2 to 6 the ID'd views
        // below; the constructor passes the same size 7 to mapBindings.
        includedLayouts = new IncludedLayouts(7);
        includedLayouts.setIncludes(0,
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {R.layout.layout_title});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layout_top_search, 2);
        viewIdMap.put(R.id.iv_search, 3);
        viewIdMap.put(R.id.dt_search, 4);
        viewIdMap.put(R.id.rv_en_book_title, 5);
        viewIdMap.put(R.id.rv_en_bookshelf, 6);
    }

    public ActivityAddReadEnBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    public ActivityAddReadEnBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (LayoutTitleBinding) bindings[1]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[6]
            );
        setContainedBinding(this.layoutTitle);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's layout tag is only needed while mapBindings locates views, so it is cleared;
        // setRootTag then attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment: a pending title-change bit is overwritten by the
                // full-invalidation bit, which already covers it.
                dirtyFlags = 0x2L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLayoutTitleChanged((LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, meaning the whole object changed, sets bit 0x1 and returns true; any other
     * property id is ignored.
     */
    public final boolean onLayoutTitleChanged(LayoutTitleBinding LayoutTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared without being read, because no view here depends on them; the
        // title binding is run every time and handles its own state.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(layoutTitle);
    }
}
