/*
 * Creates EventsOrganizedViewModel from UserApi directly, not from a repository, plus an EventType
 * chosen by the caller.
 */
package com.obvonor

import com.obvonor.repos.user.EventType
import com.obvonor.repos.user.UserApi
import com.obvonor.ui.home.profile.events_organized.EventsOrganizedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EventsOrganizedViewModelDefinition : (Scope, DefinitionParameters) -> EventsOrganizedViewModel {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = EventsOrganizedViewModel(
            userApi = scope.get(UserApi::class),
            type = parametersHolder.get<EventType>(0)
    )
}
