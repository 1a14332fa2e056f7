/*
 * Creates the crew notifications view model for Koin from nothing but the caller's first
 * parameter.
 */
package com.obvonor

import com.obvonor.ui.home.menu.host.crew.chat.details.sections.notifications.CrewNotificationsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CrewNotificationsViewModelFactory : Function2<Scope, DefinitionParameters, CrewNotificationsViewModel> {
    /**
     * The scope is not used; the caller must supply at least one parameter.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CrewNotificationsViewModel {
        return CrewNotificationsViewModel(
            parameters.get(0)
        )
    }
}
