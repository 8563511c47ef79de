package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Create or rename a class: teacher name, class name and the submit button.
 */
public abstract class ActivityCreateClassesBinding extends ViewDataBinding {
    /**
     * Fields run alphabetically, not in layout order: teacherNickEdit is slot 2 in the Impl but
     * the last parameter.
     */
    @NonNull
    public final Button btnUpload;

    @NonNull
    public final EditText classesTitleEdit;

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final EditText teacherNickEdit;

    /**
     * The Impl passes the views out of its bindings array, in the order of the fields above.
     */
    public ActivityCreateClassesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnUpload
        , EditText classesTitleEdit
        , LayoutTitleBinding layoutTitle
        , EditText teacherNickEdit) {
        // Java requires this super call before the final fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUpload = btnUpload;
        this.classesTitleEdit = classesTitleEdit;
        this.layoutTitle = layoutTitle;
        this.teacherNickEdit = teacherNickEdit;
    }
}
