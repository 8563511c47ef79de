/*
 * Hands a fragment its hosting activity's default view-model factory, looked up only when invoked.
 */
package cn.solvoLix.android.ui.bookshelf.reading

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws when the fragment is detached.
        return (fragment.requireActivity() as ComponentActivity).defaultViewModelProviderFactory
    }
}
