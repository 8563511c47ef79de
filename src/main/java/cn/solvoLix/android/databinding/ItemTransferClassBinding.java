/*
 * Holds typed references to three TextViews of the item_transfer_class layout, ivMemberNameBg
 * among them. ItemTransferClassBindingImpl resolves them and passes them in.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for item_transfer_class: one field per view the code reaches.
 */
public abstract class ItemTransferClassBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnTransferClass;

  @NonNull
  public final TextView ivMemberNameBg;

  @NonNull
  public final TextView tvMemberName;

  /**
   * All three parameters are TextViews, so swapping two arguments in the subclass still compiles
   * and silently mixes up the fields.
   */
  public ItemTransferClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnTransferClass,
      TextView ivMemberNameBg,
      TextView tvMemberName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTransferClass = btnTransferClass;
    this.ivMemberNameBg = ivMemberNameBg;
    this.tvMemberName = tvMemberName;
  }
}
