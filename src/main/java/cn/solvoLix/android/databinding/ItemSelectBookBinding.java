/*
 * Holds a book-selection item's six views, two images, a RelativeLayout and three text views, as
 * final public fields set once through the constructor; it declares no bound variables, so a
 * subclass only supplies the views.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for item_select_book: one field per view the code reaches.
 */
public abstract class ItemSelectBookBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBookBg;

  @NonNull
  public final ImageView ivBookSelect;

  @NonNull
  public final RelativeLayout rlBookTitle;

  @NonNull
  public final TextView tvBookPage;

  @NonNull
  public final TextView tvBookSelect;

  @NonNull
  public final TextView tvBookTitle;

  /**
   * Parameters come in alphabetical field order, which differs from the slot order a subclass maps
   * them from.
   */
  public ItemSelectBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBookBg,
      ImageView ivBookSelect,
      RelativeLayout rlBookTitle,
      TextView tvBookPage,
      TextView tvBookSelect,
      TextView tvBookTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBookBg = ivBookBg;
    this.ivBookSelect = ivBookSelect;
    this.rlBookTitle = rlBookTitle;
    this.tvBookPage = tvBookPage;
    this.tvBookSelect = tvBookSelect;
    this.tvBookTitle = tvBookTitle;
  }
}
