package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Listening-timer dialog: a title row with a close icon, the "off" row and the 15/30/60/90 minute
 * rows (each a row, a label and a check mark), and the cancel button. The parameter order follows
 * the Impl's super call: icons, rows, the title row, the cancel button, then the labels.
 */
public abstract class DialogEarClockViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView timer15Check;

  @NonNull
  public final ImageView timer30Check;

  @NonNull
  public final ImageView timer60Check;

  @NonNull
  public final ImageView timer90Check;

  @NonNull
  public final ImageView timerOffCheck;

  /** The close icon of the title row (iv_ear_clock_title). */
  @NonNull
  public final ImageView cancelButton;

  /**
   * Each timer option is spread over three fields with the same suffix: a Layout, a Text and a
   * Check.
   */
  @NonNull
  public final LinearLayout timer15Layout;

  @NonNull
  public final LinearLayout timer30Layout;

  @NonNull
  public final LinearLayout timer60Layout;

  @NonNull
  public final LinearLayout timer90Layout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout timerOffLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  /** The button under the rows (tv_close). */
  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView timer15Text;

  @NonNull
  public final TextView timer30Text;

  @NonNull
  public final TextView timer60Text;

  @NonNull
  public final TextView timer90Text;

  @NonNull
  public final TextView timerOffText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter names keep the layout ids while the fields use other names, and values are assigned
   * by position. For example, ivEarClockNone fills timerOffCheck and ivEarClockTitle fills
   * cancelButton. llEarClockTitle is a RelativeLayout despite its prefix. A misordered parameter
   * between views of the same type, such as the five check icons or the six LinearLayouts, passes
   * every cast and silently swaps views.
   */
  protected DialogEarClockViewBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView ivEarClock15, ImageView ivEarClock30, ImageView ivEarClock60, ImageView ivEarClock90
      , ImageView ivEarClockNone, ImageView ivEarClockTitle
      , LinearLayout llEarClock15, LinearLayout llEarClock30, LinearLayout llEarClock60, LinearLayout llEarClock90
      , LinearLayout llEarClockContent, LinearLayout llEarClockNone, RelativeLayout llEarClockTitle
      , Button tvClose
      , TextView tvEarClock15, TextView tvEarClock30, TextView tvEarClock60, TextView tvEarClock90
      , TextView tvEarClockNone, TextView tvEarClockTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timer15Check = ivEarClock15;
    this.timer30Check = ivEarClock30;
    this.timer60Check = ivEarClock60;
    this.timer90Check = ivEarClock90;
    this.timerOffCheck = ivEarClockNone;
    this.cancelButton = ivEarClockTitle;
    this.timer15Layout = llEarClock15;
    this.timer30Layout = llEarClock30;
    this.timer60Layout = llEarClock60;
    this.timer90Layout = llEarClock90;
    this.contentLayout = llEarClockContent;
    this.timerOffLayout = llEarClockNone;
    this.titleLayout = llEarClockTitle;
    this.closeButton = tvClose;
    this.timer15Text = tvEarClock15;
    this.timer30Text = tvEarClock30;
    this.timer60Text = tvEarClock60;
    this.timer90Text = tvEarClock90;
    this.timerOffText = tvEarClockNone;
    this.titleText = tvEarClockTitle;
  }
}
