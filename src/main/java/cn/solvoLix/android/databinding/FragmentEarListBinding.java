/*
 * Gives typed access to the views of a listening list screen, including the binding object of an
 * included bottom player layout, plus a nullable StudyPlanViewModel slot. Subclasses pass every
 * view in the constructor and implement setViewModel. getViewModel returns whatever that setter
 * last stored.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.solvoLix.android.ui.study.StudyPlanViewModel;

/**
 * Recent listening page: play-all row with the count, the progress bar, the list and the bottom
 * player.
 */
public abstract class FragmentEarListBinding extends ViewDataBinding {
  /**
   * This is a binding, not a View. Its views are reached through it, and its refresh is driven by
   * the subclass.
   */
  @NonNull
  public final ItemPlayVideoBottom2Binding includeBottomLayout;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final SeekBar sbBar;

  @NonNull
  public final TextView tvCount;

  @Bindable
  @Nullable
  protected StudyPlanViewModel mViewModel;

  /**
   * The parameters follow field-name order. A subclass must map its slots onto exactly this order.
   */
  protected FragmentEarListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ItemPlayVideoBottom2Binding includeBottomLayout
      , ImageView ivPlay
      , RecyclerView listRv
      , SeekBar sbBar
      , TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeBottomLayout = includeBottomLayout;
    this.ivPlay = ivPlay;
    this.listRv = listRv;
    this.sbBar = sbBar;
    this.tvCount = tvCount;
  }

  public abstract void setViewModel(@Nullable StudyPlanViewModel viewModel);

  @Nullable
  public StudyPlanViewModel getViewModel() {
    return mViewModel;
  }
}
