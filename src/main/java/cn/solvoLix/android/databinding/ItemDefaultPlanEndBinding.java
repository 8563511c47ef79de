/*
 * Holds the default plan end row's upload button and hint text as public final fields. The
 * constructor forwards the component, root and local field count to ViewDataBinding before storing
 * either view.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for item_default_plan_end: one field per view the code reaches.
 */
public abstract class ItemDefaultPlanEndBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpload;

  @NonNull
  public final TextView tvPlanHint;

  public ItemDefaultPlanEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUpload,
      TextView tvPlanHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpload = btnUpload;
    this.tvPlanHint = tvPlanHint;
  }
}
