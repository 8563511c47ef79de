/*
 * Holds final public references to the four text views of a reading-plan title item. The subclass
 * supplies each view once through the constructor, and callers read the fields directly.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemReadPlanTitleBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvPlanReadAudioHint;

  @NonNull
  public final TextView tvReadPlanHint1;

  @NonNull
  public final TextView tvReadPlanHint2;

  @NonNull
  public final TextView tvReadPlanTitle;

  public ItemReadPlanTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPlanReadAudioHint, TextView tvReadPlanHint1, TextView tvReadPlanHint2,
      TextView tvReadPlanTitle) {
    // The local field count sizes the base class's observed-field slots; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPlanReadAudioHint = tvPlanReadAudioHint;
    this.tvReadPlanHint1 = tvReadPlanHint1;
    this.tvReadPlanHint2 = tvReadPlanHint2;
    this.tvReadPlanTitle = tvReadPlanTitle;
  }
}
