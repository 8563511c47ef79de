package cn.solvoLix.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout_read_info: one field per view the code reaches.
 */
public abstract class LayoutReadInfoBinding extends ViewDataBinding {
  /**
   * No child view is exposed, so only the root and the field count are passed on.
   */
  public LayoutReadInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
