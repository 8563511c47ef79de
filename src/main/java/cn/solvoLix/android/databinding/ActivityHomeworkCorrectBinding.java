/*
 * Holds the views of the homework correction screen as final fields, set once by the constructor
 * from values the Impl casts out of its bindings array. layoutTitle is a nested binding for the
 * included title rather than a View, so the title's own views are reached through it. Callers work
 * on these views directly, since no binding variables are declared here.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.solvoLix.lib_base.widget.CircleProgressView;

/**
 * Teacher comment on a homework: stars, text, a recorded voice comment (record panel
 * layoutRecord / playback panel layoutPlayRecord) and the submit button.
 */
public abstract class ActivityHomeworkCorrectBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final CircleProgressView circleProgress;

    @NonNull
    public final EditText etComment;

    @NonNull
    public final ImageView ivPlayRecord;

    @NonNull
    public final ImageView ivTape;

    @NonNull
    public final LinearLayout layoutPlayRecord;

    @NonNull
    public final LinearLayout layoutRecord;

    /**
     * Typed as the title's binding, not as a View; the Impl links it as a child so it rebinds
     * together with this one.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView tvDeleteRecord;

    /**
     * The Impl passes the views out of its bindings array, in the order of the fields above.
     */
    public ActivityHomeworkCorrectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnSubmit
        , CircleProgressView circleProgress
        , EditText etComment
        , ImageView ivPlayRecord
        , ImageView ivTape
        , LinearLayout layoutPlayRecord
        , LinearLayout layoutRecord
        , LayoutTitleBinding layoutTitle
        , RatingBar ratingBar
        , SeekBar seekBar
        , TextView tvDeleteRecord) {
        // The local field count reaches ViewDataBinding here; the Impl passes 1, giving
        // layoutTitle its one observer slot.
        super(_bindingComponent, _root, _localFieldCount);
        // All eleven fields are final, so the views are fixed for the life of the binding.
        this.btnSubmit = btnSubmit;
        this.circleProgress = circleProgress;
        this.etComment = etComment;
        this.ivPlayRecord = ivPlayRecord;
        this.ivTape = ivTape;
        this.layoutPlayRecord = layoutPlayRecord;
        this.layoutRecord = layoutRecord;
        this.layoutTitle = layoutTitle;
        this.ratingBar = ratingBar;
        this.seekBar = seekBar;
        this.tvDeleteRecord = tvDeleteRecord;
    }
}
