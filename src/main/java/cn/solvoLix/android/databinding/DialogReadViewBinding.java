/*
 * Holds two view references, the rlGlobalScore RelativeLayout and the tvGlobalScore TextView, set
 * once by the protected constructor that DialogReadViewBindingImpl calls with views found by
 * mapBindings.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Hint frame laid over a readable area of a page, with its score badge.
 */
public abstract class DialogReadViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlGlobalScore;

  @NonNull
  public final TextView tvGlobalScore;

  protected DialogReadViewBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RelativeLayout rlGlobalScore
      , TextView tvGlobalScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlGlobalScore = rlGlobalScore;
    this.tvGlobalScore = tvGlobalScore;
  }
}
