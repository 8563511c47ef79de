/*
 * Holds typed references to nine views of the item_study_three_header layout, in three groups of a
 * LinearLayout, a TextView and a plain View with the suffixes Follow, My and Nearly. The class
 * only stores what its constructor receives; ItemStudyThreeHeaderBindingImpl finds the views in
 * the inflated tree and passes them up, so callers read fields instead of searching the tree.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for item_study_three_header: one field per view the code reaches.
 */
public abstract class ItemStudyThreeHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llStudyClockFollow;

  @NonNull
  public final LinearLayout llStudyClockMy;

  @NonNull
  public final LinearLayout llStudyClockNearly;

  @NonNull
  public final TextView tvStudyClockFollow;

  @NonNull
  public final TextView tvStudyClockMy;

  @NonNull
  public final TextView tvStudyClockNearly;

  @NonNull
  public final View viewStudyClockFollow;

  @NonNull
  public final View viewStudyClockMy;

  @NonNull
  public final View viewStudyClockNearly;

  /**
   * Keeps each view the subclass resolved in a final field. The subclass must pass its slots in
   * this parameter order, so adding a view needs a new parameter, a new field and a matching
   * argument there.
   */
  public ItemStudyThreeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llStudyClockFollow,
      LinearLayout llStudyClockMy,
      LinearLayout llStudyClockNearly,
      TextView tvStudyClockFollow,
      TextView tvStudyClockMy,
      TextView tvStudyClockNearly,
      View viewStudyClockFollow,
      View viewStudyClockMy,
      View viewStudyClockNearly) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llStudyClockFollow = llStudyClockFollow;
    this.llStudyClockMy = llStudyClockMy;
    this.llStudyClockNearly = llStudyClockNearly;
    this.tvStudyClockFollow = tvStudyClockFollow;
    this.tvStudyClockMy = tvStudyClockMy;
    this.tvStudyClockNearly = tvStudyClockNearly;
    this.viewStudyClockFollow = viewStudyClockFollow;
    this.viewStudyClockMy = viewStudyClockMy;
    this.viewStudyClockNearly = viewStudyClockNearly;
  }
}
