/*
 * Holds final, non-null references to six parts of one screen: a text view, an image view, a
 * nested title binding, a linear layout and two recycler views. A subclass finds them in the
 * inflated layout and hands them to the constructor, which stores each one once; nothing here
 * changes them afterwards.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityAddReadEnBinding extends ViewDataBinding {
    @NonNull
    public final TextView dtSearch;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final LayoutTitleBinding layoutTitle;
    @NonNull
    public final LinearLayout layoutTopSearch;
    @NonNull
    public final RecyclerView rvEnBookTitle;
    @NonNull
    public final RecyclerView rvEnBookshelf;

    /**
     * _localFieldCount goes straight to ViewDataBinding, where it sets how many observed slots
     * this binding can register.
     */
    public ActivityAddReadEnBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView dtSearch, ImageView ivSearch, LayoutTitleBinding layoutTitle,
            LinearLayout layoutTopSearch, RecyclerView rvEnBookTitle, RecyclerView rvEnBookshelf) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dtSearch = dtSearch;
        this.ivSearch = ivSearch;
        this.layoutTitle = layoutTitle;
        this.layoutTopSearch = layoutTopSearch;
        this.rvEnBookTitle = rvEnBookTitle;
        this.rvEnBookshelf = rvEnBookshelf;
    }
}
