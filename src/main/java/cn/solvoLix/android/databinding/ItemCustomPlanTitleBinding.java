/*
 * Holds the custom plan title row's single TextView in a public final field. The constructor first
 * passes the component, root and local field count to ViewDataBinding, then stores the view once.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for item_custom_plan_title: one field per view the code reaches.
 */
public abstract class ItemCustomPlanTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCustomPlanBookTitle;

  public ItemCustomPlanTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCustomPlanBookTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCustomPlanBookTitle = tvCustomPlanBookTitle;
  }
}
