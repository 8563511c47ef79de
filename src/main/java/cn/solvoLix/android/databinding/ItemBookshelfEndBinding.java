/*
 * Holds the end row's hint image and title text as final fields, each set once by the constructor
 * from the views the subclass passes.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for item_bookshelf_end: one field per view the code reaches.
 */
public abstract class ItemBookshelfEndBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEndHint;

  @NonNull
  public final TextView tvEndTitle;

  /**
   * The subclass passes slot 1 as ivEndHint and slot 2 as tvEndTitle.
   */
  public ItemBookshelfEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEndHint,
      TextView tvEndTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEndHint = ivEndHint;
    this.tvEndTitle = tvEndTitle;
  }
}
