package cn.solvoLix.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Teacher list dialog; the layout has no views with ids.
 */
public abstract class DialogTeacherListBinding extends ViewDataBinding {
  /**
   * Only the root exists, so no view fields are passed to the parent.
   */
  protected DialogTeacherListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
