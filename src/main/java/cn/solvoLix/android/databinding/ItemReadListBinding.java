/*
 * Holds final public references to the ten views of a reading-list item so callers reach them
 * directly without lookups. A subclass builds it from the mapped view array and passes each view
 * to the constructor once; the fields never change afterwards.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemReadListBinding extends ViewDataBinding {

  @NonNull
  public final cn.solvoLix.android.widget.RoundedRectProgressBar bookUploadProgress;

  @NonNull
  public final ImageView ivBookBg;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivReadScore;

  @NonNull
  public final LinearLayout llReadScore;

  @NonNull
  public final RelativeLayout rlLockLayout;

  @NonNull
  public final cn.solvoLix.android.widget.ShadowLayout sdView;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookTime;

  @NonNull
  public final TextView tvReadScore;

  public ItemReadListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      cn.solvoLix.android.widget.RoundedRectProgressBar bookUploadProgress, ImageView ivBookBg,
      ImageView ivDownload, ImageView ivReadScore, LinearLayout llReadScore,
      RelativeLayout rlLockLayout, cn.solvoLix.android.widget.ShadowLayout sdView,
      TextView tvBookName, TextView tvBookTime, TextView tvReadScore) {
    // The local field count sizes the base class's slots for observed fields;
    // ItemReadListBindingImpl passes 0 because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookUploadProgress = bookUploadProgress;
    this.ivBookBg = ivBookBg;
    this.ivDownload = ivDownload;
    this.ivReadScore = ivReadScore;
    this.llReadScore = llReadScore;
    this.rlLockLayout = rlLockLayout;
    this.sdView = sdView;
    this.tvBookName = tvBookName;
    this.tvBookTime = tvBookTime;
    this.tvReadScore = tvReadScore;
  }
}
