/*
 * Offers typed access to the sole RecyclerView in a list layout. With no variables declared, a
 * subclass passes just this view besides the base arguments.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Homework "not finished" member list page.
 */
public abstract class FragmentHwNoFinishListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView noFinishList;

  protected FragmentHwNoFinishListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView noFinishList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noFinishList = noFinishList;
  }
}
