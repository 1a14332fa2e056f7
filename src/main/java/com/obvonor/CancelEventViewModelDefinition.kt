/*
 * Builds a CancelEventViewModel for Koin: the event repository is resolved by type from the scope,
 * and the event id is the first definition parameter.
 */
package com.obvonor

import com.obvonor.ui.home.home.event.cancel_event.CancelEventViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CancelEventViewModelDefinition : Function2<Scope, DefinitionParameters, CancelEventViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): CancelEventViewModel {
        return CancelEventViewModel(
            eventRepository = scope.get(),
            eventId = params.get(0)
        )
    }
}
