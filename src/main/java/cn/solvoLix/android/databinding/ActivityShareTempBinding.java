package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Transparent helper screen for sharing a recording to WeChat: no views are bound.
 */
public abstract class ActivityShareTempBinding extends ViewDataBinding {
    /**
     * The Impl passes the views out of its bindings array, in the order of the fields above.
     */
    public ActivityShareTempBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // No views and no local fields; the binding only ties the root to its layout.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
