/*
 * Builds the reading-plan editor binding from an inflated view tree. A static table maps each view
 * id to a slot, the two-argument constructor has the library fill a 25-slot array, and the
 * three-argument constructor casts the slots into the typed fields. After wiring, invalidateAll
 * marks the binding dirty and schedules a pass. No variables are bound, so each pass only clears
 * the flags and runs the title include's own bindings. Changes reported by that include set a bit
 * that the pass clears without reading.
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
public class ActivityCreateReadPlanBindingImpl extends ActivityCreateReadPlanBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes layout_title, whose binding fills slot 1. The 25 is the total
        // slot count and must match the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {cn.solvoLix.android.R.layout.layout_title});
        // Ids map to slots 2 to 24. For example, et_plan_name maps to 2, so bindings[2] becomes
        // etPlanName, the third typed argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.solvoLix.android.R.id.et_plan_name, 2);
        sViewsWithIds.put(cn.solvoLix.android.R.id.iv_default_check, 3);
        sViewsWithIds.put(cn.solvoLix.android.R.id.iv_custom_check, 4);
        sViewsWithIds.put(cn.solvoLix.android.R.id.layout_plan_content, 5);
        sViewsWithIds.put(cn.solvoLix.android.R.id.layout_default_plan, 6);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_day_count_sub, 7);
        sViewsWithIds.put(cn.solvoLix.android.R.id.et_day_count, 8);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_day_count_add, 9);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_repeat, 10);
        sViewsWithIds.put(cn.solvoLix.android.R.id.iv_repeat_arrow, 11);
        sViewsWithIds.put(cn.solvoLix.android.R.id.layout_repeat_menu, 12);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_repeat_close, 13);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_repeat0, 14);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_repeat1, 15);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_repeat2, 16);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_repeat3, 17);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_repeat4, 18);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_repeat5, 19);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_repeat_cancel, 20);
        sViewsWithIds.put(cn.solvoLix.android.R.id.rv_default_plan, 21);
        sViewsWithIds.put(cn.solvoLix.android.R.id.btn_add_album, 22);
        sViewsWithIds.put(cn.solvoLix.android.R.id.layout_custom_plan, 23);
        sViewsWithIds.put(cn.solvoLix.android.R.id.rv_custom_plan, 24);
    }
    /**
     * Set from slot 0; the root has no entry in sViewsWithIds, so it is not one of the parent's
     * typed fields.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityCreateReadPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the array that the other constructor indexes by
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public ActivityCreateReadPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order: btnAddAlbum comes first from
        // slot 22, then etDayCount from slot 8.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[22]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (LayoutTitleBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            );
        // Registers layoutTitle as contained in this binding, so the include is driven through
        // this binding's passes.
        setContainedBinding(this.layoutTitle);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the view's tag. setRootTag runs afterwards so that, when rootLayout is the root
        // itself, the binding stored on it is not erased.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs only after every field is assigned, because invalidateAll dereferences layoutTitle.
        // It also replaces the all-ones initial flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so a pending include bit is dropped; 0x2 alone already forces a
        // full pass.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock and the include is asked afterwards, so a clean parent
        // with a dirty title still reports pending work.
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
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The include receives the same owner, so it observes under the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((cn.solvoLix.android.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutTitle(cn.solvoLix.android.databinding.LayoutTitleBinding LayoutTitle, int fieldId) {
        // Only field id 0 counts as a change of the include itself; any other id returns false and
        // leaves the flags untouched.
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
            // Flags are cleared before the include runs, so a change reported during the pass sets
            // a fresh bit and requests another pass.
            mDirtyFlags = 0;
        }
        // The only binding work is forwarded to the included layouts.
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
