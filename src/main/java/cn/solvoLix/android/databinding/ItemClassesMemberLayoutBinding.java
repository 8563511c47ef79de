/*
 * Holds the eight views of a classes member row as final fields: seven TextViews, ivMemberNameBg
 * among them, and one ImageView, ivNameEdit. A subclass resolves the views from the inflated tree
 * and passes them in.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for item_classes_member_layout: one field per view the code reaches.
 */
public abstract class ItemClassesMemberLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivMemberNameBg;

  @NonNull
  public final ImageView ivNameEdit;

  @NonNull
  public final TextView tvMemberClocked;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMemberReadBooks;

  @NonNull
  public final TextView tvMemberReadDay;

  @NonNull
  public final TextView tvRoleMy;

  @NonNull
  public final TextView tvRoleType;

  /**
   * Seven parameters share the TextView type, so a wrong slot in the subclass still compiles and
   * casts cleanly. Only the parameter position decides which field a view ends up in.
   */
  public ItemClassesMemberLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivMemberNameBg,
      ImageView ivNameEdit,
      TextView tvMemberClocked,
      TextView tvMemberName,
      TextView tvMemberReadBooks,
      TextView tvMemberReadDay,
      TextView tvRoleMy,
      TextView tvRoleType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMemberNameBg = ivMemberNameBg;
    this.ivNameEdit = ivNameEdit;
    this.tvMemberClocked = tvMemberClocked;
    this.tvMemberName = tvMemberName;
    this.tvMemberReadBooks = tvMemberReadBooks;
    this.tvMemberReadDay = tvMemberReadDay;
    this.tvRoleMy = tvRoleMy;
    this.tvRoleType = tvRoleType;
  }
}
