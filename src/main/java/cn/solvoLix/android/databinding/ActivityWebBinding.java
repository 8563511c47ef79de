package cn.solvoLix.android.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * In-app browser: webContent loads the url extra; webHint shows when there is none.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
    /**
     * Final fields set once in the constructor; webContent and webHint come from slots 3 and 2, in
     * layout order rather than this order.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final WebView webContent;

    @NonNull
    public final TextView webHint;

    /**
     * The Impl passes the views out of its bindings array, in the order of the fields above.
     */
    public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutTitleBinding layoutTitle
        , WebView webContent
        , TextView webHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
        this.webContent = webContent;
        this.webHint = webHint;
    }
}
