/*
 * Keeps the audio content row's five views as public final fields: the btnAudioShape Button, the
 * ivBookBg ImageView and three TextViews for score, time and title. The constructor passes the
 * component, root and local field count to ViewDataBinding, then assigns each view once in
 * alphabetical parameter order.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for item_my_audio_content: one field per view the code reaches.
 */
public abstract class ItemMyAudioContentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAudioShape;

  @NonNull
  public final ImageView ivBookBg;

  @NonNull
  public final TextView tvAudioScore;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final TextView tvAudioTitle;

  public ItemMyAudioContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAudioShape,
      ImageView ivBookBg,
      TextView tvAudioScore,
      TextView tvAudioTime,
      TextView tvAudioTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAudioShape = btnAudioShape;
    this.ivBookBg = ivBookBg;
    this.tvAudioScore = tvAudioScore;
    this.tvAudioTime = tvAudioTime;
    this.tvAudioTitle = tvAudioTitle;
  }
}
