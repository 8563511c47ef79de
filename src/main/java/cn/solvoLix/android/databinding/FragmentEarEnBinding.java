/*
 * Holds typed references to two RecyclerViews and a nullable StudyPlanViewModel slot. Subclasses
 * supply the views through the constructor and implement setViewModel, which is the only writer of
 * the field that getViewModel reads back.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.solvoLix.android.ui.study.StudyPlanViewModel;

/**
 * English listening ("rub ear") shelf page: category titles and the album grid.
 */
public abstract class FragmentEarEnBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBookShelf;

  @NonNull
  public final RecyclerView rvTitle;

  @Bindable
  @Nullable
  protected StudyPlanViewModel mViewModel;

  /**
   * Both views share a type, so passing them in the wrong order (rvBookShelf first, then rvTitle)
   * would still compile and swap the lists.
   */
  protected FragmentEarEnBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView rvBookShelf
      , RecyclerView rvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBookShelf = rvBookShelf;
    this.rvTitle = rvTitle;
  }

  public abstract void setViewModel(@Nullable StudyPlanViewModel viewModel);

  @Nullable
  public StudyPlanViewModel getViewModel() {
    return mViewModel;
  }
}
