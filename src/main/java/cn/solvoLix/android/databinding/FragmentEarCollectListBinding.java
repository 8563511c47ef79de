/*
 * Base type for the listening favourites page binding. Its public fields cover the tab labels and
 * their underlines, two list blocks with their containers, a play icon, count text, seek bar and
 * empty text. The included bottom player is exposed as its own binding. A bindable
 * StudyPlanViewModel is kept in mViewModel, written by the subclass through setViewModel and read
 * through getViewModel.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.solvoLix.android.ui.study.StudyPlanViewModel;

/**
 * Listening favourites page: book/album tabs, the book list block (play-all row, progress bar,
 * list), the album grid with its empty text, and the bottom player.
 */
public abstract class FragmentEarCollectListBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  /**
   * A nested binding rather than a view, so callers reach the player's views through that
   * binding's own fields.
   */
  @NonNull
  public final ItemPlayVideoBottom2Binding includeBottomLayout;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final SeekBar sbBar;

  @NonNull
  public final FrameLayout themeLayout;

  @NonNull
  public final RecyclerView themeRv;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final View viewBook;

  @NonNull
  public final View viewTheme;

  /**
   * Stays null until setViewModel is called.
   */
  @Bindable
  @Nullable
  protected StudyPlanViewModel mViewModel;

  /**
   * Parameters are in alphabetical field order, not layout order; the subclass picks the matching
   * array slot for each.
   */
  protected FragmentEarCollectListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView emptyView
      , ItemPlayVideoBottom2Binding includeBottomLayout
      , ImageView ivPlay
      , LinearLayout listLayout
      , RecyclerView listRv
      , SeekBar sbBar
      , FrameLayout themeLayout
      , RecyclerView themeRv
      , TextView tvBook
      , TextView tvCount
      , TextView tvTheme
      , View viewBook
      , View viewTheme) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.includeBottomLayout = includeBottomLayout;
    this.ivPlay = ivPlay;
    this.listLayout = listLayout;
    this.listRv = listRv;
    this.sbBar = sbBar;
    this.themeLayout = themeLayout;
    this.themeRv = themeRv;
    this.tvBook = tvBook;
    this.tvCount = tvCount;
    this.tvTheme = tvTheme;
    this.viewBook = viewBook;
    this.viewTheme = viewTheme;
  }

  /**
   * The subclass implementation only stores the value.
   */
  public abstract void setViewModel(@Nullable StudyPlanViewModel viewModel);

  @Nullable
  public StudyPlanViewModel getViewModel() {
    return mViewModel;
  }
}
