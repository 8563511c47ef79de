/*
 * Base type for the favourites screen binding. It exposes the included title bar as its own
 * binding, the two tab labels with their underline views, and the list with its empty text. It
 * also keeps a bindable BookShelfViewModel that subclasses set through setViewModel and callers
 * read through getViewModel. Each view field is assigned once in the constructor.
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
 * Favourites screen: title bar, book/book-list tabs with their underlines, the list and its
 * empty text.
 */
public abstract class FragmentCollectShelfBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rvCollect;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTabAlbum;

  @NonNull
  public final TextView tvTabBook;

  @NonNull
  public final View viewTabAlbum;

  @NonNull
  public final View viewTabBook;

  @Bindable
  @Nullable
  protected BookShelfViewModel mViewModel;

  protected FragmentCollectShelfBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LayoutTitleBinding layoutTitle
      , RecyclerView rvCollect
      , TextView tvEmpty
      , TextView tvTabAlbum
      , TextView tvTabBook
      , View viewTabAlbum
      , View viewTabBook) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.rvCollect = rvCollect;
    this.tvEmpty = tvEmpty;
    this.tvTabAlbum = tvTabAlbum;
    this.tvTabBook = tvTabBook;
    this.viewTabAlbum = viewTabAlbum;
    this.viewTabBook = viewTabBook;
  }

  /**
   * Implemented by the subclass, whose setVariable also routes the view model here.
   */
  public abstract void setViewModel(@Nullable BookShelfViewModel viewModel);

  @Nullable
  public BookShelfViewModel getViewModel() {
    return mViewModel;
  }
}
