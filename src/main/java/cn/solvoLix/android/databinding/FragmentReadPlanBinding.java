package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Read-plan block: title row with join and delete, and the plan list. Also inflated as the
 * read-plan row of BookShelfAdapter, which finds rv_read_plan, iv_read_plan_del and btn_create_join.
 */
public abstract class FragmentReadPlanBinding extends ViewDataBinding {
  /**
   * The constructor takes the views in field order. FragmentReadPlanBindingImpl passes slots 1, 2
   * and 3 in that order.
   */
  @NonNull
  public final TextView createJoinButton;

  @NonNull
  public final ImageView deleteIcon;

  /**
   * Filled from rv_read_plan, which is slot 3 of the bindings array.
   */
  @NonNull
  public final RecyclerView readPlanList;

  protected FragmentReadPlanBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView createJoinButton
      , ImageView deleteIcon
      , RecyclerView readPlanList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createJoinButton = createJoinButton;
    this.deleteIcon = deleteIcon;
    this.readPlanList = readPlanList;
  }
}
