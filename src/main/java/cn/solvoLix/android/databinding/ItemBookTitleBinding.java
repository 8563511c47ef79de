package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for item_book_title: one field per view the code reaches.
 */
public abstract class ItemBookTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookTitle;

  /**
   * The subclass passes book_title here from slot 1 of its bindings array.
   */
  public ItemBookTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bookTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookTitle = bookTitle;
  }
}
