/*
 * Abstract holder for a binding over a Button, a NestedScrollView and an EditText. The constructor
 * hands the component, root and local field count to the parent and keeps the three views in final
 * fields.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogClockInBinding extends ViewDataBinding {
  @NonNull
  public final Button clockButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText contentEdit;

  public DialogClockInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button clockButton, NestedScrollView scrollView, EditText contentEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clockButton = clockButton;
    this.scrollView = scrollView;
    this.contentEdit = contentEdit;
  }
}
