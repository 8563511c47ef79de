/*
 * Exposes the btnCreateHw button and the consClassesHw ConstraintLayout of the header row as final
 * fields. A subclass constructor fills them once from an already inflated tree.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for item_classes_hw_header: one field per view the code reaches.
 */
public abstract class ItemClassesHwHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCreateHw;

  @NonNull
  public final ConstraintLayout consClassesHw;

  /**
   * The subclass passes its root view as consClassesHw, so that field covers the whole row rather
   * than one child inside it.
   */
  public ItemClassesHwHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCreateHw,
      ConstraintLayout consClassesHw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateHw = btnCreateHw;
    this.consClassesHw = consClassesHw;
  }
}
