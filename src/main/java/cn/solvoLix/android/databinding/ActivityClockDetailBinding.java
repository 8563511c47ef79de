/*
 * Holds the check-in detail screen's views for its Impl to fill. Each view is passed in through
 * the constructor and kept in a final @NonNull field for the life of the binding. The included
 * title bar is a nested LayoutTitleBinding rather than a view, and the class declares no bindable
 * variables.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One check-in: the user head (avatar, name, time, day, book counts), the text, the books read,
 * a share button (btnFollow) and the make-up button (btnClock, from the calendar).
 */
public abstract class ActivityClockDetailBinding extends ViewDataBinding {
    /**
     * The two buttons are separate references, so showing one while hiding the other is up to the
     * caller.
     */
    @NonNull
    public final Button btnClock;

    @NonNull
    public final Button btnFollow;

    @NonNull
    public final ImageView ivAvatar;

    /**
     * The nested title-bar binding; reach its widgets through its fields.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final RelativeLayout rlHead;

    @NonNull
    public final RecyclerView rvClock;

    @NonNull
    public final TextView tvBookContentCount;

    @NonNull
    public final TextView tvClockBookCount;

    @NonNull
    public final TextView tvClockContent;

    @NonNull
    public final TextView tvClockDay;

    @NonNull
    public final TextView tvClockTime;

    @NonNull
    public final TextView tvUserName;

    /**
     * The parameter order is the one the Impl passes its bindings array in.
     */
    public ActivityClockDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnClock
        , Button btnFollow
        , ImageView ivAvatar
        , LayoutTitleBinding layoutTitle
        , RelativeLayout rlHead
        , RecyclerView rvClock
        , TextView tvBookContentCount
        , TextView tvClockBookCount
        , TextView tvClockContent
        , TextView tvClockDay
        , TextView tvClockTime
        , TextView tvUserName) {
        // The base class is set up with the observable slot count; after that the view references
        // are stored unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClock = btnClock;
        this.btnFollow = btnFollow;
        this.ivAvatar = ivAvatar;
        this.layoutTitle = layoutTitle;
        this.rlHead = rlHead;
        this.rvClock = rvClock;
        this.tvBookContentCount = tvBookContentCount;
        this.tvClockBookCount = tvClockBookCount;
        this.tvClockContent = tvClockContent;
        this.tvClockDay = tvClockDay;
        this.tvClockTime = tvClockTime;
        this.tvUserName = tvUserName;
    }
}
