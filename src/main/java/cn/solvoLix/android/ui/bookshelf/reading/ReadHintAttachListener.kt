/*
 * Attach-state listener whose two callbacks do nothing, so adding it changes no behaviour.
 */
package cn.solvoLix.android.ui.bookshelf.reading

import android.view.View

class ReadHintAttachListener : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {}
    override fun onViewDetachedFromWindow(view: View) {}
}
