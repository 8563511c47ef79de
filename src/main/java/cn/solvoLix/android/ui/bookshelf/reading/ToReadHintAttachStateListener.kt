/*
 * Attach-state listener whose two callbacks are both empty, so attaching it has no effect.
 */
package cn.solvoLix.android.ui.bookshelf.reading

import android.view.View

class ToReadHintAttachStateListener : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
