/*
 * Exposes the Chinese bookshelf tab's views, including its DrawerLayout root, as final fields,
 * plus a nullable view-model reference. The subclass supplies the views through the constructor
 * and implements setViewModel; getViewModel returns whatever was last stored.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import cn.solvoLix.android.ui.bookshelf.BookShelfViewModel;

/**
 * Chinese bookshelf tab: search/menu/rub-ear bar, the shelf grid, the text shown when the
 * Chinese shelf is switched off, and the start drawer with the series list.
 */
public abstract class FragmentChineseBookShelfBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cnBookshelfList;

  @NonNull
  public final TextView cnHiddenText;

  /**
   * Holds the layout root itself, not a child view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView leftDrawerList;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final LinearLayout rubEarLayout;

  @NonNull
  public final TextView searchTextView;

  @NonNull
  public final LinearLayout topBarLayout;

  @Bindable
  @Nullable
  protected BookShelfViewModel mViewModel;

  /**
   * Each view argument is stored in the field of the same name; _localFieldCount goes to
   * ViewDataBinding.
   */
  protected FragmentChineseBookShelfBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView cnBookshelfList
      , TextView cnHiddenText
      , DrawerLayout drawerLayout
      , RecyclerView leftDrawerList
      , LinearLayout menuLayout
      , LinearLayout rubEarLayout
      , TextView searchTextView
      , LinearLayout topBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cnBookshelfList = cnBookshelfList;
    this.cnHiddenText = cnHiddenText;
    this.drawerLayout = drawerLayout;
    this.leftDrawerList = leftDrawerList;
    this.menuLayout = menuLayout;
    this.rubEarLayout = rubEarLayout;
    this.searchTextView = searchTextView;
    this.topBarLayout = topBarLayout;
  }

  /**
   * Implementations decide what happens to a new model; null is allowed.
   */
  public abstract void setViewModel(@Nullable BookShelfViewModel viewModel);

  @Nullable
  public BookShelfViewModel getViewModel() {
    return mViewModel;
  }
}
