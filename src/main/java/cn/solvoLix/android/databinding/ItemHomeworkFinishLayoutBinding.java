/*
 * Keeps three TextViews of a homework finish row as public final fields; ivMemberNameBg is typed
 * TextView here. The constructor passes the component, root and local field count to
 * ViewDataBinding before storing the views.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for item_homework_finish_layout: one field per view the code reaches.
 */
public abstract class ItemHomeworkFinishLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivMemberNameBg;

  @NonNull
  public final TextView tvHomeworkGo;

  @NonNull
  public final TextView tvMemberName;

  public ItemHomeworkFinishLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivMemberNameBg,
      TextView tvHomeworkGo,
      TextView tvMemberName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMemberNameBg = ivMemberNameBg;
    this.tvHomeworkGo = tvHomeworkGo;
    this.tvMemberName = tvMemberName;
  }
}
