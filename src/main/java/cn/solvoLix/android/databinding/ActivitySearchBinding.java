/*
 * Declares the views of the search layout for its generated subclass: three TextViews, the title
 * and top-search include bindings, and two RecyclerViews.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Search the bookshelf: search bar, search history, results.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final TextView clearText;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView hintText;

    /**
     * The two include fields hold whole child bindings rather than views; their roots sit inside
     * this layout.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final LayoutTopSearchBinding layoutTopSearch;

    @NonNull
    public final RecyclerView searchList;

    @NonNull
    public final RecyclerView searchRecord;

    /**
     * The Impl passes the views out of its bindings array, in the order of the fields above.
     */
    public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView clearText
        , TextView emptyText
        , TextView hintText
        , LayoutTitleBinding layoutTitle
        , LayoutTopSearchBinding layoutTopSearch
        , RecyclerView searchList
        , RecyclerView searchRecord) {
        // The base constructor runs before the fields are assigned, so any code it triggers sees
        // every view field as null. Afterwards each final field is set once.
        super(_bindingComponent, _root, _localFieldCount);
        this.clearText = clearText;
        this.emptyText = emptyText;
        this.hintText = hintText;
        this.layoutTitle = layoutTitle;
        this.layoutTopSearch = layoutTopSearch;
        this.searchList = searchList;
        this.searchRecord = searchRecord;
    }
}
