/*
 * Looks up the default view-model factory of the fragment's hosting activity each time it is
 * called.
 */
package cn.solvoLix.android.ui.bookshelf.reading

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider2(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Fails unless the host is a ComponentActivity.
        return (fragment.requireActivity() as ComponentActivity).defaultViewModelProviderFactory
    }
}
