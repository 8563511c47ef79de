package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for item_search_record: one field per view the code reaches.
 */
public abstract class ItemSearchRecordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBookTitle;

  /**
   * The single button comes from slot 1 of the subclass's bindings array.
   */
  public ItemSearchRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBookTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBookTitle = btnBookTitle;
  }
}
