/*
 * Holds the bottom bar's views, among them an AppCompatSeekBar and an FAnimImageView, as final
 * public fields, plus one nullable StudyPlanViewModel variable. A subclass finds and casts the
 * views, passes them to the constructor, and implements the setter that fills mStudyPlanViewModel;
 * the getter just returns that field.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import cn.solvoLix.android.ui.study.StudyPlanViewModel;

/**
 * Base binding for the play-video bottom bar; ivVideoType shows the play order from the StudyPlanViewModel.
 */
public abstract class ItemPlayVideoBottomBinding extends ViewDataBinding {
  @NonNull
  public final cn.solvoLix.android.widget.FAnimImageView ivVideoIcon;

  @NonNull
  public final ImageView ivVideoNext;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final ImageView ivVideoPre;

  @NonNull
  public final ImageView ivVideoType;

  @NonNull
  public final LinearLayout llPlayBottom;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSeekBar videoProgress;

  /**
   * Stays null until a subclass setter writes it, so readers must allow for null.
   */
  @Bindable
  protected StudyPlanViewModel mStudyPlanViewModel;

  /**
   * Parameters come in alphabetical field order; each view is stored once and the references never
   * change afterwards.
   */
  public ItemPlayVideoBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      cn.solvoLix.android.widget.FAnimImageView ivVideoIcon,
      ImageView ivVideoNext,
      ImageView ivVideoPlay,
      ImageView ivVideoPre,
      ImageView ivVideoType,
      LinearLayout llPlayBottom,
      TextView tvVideoName,
      androidx.appcompat.widget.AppCompatSeekBar videoProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVideoIcon = ivVideoIcon;
    this.ivVideoNext = ivVideoNext;
    this.ivVideoPlay = ivVideoPlay;
    this.ivVideoPre = ivVideoPre;
    this.ivVideoType = ivVideoType;
    this.llPlayBottom = llPlayBottom;
    this.tvVideoName = tvVideoName;
    this.videoProgress = videoProgress;
  }

  /**
   * Declared abstract, so whatever puts the model onto the views lives in the subclass.
   */
  public abstract void setStudyPlanViewModel(@Nullable StudyPlanViewModel studyPlanViewModel);

  @Nullable
  public StudyPlanViewModel getStudyPlanViewModel() {
    return mStudyPlanViewModel;
  }
}
