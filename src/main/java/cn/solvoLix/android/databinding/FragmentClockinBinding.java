/*
 * Base type for the clock-in list page binding. The root goes to ViewDataBinding, and the list
 * view is kept as the one public final field, set by the subclass constructor.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Clock-in list page (one per clock-in type).
 */
public abstract class FragmentClockinBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentClockinBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
