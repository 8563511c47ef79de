package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Welcome screen: the agreement panel (layoutWelcome) shows on the first start only; tvHintContent
 * gets the spanned agreement text, tvCommonHint is its plain fallback.
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {
    /**
     * Fields are final and set once in the constructor, so the binding holds the same views for
     * its whole life.
     */
    @NonNull
    public final Button btnAgree;

    @NonNull
    public final LinearLayout layoutWelcome;

    @NonNull
    public final TextView tvBrowse;

    @NonNull
    public final TextView tvCommonHint;

    @NonNull
    public final TextView tvExit;

    @NonNull
    public final TextView tvHintContent;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final TextView tvProtocol;

    /**
     * The Impl passes the views out of its bindings array, in the order of the fields above.
     */
    public ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnAgree
        , LinearLayout layoutWelcome
        , TextView tvBrowse
        , TextView tvCommonHint
        , TextView tvExit
        , TextView tvHintContent
        , TextView tvPrivacy
        , TextView tvProtocol) {
        // The base constructor runs first; the arguments are stored unchanged, in the order of the
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAgree = btnAgree;
        this.layoutWelcome = layoutWelcome;
        this.tvBrowse = tvBrowse;
        this.tvCommonHint = tvCommonHint;
        this.tvExit = tvExit;
        this.tvHintContent = tvHintContent;
        this.tvPrivacy = tvPrivacy;
        this.tvProtocol = tvProtocol;
    }
}
