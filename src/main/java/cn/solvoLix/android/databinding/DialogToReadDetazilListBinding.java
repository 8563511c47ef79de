/*
 * Keeps the four view references of the popup layout as final fields set once in the protected
 * constructor: three ImageViews and a CircleProgressView from lib_base.
 * DialogToReadDetazilListBindingImpl supplies them in name order, which differs from their slot
 * order.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import cn.solvoLix.lib_base.widget.CircleProgressView;

/**
 * Popup beside a tapped area: play the reference audio, record (with its progress ring) and play
 * the own recording.
 */
public abstract class DialogToReadDetazilListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAudioRead;

  @NonNull
  public final ImageView ivPlayMyAudio;

  @NonNull
  public final ImageView ivPlayRead;

  @NonNull
  public final CircleProgressView readAudioProgress;

  /**
   * The Impl passes 0 for _localFieldCount, since no observables are tracked.
   */
  protected DialogToReadDetazilListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView ivAudioRead
      , ImageView ivPlayMyAudio
      , ImageView ivPlayRead
      , CircleProgressView readAudioProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAudioRead = ivAudioRead;
    this.ivPlayMyAudio = ivPlayMyAudio;
    this.ivPlayRead = ivPlayRead;
    this.readAudioProgress = readAudioProgress;
  }
}
