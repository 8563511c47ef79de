package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Daily check-in: the books read today, the comment and the check-in button.
 */
public abstract class ActivityClockInBinding extends ViewDataBinding {
    @NonNull
    public final Button btnClock;

    @NonNull
    public final EditText contentEdit;

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final TextView readBooksText;

    /**
     * This is the outer LinearLayout, filled from the Impl's bindings[0]. The other screens keep
     * their root only in the Impl.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The Impl passes the views out of its bindings array, in the order of the fields above.
     */
    public ActivityClockInBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnClock
        , EditText contentEdit
        , LayoutTitleBinding layoutTitle
        , TextView readBooksText
        , LinearLayout rootView) {
        // Java requires this super call before the final fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClock = btnClock;
        this.contentEdit = contentEdit;
        this.layoutTitle = layoutTitle;
        this.readBooksText = readBooksText;
        this.rootView = rootView;
    }
}
