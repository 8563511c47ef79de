/*
 * Declares final fields for an ImageView, a RecyclerView, a SeekBar, a TextView and two nested
 * bindings of included layouts, plus a bindable StudyPlanViewModel. The subclass supplies all of
 * them through the constructor and implements setViewModel. getViewModel just returns the stored
 * value.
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
 * Base binding for the ear-training list of a reading plan: title bar, play-all button, list, progress bar and the play bar include.
 */
public abstract class ReadPlanEarListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  /**
   * This is a nested binding, not a view, so its own views and variables are reached through this
   * field.
   */
  @NonNull
  public final cn.solvoLix.android.databinding.ItemPlayVideoBottom2Binding playVideoBottom;

  @NonNull
  public final RecyclerView rvEarList;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final cn.solvoLix.android.databinding.LayoutTitleBinding titleLayout;

  @NonNull
  public final TextView tvProgress;

  /**
   * Assigned by the subclass's setViewModel before it requests a rebind. It is protected so that
   * the subclass can write it.
   */
  @Bindable
  protected StudyPlanViewModel mViewModel;

  public ReadPlanEarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      cn.solvoLix.android.databinding.ItemPlayVideoBottom2Binding playVideoBottom,
      RecyclerView rvEarList,
      SeekBar seekBar,
      cn.solvoLix.android.databinding.LayoutTitleBinding titleLayout,
      TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.playVideoBottom = playVideoBottom;
    this.rvEarList = rvEarList;
    this.seekBar = seekBar;
    this.titleLayout = titleLayout;
    this.tvProgress = tvProgress;
  }

  public abstract void setViewModel(@Nullable StudyPlanViewModel viewModel);

  @Nullable
  public StudyPlanViewModel getViewModel() {
    return mViewModel;
  }
}
