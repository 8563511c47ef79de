/*
 * Binding for a layout with twenty mapped views: a title container, a content container, five row
 * groups each made of a LinearLayout, a TextView and an ImageView, and a close view. It builds a
 * 21-slot array from the root, casts the twenty id slots into the parent's constructor, keeps slot
 * 0 as the RelativeLayout root and then marks itself dirty. Rebinding carries no data, and
 * dirtyFlags alone tracks whether a pass is pending.
 */
package cn.solvoLix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.solvoLix.android.R;

public class DialogEarClockViewBindingImpl extends DialogEarClockViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Row ids come in threes: a container, its text and its image. For example, the _15 row
        // takes slots 8, 9 and 10. R.id.tv_close ends the list at slot 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_ear_clock_title, 1);
        sViewsWithIds.put(R.id.tv_ear_clock_title, 2);
        sViewsWithIds.put(R.id.iv_ear_clock_title, 3);
        sViewsWithIds.put(R.id.ll_ear_clock_content, 4);
        sViewsWithIds.put(R.id.ll_ear_clock_none, 5);
        sViewsWithIds.put(R.id.tv_ear_clock_none, 6);
        sViewsWithIds.put(R.id.iv_ear_clock_none, 7);
        sViewsWithIds.put(R.id.ll_ear_clock_15, 8);
        sViewsWithIds.put(R.id.tv_ear_clock_15, 9);
        sViewsWithIds.put(R.id.iv_ear_clock_15, 10);
        sViewsWithIds.put(R.id.ll_ear_clock_30, 11);
        sViewsWithIds.put(R.id.tv_ear_clock_30, 12);
        sViewsWithIds.put(R.id.iv_ear_clock_30, 13);
        sViewsWithIds.put(R.id.ll_ear_clock_60, 14);
        sViewsWithIds.put(R.id.tv_ear_clock_60, 15);
        sViewsWithIds.put(R.id.iv_ear_clock_60, 16);
        sViewsWithIds.put(R.id.ll_ear_clock_90, 17);
        sViewsWithIds.put(R.id.tv_ear_clock_90, 18);
        sViewsWithIds.put(R.id.iv_ear_clock_90, 19);
        sViewsWithIds.put(R.id.tv_close, 20);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    // Non-zero while a rebind is pending.
    public long dirtyFlags = -1L;


    public DialogEarClockViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: 0 for the root plus the twenty ids from 1 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public DialogEarClockViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are grouped by type, not by row. First come images 10, 13, 16, 19, 7 and 3. Then
        // containers 8, 11, 14, 17, 4 and 5, then slot 1 as a RelativeLayout and slot 20 as a
        // Button, then texts 9, 12, 15, 18, 6 and 2. Changing any slot number in sViewsWithIds
        // means changing its cast here too.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // The root layout is the only mapped view not passed to the parent.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the rebind request sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock that hasPendingBindings also takes, so a reader on
                // another thread sees either the old or the new long value.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True both for the initial -1L and for 0x1L after invalidation.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and returns true without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only effect of a bind pass here.
            this.dirtyFlags = 0;
        }
    }
}
