/*
 * Holds the album screen's views and one bindable BookShelfViewModel. The Impl fills the final
 * view fields through the constructor, in its bindings-array order. The view model is the one
 * piece of mutable state, and it goes in only through the abstract setter that the Impl supplies.
 * Code that reads the model back must allow for null, because nothing sets it at construction.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.solvoLix.android.ui.bookshelf.BookShelfViewModel;

/**
 * Album (book list) screen: sort tabs, favourite / pdf-share / offline-download actions, the grid of
 * books and two empty hints (tvDefault for the default order, tvTitle for the by-title order).
 */
public abstract class ActivityBookListBinding extends ViewDataBinding {
    /**
     * The included title bar as its own binding object, so its views are one level down.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final LinearLayout llSort;

    @NonNull
    public final RecyclerView rvBookList;

    @NonNull
    public final TextView tvCollect;

    @NonNull
    public final TextView tvShowPrint;

    @NonNull
    public final TextView tvBookListUpload;

    @NonNull
    public final TextView tvDefault;

    @NonNull
    public final TextView tvSortDefault;

    @NonNull
    public final TextView tvSortFav;

    @NonNull
    public final TextView tvTitle;

    // variables
    @Bindable
    @Nullable
    protected BookShelfViewModel viewModel;

    /**
     * The parameter order is the one the Impl passes its bindings array in.
     */
    public ActivityBookListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutTitleBinding layoutTitle
        , LinearLayout llSort
        , RecyclerView rvBookList
        , TextView tvCollect
        , TextView tvShowPrint
        , TextView tvBookListUpload
        , TextView tvDefault
        , TextView tvSortDefault
        , TextView tvSortFav
        , TextView tvTitle) {
        // The view fields are assigned only after the base class is set up with the observable
        // slot count.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
        this.llSort = llSort;
        this.rvBookList = rvBookList;
        this.tvCollect = tvCollect;
        this.tvShowPrint = tvShowPrint;
        this.tvBookListUpload = tvBookListUpload;
        this.tvDefault = tvDefault;
        this.tvSortDefault = tvSortDefault;
        this.tvSortFav = tvSortFav;
        this.tvTitle = tvTitle;
    }

    /**
     * Implemented in the Impl, which owns storing the value into viewModel and scheduling the
     * rebind. Subclasses must not write the field directly.
     */
    public abstract void setViewModel(@Nullable BookShelfViewModel viewModel);

    @Nullable
    public BookShelfViewModel getViewModel() {
        // Returns null until setViewModel has been called.
        return viewModel;
    }
}
