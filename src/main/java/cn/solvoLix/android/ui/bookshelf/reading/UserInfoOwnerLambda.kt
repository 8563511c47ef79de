/*
 * Builds a Koin ViewModelOwner whose store owner and saved-state owner are both the given
 * activity.
 */
package cn.solvoLix.android.ui.bookshelf.reading

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class UserInfoOwnerLambda(private val activity: ComponentActivity) : () -> ViewModelOwner{
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(activity,activity)

    }

}
