/*
 * Abstract holder for a binding over an OK Button, a CalendarView and a close TextView. Its
 * constructor forwards the component, root and local field count to the parent before storing each
 * view unchanged.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDateViewBinding extends ViewDataBinding {
  @NonNull
  public final Button okButton;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView closeText;

  public DialogDateViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button okButton, CalendarView calendarView, TextView closeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okButton = okButton;
    this.calendarView = calendarView;
    this.closeText = closeText;
  }
}
