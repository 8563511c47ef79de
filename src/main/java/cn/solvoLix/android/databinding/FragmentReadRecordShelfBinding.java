/*
 * Declares the view fields and the view-model slot for the reading record screen. The constructor
 * only stores the views its generated subclass passes in, and setViewModel is left to that
 * subclass.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.solvoLix.android.ui.bookshelf.BookShelfViewModel;

/**
 * Reading record screen: title bar, the clear button, the list and its empty text.
 */
public abstract class FragmentReadRecordShelfBinding extends ViewDataBinding {
  /**
   * The title bar is held as the included layout's own binding, not as a plain view.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rvReadRecord;

  @NonNull
  public final TextView tvClearRecord;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Null until setViewModel stores a value; getViewModel returns it as stored.
   */
  @Bindable
  @Nullable
  protected BookShelfViewModel mViewModel;

  protected FragmentReadRecordShelfBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LayoutTitleBinding layoutTitle
      , RecyclerView rvReadRecord
      , TextView tvClearRecord
      , TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.rvReadRecord = rvReadRecord;
    this.tvClearRecord = tvClearRecord;
    this.tvEmpty = tvEmpty;
  }

  /**
   * The subclass implements this by storing the value only.
   */
  public abstract void setViewModel(@Nullable BookShelfViewModel viewModel);

  @Nullable
  public BookShelfViewModel getViewModel() {
    return mViewModel;
  }
}
