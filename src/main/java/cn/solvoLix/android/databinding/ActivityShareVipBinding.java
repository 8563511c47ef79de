/*
 * Holds the view references of the membership-sharing screen: four buttons, three image views, the
 * included title bar and nine text views. The Impl builds it from its mapped slot array, and the
 * constructor only stores each reference. No variables are bound, so the screen's code sets these
 * views directly.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * "Share for membership": the member state, the invitation rules, the share text and three posters.
 */
public abstract class ActivityShareVipBinding extends ViewDataBinding {
    /**
     * Comes from slot 13 of the Impl's array, the btn_save_one id.
     */
    @NonNull
    public final Button btnSaveOne;

    /**
     * Comes from slot 17, the btn_save_qr_code id, the last slot of the array.
     */
    @NonNull
    public final Button btnSaveQrCode;

    @NonNull
    public final Button btnSaveTwo;

    /**
     * Comes from slot 11, the btn_share id.
     */
    @NonNull
    public final Button btnShare;

    @NonNull
    public final ImageView ivBookshelfOne;

    @NonNull
    public final ImageView ivBookshelfTwo;

    /**
     * Comes from slot 16, the iv_qr_code id, next to its save button in slot 17.
     */
    @NonNull
    public final ImageView ivQrCode;

    /**
     * The only child binding, from slot 1; its changes return to the Impl as local field 0.
     */
    @NonNull
    public final LayoutTitleBinding titleBar;

    @NonNull
    public final TextView tvCopyComment;

    @NonNull
    public final TextView tvCopyText;

    @NonNull
    public final TextView tvLongVipEndTime;

    @NonNull
    public final TextView tvLongVipUsers;

    @NonNull
    public final TextView tvNeedUsers;

    @NonNull
    public final TextView tvShareText;

    @NonNull
    public final TextView tvUsers;

    @NonNull
    public final TextView tvVipDays;

    /**
     * Comes from slot 2, the first id-mapped view after the include.
     */
    @NonNull
    public final TextView tvVipStatus;

    /**
     * The Impl passes the views out of its bindings array, in the order of the fields above.
     */
    public ActivityShareVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnSaveOne
        , Button btnSaveQrCode
        , Button btnSaveTwo
        , Button btnShare
        , ImageView ivBookshelfOne
        , ImageView ivBookshelfTwo
        , ImageView ivQrCode
        , LayoutTitleBinding titleBar
        , TextView tvCopyComment
        , TextView tvCopyText
        , TextView tvLongVipEndTime
        , TextView tvLongVipUsers
        , TextView tvNeedUsers
        , TextView tvShareText
        , TextView tvUsers
        , TextView tvVipDays
        , TextView tvVipStatus) {
        // The Impl passes a local field count of 1, for the titleBar include only.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSaveOne = btnSaveOne;
        this.btnSaveQrCode = btnSaveQrCode;
        this.btnSaveTwo = btnSaveTwo;
        this.btnShare = btnShare;
        this.ivBookshelfOne = ivBookshelfOne;
        this.ivBookshelfTwo = ivBookshelfTwo;
        this.ivQrCode = ivQrCode;
        this.titleBar = titleBar;
        this.tvCopyComment = tvCopyComment;
        this.tvCopyText = tvCopyText;
        this.tvLongVipEndTime = tvLongVipEndTime;
        this.tvLongVipUsers = tvLongVipUsers;
        this.tvNeedUsers = tvNeedUsers;
        this.tvShareText = tvShareText;
        this.tvUsers = tvUsers;
        this.tvVipDays = tvVipDays;
        this.tvVipStatus = tvVipStatus;
    }
}
