/*
 * Gives typed access to nine views of a custom plan list item. They are two ConstraintLayouts,
 * customPlanContentLayout and customPlanAddLayout; three ImageViews; the rlPlanBooksName
 * RelativeLayout; the tvBookName TextView; and two plain Views, topView and viewLine. A subclass
 * resolves each view from the inflated tree and passes it to the constructor, which stores it
 * once.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for item_create_custom_list: one field per view the code reaches.
 */
public abstract class ItemCreateCustomListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bookDelete;

  @NonNull
  public final ConstraintLayout customPlanAddLayout;

  @NonNull
  public final ConstraintLayout customPlanContentLayout;

  @NonNull
  public final ImageView ivBookBg;

  @NonNull
  public final ImageView ivCustomPlanAddBg;

  @NonNull
  public final RelativeLayout rlPlanBooksName;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final View viewLine;

  /**
   * The two ConstraintLayout parameters share a type, and so do topView and viewLine. The subclass
   * must keep each argument in its own position, or the fields point at the wrong views without
   * any error.
   */
  public ItemCreateCustomListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bookDelete,
      ConstraintLayout customPlanAddLayout,
      ConstraintLayout customPlanContentLayout,
      ImageView ivBookBg,
      ImageView ivCustomPlanAddBg,
      RelativeLayout rlPlanBooksName,
      View topView,
      TextView tvBookName,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookDelete = bookDelete;
    this.customPlanAddLayout = customPlanAddLayout;
    this.customPlanContentLayout = customPlanContentLayout;
    this.ivBookBg = ivBookBg;
    this.ivCustomPlanAddBg = ivCustomPlanAddBg;
    this.rlPlanBooksName = rlPlanBooksName;
    this.topView = topView;
    this.tvBookName = tvBookName;
    this.viewLine = viewLine;
  }
}
