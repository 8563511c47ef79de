/*
 * Stores a book item's three views, a background image and two text views, as final public fields
 * set once by a subclass constructor; it declares no variables.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for item_search_homework_books: one field per view the code reaches.
 */
public abstract class ItemSearchHomeworkBooksBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBookBg;

  @NonNull
  public final TextView tvBookCount;

  @NonNull
  public final TextView tvBookTitle;

  /**
   * Taken in alphabetical order, not in slot order.
   */
  public ItemSearchHomeworkBooksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBookBg,
      TextView tvBookCount,
      TextView tvBookTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBookBg = ivBookBg;
    this.tvBookCount = tvBookCount;
    this.tvBookTitle = tvBookTitle;
  }
}
