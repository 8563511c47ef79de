/*
 * Exposes the close icon and the RecyclerView of the sentence list dialog as final fields,
 * assigned once by the protected constructor with views that DialogToReadListBindingImpl gets from
 * mapBindings.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Read-along sentence list dialog with its close icon.
 */
public abstract class DialogToReadListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivReadClose;

  @NonNull
  public final RecyclerView rvReadList;

  protected DialogToReadListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView ivReadClose
      , RecyclerView rvReadList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReadClose = ivReadClose;
    this.rvReadList = rvReadList;
  }
}
