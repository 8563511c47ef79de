/*
 * Holds every view of the reading screen plus a bindable BookShelfViewModel. The constructor
 * stores the views in final fields in the order the Impl hands them over: seventeen references,
 * including the nested title binding. The view model lives in the protected field mViewModel. It
 * changes only through the abstract setViewModel, which the Impl implements, and getViewModel
 * reads it back. Because the field holds nothing until a caller sets it, code that uses the getter
 * must handle null.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.viewpager2.widget.ViewPager2;

import cn.solvoLix.android.ui.bookshelf.BookShelfViewModel;
import cn.solvoLix.lib_base.widget.CircleProgressView;

/**
 * Reading screen: the page pager with its word-hint layer (layoutToWord), the fragment container for
 * text-mode books (layoutToRead) and the action bar (layoutReadAction: favourite, translate, page
 * mode, settings, play, record, play-my-recording, score).
 */
public abstract class ActivityBookReadingBinding extends ViewDataBinding {
    /**
     * A progress widget from the shared base library module, not a framework view.
     */
    @NonNull
    public final CircleProgressView circleProgress;

    /**
     * A PercentFrameLayout from androidx percentlayout, which sizes its children by percentages of
     * the parent.
     */
    @NonNull
    public final PercentFrameLayout flAction;

    @NonNull
    public final ImageView ivPlayMyAudio;

    @NonNull
    public final ImageView ivReadAudio;

    @NonNull
    public final ImageView ivReadFav;

    @NonNull
    public final ImageView ivReadPageMode;

    @NonNull
    public final ImageView ivReadSetting;

    @NonNull
    public final ImageView ivReadTranslate;

    @NonNull
    public final ImageView ivTapeMyAudio;

    @NonNull
    public final ConstraintLayout layoutReadAction;

    @NonNull
    public final RelativeLayout layoutReading;

    /**
     * The included title bar as a nested binding; its widgets are reached through its own fields.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final FrameLayout layoutToRead;

    @NonNull
    public final FrameLayout layoutToWord;

    @NonNull
    public final ViewPager2 readViewpager;

    @NonNull
    public final TextView tvAudioScore;

    @NonNull
    public final TextView tvEmptyNext;

    // variables
    @Bindable
    @Nullable
    protected BookShelfViewModel mViewModel;

    /**
     * The parameter order is the one the Impl passes its bindings array in.
     */
    public ActivityBookReadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleProgressView circleProgress
        , PercentFrameLayout flAction
        , ImageView ivPlayMyAudio
        , ImageView ivReadAudio
        , ImageView ivReadFav
        , ImageView ivReadPageMode
        , ImageView ivReadSetting
        , ImageView ivReadTranslate
        , ImageView ivTapeMyAudio
        , ConstraintLayout layoutReadAction
        , RelativeLayout layoutReading
        , LayoutTitleBinding layoutTitle
        , FrameLayout layoutToRead
        , FrameLayout layoutToWord
        , ViewPager2 readViewpager
        , TextView tvAudioScore
        , TextView tvEmptyNext) {
        // The base class gets the observable slot count before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.circleProgress = circleProgress;
        this.flAction = flAction;
        this.ivPlayMyAudio = ivPlayMyAudio;
        this.ivReadAudio = ivReadAudio;
        this.ivReadFav = ivReadFav;
        this.ivReadPageMode = ivReadPageMode;
        this.ivReadSetting = ivReadSetting;
        this.ivReadTranslate = ivReadTranslate;
        this.ivTapeMyAudio = ivTapeMyAudio;
        this.layoutReadAction = layoutReadAction;
        this.layoutReading = layoutReading;
        this.layoutTitle = layoutTitle;
        this.layoutToRead = layoutToRead;
        this.layoutToWord = layoutToWord;
        this.readViewpager = readViewpager;
        this.tvAudioScore = tvAudioScore;
        this.tvEmptyNext = tvEmptyNext;
    }

    /**
     * The Impl stores the model in mViewModel and triggers a rebind. The field name differs from
     * the album binding's viewModel, so do not share code that touches the field by name.
     */
    public abstract void setViewModel(@Nullable BookShelfViewModel viewModel);

    @Nullable
    public BookShelfViewModel getViewModel() {
        // Null until a model has been set.
        return mViewModel;
    }
}
