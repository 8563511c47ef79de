/*
 * Declares a binding base class with no view fields that only forwards the component, the root and
 * the observed-field count to ViewDataBinding.
 */
package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchHomeworkBinding extends ViewDataBinding {

  public ItemSearchHomeworkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
