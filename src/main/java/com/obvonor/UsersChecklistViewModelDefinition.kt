/*
 * Builds UsersChecklistViewModel from the event and user repositories, the SharedPreferences
 * registered in the scope, and an event id passed by the caller.
 */
package com.obvonor

import android.content.SharedPreferences
import com.obvonor.repos.EventRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.home.home.event.users_checklist.UsersChecklistViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UsersChecklistViewModelDefinition : (Scope, DefinitionParameters) -> UsersChecklistViewModel {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = UsersChecklistViewModel(
            eventRepository = scope.get(EventRepository::class),
            userRepository = scope.get(UserRepository::class),
            prefs = scope.get(SharedPreferences::class),
            eventId = parametersHolder.get(0)
    )
}
