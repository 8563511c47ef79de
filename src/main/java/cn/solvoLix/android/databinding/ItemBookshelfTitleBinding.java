/*
 * Holds typed references to seven views of the bookshelf title row, so callers reach them without
 * looking them up by id. A subclass resolves the views from an inflated tree and passes them to
 * the constructor, which stores each one once in a final field.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for item_bookshelf_title: one field per view the code reaches.
 */
public abstract class ItemBookshelfTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView titleDelete;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView titleOrder;

  @NonNull
  public final TextView tvBookshelfAllClear;

  @NonNull
  public final TextView tvBookshelfRestore;

  @NonNull
  public final TextView tvBookshelfTitle;

  @NonNull
  public final View viewLine;

  /**
   * Parameters arrive in field-name order, not in the subclass's slot order. Two ImageView and
   * three TextView parameters share types, so a swapped argument still compiles and silently
   * points a field at the wrong view.
   */
  public ItemBookshelfTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView titleDelete,
      ConstraintLayout titleLayout,
      ImageView titleOrder,
      TextView tvBookshelfAllClear,
      TextView tvBookshelfRestore,
      TextView tvBookshelfTitle,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleDelete = titleDelete;
    this.titleLayout = titleLayout;
    this.titleOrder = titleOrder;
    this.tvBookshelfAllClear = tvBookshelfAllClear;
    this.tvBookshelfRestore = tvBookshelfRestore;
    this.tvBookshelfTitle = tvBookshelfTitle;
    this.viewLine = viewLine;
  }
}
