/*
 * Holds a study header's three LinearLayout sections as final public fields, set once by a
 * subclass constructor; it declares no variables.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for item_study_one_header: one field per view the code reaches.
 */
public abstract class ItemStudyOneHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEnlighten;

  @NonNull
  public final LinearLayout llMyRecord;

  @NonNull
  public final LinearLayout llRubEar;

  /**
   * All three are LinearLayouts, so passing them in the wrong order compiles and casts without
   * error.
   */
  public ItemStudyOneHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llEnlighten,
      LinearLayout llMyRecord,
      LinearLayout llRubEar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEnlighten = llEnlighten;
    this.llMyRecord = llMyRecord;
    this.llRubEar = llRubEar;
  }
}
