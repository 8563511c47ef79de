package cn.solvoLix.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for view_word_hint: one field per view the code reaches.
 */
public abstract class ViewWordHintBinding extends ViewDataBinding {
  /**
   * The layout has no views with ids, so no view fields are declared and only the local field
   * count is passed on.
   */
  public ViewWordHintBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
