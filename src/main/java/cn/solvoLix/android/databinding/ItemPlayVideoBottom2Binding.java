/*
 * Holds the bar's views as final public fields, plus one nullable StudyPlanViewModel variable; a
 * subclass finds and casts the views and passes them to the constructor, then implements the
 * setter that fills mStudyPlanViewModel, which the getter reads back.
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
 * Base binding for the second play bar (ear-training list): cover, title, play order, previous/play/next and the sleep timer; playTypeBtn shows the StudyPlanViewModel's play order.
 */
public abstract class ItemPlayVideoBottom2Binding extends ViewDataBinding {
  @NonNull
  public final cn.solvoLix.android.widget.FAnimImageView audioPlayer;

  @NonNull
  public final ImageView earClockView;

  @NonNull
  public final LinearLayout llPlayList;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final ImageView playTypeBtn;

  @NonNull
  public final ImageView prevBtn;

  @NonNull
  public final TextView tvPlayTitle;

  /**
   * Written only by the subclass's setter; stays null until a model is set, and the getter returns
   * it as is.
   */
  @Bindable
  protected StudyPlanViewModel mStudyPlanViewModel;

  /**
   * Views arrive already found and cast, in alphabetical field order, which is not the order of
   * the slots the subclass maps them from.
   */
  public ItemPlayVideoBottom2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      cn.solvoLix.android.widget.FAnimImageView audioPlayer,
      ImageView earClockView,
      LinearLayout llPlayList,
      ImageView nextBtn,
      ImageView playBtn,
      ImageView playTypeBtn,
      ImageView prevBtn,
      TextView tvPlayTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioPlayer = audioPlayer;
    this.earClockView = earClockView;
    this.llPlayList = llPlayList;
    this.nextBtn = nextBtn;
    this.playBtn = playBtn;
    this.playTypeBtn = playTypeBtn;
    this.prevBtn = prevBtn;
    this.tvPlayTitle = tvPlayTitle;
  }

  /**
   * ItemPlayVideoBottom2BindingImpl stores the model, marks it dirty and requests a rebind; a null
   * model sends a null play-type value to the bound view.
   */
  public abstract void setStudyPlanViewModel(@Nullable StudyPlanViewModel studyPlanViewModel);

  @Nullable
  public StudyPlanViewModel getStudyPlanViewModel() {
    return mStudyPlanViewModel;
  }
}
