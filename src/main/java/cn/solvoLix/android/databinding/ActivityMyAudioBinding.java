/*
 * Holds the views of a screen made of an included title bar, a RecyclerView and a TextView, with
 * no bindable variable. The constructor passes the component, root and observed-field count to the
 * base class and stores the three views.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityMyAudioBinding extends ViewDataBinding {
    @NonNull
    public final LayoutTitleBinding layoutTitle;
    @NonNull
    public final RecyclerView rvAudioRecord;
    @NonNull
    public final TextView tvEmpty;

    public ActivityMyAudioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutTitleBinding layoutTitle, RecyclerView rvAudioRecord, TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
        this.rvAudioRecord = rvAudioRecord;
        this.tvEmpty = tvEmpty;
    }
}
