/*
 * Declares the views and the bindable BookShelfViewModel variable for a screen with a ViewPager2,
 * an included title, two TextViews, an ImageView and three container layouts. The constructor
 * forwards the component, root and observed-field count to the base class and stores each view.
 * Subclasses find the views and implement setViewModel. Some fields are named differently from
 * their parameters: layoutReadAction becomes containerLayout, layoutReading becomes readingLayout,
 * readViewpager becomes readViewPager, tvAudioScore becomes audioScoreText and tvPage becomes
 * pageText.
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
import androidx.viewpager2.widget.ViewPager2;

import cn.solvoLix.android.ui.bookshelf.BookShelfViewModel;

public abstract class ActivityMyAudioReadBinding extends ViewDataBinding {
    /**
     * Assign this through setViewModel, whose implementation sets a dirty bit and requests a
     * rebind; a direct write schedules nothing.
     */
    @Bindable
    public BookShelfViewModel mViewModel;

    public ActivityMyAudioReadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivReadAudio, ConstraintLayout layoutReadAction, RelativeLayout layoutReading, LayoutTitleBinding layoutTitle, FrameLayout layoutToRead, ViewPager2 readViewpager, TextView tvAudioScore, TextView tvPage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivReadAudio = ivReadAudio;
        this.containerLayout = layoutReadAction;
        this.readingLayout = layoutReading;
        this.layoutTitle = layoutTitle;
        this.layoutToRead = layoutToRead;
        this.readViewPager = readViewpager;
        this.audioScoreText = tvAudioScore;
        this.pageText = tvPage;
    }

    public abstract void setViewModel(@Nullable BookShelfViewModel viewModel);

    @NonNull
    public final ImageView ivReadAudio;

    /**
     * The implementation's only view update is this layout's visibility, derived from the view
     * model's readActionShow and lastPage values.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

    @NonNull
    public final RelativeLayout readingLayout;

    /**
     * This is the included title layout's own binding object, not a View.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final FrameLayout layoutToRead;

    @NonNull
    public final ViewPager2 readViewPager;

    @NonNull
    public final TextView audioScoreText;

    @NonNull
    public final TextView pageText;
}
