/*
 * Abstract holder for a binding with two Buttons, a LinearLayout header, title and hint TextViews
 * and a plain divider View. The constructor passes the component, root and local field count up
 * and keeps the six views in final fields, so callers can reach them directly.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDeleteHintBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  /**
   * Stores the views in parameter order. The caller decides which view fills each parameter.
   */
  public DialogDeleteHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, LinearLayout header, Button okButton, TextView hintText,
      TextView titleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.header = header;
    this.okButton = okButton;
    this.hintText = hintText;
    this.titleText = titleText;
    this.divider = divider;
  }
}
