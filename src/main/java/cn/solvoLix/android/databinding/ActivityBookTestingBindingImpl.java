/*
 * Binds a layout with a view pager, an image and an included title binding. No expression reads
 * the BookShelfViewModel, so each pass only clears the dirty bits and forwards work to the title
 * binding. The title binding is the single observed local field, id 0, and its changes mark this
 * binding dirty through onFieldChange.
 */
package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActivityBookTestingBindingImpl extends ActivityBookTestingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 5-slot table puts layout_title in slot 1 under the root in slot 0. The three
        // id-mapped views take slots 2–4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {cn.solvoLix.android.R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.solvoLix.android.R.id.layout_hearing, 2);
        sViewsWithIds.put(cn.solvoLix.android.R.id.hear_viewpager, 3);
        sViewsWithIds.put(cn.solvoLix.android.R.id.iv_hear_audio, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityBookTestingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityBookTestingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers only the contained title binding, reported under id 0.
        super(bindingComponent, root, 1
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (cn.solvoLix.android.databinding.LayoutTitleBinding) bindings[1]
            );
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. executeBindings tests no mask, so any set bit
                // simply makes a pass pending.
                mDirtyFlags = 0x4L;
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
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id returns false.
        if (1 == variableId) {
            setViewModel((cn.solvoLix.android.ui.bookshelf.BookShelfViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.solvoLix.android.ui.bookshelf.BookShelfViewModel ViewModel) {
        // Only stores the model. No dirty bit is set and no rebind is requested, since nothing in
        // executeBindings reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title binding shares the lifecycle owner.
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
        // Only a whole-object change (fieldId 0) sets 0x1 and returns true to request a rebind.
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
            // Clearing the bits under the lock is this layout's whole pass. The title binding then
            // runs its own pending bindings.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
