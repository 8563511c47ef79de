package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Rename a class member.
 */
public abstract class ActivityEditUsernameBinding extends ViewDataBinding {
    @NonNull
    public final Button btnUpload;

    @NonNull
    public final EditText etTeacherNick;

    /**
     * The binding of an included layout, not a View.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    /**
     * The Impl passes the views out of its bindings array, in the order of the fields above.
     */
    public ActivityEditUsernameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnUpload
        , EditText etTeacherNick
        , LayoutTitleBinding layoutTitle) {
        // The Impl passes 1 as _localFieldCount, for the layoutTitle include.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUpload = btnUpload;
        this.etTeacherNick = etTeacherNick;
        this.layoutTitle = layoutTitle;
    }
}
