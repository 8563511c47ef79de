/*
 * Returns the hosting activity's ViewModelStore on each call, so view models kept in it are scoped
 * to the activity rather than the fragment.
 */
package cn.solvoLix.android.ui.bookshelf.reading

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider2(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (fragment.requireActivity() as ComponentActivity).viewModelStore
    }
}
