package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Make-up check-in for a past date.
 */
public abstract class ActivityReplaceClockBinding extends ViewDataBinding {
    @NonNull
    public final Button btnClock;

    /**
     * Binding of the included title layout, not a View.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    /**
     * The Impl passes the views out of its bindings array, in the order of the fields above.
     */
    public ActivityReplaceClockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnClock
        , LayoutTitleBinding layoutTitle) {
        // The local field count is passed to the base unchanged. The two fields are assigned once
        // here.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClock = btnClock;
        this.layoutTitle = layoutTitle;
    }
}
