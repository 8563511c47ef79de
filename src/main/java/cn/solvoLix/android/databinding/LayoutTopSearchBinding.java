/*
 * Holds the four views of layout_top_search as final fields of types ImageView, TextView, EditText
 * and ImageView. The constructor stores the views its subclass passes in, in argument order, and
 * hands the root and the local field count to ViewDataBinding. The class has no behaviour of its
 * own.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout_top_search: one field per view the code reaches.
 */
public abstract class LayoutTopSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView searchIcon;

  public LayoutTopSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clearButton,
      TextView searchButton,
      EditText searchEdit,
      ImageView searchIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.searchButton = searchButton;
    this.searchEdit = searchEdit;
    this.searchIcon = searchIcon;
  }
}
