/*
 * Holds the 24 view references of the reader settings dialog as public final fields, so callers
 * reach each control directly. The fields are set once, in the protected constructor, which
 * DialogReadSettingBindingImpl calls after mapBindings has found every view. Parameters and fields
 * are grouped by widget type (ImageViews, LinearLayouts, RadioButtons, the RadioGroup, Switches,
 * TextViews) and sorted by name within each group, so a caller must pass the views in exactly that
 * order.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Reading settings dialog of the reader: auto page and its interval, next book, page animation,
 * translation, auto audio, repeat, read mode and the audio speed group.
 */
public abstract class DialogReadSettingBinding extends ViewDataBinding {
  /**
   * The four icons come first in the constructor, in name order: PageAnimateOff, PageAnimateOn,
   * ReadModeOff, ReadModeOn.
   */
  @NonNull
  public final ImageView ivPageAnimateOff;

  @NonNull
  public final ImageView ivPageAnimateOn;

  @NonNull
  public final ImageView ivReadModeOff;

  @NonNull
  public final ImageView ivReadModeOn;

  @NonNull
  public final LinearLayout layoutPageAnimateOff;

  @NonNull
  public final LinearLayout layoutPageAnimateOn;

  @NonNull
  public final LinearLayout layoutReadMode;

  @NonNull
  public final LinearLayout layoutReadModeOff;

  @NonNull
  public final LinearLayout layoutReadModeOn;

  @NonNull
  public final LinearLayout layoutShelfModeOptions;

  /**
   * rb05 to rb15 are filled from slots 20 to 24 of the Impl's table, right after rgAudioSpeed at
   * slot 19.
   */
  @NonNull
  public final RadioButton rb05;

  @NonNull
  public final RadioButton rb08;

  @NonNull
  public final RadioButton rb10;

  @NonNull
  public final RadioButton rb125;

  @NonNull
  public final RadioButton rb15;

  @NonNull
  public final RadioGroup rgAudioSpeed;

  @NonNull
  public final Switch switchAutoAudio;

  @NonNull
  public final Switch switchAutoNextBook;

  /**
   * switchAutoPager and the three tvAutoPageTime views take the consecutive slots 2 to 5 in the
   * Impl's table.
   */
  @NonNull
  public final Switch switchAutoPager;

  @NonNull
  public final Switch switchRepeatMode;

  @NonNull
  public final Switch switchShowTranslate;

  @NonNull
  public final TextView tvAutoPageTime;

  @NonNull
  public final TextView tvAutoPageTimeMinus;

  @NonNull
  public final TextView tvAutoPageTimePlus;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track;
   * DialogReadSettingBindingImpl passes 0.
   */
  protected DialogReadSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView ivPageAnimateOff
      , ImageView ivPageAnimateOn
      , ImageView ivReadModeOff
      , ImageView ivReadModeOn
      , LinearLayout layoutPageAnimateOff
      , LinearLayout layoutPageAnimateOn
      , LinearLayout layoutReadMode
      , LinearLayout layoutReadModeOff
      , LinearLayout layoutReadModeOn
      , LinearLayout layoutShelfModeOptions
      , RadioButton rb05
      , RadioButton rb08
      , RadioButton rb10
      , RadioButton rb125
      , RadioButton rb15
      , RadioGroup rgAudioSpeed
      , Switch switchAutoAudio
      , Switch switchAutoNextBook
      , Switch switchAutoPager
      , Switch switchRepeatMode
      , Switch switchShowTranslate
      , TextView tvAutoPageTime
      , TextView tvAutoPageTimeMinus
      , TextView tvAutoPageTimePlus) {
    // Java requires the super call first, so ViewDataBinding is set up with the root before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPageAnimateOff = ivPageAnimateOff;
    this.ivPageAnimateOn = ivPageAnimateOn;
    this.ivReadModeOff = ivReadModeOff;
    this.ivReadModeOn = ivReadModeOn;
    this.layoutPageAnimateOff = layoutPageAnimateOff;
    this.layoutPageAnimateOn = layoutPageAnimateOn;
    this.layoutReadMode = layoutReadMode;
    this.layoutReadModeOff = layoutReadModeOff;
    this.layoutReadModeOn = layoutReadModeOn;
    this.layoutShelfModeOptions = layoutShelfModeOptions;
    this.rb05 = rb05;
    this.rb08 = rb08;
    this.rb10 = rb10;
    this.rb125 = rb125;
    this.rb15 = rb15;
    this.rgAudioSpeed = rgAudioSpeed;
    this.switchAutoAudio = switchAutoAudio;
    this.switchAutoNextBook = switchAutoNextBook;
    this.switchAutoPager = switchAutoPager;
    this.switchRepeatMode = switchRepeatMode;
    this.switchShowTranslate = switchShowTranslate;
    this.tvAutoPageTime = tvAutoPageTime;
    this.tvAutoPageTimeMinus = tvAutoPageTimeMinus;
    this.tvAutoPageTimePlus = tvAutoPageTimePlus;
  }
}
