/*
 * Holds typed references to fifteen views of the item_study_two_header layout: a Button, a
 * ConstraintLayout and thirteen TextViews, seven of them numbered tvClockWeek1 to tvClockWeek7.
 * Nothing here looks views up. ItemStudyTwoHeaderBindingImpl resolves them from the inflated tree
 * and hands them to the constructor, after which the fields never change.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for item_study_two_header: one field per view the code reaches.
 */
public abstract class ItemStudyTwoHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClockIn;

  @NonNull
  public final ConstraintLayout conClockCalendar;

  @NonNull
  public final TextView tvCalCount;

  @NonNull
  public final TextView tvCalTitle;

  /**
   * The seven week TextViews are separate fields with no array, so code that fills them in turn
   * must name each one.
   */
  @NonNull
  public final TextView tvClockWeek1;

  @NonNull
  public final TextView tvClockWeek2;

  @NonNull
  public final TextView tvClockWeek3;

  @NonNull
  public final TextView tvClockWeek4;

  @NonNull
  public final TextView tvClockWeek5;

  @NonNull
  public final TextView tvClockWeek6;

  @NonNull
  public final TextView tvClockWeek7;

  @NonNull
  public final TextView tvStudyCount;

  @NonNull
  public final TextView tvStudyMonthCount;

  @NonNull
  public final TextView tvStudyTodayCount;

  @NonNull
  public final TextView tvStudyWeekCount;

  /**
   * The subclass follows this parameter order when passing its slots. If the order changes here,
   * it must change there too, or two TextViews end up swapped without any error.
   */
  public ItemStudyTwoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClockIn,
      ConstraintLayout conClockCalendar,
      TextView tvCalCount,
      TextView tvCalTitle,
      TextView tvClockWeek1,
      TextView tvClockWeek2,
      TextView tvClockWeek3,
      TextView tvClockWeek4,
      TextView tvClockWeek5,
      TextView tvClockWeek6,
      TextView tvClockWeek7,
      TextView tvStudyCount,
      TextView tvStudyMonthCount,
      TextView tvStudyTodayCount,
      TextView tvStudyWeekCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClockIn = btnClockIn;
    this.conClockCalendar = conClockCalendar;
    this.tvCalCount = tvCalCount;
    this.tvCalTitle = tvCalTitle;
    this.tvClockWeek1 = tvClockWeek1;
    this.tvClockWeek2 = tvClockWeek2;
    this.tvClockWeek3 = tvClockWeek3;
    this.tvClockWeek4 = tvClockWeek4;
    this.tvClockWeek5 = tvClockWeek5;
    this.tvClockWeek6 = tvClockWeek6;
    this.tvClockWeek7 = tvClockWeek7;
    this.tvStudyCount = tvStudyCount;
    this.tvStudyMonthCount = tvStudyMonthCount;
    this.tvStudyTodayCount = tvStudyTodayCount;
    this.tvStudyWeekCount = tvStudyWeekCount;
  }
}
