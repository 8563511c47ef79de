/*
 * Connects an inflated item_study_two_header tree to the fifteen fields of
 * ItemStudyTwoHeaderBinding and writes no data into them. The id table gives each view a slot, and
 * mapBindings fills a sixteen-slot array from the tree. The second constructor casts each slot to
 * its field type and keeps slot 0 as the LinearLayout root. The dirty flags then carry one rebind
 * request through hasPendingBindings and executeBindings, which only clears them.
 */
package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.solvoLix.android.R;

/**
 * Binding for item_study_two_header; it holds views only and binds no data.
 */
public class ItemStudyTwoHeaderBindingImpl extends ItemStudyTwoHeaderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow this table, not field order: tv_study_count is slot 1 and becomes
        // tvStudyCount, the twelfth argument below.
        sViewsWithIds.put(R.id.tv_study_count, 1);
        sViewsWithIds.put(R.id.tv_study_today_count, 2);
        sViewsWithIds.put(R.id.tv_study_week_count, 3);
        sViewsWithIds.put(R.id.tv_study_month_count, 4);
        sViewsWithIds.put(R.id.btn_clock_in, 5);
        sViewsWithIds.put(R.id.con_clock_calendar, 6);
        sViewsWithIds.put(R.id.tv_cal_title, 7);
        sViewsWithIds.put(R.id.tv_cal_count, 8);
        // The week ids take slots 9 to 15 in order, so tv_clock_week_3 sits in slot 11 and is
        // passed as tvClockWeek3.
        sViewsWithIds.put(R.id.tv_clock_week_1, 9);
        sViewsWithIds.put(R.id.tv_clock_week_2, 10);
        sViewsWithIds.put(R.id.tv_clock_week_3, 11);
        sViewsWithIds.put(R.id.tv_clock_week_4, 12);
        sViewsWithIds.put(R.id.tv_clock_week_5, 13);
        sViewsWithIds.put(R.id.tv_clock_week_6, 14);
        sViewsWithIds.put(R.id.tv_clock_week_7, 15);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ItemStudyTwoHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots hold the root in slot 0 and the fifteen mapped ids in slots 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ItemStudyTwoHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 8 and 7 are passed in that order because the base constructor takes tvCalCount
        // before tvCalTitle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The cast requires the layout's root element to be a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. Setting it replaces the all-ones start value and leaves
                // exactly one pass pending.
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
