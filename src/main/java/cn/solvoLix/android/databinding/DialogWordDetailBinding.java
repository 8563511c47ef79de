/*
 * Exposes the word-detail dialog's five text views and two speech-button images as final fields,
 * assigned once by the constructor.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Word lookup dialog: word, UK/US phonetics with their speech buttons, translation and
 * explanations.
 */
public abstract class DialogWordDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvExplains;

  @NonNull
  public final TextView tvTrans;

  @NonNull
  public final TextView tvUkPhonetic;

  @NonNull
  public final TextView tvUsPhonetic;

  @NonNull
  public final TextView tvWord;

  /**
   * The speech buttons are ImageViews, so click handling is set on them as on any View.
   */
  @NonNull
  public final ImageView ukSpeechButton;

  @NonNull
  public final ImageView usSpeechButton;

  /**
   * Parameters are stored in the order they are declared, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected DialogWordDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView tvExplains
      , TextView tvTrans
      , TextView tvUkPhonetic
      , TextView tvUsPhonetic
      , TextView tvWord
      , ImageView ukSpeechButton
      , ImageView usSpeechButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvExplains = tvExplains;
    this.tvTrans = tvTrans;
    this.tvUkPhonetic = tvUkPhonetic;
    this.tvUsPhonetic = tvUsPhonetic;
    this.tvWord = tvWord;
    this.ukSpeechButton = ukSpeechButton;
    this.usSpeechButton = usSpeechButton;
  }
}
