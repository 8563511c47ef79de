/*
 * Binds the bottom playback bar layout and keeps one image in step with an integer held in a
 * LiveData on the study-plan view model. The constructor maps the layout's views into an indexed
 * array, hands them to the base class, and marks everything dirty. Setting the view model, or a
 * change notice from its LiveData, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits, re-attaches the LiveData observer, and passes
 * the current value to the adapter that sets ivVideoType's image.
 */
package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.solvoLix.android.R;

public class ItemPlayVideoBottomBindingImpl extends ItemPlayVideoBottomBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to array slots 2 to 8; slots 0 and 1 are not listed here, and the
        // constructor reads them as the root and ivVideoType and clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_progress, 2);
        sViewsWithIds.put(R.id.ll_play_bottom, 3);
        sViewsWithIds.put(R.id.iv_video_icon, 4);
        sViewsWithIds.put(R.id.tv_video_name, 5);
        sViewsWithIds.put(R.id.iv_video_pre, 6);
        sViewsWithIds.put(R.id.iv_video_play, 7);
        sViewsWithIds.put(R.id.iv_video_next, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemPlayVideoBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 covers slots 0 through 8, the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemPlayVideoBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field slot (index 0) is the one updateLiveDataRegistration and
        // onFieldChange use for the view model's LiveData; the casts follow the base constructor's
        // parameter order, not slot order.
        super(bindingComponent, root, 1
            , (cn.solvoLix.android.widget.FAnimImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[2]
            );
        this.ivVideoType.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts the first pass with only bit 0x4 set, which still falls inside the 0x7 mask, so
        // the image is bound even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with the single 0x4 bit.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setStudyPlanViewModel((cn.solvoLix.android.ui.study.StudyPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStudyPlanViewModel(@Nullable cn.solvoLix.android.ui.study.StudyPlanViewModel StudyPlanViewModel) {
        this.mStudyPlanViewModel = StudyPlanViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model; for example, a fresh binding that gets a view model
            // holds 0x4 | 0x2 = 0x6 until the next executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMyPlayTypeData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMyPlayTypeData(androidx.lifecycle.MutableLiveData<java.lang.Integer> MyPlayTypeData, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports the change as handled; any other id returns
        // false and leaves the flags alone.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing under the lock means a change that arrives while binding
            // runs sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer MyPlayTypeDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> MyPlayTypeData = null;
        cn.solvoLix.android.ui.study.StudyPlanViewModel StudyPlanViewModel = this.mStudyPlanViewModel;

        // Any of the three bits triggers a full re-read, because the image depends on both the
        // view model and its LiveData.
        if ((dirtyFlags & 0x7L) != 0) {



                if (StudyPlanViewModel != null) {
                    // read StudyPlanViewModel.MyPlayTypeData
                    MyPlayTypeData = StudyPlanViewModel.getMyPlayTypeData();
                }
                // Runs even when the LiveData is null, so replacing or clearing the view model
                // stops observing the old LiveData in slot 0.
                updateLiveDataRegistration(0, MyPlayTypeData);


                if (MyPlayTypeData != null) {
                    // read StudyPlanViewModel.MyPlayTypeData.getValue()
                    MyPlayTypeDataGetValue = MyPlayTypeData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when the view model, its LiveData or the LiveData's value is absent.
            cn.solvoLix.android.ui.DatabindAdapter.setViewVideoTypeSrc(this.ivVideoType, MyPlayTypeDataGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): StudyPlanViewModel.MyPlayTypeData
        flag 1 (0x2L): StudyPlanViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
