package cn.solvoLix.android.ui.bookshelf.reading

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Supplies the hosting activity's ViewModelStore for activity-scoped view models
class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws ClassCastException if the host activity is not a ComponentActivity.
        return (fragment.requireActivity() as ComponentActivity).viewModelStore
    }
}
