package cn.solvoLix.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Study tab: the clock-in list (its header rows come from the adapter).
 */
public abstract class FragmentStudyPlanBinding extends ViewDataBinding {
  /**
   * Filled from rv_study_clock_in, which is slot 1 of the bindings array in
   * FragmentStudyPlanBindingImpl.
   */
  @NonNull
  public final RecyclerView rvStudyClockIn;

  protected FragmentStudyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView rvStudyClockIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvStudyClockIn = rvStudyClockIn;
  }
}
