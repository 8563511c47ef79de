/*
 * Keeps five views of an audio list row as public final fields: two ImageViews, two TextViews and
 * a plain View used as a divider. Each is assigned exactly once in the constructor, after the
 * component, root and local field count have gone to ViewDataBinding.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for item_ear_audio_list: one field per view the code reaches.
 */
public abstract class ItemEarAudioListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAudioIcon;

  @NonNull
  public final ImageView ivRecentAudioDelete;

  @NonNull
  public final TextView tvEarAudioOrder;

  @NonNull
  public final TextView tvEarAudioTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Parameters are positional and listed in alphabetical name order. A subclass passing slots in
   * another order would swap views or fail a cast.
   */
  public ItemEarAudioListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAudioIcon,
      ImageView ivRecentAudioDelete,
      TextView tvEarAudioOrder,
      TextView tvEarAudioTitle,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAudioIcon = ivAudioIcon;
    this.ivRecentAudioDelete = ivRecentAudioDelete;
    this.tvEarAudioOrder = tvEarAudioOrder;
    this.tvEarAudioTitle = tvEarAudioTitle;
    this.viewDivider = viewDivider;
  }
}
