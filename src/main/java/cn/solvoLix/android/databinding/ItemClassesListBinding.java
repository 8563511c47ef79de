/*
 * Keeps the title text and the selection image of a classes list row as final fields, assigned
 * once in the constructor from views the subclass resolved.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for item_classes_list: one field per view the code reaches.
 */
public abstract class ItemClassesListBinding extends ViewDataBinding {
  @NonNull
  public final TextView classesTitle;

  @NonNull
  public final ImageView ivClassesSelect;

  /**
   * The argument order is classesTitle then ivClassesSelect, which is the reverse of their slot
   * order in the subclass.
   */
  public ItemClassesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView classesTitle,
      ImageView ivClassesSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classesTitle = classesTitle;
    this.ivClassesSelect = ivClassesSelect;
  }
}
