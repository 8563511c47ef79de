/*
 * Keeps four TextViews of a homework row as public final fields, for the count, done, subtitle and
 * time texts. The constructor hands the component, root and local field count to ViewDataBinding,
 * then assigns each view once.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for item_homework_layout: one field per view the code reaches.
 */
public abstract class ItemHomeworkLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHomeworkCount;

  @NonNull
  public final TextView tvHomeworkDone;

  @NonNull
  public final TextView tvHomeworkSubTitle;

  @NonNull
  public final TextView tvHomeworkTime;

  /**
   * Arguments are positional in alphabetical field order, and the subclass supplies its slots to
   * match.
   */
  public ItemHomeworkLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvHomeworkCount,
      TextView tvHomeworkDone,
      TextView tvHomeworkSubTitle,
      TextView tvHomeworkTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHomeworkCount = tvHomeworkCount;
    this.tvHomeworkDone = tvHomeworkDone;
    this.tvHomeworkSubTitle = tvHomeworkSubTitle;
    this.tvHomeworkTime = tvHomeworkTime;
  }
}
