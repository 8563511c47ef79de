/*
 * Holds bookDelete, ivBookBg and tvBookName of a list item as final fields, set once from views a
 * subclass resolved.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for item_create_hw_list: one field per view the code reaches.
 */
public abstract class ItemCreateHwListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bookDelete;

  @NonNull
  public final ImageView ivBookBg;

  @NonNull
  public final TextView tvBookName;

  /**
   * bookDelete and ivBookBg are both ImageViews, so their parameter order is the only thing
   * keeping them apart.
   */
  public ItemCreateHwListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bookDelete,
      ImageView ivBookBg,
      TextView tvBookName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookDelete = bookDelete;
    this.ivBookBg = ivBookBg;
    this.tvBookName = tvBookName;
  }
}
