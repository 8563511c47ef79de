/*
 * Returns the host activity's ViewModelStore, so view models kept there live as long as the
 * activity.
 */
package cn.solvoLix.android.ui.bookshelf.reading

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreFromActivity(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val ownerProducer = fragment.requireActivity()
        return ownerProducer.viewModelStore
    }
}
