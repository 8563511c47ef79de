/*
 * Relays soft-keyboard editor actions from a TextView to a static handler on
 * SearchReadBookActivity, passing along the activity instance this listener holds.
 */
package cn.solvoLix.android.ui.plan.create;

import android.view.KeyEvent;
import android.widget.TextView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchReadBookActivity activity;

    public SearchEditorActionListener(SearchReadBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The handler's boolean tells the TextView whether the action was consumed.
        return SearchReadBookActivity.handleEditorAction(this.activity, textView, actionId, keyEvent);
    }
}
