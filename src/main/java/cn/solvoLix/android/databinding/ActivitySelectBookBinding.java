package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pick books of an album (homework, textbook pages or reading plan).
 */
public abstract class ActivitySelectBookBinding extends ViewDataBinding {
    /**
     * Fields are final and set once in the constructor. The Impl fills them from fixed slots of
     * its bindings array, so moving a view in the layout means moving its slot too.
     */
    @NonNull
    public final RecyclerView bookList;

    /**
     * layoutTitle is a child binding, not a view; the Impl drives its rebinds.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final ImageView selectAllImage;

    @NonNull
    public final TextView selectAllTitle;

    @NonNull
    public final Button selectButton;

    /**
     * The Impl passes the views out of its bindings array, in the order of the fields above.
     */
    public ActivitySelectBookBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView bookList
        , LayoutTitleBinding layoutTitle
        , ImageView selectAllImage
        , TextView selectAllTitle
        , Button selectButton) {
        // The base constructor must run before the final fields can be assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.bookList = bookList;
        this.layoutTitle = layoutTitle;
        this.selectAllImage = selectAllImage;
        this.selectAllTitle = selectAllTitle;
        this.selectButton = selectButton;
    }
}
