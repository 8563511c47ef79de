/*
 * Gives typed access to the add-book screen's views so callers skip findViewById. The Impl casts
 * each entry of its bindings array and passes it to the constructor, which stores each one once in
 * a final field. The title bar arrives as a nested LayoutTitleBinding rather than as a plain view,
 * so its own views are reached through layoutTitle's fields.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * "Get picture books" screen: layoutAddQun (join the group, QR code ivQunQr) for type 0,
 * layoutAddBook (make a book, site address with a copy button) otherwise.
 */
public abstract class ActivityAddbookBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCopy;

    @NonNull
    public final ImageView ivQunQr;

    @NonNull
    public final ConstraintLayout layoutAddBook;

    @NonNull
    public final ConstraintLayout layoutAddQun;

    /**
     * A nested binding, not a View: reach the title bar's widgets through its own fields.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final TextView tvAddSubtitle;

    @NonNull
    public final TextView tvAddTitle;

    @NonNull
    public final TextView tvAddUrl;

    @NonNull
    public final TextView tvQunQrHint;

    @NonNull
    public final TextView tvQunSubtitle;

    @NonNull
    public final TextView tvQunTitle;

    /**
     * The parameter order is the one the Impl passes its bindings array in.
     */
    public ActivityAddbookBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnCopy
        , ImageView ivQunQr
        , ConstraintLayout layoutAddBook
        , ConstraintLayout layoutAddQun
        , LayoutTitleBinding layoutTitle
        , TextView tvAddSubtitle
        , TextView tvAddTitle
        , TextView tvAddUrl
        , TextView tvQunQrHint
        , TextView tvQunSubtitle
        , TextView tvQunTitle) {
        // The base constructor runs first and takes _localFieldCount, the number of observable
        // slots the Impl tracks. Only after that are the view fields assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCopy = btnCopy;
        this.ivQunQr = ivQunQr;
        this.layoutAddBook = layoutAddBook;
        this.layoutAddQun = layoutAddQun;
        this.layoutTitle = layoutTitle;
        this.tvAddSubtitle = tvAddSubtitle;
        this.tvAddTitle = tvAddTitle;
        this.tvAddUrl = tvAddUrl;
        this.tvQunQrHint = tvQunQrHint;
        this.tvQunSubtitle = tvQunSubtitle;
        this.tvQunTitle = tvQunTitle;
    }
}
