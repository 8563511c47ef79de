package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Membership screen of the unused MemberActivity: no views are bound.
 */
public abstract class ActivityMemberBinding extends ViewDataBinding {
    /**
     * The parameter order is the one the Impl passes its bindings array in.
     */
    public ActivityMemberBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // No views are passed: the local field count is the only value the base takes.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
