/*
 * Base type for the class member tab binding. It keeps the member list and the empty-state text
 * view as final public fields, assigned once from the mapped views the subclass passes in.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Class member tab: the member list and its empty text.
 */
public abstract class FragmentClassesMemberBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentClassesMemberBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView emptyTextView
      , RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTextView = emptyTextView;
    this.recyclerView = recyclerView;
  }
}
