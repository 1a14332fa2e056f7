/*
 * Creates the notification details view model for Koin from one scope dependency and two caller
 * parameters.
 */
package com.obvonor

import com.obvonor.ui.home.home.notifications.details.NotificationDetailsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NotificationDetailsViewModelFactory : Function2<Scope, DefinitionParameters, NotificationDetailsViewModel> {
    /**
     * The caller's parameters at indices 0 and 1 fill the second and third constructor positions,
     * so both must be passed in that order.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NotificationDetailsViewModel {
        return NotificationDetailsViewModel(
            scope.get(),
            parameters.get(0),
            parameters.get(1)
        )
    }
}
