/*
 * Declares the shape shared by both reading-screen bindings. It holds a bindable
 * BookShelfViewModel and final references to a PercentFrameLayout, two ImageViews, a
 * ConstraintLayout, a RelativeLayout container, a ViewPager2 and a TextView. The constructor only
 * stores the views it receives, in argument order. The subclasses take those views from the
 * inflated tree and implement setViewModel to refresh them.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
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

public abstract class ActivityBookToReadBinding extends ViewDataBinding {

    /**
     * The subclasses' setViewModel writes this field and then calls notifyPropertyChanged(1) to
     * report the new value.
     */
    @Bindable
    public BookShelfViewModel viewModel;

    @NonNull
    public final PercentFrameLayout flAction;

    @NonNull
    public final ImageView ivFavSrc;

    @NonNull
    public final ImageView ivReadSetting;

    @NonNull
    public final ConstraintLayout clReadAction;

    @NonNull
    public final RelativeLayout layoutReading;

    @NonNull
    public final ViewPager2 readViewpager;

    @NonNull
    public final TextView tvEmptyNext;

    /**
     * The int is the number of observed local fields, passed on to ViewDataBinding unchanged.
     */
    public ActivityBookToReadBinding(Object obj, View view, int i, PercentFrameLayout percentFrameLayout, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout, RelativeLayout relativeLayout, ViewPager2 viewPager2, TextView textView) {
        super(obj, view, i);
        this.flAction = percentFrameLayout;
        this.ivFavSrc = imageView;
        this.ivReadSetting = imageView2;
        this.clReadAction = constraintLayout;
        this.layoutReading = relativeLayout;
        this.readViewpager = viewPager2;
        this.tvEmptyNext = textView;
    }

    /**
     * Implementations store the model and schedule a rebind of the views that depend on it.
     */
    public abstract void setViewModel(@Nullable BookShelfViewModel bookShelfViewModel);
}
