/*
 * Holds the class-transfer dialog's RecyclerView, which the subclass constructor supplies and the
 * class exposes as a final field.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Class transfer dialog: the member list.
 */
public abstract class DialogTransferClassBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount passes straight through to ViewDataBinding.
   */
  protected DialogTransferClassBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
