/*
 * Builds EventChatSelectContactViewModel by combining an event id given at injection time with the
 * user and event repositories taken from the scope.
 */
package com.obvonor

import com.obvonor.repos.EventRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.home.home.event.chat.host.search.EventChatSelectContactViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EventChatSelectContactViewModelDefinition : (Scope, DefinitionParameters) -> EventChatSelectContactViewModel {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = EventChatSelectContactViewModel(
            eventId = parametersHolder.get(0),
            userRepository = scope.get(UserRepository::class),
            eventRepository = scope.get(EventRepository::class)
    )
}
