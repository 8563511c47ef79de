/*
 * Returns the host activity's default ViewModel factory; requireActivity throws if the fragment is
 * not attached.
 */
package cn.solvoLix.android.ui.bookshelf.reading

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryFromActivity(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val ownerProducer = fragment.requireActivity()
        return ownerProducer.defaultViewModelProviderFactory
    }
}
