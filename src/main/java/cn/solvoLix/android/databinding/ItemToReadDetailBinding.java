/*
 * Holds typed references to seven views of the item_to_read_detail layout: three ImageViews, a
 * CircleProgressView from cn.solvoLix.lib_base.widget and three TextViews.
 * ItemToReadDetailBindingImpl finds them in the inflated tree and passes them in; this class only
 * keeps them in final fields.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for item_to_read_detail: one field per view the code reaches.
 */
public abstract class ItemToReadDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemIvAudioRead;

  @NonNull
  public final ImageView itemIvPlayMyAudio;

  @NonNull
  public final ImageView itemIvPlayRead;

  @NonNull
  public final cn.solvoLix.lib_base.widget.CircleProgressView itemReadAudioProgress;

  @NonNull
  public final TextView itemTvAudioScore;

  @NonNull
  public final TextView itemTvChineseText;

  @NonNull
  public final TextView itemTvEnglishText;

  /**
   * The CircleProgressView parameter ties this binding to that widget type. The view at that id
   * must be that class or a subclass, or the cast in the subclass fails.
   */
  public ItemToReadDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemIvAudioRead,
      ImageView itemIvPlayMyAudio,
      ImageView itemIvPlayRead,
      cn.solvoLix.lib_base.widget.CircleProgressView itemReadAudioProgress,
      TextView itemTvAudioScore,
      TextView itemTvChineseText,
      TextView itemTvEnglishText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIvAudioRead = itemIvAudioRead;
    this.itemIvPlayMyAudio = itemIvPlayMyAudio;
    this.itemIvPlayRead = itemIvPlayRead;
    this.itemReadAudioProgress = itemReadAudioProgress;
    this.itemTvAudioScore = itemTvAudioScore;
    this.itemTvChineseText = itemTvChineseText;
    this.itemTvEnglishText = itemTvEnglishText;
  }
}
