package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.solvoLix.android.ui.study.StudyPlanViewModel;

/**
 * Listening list of one album: play-all button, count, progress bar, the audio list and the
 * play bar (playVideoBottom), which gets the same StudyPlanViewModel.
 */
public abstract class ActivityEarListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    /**
     * The binding of the included play bar; it gets the same model in the Impl's executeBindings.
     */
    @NonNull
    public final ItemPlayVideoBottom2Binding playVideoBottom;

    @NonNull
    public final RecyclerView rvAudioList;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView tvAudioCount;

    // variables
    @Bindable
    @Nullable
    protected StudyPlanViewModel mViewModel;

    /**
     * The Impl passes the views out of its bindings array, in the order of the fields above.
     */
    public ActivityEarListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivPlay
        , LayoutTitleBinding layoutTitle
        , ItemPlayVideoBottom2Binding playVideoBottom
        , RecyclerView rvAudioList
        , SeekBar seekBar
        , TextView tvAudioCount) {
        // The Impl passes 2 as _localFieldCount, one for each include.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPlay = ivPlay;
        this.layoutTitle = layoutTitle;
        this.playVideoBottom = playVideoBottom;
        this.rvAudioList = rvAudioList;
        this.seekBar = seekBar;
        this.tvAudioCount = tvAudioCount;
    }

    /**
     * Stores the model and schedules a rebind of the views bound to it.
     */
    public abstract void setViewModel(@Nullable StudyPlanViewModel viewModel);

    /**
     * Returns the last value given to setViewModel; null until it is called.
     */
    @Nullable
    public StudyPlanViewModel getViewModel() {
        return mViewModel;
    }
}
