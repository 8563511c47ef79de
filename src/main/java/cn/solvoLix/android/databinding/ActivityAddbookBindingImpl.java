/*
 * Binds an inflated root to typed fields: an included title layout plus ten ID'd views, which are
 * one button, one image view, two constraint layouts and six text views. mapBindings fills a
 * 12-slot array from the static include and ID tables. The constructor casts each slot into the
 * parent's fields, and the title binding becomes a contained binding. No data variables exist, so
 * dirtyFlags only notes a full invalidation (0x2) or a title change (0x1), and binding work is
 * forwarded to the title binding.
 */
package cn.solvoLix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.solvoLix.android.R;

public class ActivityAddbookBindingImpl extends ActivityAddbookBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // Slot 0 is the root, slot 1 the included title and slots 2 to 11 the views mapped by ID
        // below; mapBindings must receive the same size 12.
        includedLayouts = new IncludedLayouts(12);
        // Under root index 0, the layout_title include fills slot 1 and is inflated from
        // R.layout.layout_title, so that slot holds a LayoutTitleBinding instead of a plain view.
        includedLayouts.setIncludes(0,
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {R.layout.layout_title});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layout_add_qun, 2);
        viewIdMap.put(R.id.tv_qun_title, 3);
        viewIdMap.put(R.id.tv_qun_subtitle, 4);
        viewIdMap.put(R.id.iv_qun_qr, 5);
        viewIdMap.put(R.id.tv_qun_qr_hint, 6);
        viewIdMap.put(R.id.layout_add_book, 7);
        viewIdMap.put(R.id.tv_add_title, 8);
        viewIdMap.put(R.id.tv_add_subtitle, 9);
        viewIdMap.put(R.id.tv_add_url, 10);
        viewIdMap.put(R.id.btn_copy, 11);
    }

    public ActivityAddbookBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    public ActivityAddbookBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 11, the
        // button, comes first and slot 3 comes last. A wrong index here hands over the wrong view
        // or fails the cast with ClassCastException.
        super(bindingComponent, root, 1
            , (Button) bindings[11]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[2]
            , (LayoutTitleBinding) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Marks the title binding as owned by this one, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.layoutTitle);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding counts as pending if this binding or the nested title binding has unapplied
        // changes.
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
        // The nested binding gets the same owner, so any LiveData it observes follows the same
        // lifecycle.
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
    public final boolean onLayoutTitleChanged(LayoutTitleBinding LayoutTitle, int fieldId) {
        // fieldId 0 means the whole title binding changed; only then is bit 0x1 set and true
        // returned.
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
        // The flags are never read here, since no view of this layout is bound to data; clearing
        // them ends the pending state before the title binding runs.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(layoutTitle);
    }
}
