/*
 * Gives non-null access to the views of a profile screen: an avatar image and its FrameLayout, two
 * text views and eight LinearLayout rows, plus a nullable UserInfoViewModel slot. Subclasses
 * supply the views through the constructor and implement setViewModel. getViewModel returns what
 * that setter stored, or null before it is called.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import cn.solvoLix.android.ui.me.UserInfoViewModel;

/**
 * "Mine" tab: avatar, nickname, membership line and the menu rows.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final FrameLayout layoutAvatar;

  @NonNull
  public final LinearLayout layoutBuyVip;

  @NonNull
  public final LinearLayout layoutCollect;

  @NonNull
  public final LinearLayout layoutCustomerService;

  @NonNull
  public final LinearLayout layoutDeleteList;

  @NonNull
  public final LinearLayout layoutLogout;

  @NonNull
  public final LinearLayout layoutReadRecord;

  @NonNull
  public final LinearLayout layoutSetting;

  @NonNull
  public final LinearLayout layoutUserInfo;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvVipTime;

  @Bindable
  @Nullable
  protected UserInfoViewModel mViewModel;

  /**
   * Twelve views follow the base arguments, sorted by field name. Eight share the LinearLayout
   * type, so a misordered call would still compile and silently swap rows.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView ivAvatar
      , FrameLayout layoutAvatar
      , LinearLayout layoutBuyVip
      , LinearLayout layoutCollect
      , LinearLayout layoutCustomerService
      , LinearLayout layoutDeleteList
      , LinearLayout layoutLogout
      , LinearLayout layoutReadRecord
      , LinearLayout layoutSetting
      , LinearLayout layoutUserInfo
      , TextView tvNickname
      , TextView tvVipTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.layoutAvatar = layoutAvatar;
    this.layoutBuyVip = layoutBuyVip;
    this.layoutCollect = layoutCollect;
    this.layoutCustomerService = layoutCustomerService;
    this.layoutDeleteList = layoutDeleteList;
    this.layoutLogout = layoutLogout;
    this.layoutReadRecord = layoutReadRecord;
    this.layoutSetting = layoutSetting;
    this.layoutUserInfo = layoutUserInfo;
    this.tvNickname = tvNickname;
    this.tvVipTime = tvVipTime;
  }

  public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);

  @Nullable
  public UserInfoViewModel getViewModel() {
    return mViewModel;
  }
}
