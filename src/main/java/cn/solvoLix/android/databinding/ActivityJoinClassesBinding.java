package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Join a class by its code, with the student name.
 */
public abstract class ActivityJoinClassesBinding extends ViewDataBinding {
    @NonNull
    public final Button btnJoin;

    @NonNull
    public final EditText etClassesCode;

    @NonNull
    public final EditText etStudentName;

    /**
     * The included title layout's binding, not a view.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    /**
     * The Impl passes the views out of its bindings array, in the order of the fields above.
     */
    public ActivityJoinClassesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnJoin
        , EditText etClassesCode
        , EditText etStudentName
        , LayoutTitleBinding layoutTitle) {
        // The Impl passes 1, the include being the one observed slot. The views follow
        // alphabetical order, so btnJoin comes first.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnJoin = btnJoin;
        this.etClassesCode = etClassesCode;
        this.etStudentName = etStudentName;
        this.layoutTitle = layoutTitle;
    }
}
