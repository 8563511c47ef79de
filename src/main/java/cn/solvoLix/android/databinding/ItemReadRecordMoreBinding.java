/*
 * Holds final public references to the six views of the extended reading-record item, which has a
 * second delete image beside bookDelete. The subclass passes each view in once, and the fields
 * stay fixed afterwards.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemReadRecordMoreBinding extends ViewDataBinding {

  @NonNull
  public final ImageView bookDelete;

  @NonNull
  public final ImageView ivBookBg;

  @NonNull
  public final cn.solvoLix.android.widget.ShadowLayout sdView;

  @NonNull
  public final ImageView tvBookDelete;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookTime;

  public ItemReadRecordMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bookDelete, ImageView ivBookBg, cn.solvoLix.android.widget.ShadowLayout sdView,
      ImageView tvBookDelete, TextView tvBookName, TextView tvBookTime) {
    // The local field count sizes the base class's observed-field slots; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookDelete = bookDelete;
    this.ivBookBg = ivBookBg;
    this.sdView = sdView;
    this.tvBookDelete = tvBookDelete;
    this.tvBookName = tvBookName;
    this.tvBookTime = tvBookTime;
  }
}
