/*
 * Yields the hosting activity's viewModelStore; requireActivity throws when the fragment is
 * detached.
 */
package cn.solvoLix.android.ui.bookshelf.reading

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreFromActivityAlt(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val ownerProducer = fragment.requireActivity()
        return ownerProducer.viewModelStore
    }
}
