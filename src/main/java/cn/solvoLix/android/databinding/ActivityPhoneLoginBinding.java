package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Phone-number login: phone and code inputs, the code button with its countdown, the agreement
 * checkbox; layoutContent is narrowed to half the screen on tablets.
 */
public abstract class ActivityPhoneLoginBinding extends ViewDataBinding {
    @NonNull
    public final Button btnGetCode;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivAgree;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final LinearLayout rootView;

    /**
     * This holds the binding of the included title layout, not a View. Its flags and rebinds are
     * driven from the Impl.
     */
    @NonNull
    public final LayoutTitleBinding titleBar;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final TextView tvProtocol;

    /**
     * The Impl passes the views out of its bindings array, in the order of the fields above.
     */
    public ActivityPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnGetCode
        , Button btnLogin
        , EditText etCode
        , EditText etPhone
        , ImageView ivAgree
        , LinearLayout layoutContent
        , LinearLayout rootView
        , LayoutTitleBinding titleBar
        , TextView tvPrivacy
        , TextView tvProtocol) {
        // Every field is final and set only here. Each cast in the Impl's bindings array has to
        // match its parameter type, or construction fails.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGetCode = btnGetCode;
        this.btnLogin = btnLogin;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.ivAgree = ivAgree;
        this.layoutContent = layoutContent;
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvPrivacy = tvPrivacy;
        this.tvProtocol = tvProtocol;
    }
}
