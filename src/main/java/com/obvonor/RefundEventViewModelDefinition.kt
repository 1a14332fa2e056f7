/*
 * Builds a RefundEventViewModel from the event, user and config repositories resolved by type from
 * the Koin scope, with the event id taken from the first definition parameter.
 */
package com.obvonor

import com.obvonor.ui.home.home.event.refund.RefundEventViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RefundEventViewModelDefinition : Function2<Scope, DefinitionParameters, RefundEventViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): RefundEventViewModel {
        return RefundEventViewModel(
            eventRepository = scope.get(),
            userRepository = scope.get(),
            configRepository = scope.get(),
            eventId = params.get(0)
        )
    }
}
