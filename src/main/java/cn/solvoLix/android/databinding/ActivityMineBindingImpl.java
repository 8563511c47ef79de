/*
 * Connects a UserInfoViewModel to the screen: the view model's user LiveData holds a response
 * whose data bean supplies the nickname, phone and avatar shown in two EditTexts and an ImageView.
 * Construction maps ten view slots, with the included title binding in slot 4, and then marks
 * everything dirty. Changes arrive through setViewModel or through onFieldChange when the observed
 * LiveData or the title binding reports; each sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings takes and clears the flags under the lock, re-reads the chain when a relevant
 * bit is set, writes the views and then runs the title binding.
 */
package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityMineBindingImpl extends ActivityMineBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 to 3 are the avatar and the two edit texts, which have no id
        // here and get their tags cleared in the constructor, 4 is the included title, and 5 to 9
        // are the id-mapped views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include lives under slot 0, the root; the include named layout_title goes into slot
        // 4 and is bound from the layout_title resource.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {4},
            new int[] {cn.solvoLix.android.R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.solvoLix.android.R.id.ll_me_content, 5);
        sViewsWithIds.put(cn.solvoLix.android.R.id.ll_user_avatar, 6);
        sViewsWithIds.put(cn.solvoLix.android.R.id.ll_username, 7);
        sViewsWithIds.put(cn.solvoLix.android.R.id.ll_userphone, 8);
        sViewsWithIds.put(cn.solvoLix.android.R.id.btn_save, 9);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 is the title binding and slot 1 is the user LiveData,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (cn.solvoLix.android.databinding.LayoutTitleBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.nicknameEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.avatarImage.setTag(null);
        // Links the title binding to this one as its container, so it is rebound together with
        // this binding.
        setContainedBinding(this.layoutTitle);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; it falls inside the 0xe mask in executeBindings, so
                // the whole user chain is re-read. The title binding is invalidated as well
                // because it keeps its own flags.
                mDirtyFlags = 0x8L;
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
        // Pending work in the title binding also counts as pending here, because executeBindings
        // is what runs it.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only id this binding accepts; any other id returns false, so the
        // caller knows nothing was set.
        if (5 == variableId) {
            setViewModel((cn.solvoLix.android.ui.me.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.solvoLix.android.ui.me.UserInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks a new view model; OR keeps any bits already pending until executeBindings
            // consumes them.
            mDirtyFlags |= 0x4L;
        }
        // Lets observers of this binding see that the viewModel property changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the object was registered under: 0 is the title binding, and 1
        // is the LiveData passed to updateLiveDataRegistration(1, ...) in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((cn.solvoLix.android.databinding.LayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeUserData((cn.solvoLix.lib_base.http.RespStateData<cn.solvoLix.android.bean.UserBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutTitle(cn.solvoLix.android.databinding.LayoutTitleBinding LayoutTitle, int fieldId) {
        // Only fieldId 0, the whole-object change, sets 0x1 and returns true; other field ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeUserData(cn.solvoLix.lib_base.http.RespStateData<cn.solvoLix.android.bean.UserBean> UserData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 means the user LiveData emitted; it lies inside the 0xe mask, so the
                    // next pass re-reads the data.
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
            // The copy and the reset happen in one locked step, so a bit flagged while the views
            // are being written lands in mDirtyFlags for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserDataBeanNickname = null;
        java.lang.String viewModelUserDataBeanPhone = null;
        java.lang.String viewModelUserDataBeanAvatar = null;
        cn.solvoLix.android.ui.me.UserInfoViewModel viewModel = mViewModel;
        cn.solvoLix.lib_base.http.RespStateData<cn.solvoLix.android.bean.UserBean> viewModelUserData = null;
        cn.solvoLix.lib_base.http.BaseResponse<cn.solvoLix.android.bean.UserBean> viewModelUserDataValue = null;
        cn.solvoLix.android.bean.UserBean viewModelUserDataBean = null;

        // 0xe is 0x2 | 0x4 | 0x8, covering user data, view model and full refresh. A change
        // flagged only by the title (0x1) skips this block and leaves the three views untouched.
        if ((dirtyFlags & 0xeL) != 0) {

                // read viewModel.userData
                viewModelUserData = viewModel != null ? viewModel.getUserBeanData() : null;
                // Keeps slot 1 observing the current LiveData so that later emissions reach
                // onFieldChange; passing null when the view model is absent clears the earlier
                // registration.
                updateLiveDataRegistration(1, viewModelUserData);

                // read viewModel.userData.value
                viewModelUserDataValue = viewModelUserData != null ? viewModelUserData.getValue() : null;

                // read viewModel.userData.value.data
                viewModelUserDataBean = viewModelUserDataValue != null ? viewModelUserDataValue.getData() : null;

                // If any link of the chain (view model, LiveData, value, bean) is null, all three
                // strings stay null and the views below are written with null.
                if (viewModelUserDataBean != null) {
                    // read viewModel.userData.value.data.nickname
                    viewModelUserDataBeanNickname = viewModelUserDataBean.getNickname();
                    // read viewModel.userData.value.data.phone
                    viewModelUserDataBeanPhone = viewModelUserDataBean.getPhone();
                    // read viewModel.userData.value.data.avatar
                    viewModelUserDataBeanAvatar = viewModelUserDataBean.getAvatar();
                }
        }
        // This uses the same mask as the read block, so the views are written exactly when the
        // values were recomputed.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameEdit, viewModelUserDataBeanNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelUserDataBeanPhone);
            cn.solvoLix.android.ui.DatabindAdapter.setImageView(this.avatarImage, viewModelUserDataBeanAvatar);
        }
        // The included title binding runs on every pass, whatever the flags say.
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
