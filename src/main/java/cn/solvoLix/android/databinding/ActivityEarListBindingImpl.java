/*
 * Builds the album listening-list binding from a 7-slot array holding the root, two includes
 * (title and play bar) and four views with ids. The StudyPlanViewModel is the only bound variable;
 * each pass forwards it to the play-bar include and then runs both includes' own passes.
 * Invalidation, pending checks and the lifecycle owner are propagated to both includes, which
 * report their changes through local fields 0 and 1.
 */
package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * Dirty bits: 0x1 layoutTitle include, 0x2 playVideoBottom include, 0x4 viewModel, 0x8 invalidate all. Views bound to the viewModel are set in executeBindings.
 */
public class ActivityEarListBindingImpl extends ActivityEarListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both includes hang off slot 0: layout_title fills slot 1 and item_play_video_bottom2
        // fills slot 2. The ids then take slots 3 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title", "item_play_video_bottom2"},
            new int[] {1, 2},
            new int[] {cn.solvoLix.android.R.layout.layout_title, cn.solvoLix.android.R.layout.item_play_video_bottom2});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.solvoLix.android.R.id.iv_play, 3);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_audio_count, 4);
        sViewsWithIds.put(cn.solvoLix.android.R.id.seek_bar, 5);
        sViewsWithIds.put(cn.solvoLix.android.R.id.rv_audio_list, 6);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityEarListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityEarListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one per include, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (LayoutTitleBinding) bindings[1]
            , (ItemPlayVideoBottom2Binding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        setContainedBinding(this.layoutTitle);
        // Both includes must be registered and assigned before invalidateAll, which calls
        // invalidateAll on each of them.
        setContainedBinding(this.playVideoBottom);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone marks everything. The 0xc test in executeBindings matches it, so the
                // first pass pushes the model, possibly null, to the play bar.
                mDirtyFlags = 0x8L;
        }
        layoutTitle.invalidateAll();
        playVideoBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either include being dirty counts as pending, even when this binding's own flags are 0.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        if (playVideoBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is taken. The cast to StudyPlanViewModel throws for another type, and any
        // other id returns false.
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
        // Sets 0x4, notifies id 3 and schedules a pass. The play bar receives the new model only
        // when that pass runs, not here.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
        // Both includes receive the same owner as this binding.
        playVideoBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((cn.solvoLix.android.databinding.LayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangePlayVideoBottom((cn.solvoLix.android.databinding.ItemPlayVideoBottom2Binding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutTitle(cn.solvoLix.android.databinding.LayoutTitleBinding LayoutTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePlayVideoBottom(cn.solvoLix.android.databinding.ItemPlayVideoBottom2Binding PlayVideoBottom, int fieldId) {
        // Only a change of the include itself (field id 0) sets 0x2. That bit lies outside the 0xc
        // mask, so it reruns the pass without pushing the model again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so the tests below use a stable copy and later
            // changes start a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, outside the lock; a concurrent setViewModel sets 0x4 again and
        // is handled on the next pass. Example: setViewModel leaves 0x4, and 0x4 & 0xc = 0x4, so
        // the model is pushed. A play-bar change leaves 0x2, and 0x2 & 0xc = 0, so it is not
        // pushed.
        cn.solvoLix.android.ui.study.StudyPlanViewModel viewModel = mViewModel;

        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // The include gets the same model.
            this.playVideoBottom.setStudyPlanViewModel(viewModel);
        }
        // The included layouts are bound last.
        executeBindingsOn(layoutTitle);
        // Runs after the model is pushed, so the play bar binds against the current model in this
        // same pass.
        executeBindingsOn(playVideoBottom);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
