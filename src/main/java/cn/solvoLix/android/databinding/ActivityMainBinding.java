package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Empty layout of the unused MainActivity.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * The Impl passes the views out of its bindings array, in the order of the fields above.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // No view fields: the Impl keeps only the root, so the field count is all that is passed
        // on.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
