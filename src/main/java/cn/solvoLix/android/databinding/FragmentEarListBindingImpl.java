/*
 * Binds a LinearLayout-rooted layout whose views include an included bottom player with its own
 * binding. Construction maps the tree into six slots, passes them to the base class, adopts the
 * included binding as a child and marks everything dirty. The child is kept in step:
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to it. A
 * change reported by the child through onFieldChange sets bit 0x1, while invalidateAll uses bit
 * 0x2.
 */
package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FragmentEarListBindingImpl extends FragmentEarListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits inside slot 0, the root, and its binding lands in slot 1. The four ids
        // fill slots 2 to 5, which makes six slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"item_play_video_bottom2"},
            new int[] {1},
            new int[] {cn.solvoLix.android.R.layout.item_play_video_bottom2});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.solvoLix.android.R.id.iv_play, 2);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_count, 3);
        sViewsWithIds.put(cn.solvoLix.android.R.id.sb_bar, 4);
        sViewsWithIds.put(cn.solvoLix.android.R.id.list_rv, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentEarListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEarListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registers one observed field slot. onFieldChange treats index 0 as the included binding.
        super(bindingComponent, root, 1
            , (cn.solvoLix.android.databinding.ItemPlayVideoBottom2Binding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Makes this binding the container of the bottom player binding, so the child's rebind
        // requests go through this one.
        setContainedBinding(this.includeBottomLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full refresh also covers the bottom player.
        includeBottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts even when this binding's own bits are clear.
        if (includeBottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((cn.solvoLix.android.ui.study.StudyPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.solvoLix.android.ui.study.StudyPlanViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps observations in the bottom player on the same lifecycle as this page.
        includeBottomLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBottomLayout((cn.solvoLix.android.databinding.ItemPlayVideoBottom2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeBottomLayout(cn.solvoLix.android.databinding.ItemPlayVideoBottom2Binding IncludeBottomLayout, int fieldId) {
        // Only field id 0 from the child sets bit 0x1 and returns true. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No expression reads the bits, but the included binding is executed on every pass so that
        // its pending work is flushed too.
        executeBindingsOn(includeBottomLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeBottomLayout
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
