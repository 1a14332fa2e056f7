/*
 * Builds an AcceptGiftedTicketViewModel for Koin. The event and user repositories are resolved
 * from the scope, and the last two constructor arguments are taken by position from the parameters
 * passed at injection time.
 */
package com.obvonor

import com.obvonor.repos.EventRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.invitation.accept.AcceptGiftedTicketViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AcceptGiftedTicketViewModelDefinition :
    Function2<
        @ParameterName(name = "scope")
        Scope, @ParameterName(name = "params")
        DefinitionParameters,
        AcceptGiftedTicketViewModel
        > {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): AcceptGiftedTicketViewModel {
        // params[0] and params[1] are read by index, with their types inferred from the
        // constructor, so callers must pass both values in this order; a missing value makes the
        // lookup throw.
        return AcceptGiftedTicketViewModel(
            scope.get<EventRepository>(),
            scope.get<UserRepository>(),
            params[0],
            params[1]
        )
    }
}
