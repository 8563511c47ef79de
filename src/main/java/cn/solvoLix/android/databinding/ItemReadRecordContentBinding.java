/*
 * Holds final public references to the five views of a reading-record item, including the delete
 * image and the shadow container. The subclass sets each one once through the constructor, and
 * callers read them directly.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemReadRecordContentBinding extends ViewDataBinding {

  @NonNull
  public final ImageView bookDelete;

  @NonNull
  public final ImageView ivBookBg;

  @NonNull
  public final cn.solvoLix.android.widget.ShadowLayout sdView;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookTime;

  public ItemReadRecordContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bookDelete, ImageView ivBookBg, cn.solvoLix.android.widget.ShadowLayout sdView,
      TextView tvBookName, TextView tvBookTime) {
    // The local field count sizes the observed-field slots in the base class; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookDelete = bookDelete;
    this.ivBookBg = ivBookBg;
    this.sdView = sdView;
    this.tvBookName = tvBookName;
    this.tvBookTime = tvBookTime;
  }
}
