/*
 * Keeps a class member row's views as public final fields: two TextViews, ivMemberNameBg and
 * tvMemberName, and the userDelete ImageView. The constructor forwards the component, root and
 * local field count to ViewDataBinding before storing the views.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for item_my_class_user: one field per view the code reaches.
 */
public abstract class ItemMyClassUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivMemberNameBg;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final ImageView userDelete;

  public ItemMyClassUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivMemberNameBg,
      TextView tvMemberName,
      ImageView userDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMemberNameBg = ivMemberNameBg;
    this.tvMemberName = tvMemberName;
    this.userDelete = userDelete;
  }
}
