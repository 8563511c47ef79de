/*
 * Holds typed references to four views of the layout_custom layout, two ImageViews and two
 * TextViews. LayoutCustomBindingImpl resolves them from the inflated tree and passes them in.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout_custom: one field per view the code reaches.
 */
public abstract class LayoutCustomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icCustomClose;

  @NonNull
  public final ImageView ivCustomWechat;

  @NonNull
  public final TextView tvCustomCopy;

  @NonNull
  public final TextView tvCustomWechat;

  /**
   * Parameters pair only by type, so the subclass could swap the two ImageViews or the two
   * TextViews without a compile error.
   */
  public LayoutCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icCustomClose,
      ImageView ivCustomWechat,
      TextView tvCustomCopy,
      TextView tvCustomWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icCustomClose = icCustomClose;
    this.ivCustomWechat = ivCustomWechat;
    this.tvCustomCopy = tvCustomCopy;
    this.tvCustomWechat = tvCustomWechat;
  }
}
