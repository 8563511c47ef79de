/*
 * Gives typed access to the clock-in button of the header row. A subclass passes the button,
 * already resolved from the inflated tree, and the constructor stores it in a final field.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for item_classes_clock_header: one field per view the code reaches.
 */
public abstract class ItemClassesClockHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClockIn;

  public ItemClassesClockHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClockIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClockIn = btnClockIn;
  }
}
