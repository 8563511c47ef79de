package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Listed by the mapper only; RubEarListActivity uses activity_ear_list.
 */
public abstract class ActivityRubEarListBinding extends ViewDataBinding {
    /**
     * The Impl passes the views out of its bindings array, in the order of the fields above.
     */
    public ActivityRubEarListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // There are no view fields here. The layout exposes only its root, which the Impl holds as
        // rootLayout.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
