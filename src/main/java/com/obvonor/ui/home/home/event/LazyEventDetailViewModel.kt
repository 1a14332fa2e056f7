/*
 * Obtains the EventDetailViewModel for the given ViewModelStoreOwner through Koin, passing on the
 * optional qualifier and parameters.
 */
package com.obvonor.ui.home.home.event

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class LazyEventDetailViewModel(
        private val owner: ViewModelStoreOwner,
        private val qualifier: Qualifier?,
        private val function: ParametersDefinition?
) : () -> ViewModel {
    /**
     * The result is typed only as ViewModel, so callers must cast it to EventDetailViewModel.
     */
    override fun invoke(): ViewModel = owner.getViewModel(
            EventDetailViewModel::class,
            qualifier,
            function
    )
}
