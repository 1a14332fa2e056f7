/*
 * Creates EventOneToOneChatViewModel from a caller-supplied event id plus UserRepository,
 * EventRepository and CounterHolder, wired the same way as the main event chat model.
 */
package com.obvonor

import com.obvonor.repos.EventRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.CounterHolder
import com.obvonor.ui.home.home.event.chat.guest.EventOneToOneChatViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EventOneToOneChatViewModelDefinition : (Scope, DefinitionParameters) -> EventOneToOneChatViewModel {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = EventOneToOneChatViewModel(
            eventId = parametersHolder[0],
            userRepository = scope.get(UserRepository::class),
            eventRepository = scope.get(EventRepository::class),
            counterHolder = scope.get(CounterHolder::class)
    )
}
