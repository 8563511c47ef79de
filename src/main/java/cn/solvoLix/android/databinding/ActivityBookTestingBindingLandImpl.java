/*
 * Binds a layout whose root RelativeLayout holds an included layout_title binding and three
 * id-tagged views: a container, a ViewPager2 and an ImageView. The constructor takes every view
 * from the array that mapBindings returns, links the title binding as a contained binding and
 * calls invalidateAll to schedule the first pass. mDirtyFlags gets bit 1 when the title binding
 * reports a change and is set to 4 by invalidateAll. executeBindings clears the flags and hands
 * the pass to the title binding; it reads nothing from the view model.
 */
package cn.solvoLix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import cn.solvoLix.android.R;
import cn.solvoLix.android.ui.bookshelf.BookShelfViewModel;

public class ActivityBookTestingBindingLandImpl extends ActivityBookTestingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final RelativeLayout mboundView0;

    static {
        // The set is sized to the five binding slots. Slot 0, the root, includes layout_title, and
        // that binding is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{1}, new int[]{R.layout.layout_title});
        // Maps view ids to slots 2 to 4 so that mapBindings can put those views where the second
        // constructor reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_hearing, 2);
        sViewsWithIds.put(R.id.hear_viewpager, 3);
        sViewsWithIds.put(R.id.iv_hear_audio, 4);
    }

    public ActivityBookTestingBindingLandImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the inflated tree and returns a 5-entry array indexed as the static
        // block declares.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public ActivityBookTestingBindingLandImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 1 is the local field count: one observed slot, local field 0, which holds the
        // included title binding.
        super(dataBindingComponent, view, 1, (ViewPager2) objArr[3], (ImageView) objArr[4], (RelativeLayout) objArr[2], (LayoutTitleBinding) objArr[1]);
        this.mDirtyFlags = -1L;
        // Makes this binding the container of the title binding, so the title's changes arrive in
        // onFieldChange.
        setContainedBinding(this.layoutTitle);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        setRootTag(view);
        // Replaces the -1 start value with 4 and schedules the first binding pass.
        invalidateAll();
    }

    @Override // cn.solvoLix.android.databinding.ActivityBookTestingBinding
    public void setViewModel(@Nullable BookShelfViewModel bookShelfViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, and
        // executeBindings reads nothing from the field.
        this.mViewModel = bookShelfViewModel;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Writers set flags under this same lock, so a change that arrives during the pass sets a
        // fresh bit for the next pass.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.layoutTitle);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are clear here, so pending work can only come from the included
        // title.
        return this.layoutTitle.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 instead of OR-ing it in, which also drops a pending bit 1; the full pass
            // covers that change.
            this.mDirtyFlags = 4L;
        }
        this.layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the included title binding, and any other id is ignored.
        if (i != 0) {
            return false;
        }
        return onChangeLayoutTitle((LayoutTitleBinding) obj, i2);
    }

    public final boolean onChangeLayoutTitle(LayoutTitleBinding layoutTitleBinding, int i) {
        // Only field id 0, a change to the title binding as a whole, sets bit 1. Other ids return
        // false and set nothing.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            try {
                this.mDirtyFlags |= 1;
            } catch (Throwable th) {
                throw th;
            }
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that LiveData observed by the title binding follows the same
        // lifecycle.
        this.layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Variable id 1 is the view model. Any other id returns false, which tells the caller this
        // binding has no such variable.
        if (1 != i) {
            return false;
        }
        setViewModel((BookShelfViewModel) obj);
        return true;
    }
}
