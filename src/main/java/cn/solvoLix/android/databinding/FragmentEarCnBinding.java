/*
 * Base type for the Chinese listening shelf binding. It holds the album grid as a public list
 * view, plus a bindable StudyPlanViewModel that the subclass sets and getViewModel returns,
 * possibly null.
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
 * Chinese listening ("rub ear") shelf page: the album grid.
 */
public abstract class FragmentEarCnBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until a caller sets it through setViewModel or the subclass's setVariable.
   */
  @Bindable
  @Nullable
  protected StudyPlanViewModel mViewModel;

  protected FragmentEarCnBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable StudyPlanViewModel viewModel);

  @Nullable
  public StudyPlanViewModel getViewModel() {
    return mViewModel;
  }
}
