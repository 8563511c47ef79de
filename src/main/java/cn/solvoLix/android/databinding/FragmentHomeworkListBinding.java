/*
 * Gives typed access to the single RecyclerView of a list layout. With no variables, the base
 * arguments and this one view are all a subclass supplies.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Homework list page.
 */
public abstract class FragmentHomeworkListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView homeworkList;

  protected FragmentHomeworkListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView homeworkList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeworkList = homeworkList;
  }
}
