/*
 * Binds a screen whose root ConstraintLayout holds an included layout_title binding and eleven
 * id-tagged views: an avatar ImageView, a RelativeLayout, two Buttons, TextViews and a
 * RecyclerView. The constructor takes every view from the 13-slot array built by mapBindings,
 * links the title as a contained binding and calls invalidateAll. No expression binds any of these
 * views. dirtyFlags gets bit 1 when the title binding changes and is set to 2 on invalidateAll,
 * and executeBindings clears the flags before running the title's own bindings.
 */
package cn.solvoLix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cn.solvoLix.android.R;

public class ActivityClockDetailBindingImpl extends ActivityClockDetailBinding {
    /**
     * Thirteen slots: the root at 0, the layout_title binding at 1 as declared in the static
     * block, and the views tagged by id at 2 to 12.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(13);
    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * Initialized to -1, then set to 2 by the invalidateAll call at the end of the constructor.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        includedLayouts.setIncludes(0, new String[]{"layout_title"}, new int[]{1}, new int[]{R.layout.layout_title});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_avatar, 2);
        viewsWithIds.put(R.id.rl_head, 3);
        viewsWithIds.put(R.id.tv_user_name, 4);
        viewsWithIds.put(R.id.tv_clock_time, 5);
        viewsWithIds.put(R.id.tv_clock_day, 6);
        viewsWithIds.put(R.id.tv_clock_book_count, 7);
        viewsWithIds.put(R.id.btn_follow, 8);
        viewsWithIds.put(R.id.tv_clock_content, 9);
        viewsWithIds.put(R.id.tv_book_content_count, 10);
        viewsWithIds.put(R.id.rv_clock, 11);
        viewsWithIds.put(R.id.btn_clock, 12);
    }

    public ActivityClockDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }

    public ActivityClockDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the included title. The casts follow the slot numbers from the
        // static block; for example, slot 12 is btn_clock and slot 8 is btn_follow.
        super(bindingComponent, root, 1, (Button) bindings[12], (Button) bindings[8], (ImageView) bindings[2], (LayoutTitleBinding) bindings[1], (RelativeLayout) bindings[3], (RecyclerView) bindings[11], (TextView) bindings[10], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[4]);
        // Registers this binding as the title's container, so the title's changes reach
        // onFieldChange.
        setContainedBinding(this.layoutTitle);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. Any earlier bit 1 is covered by the full pass anyway.
            this.dirtyFlags = 2;
        }
        // The included binding keeps its own flags, so it needs its own invalidate.
        this.layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // With this binding's flags clear, the result depends only on the included title.
        if (this.layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and keeps nothing. No variable feeds this layout's
        // bindings.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included title, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeLayoutTitle((LayoutTitleBinding) object, fieldId);
    }

    public final boolean onChangeLayoutTitle(LayoutTitleBinding LayoutTitle, int fieldId) {
        // Field id 0 marks a change to the whole title binding and sets bit 1. Other ids return
        // false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions in this layout, the pass is clearing the flags and executing the
            // title binding's pending work.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.layoutTitle);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title binding receives the same lifecycle owner, so its LiveData
        // observation follows it.
        this.layoutTitle.setLifecycleOwner(lifecycleOwner);
    }
}
