/*
 * Yields the hosting activity's defaultViewModelProviderFactory, so call it only while the
 * fragment is attached; otherwise requireActivity throws.
 */
package cn.solvoLix.android.ui.bookshelf.reading

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryFromActivityAlt(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val ownerProducer = fragment.requireActivity()
        return ownerProducer.defaultViewModelProviderFactory
    }
}
