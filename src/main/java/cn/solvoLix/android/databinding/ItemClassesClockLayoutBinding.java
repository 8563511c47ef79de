package cn.solvoLix.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for item_classes_clock_layout: one field per view the code reaches.
 */
public abstract class ItemClassesClockLayoutBinding extends ViewDataBinding {
  /**
   * The layout has no views with ids besides the root, so this takes no view arguments.
   */
  public ItemClassesClockLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
