/*
 * Declares the view references and the bindable UserInfoViewModel variable for a screen with an
 * avatar image, two edit texts, a save button, several container layouts and an included title
 * bar. The constructor only passes the component, root and observed-field count to the base class
 * and stores each view. Concrete subclasses locate the views and implement setViewModel. Several
 * fields are named differently from their parameters: llMeContent becomes meContentLayout,
 * userAvatarImage becomes avatarImage, llUserAvatar becomes userAvatarLayout, llUsername becomes
 * usernameLayout and llUserphone becomes userPhoneLayout.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.solvoLix.android.ui.me.UserInfoViewModel;

public abstract class ActivityMineBinding extends ViewDataBinding {

    /**
     * Assign this through setViewModel, whose implementation also sets a dirty bit and requests a
     * rebind; writing the field directly schedules nothing.
     */
    @Bindable
    public UserInfoViewModel mViewModel;

    public ActivityMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnSave, EditText nicknameEdit, EditText phoneEdit, ImageView userAvatarImage, LayoutTitleBinding layoutTitle, LinearLayout llMeContent, RelativeLayout llUserAvatar, LinearLayout llUsername, LinearLayout llUserphone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.nicknameEdit = nicknameEdit;
        this.phoneEdit = phoneEdit;
        this.avatarImage = userAvatarImage;
        this.layoutTitle = layoutTitle;
        this.meContentLayout = llMeContent;
        this.userAvatarLayout = llUserAvatar;
        this.usernameLayout = llUsername;
        this.userPhoneLayout = llUserphone;
    }

    public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);

    @NonNull
    public final Button btnSave;

    @NonNull
    public final EditText nicknameEdit;

    @NonNull
    public final EditText phoneEdit;

    /**
     * This is the included title layout's own binding object, not a View; reach its views through
     * it.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final LinearLayout meContentLayout;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final RelativeLayout userAvatarLayout;

    @NonNull
    public final LinearLayout usernameLayout;

    @NonNull
    public final LinearLayout userPhoneLayout;
}
