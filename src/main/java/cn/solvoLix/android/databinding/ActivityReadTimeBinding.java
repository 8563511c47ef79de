package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Daily reading-time limit.
 */
public abstract class ActivityReadTimeBinding extends ViewDataBinding {
    @NonNull
    public final Button btnUpload;

    @NonNull
    public final EditText etReadTime;

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    /**
     * The Impl passes the views out of its bindings array, in the order of the fields above.
     */
    public ActivityReadTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnUpload
        , EditText etReadTime
        , LayoutTitleBinding layoutTitle) {
        // The Impl passes slots 3, 2 and 1, in this order. The title is an include binding, not a
        // View.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUpload = btnUpload;
        this.etReadTime = etReadTime;
        this.layoutTitle = layoutTitle;
    }
}
