/*
 * Gives typed access to the one RecyclerView of a list layout. Because there are no variables, a
 * subclass only has to pass that view along with the base arguments.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Homework "finished" member list page.
 */
public abstract class FragmentHwFinishListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView finishList;

  protected FragmentHwFinishListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView finishList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.finishList = finishList;
  }
}
