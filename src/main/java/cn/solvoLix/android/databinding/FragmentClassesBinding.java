/*
 * Exposes the classes tab's twenty-one views as final fields, assigned once by the constructor
 * from views a subclass passes in. Each tab is a group of three fields: a LinearLayout container,
 * a TextView label and a plain View, named for homework, clock and member. The content and empty
 * LinearLayouts are both held so callers can switch between them.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import cn.solvoLix.lib_base.widget.BookShelfViewPager;

/**
 * Classes tab: the current class header, the three tabs (homework, clock-in, members) over a
 * pager, and the empty view with create/join.
 */
public abstract class FragmentClassesBinding extends ViewDataBinding {
  /**
   * The only ImageView in the layout.
   */
  @NonNull
  public final ImageView ivChangeClasses;

  /**
   * The layout the existing Javadoc calls the current class header and tabs.
   */
  @NonNull
  public final LinearLayout layoutClassesContent;

  /**
   * Holds the create and join text views shown when the user has no class.
   */
  @NonNull
  public final LinearLayout layoutClassesEmpty;

  @NonNull
  public final LinearLayout layoutClassesName;

  /**
   * The containers and labels for the three tabs are separate fields, so a click target and its
   * text can be handled independently.
   */
  @NonNull
  public final LinearLayout layoutTabClock;

  @NonNull
  public final LinearLayout layoutTabHomework;

  @NonNull
  public final LinearLayout layoutTabMember;

  @NonNull
  public final TextView tvClassesCode;

  @NonNull
  public final TextView tvClassesManage;

  @NonNull
  public final TextView tvClassesName;

  @NonNull
  public final TextView tvCopyCode;

  @NonNull
  public final TextView tvCreateClasses;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvJoinClasses;

  @NonNull
  public final TextView tvTabClock;

  @NonNull
  public final TextView tvTabHomework;

  @NonNull
  public final TextView tvTabMember;

  /**
   * The three viewTab fields are plain View instances, so only View methods apply to them.
   */
  @NonNull
  public final View viewTabClock;

  @NonNull
  public final View viewTabHomework;

  @NonNull
  public final View viewTabMember;

  /**
   * The pager holding the tab pages; its type comes from cn.solvoLix.lib_base.widget.
   */
  @NonNull
  public final BookShelfViewPager vpClasses;

  /**
   * Twenty-one views arrive in the same order as the fields and each is stored unchanged;
   * _localFieldCount goes to ViewDataBinding.
   */
  protected FragmentClassesBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView ivChangeClasses
      , LinearLayout layoutClassesContent
      , LinearLayout layoutClassesEmpty
      , LinearLayout layoutClassesName
      , LinearLayout layoutTabClock
      , LinearLayout layoutTabHomework
      , LinearLayout layoutTabMember
      , TextView tvClassesCode
      , TextView tvClassesManage
      , TextView tvClassesName
      , TextView tvCopyCode
      , TextView tvCreateClasses
      , TextView tvInvite
      , TextView tvJoinClasses
      , TextView tvTabClock
      , TextView tvTabHomework
      , TextView tvTabMember
      , View viewTabClock
      , View viewTabHomework
      , View viewTabMember
      , BookShelfViewPager vpClasses) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChangeClasses = ivChangeClasses;
    this.layoutClassesContent = layoutClassesContent;
    this.layoutClassesEmpty = layoutClassesEmpty;
    this.layoutClassesName = layoutClassesName;
    this.layoutTabClock = layoutTabClock;
    this.layoutTabHomework = layoutTabHomework;
    this.layoutTabMember = layoutTabMember;
    this.tvClassesCode = tvClassesCode;
    this.tvClassesManage = tvClassesManage;
    this.tvClassesName = tvClassesName;
    this.tvCopyCode = tvCopyCode;
    this.tvCreateClasses = tvCreateClasses;
    this.tvInvite = tvInvite;
    this.tvJoinClasses = tvJoinClasses;
    this.tvTabClock = tvTabClock;
    this.tvTabHomework = tvTabHomework;
    this.tvTabMember = tvTabMember;
    this.viewTabClock = viewTabClock;
    this.viewTabHomework = viewTabHomework;
    this.viewTabMember = viewTabMember;
    this.vpClasses = vpClasses;
  }
}
