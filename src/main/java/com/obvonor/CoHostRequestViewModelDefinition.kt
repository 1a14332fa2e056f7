/*
 * Creates a CoHostRequestViewModel from the user, event and tosRepository dependencies, each
 * resolved by its expected type from the Koin scope; the definition parameters are never read, so
 * callers need pass none.
 */
package com.obvonor

import com.obvonor.ui.home.home.event.cohost_request.CoHostRequestViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CoHostRequestViewModelDefinition : Function2<Scope, DefinitionParameters, CoHostRequestViewModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters): CoHostRequestViewModel {
        return CoHostRequestViewModel(
                userRepository = scope.get(),
                eventRepository = scope.get(),
                tosRepository = scope.get()
        )
    }
}
