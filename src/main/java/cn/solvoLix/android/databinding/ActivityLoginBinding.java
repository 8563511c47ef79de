package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Login screen: layoutPhone on phones, layoutPad (with the QR code ivQrCode) on tablets; each has its
 * own agreement checkbox, WeChat button, phone-login link and protocol / privacy links.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    /**
     * Fields and parameters run alphabetically by name. A new view must go at its sorted place in
     * both lists and in the Impl call.
     */
    @NonNull
    public final Button btnPadWxLogin;

    @NonNull
    public final Button btnWxLogin;

    /**
     * ivAgree belongs to the phone panel and ivPadAgree to the pad panel. This class keeps no
     * shared agreement state between them.
     */
    @NonNull
    public final ImageView ivAgree;

    @NonNull
    public final ImageView ivPadAgree;

    @NonNull
    public final ImageView ivQrCode;

    /**
     * Both panels are non-null fields, so the layout holds both at once.
     */
    @NonNull
    public final LinearLayout layoutPad;

    @NonNull
    public final LinearLayout layoutPhone;

    @NonNull
    public final TextView tvPadPhoneLogin;

    @NonNull
    public final TextView tvPadPrivacy;

    @NonNull
    public final TextView tvPadProtocol;

    @NonNull
    public final TextView tvPhoneLogin;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final TextView tvProtocol;

    /**
     * The Impl passes the views out of its bindings array, in the order of the fields above.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnPadWxLogin
        , Button btnWxLogin
        , ImageView ivAgree
        , ImageView ivPadAgree
        , ImageView ivQrCode
        , LinearLayout layoutPad
        , LinearLayout layoutPhone
        , TextView tvPadPhoneLogin
        , TextView tvPadPrivacy
        , TextView tvPadProtocol
        , TextView tvPhoneLogin
        , TextView tvPrivacy
        , TextView tvProtocol) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPadWxLogin = btnPadWxLogin;
        this.btnWxLogin = btnWxLogin;
        this.ivAgree = ivAgree;
        this.ivPadAgree = ivPadAgree;
        this.ivQrCode = ivQrCode;
        this.layoutPad = layoutPad;
        this.layoutPhone = layoutPhone;
        this.tvPadPhoneLogin = tvPadPhoneLogin;
        this.tvPadPrivacy = tvPadPrivacy;
        this.tvPadProtocol = tvPadProtocol;
        this.tvPhoneLogin = tvPhoneLogin;
        this.tvPrivacy = tvPrivacy;
        this.tvProtocol = tvProtocol;
    }
}
