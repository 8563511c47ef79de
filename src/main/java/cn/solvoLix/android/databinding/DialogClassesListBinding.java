/*
 * Abstract holder for a binding whose views are one RecyclerView and two TextViews. A subclass
 * finds the views and passes them to the constructor, which keeps them in final fields.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogClassesListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView classesList;

  @NonNull
  public final TextView createText;

  @NonNull
  public final TextView joinText;

  /**
   * Passes the component, root and local field count to the parent, then stores each view as given
   * without checking it.
   */
  public DialogClassesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView classesList, TextView createText, TextView joinText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classesList = classesList;
    this.createText = createText;
    this.joinText = joinText;
  }
}
