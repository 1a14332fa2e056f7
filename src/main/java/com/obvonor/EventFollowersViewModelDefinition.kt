/*
 * Creates EventFollowersViewModel from EventRepository and an event id, which the caller must pass
 * as the first definition parameter.
 */
package com.obvonor

import com.obvonor.repos.EventRepository
import com.obvonor.ui.home.home.event.event_followers.EventFollowersViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EventFollowersViewModelDefinition : (Scope, DefinitionParameters) -> EventFollowersViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters) = EventFollowersViewModel(
            eventRepository = scope.get(EventRepository::class),
            eventId = params.get(0)
    )
}
