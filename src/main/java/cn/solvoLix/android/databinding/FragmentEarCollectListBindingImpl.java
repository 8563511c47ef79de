/*
 * Builds the listening favourites binding, with a nested binding for the bottom player include.
 * mapBindings fills fourteen slots: the root LinearLayout at 0, the player include at 1 and twelve
 * views with ids at 2 to 13. The private constructor reorders these into the base constructor's
 * parameter list. The player binding is watched as local field 0, so its changes set flag 0x1
 * through onFieldChange. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * all pass through to it.
 */
package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FragmentEarCollectListBindingImpl extends FragmentEarCollectListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The root (index 0) holds one include, item_play_video_bottom2, bound into slot 1 and
        // cast to ItemPlayVideoBottom2Binding in the constructor.
        sIncludes.setIncludes(0, 
            new String[] {"item_play_video_bottom2"},
            new int[] {1},
            new int[] {cn.solvoLix.android.R.layout.item_play_video_bottom2});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_book, 2);
        sViewsWithIds.put(cn.solvoLix.android.R.id.view_book, 3);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_theme, 4);
        sViewsWithIds.put(cn.solvoLix.android.R.id.view_theme, 5);
        sViewsWithIds.put(cn.solvoLix.android.R.id.list_layout, 6);
        sViewsWithIds.put(cn.solvoLix.android.R.id.iv_play, 7);
        // Example of the slot mapping: tv_count is slot 8, and bindings[8] is the tenth
        // constructor argument, tvCount.
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_count, 8);
        sViewsWithIds.put(cn.solvoLix.android.R.id.sb_bar, 9);
        sViewsWithIds.put(cn.solvoLix.android.R.id.list_rv, 10);
        sViewsWithIds.put(cn.solvoLix.android.R.id.theme_layout, 11);
        sViewsWithIds.put(cn.solvoLix.android.R.id.theme_rv, 12);
        sViewsWithIds.put(cn.solvoLix.android.R.id.empty_view, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentEarCollectListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 equals the highest slot index, 13, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentEarCollectListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, reserved for the included player binding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[13]
            , (cn.solvoLix.android.databinding.ItemPlayVideoBottom2Binding) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.SeekBar) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            );
        // Makes this binding the container of the player binding, so the player's rebind requests
        // and changes route through this one.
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
                // 0x2 is the layout's catch-all flag. The player's own flag 0x1 is not set here
                // because the next line invalidates the player directly.
                mDirtyFlags = 0x2L;
        }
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
        // A change pending only in the player binding still counts as pending for the page.
        if (includeBottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is taken as viewModel. Other ids return false, and a value of the wrong
        // type fails the cast with ClassCastException.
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
        // Passes the same owner to the player binding so both observe LiveData under one
        // lifecycle.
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
        // fieldId 0 marks the whole player binding as changed: flag 0x1 is set and true is
        // returned to request a rebind.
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
        // Applies the player binding's pending bindings in the same pass, after this binding's
        // flags were taken and cleared.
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
