/*
 * Creates EventChatViewModel with the user and event repositories and the CounterHolder, all
 * resolved from the Koin scope; nothing comes from injection parameters.
 */
package com.obvonor

import com.obvonor.repos.EventRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.CounterHolder
import com.obvonor.ui.home.home.event.EventChatViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EventChatViewModelDefinition :
    Function2<
        @ParameterName(name = "scope")
        Scope, @ParameterName(name = "it")
        DefinitionParameters,
        EventChatViewModel
        > {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): EventChatViewModel {
        // Arguments go in positionally as user repository, event repository, then counter holder.
        // If any binding is missing, resolution throws before the ViewModel exists.
        return EventChatViewModel(
            scope.get<UserRepository>(),
            scope.get<EventRepository>(),
            scope.get<CounterHolder>()
        )
    }
}
