/*
 * Builds EventParticipantsViewModel with EventRepository and UserRepository from the scope and an
 * event id passed in by the caller.
 */
package com.obvonor

import com.obvonor.repos.EventRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.home.home.event.EventParticipantsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EventParticipantsViewModelDefinition : (Scope, DefinitionParameters) -> EventParticipantsViewModel {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = EventParticipantsViewModel(
            eventRepository = scope.get(EventRepository::class),
            userRepository = scope.get(UserRepository::class),
            eventId = parametersHolder.get<String>(0)
    )
}
