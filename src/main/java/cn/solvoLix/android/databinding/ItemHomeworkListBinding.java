package cn.solvoLix.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for item_homework_list: one field per view the code reaches.
 */
public abstract class ItemHomeworkListBinding extends ViewDataBinding {
  /**
   * No view fields: the layout maps only its root, which the Impl keeps itself.
   */
  public ItemHomeworkListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
