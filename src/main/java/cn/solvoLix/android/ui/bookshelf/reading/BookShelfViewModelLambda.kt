/*
 * Obtains the BookShelfViewModel for an activity each time it is invoked, so it can be passed
 * wherever a () -> ViewModel factory is expected; Koin's getViewModel receives the optional
 * qualifier and parameter supplier unchanged.
 */
package cn.solvoLix.android.ui.bookshelf.reading

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import cn.solvoLix.android.ui.bookshelf.BookShelfViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BookShelfViewModelLambda(private val activity: ComponentActivity,
                               private val qualifier: Qualifier?,
                               private val state: (() -> Bundle)?,
                               private val owner: (() -> ViewModelOwner)?,
                               private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // With no owner supplier, the activity itself becomes the owner, so the model is kept in
        // the activity's ViewModel store and survives configuration changes until the activity
        // finishes.
        return activity.getViewModel<BookShelfViewModel>(
            qualifier,
            owner ?: { ViewModelOwner.from(activity, activity) },
            parameters

        )
    }

}
