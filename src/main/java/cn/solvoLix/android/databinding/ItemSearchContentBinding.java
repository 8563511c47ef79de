package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the search content item; the root itself is the searchContentLayout field.
 */
public abstract class ItemSearchContentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout searchContentLayout;

  @NonNull
  public final ImageView ivBookBg;

  @NonNull
  public final TextView tvBookCount;

  @NonNull
  public final TextView tvBookSubTitle;

  @NonNull
  public final TextView tvBookTitle;

  /**
   * The root comes first, then the remaining views in alphabetical field order, as
   * ItemSearchContentBindingImpl passes them.
   */
  public ItemSearchContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout searchContentLayout, ImageView ivBookBg, TextView tvBookCount,
      TextView tvBookSubTitle, TextView tvBookTitle) {
    // No bindable variable is declared here, so this binding only holds view references. Keep the
    // local field count in step with whatever the subclass observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchContentLayout = searchContentLayout;
    this.ivBookBg = ivBookBg;
    this.tvBookCount = tvBookCount;
    this.tvBookSubTitle = tvBookSubTitle;
    this.tvBookTitle = tvBookTitle;
  }
}
