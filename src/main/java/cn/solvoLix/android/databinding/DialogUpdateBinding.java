/*
 * Exposes the update dialog's eight views as final typed fields, assigned once by the constructor
 * from the views a subclass passes in.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * App update dialog: version and change text, the install and cancel buttons, and the download
 * progress block that replaces the install button while the package downloads.
 */
public abstract class DialogUpdateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  /**
   * Typed as LinearLayout, not Button, so only the layout and View API is available on it.
   */
  @NonNull
  public final LinearLayout btnDownload;

  @NonNull
  public final Button btnInstall;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDownloadStatus;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvVersion;

  /**
   * The parameters arrive in the same order as the fields, and each is stored unchanged;
   * _localFieldCount goes to ViewDataBinding.
   */
  protected DialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
      , Button btnCancel
      , LinearLayout btnDownload
      , Button btnInstall
      , ProgressBar progressBar
      , TextView tvContent
      , TextView tvDownloadStatus
      , TextView tvProgress
      , TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDownload = btnDownload;
    this.btnInstall = btnInstall;
    this.progressBar = progressBar;
    this.tvContent = tvContent;
    this.tvDownloadStatus = tvDownloadStatus;
    this.tvProgress = tvProgress;
    this.tvVersion = tvVersion;
  }
}
