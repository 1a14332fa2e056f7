/*
 * Builds an AddFriendToTicketViewModel from the EventRepository in the Koin scope plus two
 * caller-supplied injection parameters.
 */
package com.obvonor

import com.obvonor.repos.EventRepository
import com.obvonor.ui.invitation.AddFriendToTicketViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AddFriendToTicketViewModelDefinition :
    Function2<
        @ParameterName(name = "scope")
        Scope, @ParameterName(name = "params")
        DefinitionParameters,
        AddFriendToTicketViewModel
        > {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): AddFriendToTicketViewModel {
        // The two parameters are positional and untyped at this site, so swapping them at the call
        // site would reach the wrong constructor slots.
        return AddFriendToTicketViewModel(
            scope.get<EventRepository>(),
            params[0],
            params[1]
        )
    }
}
