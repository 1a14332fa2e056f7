/*
 * Creates the notification view model for Koin with two dependencies resolved from the scope.
 */
package com.obvonor

import com.obvonor.ui.home.home.notifications.NotificationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NotificationViewModelFactory : Function2<Scope, DefinitionParameters, NotificationViewModel> {
    /**
     * Call-site parameters are ignored, so the same dependencies are used however the view model
     * is requested.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): NotificationViewModel {
        return NotificationViewModel(
            scope.get(),
            scope.get()
        )
    }
}
