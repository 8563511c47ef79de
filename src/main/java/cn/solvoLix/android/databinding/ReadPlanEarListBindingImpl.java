/*
 * Wires read_plan_ear_list to one StudyPlanViewModel and two included layouts. The constructor
 * maps seven slots, registers both includes as contained bindings and invalidates. setViewModel,
 * changes reported by the includes, and invalidateAll each set a bit in mDirtyFlags and request a
 * rebind. executeBindings takes and clears the flags under the lock, passes the view model to the
 * play bar include when its bit or the invalidation bit is set, and then runs both included
 * bindings.
 */
package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.solvoLix.android.R;

/**
 * Binding for read_plan_ear_list; it binds viewModel.
 */
public class ReadPlanEarListBindingImpl extends ReadPlanEarListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: 0 is the root, 1 the title include, 2 to 5 the views with ids,
        // and 6 the play bar include. setIncludes(0, ...) says that both layouts sit directly
        // under the view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title", "item_play_video_bottom2"},
            new int[] {1, 6},
            new int[] {R.layout.layout_title, R.layout.item_play_video_bottom2});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_progress, 3);
        sViewsWithIds.put(R.id.rv_ear_list, 4);
        sViewsWithIds.put(R.id.seek_bar, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ReadPlanEarListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ReadPlanEarListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two localFieldId cases, 0 and 1, handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (cn.solvoLix.android.databinding.ItemPlayVideoBottom2Binding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.SeekBar) bindings[5]
            , (cn.solvoLix.android.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Marking the includes as contained bindings routes their rebind requests to this binding.
        // They are then executed through executeBindingsOn in executeBindings.
        setContainedBinding(this.titleLayout);
        setContainedBinding(this.playVideoBottom);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidation bit. The includes are invalidated as well, so a full
                // refresh reaches their views too.
                mDirtyFlags = 0x8L;
        }
        titleLayout.invalidateAll();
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
        // Pending work in either include also counts, since both run inside this binding's
        // executeBindings.
        if (titleLayout.hasPendingBindings()) {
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
        // Id 3 is the id this binding accepts for the view model, and setViewModel announces the
        // same id in notifyPropertyChanged. Any other id is ignored and returns false.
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
        synchronized(this) {
            // Bit 0x4 marks the view model as changed. It falls inside the 0xc mask in
            // executeBindings, so the next pass hands the new value to the play bar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested bindings get the same lifecycle owner that is set on this binding.
        titleLayout.setLifecycleOwner(lifecycleOwner);
        playVideoBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((cn.solvoLix.android.databinding.LayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangePlayVideoBottom((cn.solvoLix.android.databinding.ItemPlayVideoBottom2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(cn.solvoLix.android.databinding.LayoutTitleBinding TitleLayout, int fieldId) {
        // Only field id 0 sets this include's bit and returns true; other ids return false. Bits
        // 0x1 and 0x2 lie outside the 0xc mask, so they affect nothing but the pending state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayVideoBottom(cn.solvoLix.android.databinding.ItemPlayVideoBottom2Binding PlayVideoBottom, int fieldId) {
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
        // Flags are copied and cleared under the lock. A change made while this method runs
        // therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.solvoLix.android.ui.study.StudyPlanViewModel viewModel = mViewModel;

        // Right after construction the flags are 0x8, and 0x8 & 0xc is nonzero, so the play bar
        // receives the view model even while it is still null. A later setViewModel sets 0x4 and
        // passes the new value.
        if ((dirtyFlags & 0xcL) != 0) {
            // the view model is handed on to the play bar, which shows its play order
            playVideoBottom.setStudyPlanViewModel(viewModel);
        }
        // The includes run after the view model is handed on, so the play bar binds with the
        // current value.
        executeBindingsOn(titleLayout);
        executeBindingsOn(playVideoBottom);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): playVideoBottom
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
