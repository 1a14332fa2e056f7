/*
 * Builds EventFriendsParticipantsViewModel from the event and user repositories in the Koin scope
 * and an event id supplied by the caller.
 */
package com.obvonor

import com.obvonor.repos.EventRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.home.home.event.EventFriendsParticipantsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EventFriendsParticipantsViewModelDefinition : (Scope, DefinitionParameters) -> EventFriendsParticipantsViewModel {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = EventFriendsParticipantsViewModel(
            eventRepository = scope.get(EventRepository::class),
            userRepository = scope.get(UserRepository::class),
            eventId = parametersHolder.get<String>(0)
    )
}
