/*
 * Exposes three buttons and the llCustomUpload LinearLayout of the end item as final fields,
 * stored once in the constructor from views a subclass resolved.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for item_custom_plan_end: one field per view the code reaches.
 */
public abstract class ItemCustomPlanEndBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddReadDay;

  @NonNull
  public final Button btnModifyUpload;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout llCustomUpload;

  /**
   * The three Button parameters share a type, so passing btnSave in the btnModifyUpload position
   * would compile and run while the field names point at the wrong buttons.
   */
  public ItemCustomPlanEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddReadDay,
      Button btnModifyUpload,
      Button btnSave,
      LinearLayout llCustomUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddReadDay = btnAddReadDay;
    this.btnModifyUpload = btnModifyUpload;
    this.btnSave = btnSave;
    this.llCustomUpload = llCustomUpload;
  }
}
