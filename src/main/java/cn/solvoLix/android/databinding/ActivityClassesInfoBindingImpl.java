/*
 * Binds the class-info screen. Its root ConstraintLayout holds an included layout_title binding
 * and eleven id-tagged views, among them RelativeLayouts, TextViews, an ImageView and a
 * RecyclerView. The constructor fills every view field from the 13-slot array returned by
 * mapBindings, links the title as a contained binding and calls invalidateAll. The layout binds no
 * expressions of its own. dirtyFlags gets bit 1 when the title binding changes and is set to 2 by
 * invalidateAll; executeBindings clears the flags and delegates to the title binding.
 */
package cn.solvoLix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

public class ActivityClassesInfoBindingImpl extends ActivityClassesInfoBinding {
    /**
     * Thirteen slots: the root at 0, the included layout_title binding at 1 as set in the static
     * block, and the id-tagged views at 2 to 12.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(13);
    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts at -1. The constructor's invalidateAll call replaces it with 2, because field
     * initializers run after the super call and before the constructor body.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        includedLayouts.setIncludes(0, new String[]{"layout_title"}, new int[]{1}, new int[]{R.layout.layout_title});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rl_classes_title, 2);
        viewsWithIds.put(R.id.tv_classes_name_title, 3);
        viewsWithIds.put(R.id.tv_classes_modify, 4);
        viewsWithIds.put(R.id.tv_classes_transfer, 5);
        viewsWithIds.put(R.id.tv_classes_lock, 6);
        viewsWithIds.put(R.id.iv_classes_del, 7);
        viewsWithIds.put(R.id.tv_teacher_name, 8);
        viewsWithIds.put(R.id.tv_classes_code, 9);
        viewsWithIds.put(R.id.rl_classes_users, 10);
        viewsWithIds.put(R.id.tv_users_count, 11);
        viewsWithIds.put(R.id.rv_classes_member, 12);
    }

    public ActivityClassesInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }

    public ActivityClassesInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed local field, the included title. Each cast must match a slot
        // number in the static block; for example, slot 7 is iv_classes_del.
        super(bindingComponent, root, 1, (ImageView) bindings[7], (LayoutTitleBinding) bindings[1], (RelativeLayout) bindings[2], (RelativeLayout) bindings[10], (RecyclerView) bindings[12], (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[11]);
        // Without this link, changes in the title binding would not be routed to onFieldChange
        // here.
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
            // Assigning 2 drops a pending bit 1. executeBindings treats all bits alike, so nothing
            // is lost.
            this.dirtyFlags = 2;
        }
        // The title keeps its own dirty state, so it has to be invalidated separately.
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
        // This binding's own flags are clear, so only the title binding can still have pending
        // work.
        if (this.layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing. executeBindings reads no variable.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included title, and other ids are ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeLayoutTitle((LayoutTitleBinding) object, fieldId);
    }

    public final boolean onChangeLayoutTitle(LayoutTitleBinding LayoutTitle, int fieldId) {
        // Only field id 0, a change to the title binding as a whole, sets bit 1.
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
            // No view here is bound to an expression, so the whole pass is clearing the flags and
            // running the title's pending bindings.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.layoutTitle);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so that LiveData in the title binding follows the same lifecycle.
        this.layoutTitle.setLifecycleOwner(lifecycleOwner);
    }
}
