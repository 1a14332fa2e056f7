/*
 * Assembles an EventDetailViewModel from six collaborators resolved by type from the Koin scope,
 * including repositories, the remote config service and the counter holder, plus the event id
 * passed as the first definition parameter.
 */
package com.obvonor

import com.obvonor.ui.home.home.event.EventDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EventDetailViewModelDefinition : Function2<Scope, DefinitionParameters, EventDetailViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): EventDetailViewModel {
        return EventDetailViewModel(
            eventRepository = scope.get(),
            configRepository = scope.get(),
            remoteConfigService = scope.get(),
            userRepository = scope.get(),
            comehomerRepository = scope.get(),
            counterHolder = scope.get(),
            eventId = params.get(0)
        )
    }
}
