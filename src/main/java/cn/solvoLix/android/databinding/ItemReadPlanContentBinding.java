/*
 * Holds final public references to four views of a reading-plan content item so callers reach them
 * directly. The subclass passes each view into the constructor once, along with the base class's
 * observed-field count.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemReadPlanContentBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivReadBookBg;

  @NonNull
  public final ConstraintLayout readItemLayout;

  @NonNull
  public final TextView tvBookState;

  @NonNull
  public final TextView tvReadBookName;

  public ItemReadPlanContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivReadBookBg, ConstraintLayout readItemLayout, TextView tvBookState,
      TextView tvReadBookName) {
    // The local field count sizes the base class's observed-field slots; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReadBookBg = ivReadBookBg;
    this.readItemLayout = readItemLayout;
    this.tvBookState = tvBookState;
    this.tvReadBookName = tvReadBookName;
  }
}
