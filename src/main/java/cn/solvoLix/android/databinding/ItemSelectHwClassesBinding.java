/*
 * Holds a class-selection item's image and title text as final public fields, filled once by a
 * subclass through the constructor; no variables are declared.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for item_select_hw_classes: one field per view the code reaches.
 */
public abstract class ItemSelectHwClassesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClassesSelect;

  @NonNull
  public final TextView tvClassesTitle;

  /**
   * Views are given in alphabetical field order.
   */
  public ItemSelectHwClassesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClassesSelect,
      TextView tvClassesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClassesSelect = ivClassesSelect;
    this.tvClassesTitle = tvClassesTitle;
  }
}
