/*
 * Keeps the five views of a homework detail row as public final fields: the ivHomeworkBg
 * ImageView, the llScore LinearLayout and three TextViews for score, state and title. The
 * constructor sends the component, root and local field count to ViewDataBinding, then stores each
 * view once, and the fields never change afterwards.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for item_homework_detail: one field per view the code reaches.
 */
public abstract class ItemHomeworkDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHomeworkBg;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final TextView tvAudioScore;

  @NonNull
  public final TextView tvHomeworkState;

  @NonNull
  public final TextView tvHomeworkTitle;

  public ItemHomeworkDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHomeworkBg,
      LinearLayout llScore,
      TextView tvAudioScore,
      TextView tvHomeworkState,
      TextView tvHomeworkTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHomeworkBg = ivHomeworkBg;
    this.llScore = llScore;
    this.tvAudioScore = tvAudioScore;
    this.tvHomeworkState = tvHomeworkState;
    this.tvHomeworkTitle = tvHomeworkTitle;
  }
}
