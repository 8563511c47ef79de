/*
 * Abstract holder for a binding with cancel and OK Buttons, a LinearLayout header, a hint
 * TextView, a version TextView and a divider View. The constructor passes the component, root and
 * local field count to the parent, then stores the six views unchanged in final fields.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPermissionBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final View divider;

  /**
   * The parameter order here, not the layout order, decides which view lands in which field.
   */
  public DialogPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, LinearLayout header, Button okButton, TextView hintText,
      TextView versionText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.header = header;
    this.okButton = okButton;
    this.hintText = hintText;
    this.versionText = versionText;
    this.divider = divider;
  }
}
