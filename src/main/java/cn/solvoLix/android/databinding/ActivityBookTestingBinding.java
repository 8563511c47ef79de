/*
 * Abstract binding base that holds final references to a ViewPager2, an ImageView, a
 * RelativeLayout and an included title binding, plus a bindable BookShelfViewModel field.
 * Assigning the model is left to a subclass's setViewModel.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.solvoLix.android.ui.bookshelf.BookShelfViewModel;

/**
    * 测试界面
    */
public abstract class ActivityBookTestingBinding extends ViewDataBinding {
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 hearViewpager;
    @NonNull
    public final ImageView ivHearAudio;
    @NonNull
    public final RelativeLayout layoutHearing;
    @NonNull
    public final LayoutTitleBinding layoutTitle;
    // variables
    @Bindable
    public BookShelfViewModel mViewModel;

    /**
     * The four view references are fixed here, after the base class receives the local field
     * count.
     */
    public ActivityBookTestingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.viewpager2.widget.ViewPager2 hearViewpager
        , ImageView ivHearAudio
        , RelativeLayout layoutHearing
        , LayoutTitleBinding layoutTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hearViewpager = hearViewpager;
        this.ivHearAudio = ivHearAudio;
        this.layoutHearing = layoutHearing;
        this.layoutTitle = layoutTitle;
    }
    public abstract void setViewModel(@Nullable BookShelfViewModel viewModel);

}
