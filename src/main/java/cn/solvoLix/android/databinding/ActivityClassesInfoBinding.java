/*
 * Holds typed references to the class-management screen's views. The Impl casts the entries of its
 * bindings array and passes them to the constructor in a fixed parameter order. The constructor
 * then stores each one in a final @NonNull field. The title bar comes in as a nested
 * LayoutTitleBinding, and no bindable variables are declared.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Class management (teacher): class name with rename / transfer / lock / delete actions, teacher,
 * class code and the member list.
 */
public abstract class ActivityClassesInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClassesDel;

    /**
     * A nested binding for the included title; its views hang off its own fields.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final RelativeLayout rlClassesTitle;

    @NonNull
    public final RelativeLayout rlClassesUsers;

    @NonNull
    public final RecyclerView rvClassesMember;

    @NonNull
    public final TextView tvClassesCode;

    @NonNull
    public final TextView tvClassesLock;

    @NonNull
    public final TextView tvClassesModify;

    @NonNull
    public final TextView tvClassesNameTitle;

    @NonNull
    public final TextView tvClassesTransfer;

    @NonNull
    public final TextView tvTeacherName;

    @NonNull
    public final TextView tvUsersCount;

    /**
     * The parameter order is the one the Impl passes its bindings array in.
     */
    public ActivityClassesInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivClassesDel
        , LayoutTitleBinding layoutTitle
        , RelativeLayout rlClassesTitle
        , RelativeLayout rlClassesUsers
        , RecyclerView rvClassesMember
        , TextView tvClassesCode
        , TextView tvClassesLock
        , TextView tvClassesModify
        , TextView tvClassesNameTitle
        , TextView tvClassesTransfer
        , TextView tvTeacherName
        , TextView tvUsersCount) {
        // The slot count goes to the base class before any field assignment; the assignments only
        // copy references.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClassesDel = ivClassesDel;
        this.layoutTitle = layoutTitle;
        this.rlClassesTitle = rlClassesTitle;
        this.rlClassesUsers = rlClassesUsers;
        this.rvClassesMember = rvClassesMember;
        this.tvClassesCode = tvClassesCode;
        this.tvClassesLock = tvClassesLock;
        this.tvClassesModify = tvClassesModify;
        this.tvClassesNameTitle = tvClassesNameTitle;
        this.tvClassesTransfer = tvClassesTransfer;
        this.tvTeacherName = tvTeacherName;
        this.tvUsersCount = tvUsersCount;
    }
}
