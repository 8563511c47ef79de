/*
 * Holds the views of a student's homework detail screen as final fields, set once by the
 * constructor from values the Impl casts out of its bindings array. layoutTitle is a nested
 * binding for the included title, not a View. The rest are platform widgets plus a RecyclerView,
 * and callers fill them directly because no binding variables are declared here.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A student's homework: title, state, the books, and the teacher's correction (stars, text,
 * voice comment) or the button to write one.
 */
public abstract class ActivityHomeworkDetailBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCorrect;

    @NonNull
    public final ImageView ivPlayCorrect;

    @NonNull
    public final LinearLayout layoutCorrect;

    @NonNull
    public final LinearLayout layoutCorrectAudio;

    /**
     * Typed as the title's binding; the Impl links it as a child so it rebinds with this one.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final RatingBar ratingBar;

    /**
     * Only the view is held here; the caller has to set the adapter and layout manager before any
     * book shows up.
     */
    @NonNull
    public final RecyclerView rvHomeworkBooks;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView tvCorrectComment;

    @NonNull
    public final TextView tvHomeworkState;

    @NonNull
    public final TextView tvHomeworkTitle;

    @NonNull
    public final TextView tvModifyCorrect;

    /**
     * The Impl passes the views out of its bindings array, in the order of the fields above.
     */
    public ActivityHomeworkDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnCorrect
        , ImageView ivPlayCorrect
        , LinearLayout layoutCorrect
        , LinearLayout layoutCorrectAudio
        , LayoutTitleBinding layoutTitle
        , RatingBar ratingBar
        , RecyclerView rvHomeworkBooks
        , SeekBar seekBar
        , TextView tvCorrectComment
        , TextView tvHomeworkState
        , TextView tvHomeworkTitle
        , TextView tvModifyCorrect) {
        // The local field count reaches ViewDataBinding here; the Impl passes 1, one observer slot
        // for layoutTitle.
        super(_bindingComponent, _root, _localFieldCount);
        // All twelve fields are final, so the views are fixed for the life of the binding.
        this.btnCorrect = btnCorrect;
        this.ivPlayCorrect = ivPlayCorrect;
        this.layoutCorrect = layoutCorrect;
        this.layoutCorrectAudio = layoutCorrectAudio;
        this.layoutTitle = layoutTitle;
        this.ratingBar = ratingBar;
        this.rvHomeworkBooks = rvHomeworkBooks;
        this.seekBar = seekBar;
        this.tvCorrectComment = tvCorrectComment;
        this.tvHomeworkState = tvHomeworkState;
        this.tvHomeworkTitle = tvHomeworkTitle;
        this.tvModifyCorrect = tvModifyCorrect;
    }
}
