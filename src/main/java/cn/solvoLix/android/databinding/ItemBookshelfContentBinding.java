/*
 * Holds the eight views of a bookshelf entry as final fields, set once by the constructor from the
 * views its subclass passes in. The class adds no behavior beyond ViewDataBinding.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for item_bookshelf_content: one field per view the code reaches.
 */
public abstract class ItemBookshelfContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bookDelete;

  @NonNull
  public final ImageView ivBookBg;

  @NonNull
  public final RelativeLayout rlLockLayout;

  @NonNull
  public final TextView tvBookCount;

  @NonNull
  public final TextView tvBookFree;

  @NonNull
  public final TextView tvBookRestore;

  @NonNull
  public final TextView tvBookSource;

  @NonNull
  public final TextView tvBookTitle;

  /**
   * Parameters come in alphabetical field order. The subclass supplies each one from its own slot
   * in the bindings array, so bookDelete, first here, comes from slot 3.
   */
  public ItemBookshelfContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bookDelete,
      ImageView ivBookBg,
      RelativeLayout rlLockLayout,
      TextView tvBookCount,
      TextView tvBookFree,
      TextView tvBookRestore,
      TextView tvBookSource,
      TextView tvBookTitle) {
    // _localFieldCount is passed on unchanged; the subclass gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookDelete = bookDelete;
    this.ivBookBg = ivBookBg;
    this.rlLockLayout = rlLockLayout;
    this.tvBookCount = tvBookCount;
    this.tvBookFree = tvBookFree;
    this.tvBookRestore = tvBookRestore;
    this.tvBookSource = tvBookSource;
    this.tvBookTitle = tvBookTitle;
  }
}
