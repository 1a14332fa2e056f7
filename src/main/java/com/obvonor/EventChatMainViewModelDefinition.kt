/*
 * Creates EventChatMainViewModel from an event id that the caller passes at injection time, plus
 * UserRepository, EventRepository and CounterHolder resolved from the Koin scope.
 */
package com.obvonor

import com.obvonor.repos.EventRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.CounterHolder
import com.obvonor.ui.home.home.event.chat.EventChatMainViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EventChatMainViewModelDefinition : (Scope, DefinitionParameters) -> EventChatMainViewModel {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = EventChatMainViewModel(
            eventId = parametersHolder[0],
            userRepository = scope.get(UserRepository::class),
            eventRepository = scope.get(EventRepository::class),
            counterHolder = scope.get(CounterHolder::class)
    )
}
