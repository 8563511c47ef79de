/*
 * Exposes non-null references to the views of a bookshelf screen built on a DrawerLayout: three
 * RecyclerViews, three text views, an icon and several LinearLayout containers, plus a nullable
 * BookShelfViewModel slot. Subclasses pass every view in through the constructor and implement
 * setViewModel, the only writer of mViewModel. getViewModel reads that field back and returns null
 * until a model is set.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.ImageView;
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
 * English bookshelf tab: notice bar, search/menu/rub-ear bar, category titles, the shelf grid
 * and the start drawer with the series list.
 */
public abstract class FragmentEnglishBookShelfBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookLevelsText;

  /**
   * The subclass fills this field from slot 0 of its mapped views, the same slot it treats as the
   * root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView enBookTitleList;

  @NonNull
  public final RecyclerView enBookshelfList;

  @NonNull
  public final RecyclerView leftDrawerList;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final ImageView noticeCancelIcon;

  @NonNull
  public final TextView noticeTitleText;

  @NonNull
  public final LinearLayout rubEarLayout;

  @NonNull
  public final TextView searchTextView;

  @NonNull
  public final LinearLayout topNoticeLayout;

  /**
   * Stays null until setViewModel stores a model. Whether storing it triggers a rebind is left to
   * the subclass.
   */
  @Bindable
  @Nullable
  protected BookShelfViewModel mViewModel;

  /**
   * Eleven views follow the three base arguments, in field-name order. Several share a type, such
   * as three RecyclerViews and three LinearLayouts, so a swapped argument would compile and bind
   * the wrong view.
   */
  protected FragmentEnglishBookShelfBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView bookLevelsText
      , DrawerLayout drawerLayout
      , RecyclerView enBookTitleList
      , RecyclerView enBookshelfList
      , RecyclerView leftDrawerList
      , LinearLayout menuLayout
      , ImageView noticeCancelIcon
      , TextView noticeTitleText
      , LinearLayout rubEarLayout
      , TextView searchTextView
      , LinearLayout topNoticeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookLevelsText = bookLevelsText;
    this.drawerLayout = drawerLayout;
    this.enBookTitleList = enBookTitleList;
    this.enBookshelfList = enBookshelfList;
    this.leftDrawerList = leftDrawerList;
    this.menuLayout = menuLayout;
    this.noticeCancelIcon = noticeCancelIcon;
    this.noticeTitleText = noticeTitleText;
    this.rubEarLayout = rubEarLayout;
    this.searchTextView = searchTextView;
    this.topNoticeLayout = topNoticeLayout;
  }

  public abstract void setViewModel(@Nullable BookShelfViewModel viewModel);

  @Nullable
  public BookShelfViewModel getViewModel() {
    return mViewModel;
  }
}
