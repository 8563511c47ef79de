/*
 * Abstract holder for a binding with cancel and OK Buttons, a LinearLayout header and title and
 * hint TextViews. The constructor forwards the component, root and local field count to the parent
 * and keeps the five views in final fields.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogHintBinding extends ViewDataBinding {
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

  /**
   * Each view is stored exactly as passed. Which view fills which parameter is up to the caller.
   */
  public DialogHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, LinearLayout header, Button okButton, TextView hintText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.header = header;
    this.okButton = okButton;
    this.hintText = hintText;
    this.titleText = titleText;
  }
}
