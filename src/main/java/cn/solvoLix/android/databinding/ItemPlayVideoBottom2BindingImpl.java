/*
 * Shows one StudyPlanViewModel value on playTypeBtn; the other views are only found and held.
 * Setting the model, calling invalidateAll, and changes to the model's myPlayTypeData LiveData
 * each set a bit in mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits under the lock, re-reads the LiveData, registers it as observed slot 0, and passes its
 * current Integer to DatabindAdapter.setViewVideoTypeSrc. Later LiveData updates reach
 * onFieldChange only after that registration has run.
 */
package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.solvoLix.android.R;

/**
 * Binding for item_play_video_bottom2; it binds studyPlanViewModel.
 */
public class ItemPlayVideoBottom2BindingImpl extends ItemPlayVideoBottom2Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take slots 2 to 8; slot 0 is the root and slot 1 is playTypeBtn, which
        // has no entry here, so mapBindings is given 9 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_play_list, 2);
        sViewsWithIds.put(R.id.audio_player, 3);
        sViewsWithIds.put(R.id.tv_play_title, 4);
        sViewsWithIds.put(R.id.prev_btn, 5);
        sViewsWithIds.put(R.id.play_btn, 6);
        sViewsWithIds.put(R.id.next_btn, 7);
        sViewsWithIds.put(R.id.ear_clock_view, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemPlayVideoBottom2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemPlayVideoBottom2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields, matching the single LiveData slot 0 used in
        // executeBindings.
        super(bindingComponent, root, 1
            , (cn.solvoLix.android.widget.FAnimImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.playTypeBtn.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already run by this point, so this replaces the all-ones start
        // value with the 0x2 bit alone and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 3 is accepted, the same id the setter passes to notifyPropertyChanged; any other
        // id returns false and stores nothing.
        if (3 == variableId) {
            setStudyPlanViewModel((cn.solvoLix.android.ui.study.StudyPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStudyPlanViewModel(@Nullable cn.solvoLix.android.ui.study.StudyPlanViewModel StudyPlanViewModel) {
        // There is no equality check: setting the same model again still marks 0x1 and rebinds.
        this.mStudyPlanViewModel = StudyPlanViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStudyPlanViewModelMyPlayTypeData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStudyPlanViewModelMyPlayTypeData(androidx.lifecycle.MutableLiveData<java.lang.Integer> StudyPlanViewModelMyPlayTypeData, int fieldId) {
        // fieldId 0 is a change in the LiveData's value; it sets 0x4 and returns true, while any
        // other field id returns false with no flag set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock means a change arriving during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer studyPlanViewModelMyPlayTypeDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> studyPlanViewModelMyPlayTypeData = null;
        cn.solvoLix.android.ui.study.StudyPlanViewModel studyPlanViewModel = mStudyPlanViewModel;

        // Example: after setStudyPlanViewModel the flags are 0x1, and 0x1 & 0x7 is nonzero, so the
        // value is read; flags of 0 skip both blocks and leave the icon untouched.
        if ((dirtyFlags & 0x7L) != 0) {
                if (studyPlanViewModel != null) {
                    // read studyPlanViewModel.myPlayTypeData
                    studyPlanViewModelMyPlayTypeData = studyPlanViewModel.getMyPlayTypeData();
                }
                // Runs even with a null model, so slot 0 tracks the current model's LiveData or
                // nothing.
                updateLiveDataRegistration(0, studyPlanViewModelMyPlayTypeData);

                if (studyPlanViewModelMyPlayTypeData != null) {
                    // read studyPlanViewModel.myPlayTypeData.getValue()
                    studyPlanViewModelMyPlayTypeDataGetValue = studyPlanViewModelMyPlayTypeData.getValue();
                }
        }
        // The adapter receives null when the model, its LiveData or the LiveData's value is null.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1
            cn.solvoLix.android.ui.DatabindAdapter.setViewVideoTypeSrc(this.playTypeBtn, studyPlanViewModelMyPlayTypeDataGetValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): studyPlanViewModel
        flag 2 (0x4L): studyPlanViewModel.myPlayTypeData
        flag 1 (0x2L): null
    flag mapping end*/
}
